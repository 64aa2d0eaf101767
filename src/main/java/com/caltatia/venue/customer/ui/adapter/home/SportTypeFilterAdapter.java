/*
 * Binds sport types into filter rows of item_filter1 and marks the row whose id equals selectedId.
 * The match uses the item's id rather than its position, so the selection stays with the item if
 * the list order changes.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class SportTypeFilterAdapter extends HeaderFooterAdapter<SportTypeResponse> {

    private String selectedId = "";

    public SportTypeFilterAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_filter1;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        SportTypeResponse item = getItem(position);
        holder.setText(viewType, R.id.tv_order, item.getName());
        // A null selectedId selects no row. Because equals is called on selectedId, an item with a
        // null id never matches either.
        boolean selected = selectedId != null && selectedId.equals(item.getId());
        holder.findView(viewType, R.id.tv_order).setSelected(selected);
    }


    /**
     * Only stores the id; rows redraw with the new selection when the adapter binds them again.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

}
