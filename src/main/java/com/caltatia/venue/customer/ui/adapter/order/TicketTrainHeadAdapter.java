/*
 * Draws a row of status labels, one for each item, showing its status name. An item with status 0
 * is highlighted: red, 14 sp, fake bold, with its indicator view visible. Every other item is
 * grey, 12 sp and regular weight, with the indicator hidden but still taking its space.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.order.TicketTrainHeadRp;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

public class TicketTrainHeadAdapter extends HeaderFooterAdapter<TicketTrainHeadRp> {

    public TicketTrainHeadAdapter(@NonNull Context context) {
        super(context);
    }

    public TicketTrainHeadAdapter(@NonNull Context context, @NonNull List<TicketTrainHeadRp> items) {
        super(context, items);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.layout_head_tickettrain;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        TicketTrainHeadRp rp = getItem(position);
        TextView textView = (TextView) holder.findView(viewType, R.id.tv_status);
        View view = holder.findView(viewType, R.id.view_status);
        textView.setText(rp.getStatusName());
        // Fake bold is set on the paint the TextView draws with. Each branch sets color, size,
        // indicator and weight, so a row that is bound again never keeps the other branch's look.
        TextPaint tp = textView.getPaint();
        if (rp.getStatus() == 0) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_f7525a));
            textView.setTextSize(14);
            view.setVisibility(View.VISIBLE);
            tp.setFakeBoldText(true);
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            view.setVisibility(View.INVISIBLE);
            textView.setTextSize(12);
            tp.setFakeBoldText(false);
        }
    }

}
