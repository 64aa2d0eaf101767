/*
 * Binds present rows that show only a description. One row is highlighted by a selected background
 * chosen by index, and unlike ExchangeableAdapter, no item field overrides that highlight.
 */
package com.caltatia.venue.customer.ui.adapter.points;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.points.PresentListResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public final class PresentAdapter extends HeaderFooterAdapter<PresentListResponse> {

    /**
     * Row index matched against position. The default -1 leaves every row with the plain
     * background.
     */
    private int selectedPosition = -1;

    public PresentAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_present;
    }

    /**
     * Takes effect only when rows bind again, because nothing here refreshes the list.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        PresentListResponse item = getItem(position);
        holder.setPosition(viewType)
                .setText(R.id.tv_name, item.getDescription());

        // Every bind sets one of the two shapes explicitly, so a reused row view cannot carry over
        // a highlight.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.shape_points_exchange_selected);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_points_exchange);
        }
    }
}
