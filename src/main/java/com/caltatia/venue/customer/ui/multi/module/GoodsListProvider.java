/*
 * Renders a product module as a vertical list on a white background. renderModule binds the
 * entry's products to a GoodsAdapter using the list item layout and opens GoodsDetailActivity for
 * a tapped product. It follows the grid provider but sets no column count, margin or padding.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.ui.adapter.shop.GoodsAdapter;

import java.util.List;

/**
 * @des 商品列表
 */
public class GoodsListProvider extends BaseItemProvider {
    @Override
    public void convert(BaseViewHolder helper, Object data, int positon) {
        renderModule(helper, (MultiTypeResponse) data, positon);
    }


    /**
     * Entries whose item type equals this value are rendered by this provider.
     */
    @Override
    public int viewType() {
        return 107;
    }

    @Override
    public int layout() {
        return R.layout.item_recycler_view;
    }

    public void renderModule(BaseViewHolder helper, final MultiTypeResponse data, int position) {
        final List<Goods> products = data.getProductBeans();

        RecyclerView rv = helper.getView(R.id.recyclerView);

        rv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The layout manager and adapter are rebuilt on each bind, replacing any left by a reused
        // view.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        GoodsAdapter adapter = new GoodsAdapter(R.layout.item_goods_list, products);

        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Goods goods = products.get(position);
                // The tapped position indexes the same list given to the adapter. Null entries are
                // skipped, and the host context must be a BaseActivity.
                if (goods != null) {
                    ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, "goodsId", goods.getId());
                }
            }
        });
    }

}
