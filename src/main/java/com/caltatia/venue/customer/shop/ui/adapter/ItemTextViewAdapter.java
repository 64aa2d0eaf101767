/*
 * Shows a list of strings in the tv text view of each row, and marks as selected the row whose
 * layout position equals selectedPosition.
 */
package com.caltatia.venue.customer.shop.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;

/**
 * 文本选中适配器
 */
public class ItemTextViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected until this is set. The setter does not refresh, so
     * rows already on screen change only after the adapter is notified.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public ItemTextViewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        bindText(helper, bean);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    protected void bindText(BaseViewHolder helper, String bean) {
        TextView textView = helper.getView(R.id.tv);
        textView.setText(bean);
        if (selectedPosition == helper.getLayoutPosition()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }
}
