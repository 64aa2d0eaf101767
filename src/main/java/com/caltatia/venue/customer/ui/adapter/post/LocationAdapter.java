/*
 * Shows a list of places with a single radio-style choice, always preceded by one fixed header
 * row. When there is no data, the list shows the header plus a search row instead. Otherwise the
 * header is followed by the data rows and any footers. The choice is kept as an adapter position
 * in selectedIndex: it is set from outside, read back through getCheckedPosition, and compared
 * with each row's position during binding to pick the checked state and text colors.
 */
package com.caltatia.venue.customer.ui.adapter.post;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.Location;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 * 位置列表适配器
 */

public final class LocationAdapter extends HeaderFooterAdapter<Location> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_SEARCH = 2;

    /**
     * Adapter position of the chosen row, not a data index: 0 means the header row, data item i is
     * chosen when this equals i + 1, and -1 means nothing is chosen.
     */
    private int selectedIndex = -1;

    public LocationAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == TYPE_HEADER) {
            return R.layout.item_location_header;
        } else if (viewType == TYPE_SEARCH) {
            return R.layout.item_location_search;
        } else {
            return R.layout.item_location;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == 1 && getDataCount() == 0) {
            return TYPE_SEARCH;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getHeaderCount() {
        return 1;
    }

    @Override
    public int getItemCount() {
        if (getDataCount() == 0) {
            // Header plus search row; footers are not counted in the empty state.
            return 2;
        } else {
            return getHeaderCount() + getDataCount() + getFooterCount();
        }
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        switch (viewType) {
            case TYPE_HEADER:
                // The header counts as chosen when the stored selection is position 0.
                if (selectedIndex == 0) {
                    holder.setChecked(R.id.radioButton, true)
                            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_f7525a));
                } else {
                    holder.setChecked(R.id.radioButton, false)
                            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_333333));
                }
                break;
            case TYPE_SEARCH:
                break;
            default:
                // Removes the one-row header offset, so adapter position 3 reads data item 2.
                Location location = getItem(position - getHeaderCount());
                holder.setPosition(viewType)
                        .setText(R.id.tv_name, location.getLocation())
                        .setText(R.id.tv_address, location.getProvinceName() + location.getCityName() + location.getAreaName() + location.getAddress());
                // Compared against the adapter position, so choosing data item 0 means calling
                // setSelectedIndex(1).
                if (selectedIndex == position) {
                    holder.setChecked(R.id.radioButton, true)
                            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_f7525a))
                            .setTextColor(R.id.tv_address, ContextCompat.getColor(context, R.color.color_f7525a));
                } else {
                    holder.setChecked(R.id.radioButton, false)
                            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_333333))
                            .setTextColor(R.id.tv_address, ContextCompat.getColor(context, R.color.color_999999));
                }
                break;
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the value; rows show it the next time they are bound, so callers must
        // refresh the list themselves.
        this.selectedIndex = selectedIndex;
    }

    public int getCheckedPosition() {
        // Reports no selection while the base class says the adapter is empty, whatever index was
        // stored.
        return isEmpty() ? -1 : selectedIndex;
    }
}
