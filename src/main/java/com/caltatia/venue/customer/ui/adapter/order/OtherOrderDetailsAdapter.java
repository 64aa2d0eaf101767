/*
 * Fills order-detail rows that pair a label with a value. Values are the items passed to the
 * constructor, labels come from the list given to setItems, and both are read at the same
 * position. Only the row at position 6 shows its icon and the accent text color.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

public class OtherOrderDetailsAdapter extends HeaderFooterAdapter<String> {

    private List<String> labels;

    public OtherOrderDetailsAdapter(@NonNull Context context, @NonNull List<String> items) {
        super(context, items);
    }

    /**
     * Set this before the list binds, with at least one label per item, because each row reads the
     * label at its own position.
     */
    public void setItems(List<String> labels) {
        this.labels = labels;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_otherorderdetails;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        TextView textTv = (TextView) holder.findView(viewType, R.id.tv_orderdetails_data);
        ImageView imageView = (ImageView) holder.findView(viewType, R.id.iv_orderdetails);
        textTv.setText(""+getItem(position));
        if (position == 6) {
            imageView.setVisibility(View.VISIBLE);
            textTv.setTextColor(ContextCompat.getColor(context, R.color.bg_e96a38));
        }else {
            // INVISIBLE keeps the icon's space in the layout, and both branches set the color so a
            // row bound again drops the highlight.
            imageView.setVisibility(View.INVISIBLE);
            textTv.setTextColor(ContextCompat.getColor(context, R.color.text_0f0f10));
        }
        holder.setText(R.id.tv_orderdetails_name,""+labels.get(position));
    }

}
