/*
 * Lists a store's goods, handing each Goods item whole to the ShopSingleGoodItem view with id
 * single_good, which renders it. The adapter sets no text or images itself, and the caller
 * supplies the row layout.
 */
package com.caltatia.venue.customer.shop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.widgets.ShopSingleGoodItem;

/**
 * 显示所有商品
 */
public class ShopStoresAllGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public ShopStoresAllGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        bindGoods(helper, item);
    }


    protected void bindGoods(BaseViewHolder helper, Goods item) {
        ShopSingleGoodItem shopSingleGoodItem = helper.getView(R.id.single_good);
        shopSingleGoodItem.setData(item);
    }
}
