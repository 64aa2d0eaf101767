/*
 * Lists saved store-search history rows from StoresSearchHistoryBean entities, putting each
 * keyword into the tv text view; the row layout comes from the constructor argument.
 */
package com.caltatia.venue.customer.shop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.database.entity.StoresSearchHistoryBean;

/**
 * 历史
 */
public class StoresHistoryAdapter extends BaseQuickAdapter<StoresSearchHistoryBean, BaseViewHolder> {

    public StoresHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoresSearchHistoryBean item) {
        bindKeyword(helper, item);
    }

    protected void bindKeyword(BaseViewHolder helper, StoresSearchHistoryBean item) {
        helper.setText(R.id.tv, item.getKeyWord());
    }
}
