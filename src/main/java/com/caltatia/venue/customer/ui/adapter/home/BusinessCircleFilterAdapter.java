/*
 * Binds business-circle entries into single-text filter rows of item_filter1 and marks at most one
 * row as selected. The selected index is kept in this adapter and compared with each row's adapter
 * position while binding; the starting value of -1 matches no row, so nothing is selected at
 * first.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.BusinessCircleResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class BusinessCircleFilterAdapter extends HeaderFooterAdapter<BusinessCircleResponse> {

    private int selectedPosition = -1;

    public BusinessCircleFilterAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_filter1;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        // Selection is compared with the adapter position, not dataPosition.
        holder.findView(viewType, R.id.tv_order).setSelected(position == selectedPosition);
        BusinessCircleResponse item = getItem(position);
        holder.setText(viewType, R.id.tv_order, item.getName());
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index and triggers no redraw, so rows already on screen keep their old
     * selected state until the adapter binds them again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
