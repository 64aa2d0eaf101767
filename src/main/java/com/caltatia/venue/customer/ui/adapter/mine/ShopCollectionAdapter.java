/*
 * Binds collected shops to list rows: logo, organization name, a product-type label row, a sport
 * label row and the minimum price. convert forwards to bindShop. The single DecimalFormat built in
 * the constructor is shared by every row. Clicks on the row and on its delete button are
 * registered as child clicks.
 */
package com.caltatia.venue.customer.ui.adapter.mine;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.ShopCollectionResponse;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.alnovex.app.library.imageloader.ImageLoader2;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 店铺收藏
 */
public class ShopCollectionAdapter extends BaseQuickAdapter<ShopCollectionResponse, BaseViewHolder> {
    private DecimalFormat priceFormat;
    @Override
    protected void convert(BaseViewHolder helper, ShopCollectionResponse item) {
        bindShop(helper, item);
    }
    /**************************************************************************************
     ***********************************  初始化相关  *************************************
     **************************************************************************************/

    public ShopCollectionAdapter(int layoutResId) {
        super(layoutResId);

        priceFormat = new DecimalFormat("0.00");
    }


    /**************************************************************************************
     ***********************************  业务相关  *************************************
     **************************************************************************************/

    protected void bindShop(BaseViewHolder helper, ShopCollectionResponse item){
        // Shows the divider on every row but the last; the closing block of the method applies the
        // same rule again.
        helper.setGone(R.id.mall_view_divider,(helper.getAdapterPosition() != getItemCount() - 1));
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.btn_delete);

        Context context = App.getAppContext();
        ImageView ivLogo = helper.getView(R.id.iv_image);
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(ivLogo, item.getLogo()));
        helper.setText(R.id.tv_name, item.getOrganizationName());

        VenueLabelView labelView = helper.getView(R.id.labelView);
        // Product types are copied into a new list, so a null list becomes an empty label row. The
        // sport list is passed to its label view as returned.
        ArrayList<String> arrayList = new ArrayList<>();
        if(null != item.getProductTypeList()){
            arrayList.addAll(item.getProductTypeList());
        }
        labelView.setDataShop(arrayList);

        VenueLabelView labelView1 = helper.getView(R.id.label_sports);
        labelView1.setDataShop(item.getSportTypeList());

        String yuan = context.getResources().getString(R.string.text_symbol_yuan);
        // Example: a minimum price of 30 gives "30", and 12.5 gives "12.50", each placed after the
        // currency symbol and a space.
        String price = priceFormat.format(item.getMinPrice()).replace(".00", "");
        helper.setText(R.id.tv_price, yuan + " "  + price);

        // Repeats the divider choice made at the top: the divider is visible except on the last
        // row.
        if (helper.getAdapterPosition() != getItemCount() - 1) {
            helper.setVisible(R.id.mall_view_divider,true);
        } else {
            helper.setGone(R.id.mall_view_divider,false);
        }
    }
}
