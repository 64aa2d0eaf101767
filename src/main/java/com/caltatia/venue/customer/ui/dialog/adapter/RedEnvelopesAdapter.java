/*
 * Renders coupon cards in a BaseQuickAdapter list: convert hands each item to bindCoupon, which
 * fills the type badge, amount, name, expiry and usable scope. The layout is passed in by the
 * caller, so it must contain every view id that bindCoupon writes to.
 */
package com.caltatia.venue.customer.ui.dialog.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.CouponShowResponse;
import com.ta.utdid2.android.utils.StringUtils;
import com.alnovex.app.library.util.DateUtil;

public class RedEnvelopesAdapter extends BaseQuickAdapter<CouponShowResponse.CouponBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, CouponShowResponse.CouponBean item) {
        bindCoupon(helper, item);
    }


    public RedEnvelopesAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    protected void bindCoupon(BaseViewHolder view, CouponShowResponse.CouponBean item) {

        view.setText(R.id.tv_coupon_type, item.getType().getTypeName());
        String price = "";
        try {
            float f = item.getPrice();
            // Keeps the text before the decimal point, then switches to the full string only when
            // there is a fractional part: 12.0f gives "12" and 12.5f gives "12.5". Any exception
            // here leaves price empty.
            price = String.valueOf(f).substring(0, String.valueOf(f).indexOf("."));
            String price2 = String.valueOf(f);
            if (f % 1 != 0) {
                price = price2;
            }
        } catch (Exception e) {
            price = "";
        }
        //1全场通用券，2抵用券，3计次券
        switch (item.getType().getTypeNum()) {
            // Types 1 and 2 format the amount as currency and differ only in the badge background;
            // type 3 uses the times format; any other number sets neither the amount nor the
            // background.
            case 1:
                view.setText(R.id.tv_coupon_money, mContext.getString(R.string.text_cny_num, price));
                view.setBackgroundRes(R.id.tv_coupon_type, R.drawable.shape_voucher_full);
                break;
            case 2:
                view.setText(R.id.tv_coupon_money, mContext.getString(R.string.text_cny_num, price));
                view.setBackgroundRes(R.id.tv_coupon_type, R.drawable.shape_voucher_cash);
                break;
            case 3:
                view.setText(R.id.tv_coupon_money, mContext.getString(R.string.text_times_num, price));
                view.setBackgroundRes(R.id.tv_coupon_type, R.drawable.shape_voucher_times);
                break;

        }
        view.setText(R.id.tv_coupon_name, item.getName());
        // The end date is printed as year.month.day after a leading dot.
        view.setText(R.id.tv_coupon_end, "·" + mContext.getString(R.string.voucher_valid_end, DateUtil.format(item.getEndDate(), "yyyy.MM.dd")));
        // An empty canUse string means no restriction, so the all-purpose label is shown instead.
        if (StringUtils.isEmpty(item.getCanUse())) {
            view.setText(R.id.tv_coupon_use, mContext.getString(R.string.coupon_can_useall));

        } else {
            view.setText(R.id.tv_coupon_use, mContext.getString(R.string.coupon_can_use, item.getCanUse()));

        }
    }
}
