/*
 * Shows each string item in tv_item with "km" appended and nothing else, e.g. the item "3" becomes
 * "3km"; convert passes every row to bind unchanged.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;

public class MapListKmAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MapListKmAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bind(helper, item);
    }

    protected void bind(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item + "km");
    }
}
