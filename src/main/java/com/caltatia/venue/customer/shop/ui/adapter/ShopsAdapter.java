/*
 * Binds shop list rows: name, sport-type labels, a price line, logo and product-type labels.
 * Prices are formatted to two decimals, with a trailing .00 removed. When the minimum and maximum
 * are equal, one plain price shows. Otherwise the minimum is followed by 起, and only that last
 * character is coloured color_999999 and sized sp_10.
 */
package com.caltatia.venue.customer.shop.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.shop.bean.resp.ShopsResponse;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.util.List;

public final class ShopsAdapter extends BaseQuickAdapter<ShopsResponse, BaseViewHolder> {
    /**
     * The 0.00 pattern always yields two decimals, so the replace below strips only whole-number
     * endings: 100 gives 100, and 100.5 gives 100.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public ShopsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopsResponse item) {
        bindShop(helper, item);
    }

    protected void bindShop(BaseViewHolder helper, ShopsResponse item) {
        helper.setText(R.id.tv_name, item.getOrganizationName());
        VenueLabelView labelView = (VenueLabelView) helper.getView(R.id.labelView);
        labelView.setDataShop(item.getSportTypeList());

        String yuan = ResourceUtils.getString(mContext, R.string.text_symbol_yuan);

        String min = priceFormat.format(item.getMinPrice()).replace(".00", "");
        String max = priceFormat.format(item.getMaxPrice()).replace(".00", "");

        // Compares the raw getter values, not the formatted strings.
        if (item.getMaxPrice() == item.getMinPrice()) {
            helper.setText(R.id.tv_price, yuan + " " + min);
        } else {
            String stringBuilder = yuan + " " + min + "起";
            TextView tv_price = helper.getView(R.id.tv_price);
            // The span runs from length-1 to length, so it covers only 起.
            StringUtils2.setColorSizeSpan(
                    tv_price
                    , stringBuilder
                    , stringBuilder.length() - 1
                    , stringBuilder.length()
                    , R.color.color_999999
                    , mContext
                    , R.dimen.sp_10
            );
        }

        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
        // The logo is loaded by ImageLoader2, with options built for this image view.
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, item.getLogo()));

        List<String> product = item.getProductTypeList();
        VenueLabelView labelView_type = (VenueLabelView) helper.getView(R.id.labelView_type);
        labelView_type.setDataShop(product);
    }
}
