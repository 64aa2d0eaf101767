package com.caltatia.venue.customer.ui.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

/**
 * Shows a plain list of date strings, one per row; BallLiveDetailsAdapter nests it inside its time
 * row.
 */
public class BallLiveDateAdapter extends HeaderFooterAdapter<String> {

    public BallLiveDateAdapter(@NonNull Context context, @NonNull List<String> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_balllivedetails_item;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        // Picks the string by the adapter position, not by dataPosition.
        holder.setText(R.id.tv_date, getItem(position));
    }

}
