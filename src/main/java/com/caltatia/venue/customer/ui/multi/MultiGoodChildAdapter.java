/*
 * Binds one product card in a horizontal goods row: it loads the logo image, shows the title, and
 * prints the minimum price through a formatted string resource. The tv_qi label appears only when
 * the minimum and maximum prices differ. A flag chosen at construction switches the card between
 * an image background with a 5dp right margin and a white rounded shape.
 */
package com.caltatia.venue.customer.ui.multi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.ResourceUtils;

public class MultiGoodChildAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    /**
     * Stays false with the one-argument constructor; only the two-argument constructor can turn on
     * the margin style.
     */
    private boolean hasMargin = false;

    public MultiGoodChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MultiGoodChildAdapter(int layoutResId, boolean hasMargin) {
        super(layoutResId);
        this.hasMargin = hasMargin;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        bindGoodItem(helper, item);

    }

    protected void bindGoodItem(BaseViewHolder helper, Goods goods) {

        View rootLayout = helper.getView(R.id.cls_layout);
        // Recycled views can come back here, so both branches set the background on every bind;
        // the right margin is written only in the margin branch.
        if (hasMargin) {
            rootLayout.setBackground(ResourceUtils.getDrawable(mContext, R.mipmap.ic_m_bg));
            ((ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams()).rightMargin = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_5);
        } else {
            rootLayout.setBackground(ResourceUtils.getDrawable(mContext, R.drawable.shape_corner_4dp_solid_white));
        }
        ImageView imageView = helper.getView(R.id.iv_image);

        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, goods.getLogo()));
        helper.setText(R.id.tv_good_name, goods.getTitle());
        // Exact equality hides tv_qi, since setGone with false removes it from layout, and any
        // difference shows it: prices 10 and 25 show it, 10 and 10 hide it.
        if (goods.getPriceMin() == goods.getPriceMax()) {
            helper.setGone(R.id.tv_qi, false);
        } else {
            helper.setVisible(R.id.tv_qi, true);
        }
        // Only the minimum price is printed, so a range of 10 to 25 displays 10.
        helper.setText(R.id.tv_good_price, mContext.getString(R.string.shop_mark_price, CommonUtils.formatPrice(goods.getPriceMin())));

    }

}
