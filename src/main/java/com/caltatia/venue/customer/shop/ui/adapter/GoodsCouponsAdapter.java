/*
 * Binds each voucher a product can use into an item_goods_coupon card row. For each row it first
 * registers the use button and arrow as child-click targets, then sets style and visibility, then
 * fills in the text and the claim state. The arrow and the extra range description appear only
 * when a voucher has more than one range. The item's isExpand flag decides whether that
 * description is shown and whether the arrow is selected.
 */
package com.caltatia.venue.customer.shop.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.voucher.bean.CouponBean;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.alnovex.app.library.util.DateUtil;

/**
 * 商品可使用的优惠券
 */
public class GoodsCouponsAdapter extends BaseQuickAdapter<VoucherListResponse, BaseViewHolder> {

    public GoodsCouponsAdapter() {
        super(R.layout.item_goods_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherListResponse bean) {
        convertItem(helper, bean);
    }

    protected void convertItem(BaseViewHolder helper, VoucherListResponse bean) {
        // Registering these ids sends taps on the use button and arrow to the adapter's
        // child-click listener instead of the item click.
        addClickListeners(helper);
        bindStyle(helper, bean);
        bindContent(helper, bean);
    }

    private void addClickListeners(BaseViewHolder holder) {
        holder.addOnClickListener(R.id.view_use);
        holder.addOnClickListener(R.id.iv_arrow);
    }

    private void bindStyle(BaseViewHolder holder, VoucherListResponse bean) {
        // The background of the card's type label is picked from the voucher's typeNum.
        holder.setBackgroundRes(R.id.tv_voucher_type, CouponBean.getCouponCardBg(bean.typeObj.typeNum));
        holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_ff380f));

        holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_333333));
        holder.setTextColor(R.id.tv_valid_day, mContext.getResources().getColor(R.color.color_999999));
        holder.setTextColor(R.id.tv_consumption_amount, mContext.getResources().getColor(R.color.color_999999));
        holder.setTextColor(R.id.tv_description, mContext.getResources().getColor(R.color.color_999999));

        // More than one range leaves overflow text, so the arrow shows. The description shows only
        // while isExpand is true, and the arrow's selected state follows the same flag. With one
        // range, both are gone.
        if (bean.rangeList.size() > 1) {
            holder.setGone(R.id.tv_description, bean.isExpand);
            holder.setGone(R.id.iv_arrow, true);
            holder.getView(R.id.iv_arrow).setSelected(bean.isExpand);
        } else {
            holder.setGone(R.id.tv_description, false);
            holder.setGone(R.id.iv_arrow, false);
        }
    }

    private void bindContent(BaseViewHolder holder, VoucherListResponse bean) {
        // 金额
        if (bean.typeObj.typeNum == 3) {
            // Type 3 enlarges only the final character of the formatted amount (length-1 to
            // length); other types enlarge only the first character (0 to 1). Both use the sp_16
            // pixel size.
            String text = mContext.getString(R.string.label_voucher_money_times, String.valueOf(bean.money));
            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            ss.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_16)), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_money, ss);
        } else {
            String text = mContext.getString(R.string.label_voucher_money, String.valueOf(bean.money));
            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            ss.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_16)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_money, ss);
        }

        holder.setText(R.id.tv_voucher_type, bean.typeObj.typeName);
        // 券名称
        holder.setText(R.id.tv_name, bean.name);
        // 有效期
        if (bean.endDate == null) {
            // With no end date, validity shows termOfValidity with 天 appended; otherwise it shows
            // the end date as yyyy-MM-dd.
            holder.setText(R.id.tv_valid_day, mContext.getString(R.string.voucher_valid_end_2, bean.termOfValidity + "天"));
        } else {
            holder.setText(R.id.tv_valid_day, mContext.getString(R.string.voucher_valid_end, DateUtil.format(bean.endDate, "yyyy-MM-dd")));
        }
        // 领取按钮

        if ((bean.issuedQuantity - bean.limitCount) > 0) {
            //可领取
            if ((bean.receiveQuantity - bean.ylqNum) <= 0) {
                //已领取
                holder.setBackgroundRes(R.id.view_use, R.mipmap.ic_soupon_get_up);
            } else {
                // Reached when issuedQuantity exceeds limitCount and receiveQuantity exceeds
                // ylqNum.
                holder.setBackgroundRes(R.id.view_use, R.mipmap.ic_coupon_get);
            }
        } else {
            //已领完
            holder.setBackgroundRes(R.id.view_use, R.mipmap.ic_coupon_use_up);
        }

        // The same two tests as the backgrounds above decide visibility. Issued 100, limit 100:
        // none left, so iv_got is hidden and view_use shows the used-up image. Issued 100, limit
        // 40, receiveQuantity 1, ylqNum 1: iv_got is shown and view_use is hidden. The same case
        // with receiveQuantity 2: iv_got is hidden and view_use shows as claimable.
        if ((bean.issuedQuantity - bean.limitCount) > 0) {
            if ((bean.receiveQuantity - bean.ylqNum) <= 0) {
                holder.setVisible(R.id.iv_got, (bean.receiveQuantity - bean.ylqNum) > 0 ? false : true);
                holder.setVisible(R.id.view_use, false);
            } else {
                holder.setVisible(R.id.iv_got, (bean.receiveQuantity - bean.ylqNum) > 0 ? false : true);
                holder.setVisible(R.id.view_use, true);
            }
        } else {
            holder.setVisible(R.id.iv_got, false);
            holder.setVisible(R.id.view_use, true);
        }

        // 可消费金额
        if (bean.rangeList != null && bean.rangeList.size() > 0) {
            // The first range goes on the summary line. Ranges from index 1 go into the expandable
            // description, e.g. ["A","B","C"] gives "·A" and "·B\n·C\n". A null or empty list
            // clears both texts.
            holder.setText(R.id.tv_consumption_amount, "·" + bean.rangeList.get(0));

            StringBuilder stringBuilder = new StringBuilder();
            // Index 0 is skipped because it is already on the summary line, so with exactly one
            // range the description is empty.
            for (int i = 0; i < bean.rangeList.size(); i++) {
                if (i > 0) {
                    stringBuilder.append("·").append(bean.rangeList.get(i)).append("\n");
                }
            }
            holder.setText(R.id.tv_description, stringBuilder);
        } else {
            holder.setText(R.id.tv_consumption_amount, "");
            holder.setText(R.id.tv_description, "");
        }
    }
}
