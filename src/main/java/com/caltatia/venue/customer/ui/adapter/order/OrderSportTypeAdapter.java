/*
 * Shows the sport types as selectable entries followed by one extra "all" entry at the end, all in
 * one layout, and gives the entry at selectedPosition a different background. The extra entry is
 * counted in getItemCount and typed TYPE_ALL by its position.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.content.Context;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

public class OrderSportTypeAdapter extends HeaderFooterAdapter<SportTypeResponse> {


    private List<SportTypeResponse> sportTypes;
    /**
     * Starts at 0, so the first entry is highlighted until setSelectedPosition is called; that
     * setter does not notify the adapter, so a change shows only when rows bind again.
     */
    private int selectedPosition;


    public OrderSportTypeAdapter(Context context, List<SportTypeResponse> sportTypes) {
        super(context, sportTypes);
        this.sportTypes = sportTypes;
    }

    static final int TYPE_SPORT = 2;
    static final int TYPE_ALL = 1;

    /**
     * 设置选中项
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // The row just past the last sport is the "all" entry: with 3 sports, positions 0 to 2 are
        // TYPE_SPORT and 3 is TYPE_ALL.
        return position == sportTypes.size() ? TYPE_ALL : TYPE_SPORT;
    }

    @Override
    public int getItemCount() {
        return sportTypes.size() + 1;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_popwindow_order_p;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        // The "all" row takes its label from text_order_alls; sport rows read the name of the item
        // at that position.
        if (viewType == TYPE_ALL) {
            holder.setText(viewType, R.id.btn_order_pform, context.getString(R.string.text_order_alls));
        }
        if (viewType == TYPE_SPORT) {
            holder.setText(viewType, R.id.btn_order_pform, getItem(position).getName());
        }
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.mipmap.ic_order_pp_py);
        } else {
            holder.itemView.setBackgroundResource(R.mipmap.ic_order_pp_pn);
        }
    }

}
