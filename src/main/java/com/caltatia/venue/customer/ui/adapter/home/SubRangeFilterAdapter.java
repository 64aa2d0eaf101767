/*
 * Binds sub-range entries into rows of item_filter2. The row whose adapter position equals
 * selectedPosition is marked selected and also shows iv_arrow, and the initial -1 selects no row.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.SubRangeResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class SubRangeFilterAdapter extends HeaderFooterAdapter<SubRangeResponse> {


    private int selectedPosition = -1;

    public SubRangeFilterAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_filter2;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        holder.findView(viewType, R.id.tv_order).setSelected(position == selectedPosition);
        // Unselected rows set the arrow to GONE rather than INVISIBLE, so it takes no space.
        // setSelectedPosition only stores the index, and rows redraw when the adapter binds them
        // again.
        holder.setVisibility(viewType, R.id.iv_arrow, position == selectedPosition ? View.VISIBLE : View.GONE);
        SubRangeResponse item = getItem(position);
        holder.setText(viewType, R.id.tv_order, item.getName());
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
