/*
 * Lists saved shop-search history rows, writing each entry's keyword into the text view with id
 * tv; the caller passes in the row layout, and nothing else is bound.
 */
package com.caltatia.venue.customer.shop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.database.entity.ShopSearchHiistoryBean;

/**
 * 历史
 */
public class ShopHistoryAdapter extends BaseQuickAdapter<ShopSearchHiistoryBean, BaseViewHolder> {
    public ShopHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSearchHiistoryBean item) {
        bindKeyword(helper, item);
    }

    protected void bindKeyword(BaseViewHolder helper, ShopSearchHiistoryBean item) {
        helper.setText(R.id.tv, item.getKeyWord());
    }
}
