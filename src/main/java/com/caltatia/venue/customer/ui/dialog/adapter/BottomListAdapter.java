/*
 * Supplies rows for a bottom list dialog from a list of strings, using the header/footer base
 * adapter with one row layout for every view type.
 */
package com.caltatia.venue.customer.ui.dialog.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

public class BottomListAdapter extends HeaderFooterAdapter<String> {


    public BottomListAdapter(@NonNull Context context, List<String> mDataList) {
        super(context,mDataList);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bottom_list_dialog;
    }


    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        // Looks up the item by position, not dataPosition, both here and in the divider check
        // below.
        String item = getItem(position);
        // A null entry skips setting tv_type, so the row shows whatever text that view already
        // holds.
        if(item != null){
            holder.setText(viewType, R.id.tv_type, item);
        }
        // Hides the divider on the row whose data index equals getItemCount() - 1 and shows it on the others.
        View view = holder.findView(viewType, R.id.divider);
        view.setVisibility(position == getItemCount() -1 ? View.GONE : View.VISIBLE);
    }

}
