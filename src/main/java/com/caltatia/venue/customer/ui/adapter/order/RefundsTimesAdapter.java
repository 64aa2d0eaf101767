/*
 * Shows a list of strings, one per row, writing each into the tv_times text of the
 * item_refundstimes layout.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class RefundsTimesAdapter extends HeaderFooterAdapter<String> {

    public RefundsTimesAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_refundstimes;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        // Binding does nothing else, so the row shows exactly the stored string.
        holder.setText(R.id.tv_times, getItem(position));
    }

}
