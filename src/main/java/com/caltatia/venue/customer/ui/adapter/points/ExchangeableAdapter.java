/*
 * Binds exchangeable items, each with a name and a point count, and highlights one row through its
 * background. The caller supplies the selected index, and item status is applied after the
 * selection, so status can replace the highlight.
 */
package com.caltatia.venue.customer.ui.adapter.points;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.points.ExchangeableListResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public final class ExchangeableAdapter extends HeaderFooterAdapter<ExchangeableListResponse> {

    /**
     * Row index matched against position when binding. -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public ExchangeableAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_points_exchange;
    }

    /**
     * Only stores the index. Rows pick it up the next time they bind, so the caller must refresh
     * the list for the change to show.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        ExchangeableListResponse item = getItem(position);
        holder.setPosition(viewType)
                .setText(R.id.tv_name, item.getDescription())
                .setText(R.id.tv_count, String.valueOf(item.getAcc()));

        // Both branches set a background, so a reused row view never keeps the highlight of a row
        // it showed before. With selectedPosition 2, only row 2 gets the selected shape.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.shape_points_exchange_selected);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_points_exchange);
        }
        // Status 0 forces the plain shape, so a status-0 row never looks selected, and status 1
        // swaps in an image background. Any other status keeps whichever background the selection
        // check chose.
        int status = item.getStatus();
        // 状态背景覆盖选中背景
        switch (status) {
            case 0:
                holder.itemView.setBackgroundResource(R.drawable.shape_points_exchange);

                break;
            case 1:
                holder.itemView.setBackgroundResource(R.mipmap.ic_bjzh);
                break;
        }
    }
}
