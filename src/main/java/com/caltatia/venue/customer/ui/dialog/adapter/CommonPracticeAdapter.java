/*
 * Binds OptionsRuleResponse items into single-text rows, where the item's isSelect flag drives the
 * text view's selected state and comment supplies its text.
 */
package com.caltatia.venue.customer.ui.dialog.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.response.OptionsRuleResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class CommonPracticeAdapter extends HeaderFooterAdapter<OptionsRuleResponse> {


    public CommonPracticeAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_common_practice;
    }

    @Override
    public int[] getChildClickViewIds() {
        // Registers tv_value as the child view whose clicks the base adapter reports, so taps on
        // the text, not the whole row, reach the adapter's child-click handling.
        return new int[]{R.id.tv_value};
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        // Assumes a non-null item at position.
        OptionsRuleResponse item = getItem(position);
        TextView textView = (TextView) holder.findView(viewType, R.id.tv_value);

        // The selected state lets a state-list background or color mark the chosen options.
        textView.setSelected(item.isSelect);
        textView.setText(item.comment);
    }
}
