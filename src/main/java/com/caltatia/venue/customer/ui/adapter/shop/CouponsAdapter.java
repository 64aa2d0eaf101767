/*
 * Binds voucher rows in a list: the base adapter's convert hands each item to bindCoupon, which
 * writes the voucher's name into the coupon text view.
 */
package com.caltatia.venue.customer.ui.adapter.shop;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter {

    public CouponsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element must be a VoucherListResponse; any other type throws ClassCastException
        // when its row is bound.
        bindCoupon(helper, (VoucherListResponse) item);
    }

    protected void bindCoupon(BaseViewHolder holder, VoucherListResponse item) {
        holder.setText(R.id.tv_coupon, item.name);
    }

}
