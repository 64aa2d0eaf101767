/*
 * Binds plain strings into filter rows of item_filter1 and marks the row whose adapter position
 * equals selectedPosition.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class StringFilterAdapter extends HeaderFooterAdapter<String> {


    /**
     * Has no initial value, so it starts at 0 and the first row shows as selected until a caller
     * sets another index. A value outside the list, such as -1, selects nothing.
     */
    private int selectedPosition;


    public StringFilterAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_filter1;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        holder.findView(viewType, R.id.tv_order).setSelected(position == selectedPosition);
        String item = getItem(position);
        holder.setText(viewType, R.id.tv_order, item);
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
