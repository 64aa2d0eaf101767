/*
 * Renders a horizontally scrolling strip of shops from the item's mallShopdtos list; tapping a
 * shop starts ShopPageActivity with its shopId under the SHOP_ID extra. There is no row-level
 * onClick override here. The activity is started through the plain Context, so this provider,
 * unlike the others, does not cast mContext to BaseActivity.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.shop.bean.MallShopBean;
import com.caltatia.venue.customer.shop.ui.activity.ShopPageActivity;
import com.caltatia.venue.customer.ui.multi.MultiShopAdapter;
import com.alnovex.app.library.util.ResourceUtils;

/**
 * @Description: 商铺列表
 */
public class MallShopItemProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        return 110;
    }

    @Override
    public int layout() {
        return R.layout.item_recycler_view;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindShops(helper, (MultiTypeResponse) data, position);
    }

    public void bindShops(BaseViewHolder helper, MultiTypeResponse data, int position) {
        RecyclerView rv = helper.getView(R.id.recyclerView);
        rv.setClipToPadding(false);
        // Left inset of dp_15 and right inset of dp_10; because clipping to padding is off, the
        // first shop starts indented, yet shops still scroll through both padded edges.
        rv.setPadding(ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15), 0, ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_10), 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        MultiShopAdapter adapter = new MultiShopAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(data.mallShopdtos);

        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            MallShopBean shop = (MallShopBean) adapter1.getItem(position1);
            // A null from getItem, as for a position past the data, leaves the tap ignored.
            if (shop != null) {
                Intent intent = new Intent(mContext, ShopPageActivity.class);
                intent.putExtra("SHOP_ID", shop.shopId);
                this.mContext.startActivity(intent);
            }
        });
    }
}
