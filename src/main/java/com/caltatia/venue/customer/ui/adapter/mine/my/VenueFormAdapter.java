/*
 * Shows a fixed list of venue-form strings given at construction, one text row each, with a
 * divider under every row except the last.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

public class VenueFormAdapter extends HeaderFooterAdapter<String> {
    private int selectedPosition=-1;
    public VenueFormAdapter(@NonNull Context context, List<String> list) {
        super(context, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_venue_form;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        TextView mTextView = (TextView) holder.findView(viewType, R.id.tv_venue_form_sel);


        mTextView.setText(getItem(position));
        View line = holder.findView(viewType, R.id.venue_view_divider);// 获取分割线
        // 如果为最后一个
        if (position == getItemCount() - 1) {
            // With 4 rows, position 3 hides its divider and positions 0 to 2 show it. Both
            // branches run on every bind because rows are recycled, and a view that was once the
            // last row can reappear higher up.
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

    }

}
