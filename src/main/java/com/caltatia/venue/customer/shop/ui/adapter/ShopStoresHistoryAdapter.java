/*
 * Lists saved store-search history rows from ShopStoresSearchHistoryBean entities, writing each
 * entry's keyword into the text view with id tv; the caller supplies the row layout, and no clicks
 * are registered here.
 */
package com.caltatia.venue.customer.shop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.database.entity.ShopStoresSearchHistoryBean;

/**
 * 历史
 */
public class ShopStoresHistoryAdapter extends BaseQuickAdapter<ShopStoresSearchHistoryBean, BaseViewHolder> {
    public ShopStoresHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopStoresSearchHistoryBean item) {
        bindKeyword(helper, item);
    }

    protected void bindKeyword(BaseViewHolder helper, ShopStoresSearchHistoryBean item) {
        helper.setText(R.id.tv, item.getKeyWord());
    }
}
