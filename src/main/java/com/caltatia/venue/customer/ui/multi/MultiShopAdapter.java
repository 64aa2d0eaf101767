/*
 * Renders one row per mall shop: its name, a sales line built from a string resource and the
 * shop's account value, and a horizontal strip of its products. Each bind builds a fresh layout
 * manager and a MultiGoodChildAdapter in margin style for the nested list. A tap on a product
 * opens GoodsDetailActivity with that product's id.
 */
package com.caltatia.venue.customer.ui.multi;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.shop.bean.MallShopBean;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.alnovex.app.library.util.ResourceUtils;

public class MultiShopAdapter extends BaseQuickAdapter<MallShopBean, BaseViewHolder> {

    public MultiShopAdapter() {
        super(R.layout.item_multi_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallShopBean item) {
        bindShop(helper, item);
    }

    protected void bindShop(BaseViewHolder helper, MallShopBean shop) {

        helper.setText(R.id.tv_shop_name, shop.shopName);
        helper.setText(R.id.tv_shop_good, mContext.getString(R.string.shop_good_sale, shop.account));
        RecyclerView recyclerView = helper.getView(R.id.recycler_shop);
        // Sets 15dp padding at the start and 10dp at the end; each card's own 5dp right margin
        // adds to the gap at the end.
        recyclerView.setPadding(ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15), 0, ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_10), 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A new child adapter on every bind means a recycled row drops the previous shop's adapter
        // and data.
        MultiGoodChildAdapter multiGoodChildAdapter = new MultiGoodChildAdapter(R.layout.item_multi_subject_good_child, true);
        recyclerView.setAdapter(multiGoodChildAdapter);
        // shop.productBeans becomes the strip's data once the adapter is attached.
        multiGoodChildAdapter.setNewData(shop.productBeans);

        multiGoodChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods mData = (Goods) adapter.getItem(position);
                // getItem returns null for a position outside the data, and such a tap is ignored.
                if (mData != null) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    // Passes the product id under the extra key goodsId.
                    intent.putExtra("goodsId", mData.getId());
                    mContext.startActivity(intent);
                }
            }
        });

    }
}
