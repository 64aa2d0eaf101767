/*
 * Renders a goods-group row in a multi-type list: a large background image on top and a
 * horizontally scrolling strip of products below, both read from the MultiTypeResponse item.
 * convert and onClick receive an untyped item, cast it to MultiTypeResponse and pass it to the
 * typed bindGoods and onClick overloads. Tapping a product opens its detail screen by id. Tapping
 * the row itself sends the item's inside code, outside url and id list to DeepLinkRouter. Both
 * click paths cast mContext to BaseActivity, so the provider must be hosted in one.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.ui.multi.MultiGoodChildAdapter;
import com.caltatia.venue.customer.util.DeepLinkRouter;
import com.alnovex.app.library.imageloader.ImageLoader2;

import java.util.ArrayList;

/**
 * @Description: 商品组合
 */
public class GoodsItemProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        // Type number the multi-type adapter uses to pick this provider; the other providers here
        // use 100, 104, 105, 108 and 110.
        return 109;
    }

    @Override
    public int layout() {
        return R.layout.item_multi_subject_good;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindGoods(helper, (MultiTypeResponse) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        // The argument's static type is now MultiTypeResponse, so Java picks the typed overload
        // below rather than calling this method again.
        onClick(helper, (MultiTypeResponse) data, position);
    }

    public void bindGoods(BaseViewHolder helper, MultiTypeResponse data, int position) {
        ImageView ivBigImage = helper.getView(R.id.iv_good_image);
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(ivBigImage, data.getBean().bgimgUrlFullPath));
        RecyclerView rv = helper.getView(R.id.recycler_view_child);
        // Lets products scroll through the list's padding instead of being cut off at its inner
        // edge.
        rv.setClipToPadding(false);
        //set layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        // A fresh adapter, layout manager and click listener are built on each bind, so a recycled
        // row does not keep the previous item's products.
        MultiGoodChildAdapter adapter = new MultiGoodChildAdapter(R.layout.item_multi_subject_good_child);
        rv.setAdapter(adapter);
        adapter.setNewData(data.getProductBeans());

        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            Goods goods = (Goods) adapter1.getItem(position1);
            // getItem yields null for a position outside the data, and then the tap does nothing.
            if (goods != null) {
                ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, "goodsId", goods.getId());
            }
        });
    }

    public void onClick(BaseViewHolder helper, MultiTypeResponse data, int position) {
        MultiTypeResponse.BeanBean item = data.getBean();
        String bgimgLinkinside = item.bgimgLinkinside;
        String bgimgLinkoutside = item.bgimgLinkoutside;
        ArrayList<String> ids = item.bgids;
        openGoodsLinks(bgimgLinkinside, bgimgLinkoutside, ids);
    }

    private void openGoodsLinks(String code, String url, ArrayList<String> ids) {
        DeepLinkRouter deepLinkRouter = new DeepLinkRouter((BaseActivity) mContext);
        DeepLinkRouter.LinkInfo link = new DeepLinkRouter.LinkInfo();
        link.setCode(code)
                .setUrl(url)
                .setIds(ids);
        deepLinkRouter.route(link);
    }
}
