/*
 * Renders a product module as a two-column staggered grid. renderModule sets the RecyclerView's
 * margin, padding and layout manager on each bind, fills a GoodsAdapter with the entry's product
 * list, and opens GoodsDetailActivity for the tapped product. The click listener reads from the
 * same list the adapter holds, so positions line up.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.ui.adapter.shop.GoodsAdapter;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.List;

public class GoodsGridProvider extends BaseItemProvider {
    @Override
    public void convert(BaseViewHolder helper, Object data, int positon) {
        renderModule(helper, (MultiTypeResponse) data, positon);
    }


    /**
     * Entries whose item type equals this value are rendered by this provider.
     */
    @Override
    public int viewType() {
        return 106;
    }

    @Override
    public int layout() {
        return R.layout.item_recycler_view;
    }

    public void renderModule(BaseViewHolder helper, final MultiTypeResponse data, int position) {
        final List<Goods> products = data.getProductBeans();

        RecyclerView rv = helper.getView(R.id.recyclerView);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rv.getLayoutParams();
        lp.bottomMargin = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_5);
        // Layout settings are applied again on every bind, because the view holder and its
        // RecyclerView may be reused from an earlier entry of this type.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.setPadding(ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15), 0, ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_5), 0);
        // setColumnCount returns the adapter itself, and its count of 2 matches the two spans set
        // above.
        GoodsAdapter adapter = new GoodsAdapter(R.layout.item_multi_goods_grid, products).setColumnCount(2);

        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Goods goods = products.get(position);
                // A null product is skipped. Otherwise its id is passed under the key goodsId, and
                // mContext must be a BaseActivity for the cast to succeed.
                if (goods != null) {
                    ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, "goodsId", goods.getId());
                }
            }
        });
    }

}
