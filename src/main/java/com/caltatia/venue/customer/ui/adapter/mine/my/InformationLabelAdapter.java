/*
 * Shows a list of label strings, one per row, each written into tv_label at its position.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

public class InformationLabelAdapter extends HeaderFooterAdapter<String> {

    public InformationLabelAdapter(@NonNull Context context, @NonNull List<String> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_information_label;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int realPosition) {
        // Every row uses the same layout, and only the label text changes.
        holder.setText(R.id.tv_label, getItem(position));

    }
}
