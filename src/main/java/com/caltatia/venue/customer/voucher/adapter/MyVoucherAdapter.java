/*
 * Binds each VoucherListResponse in a user's voucher list to an item_coupon card. convert hands
 * every item to bindCard, which draws the card shadow, registers the use and arrow click targets,
 * applies tab-dependent styling, then fills in the text. The two constructor flags set styling for
 * the whole adapter: tabType picks colors and backgrounds through CouponBean, and isUnavailable
 * hides the use button on every tab. Each item's isExpand flag drives the collapsible rules text,
 * so a caller flips it and rebinds the row to expand or collapse.
 */
package com.caltatia.venue.customer.voucher.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.shadow.ShadowHelper;
import com.caltatia.venue.customer.ui.views.shadow.ShadowStyle;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.caltatia.venue.customer.voucher.bean.CouponBean;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.alnovex.app.library.util.DateUtil;

public class MyVoucherAdapter extends BaseQuickAdapter<VoucherListResponse, BaseViewHolder> {

    /**
     * When true, the use button stays hidden whatever tabType is.
     */
    private boolean isUnavailable;
    /**
     * Tab index: 0 gets fixed text colors and a per-type label background; any non-zero value
     * takes its text color from CouponBean.getCouponTabColor, and 1 or 2 also use the plain label
     * background.
     */
    private int tabType;

    public MyVoucherAdapter(boolean isUnavailable, int tabType) {
        super(R.layout.item_coupon);
        this.isUnavailable = isUnavailable;
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherListResponse item) {
        bindCard(helper, item);
    }

    protected void bindCard(BaseViewHolder helper, VoucherListResponse voucherInfo) {

        // The shadow is reapplied on every bind: white background, zero corner radius, no vertical
        // offset and a 2dp blur radius.
        ShadowHelper.setShadow(helper.getView(R.id.csl_root),
                new ShadowStyle.Builder().setBgColor(Color.parseColor("#ffffff")).
                        setShadowColor(Color.parseColor("#2998a4b5")).setShapeRadius(0).setOffsetY(0)
                        .setShadowRadius(ResourceHelper.getResources().getDimensionPixelSize(R.dimen.dp_2)));

        bindClickListeners(helper);
        bindStyle(helper, voucherInfo);
        bindTextContent(helper,voucherInfo);

    }



    /**
     * Registering these ids routes taps on view_use and iv_arrow to the adapter's item-child-click
     * listener rather than the row click.
     */
    private void bindClickListeners(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.view_use);
        helper.addOnClickListener(R.id.iv_arrow);
    }

    private void bindStyle(BaseViewHolder helper, VoucherListResponse voucherInfo) {
        if (!isUnavailable) {
            if (tabType == 0) {
                //可用
                helper.setVisible(R.id.view_use, true);
            } else if (tabType == 1) {
                helper.setVisible(R.id.view_use, false);
            } else if (tabType == 2) {
                helper.setVisible(R.id.view_use, false);
            }
        } else {
            helper.setVisible(R.id.view_use, false);
        }

        // The description is shown only while isExpand is true, and the arrow's selected state
        // follows the same flag.
        helper.setGone(R.id.tv_description, voucherInfo.isExpand);
        helper.getView(R.id.iv_arrow).setSelected(voucherInfo.isExpand);

        //设置背景
        helper.setBackgroundRes(R.id.view_bg, CouponBean.getCouponTabBGRes(tabType));

        //设置优惠券颜色
        if (tabType == 0) {
            //可用状态使用指定颜色
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_ff380f));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_valid_day, mContext.getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.tv_consumption_amount, mContext.getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.tv_description, mContext.getResources().getColor(R.color.color_999999));
        } else {
            //其他状态统一使用该tab对应的颜色
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(CouponBean.getCouponTabColor(tabType)));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(CouponBean.getCouponTabColor(tabType)));
            helper.setTextColor(R.id.tv_valid_day, mContext.getResources().getColor(CouponBean.getCouponTabColor(tabType)));
            helper.setTextColor(R.id.tv_consumption_amount, mContext.getResources().getColor(CouponBean.getCouponTabColor(tabType)));
            helper.setTextColor(R.id.tv_description, mContext.getResources().getColor(CouponBean.getCouponTabColor(tabType)));
        }

        //设置优惠券类型背景
        if (tabType == 0) {

            //可用状态使用指定背景
            helper.setBackgroundRes(R.id.tv_voucher_type,CouponBean.getCouponCardBg(voucherInfo.typeObj.typeNum));

        } else if (tabType == 1) {

            //使用默认背景
            helper.setBackgroundRes(R.id.tv_voucher_type, R.drawable.shape_voucher_default);

        } else if (tabType == 2) {
            //使用默认背景
            helper.setBackgroundRes(R.id.tv_voucher_type, R.drawable.shape_voucher_default);
        }

    }

    private void bindTextContent(BaseViewHolder helper, VoucherListResponse voucherInfo) {

        // The int cast truncates toward zero, so money 12.9 is formatted as 12 and this type never
        // shows a fraction.
        if(voucherInfo.typeObj.typeNum==3){
            //类型3：金额取整，放大末尾字符
            String moneyString=mContext.getString(R.string.label_voucher_money_times, String.valueOf((int)voucherInfo.money));
            SpannableStringBuilder ssb = new SpannableStringBuilder(moneyString);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_16));
            ssb.setSpan(absoluteSizeSpan, ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_money, ssb);
        }else{
            //其他类型：放大首字符
            String moneyString=mContext.getString(R.string.label_voucher_money, String.valueOf(voucherInfo.money));
            SpannableStringBuilder ssb = new SpannableStringBuilder(moneyString);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_16));
            ssb.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_money, ssb);
        }

        helper.setText(R.id.tv_voucher_type, voucherInfo.typeObj.typeName);

        helper.setText(R.id.tv_name, voucherInfo.name);

        // BaseViewHolder.setVisible hides with INVISIBLE, so the row keeps its height when there
        // is no end date; otherwise the date is shown as yyyy-MM-dd inside voucher_valid_end.
        if (voucherInfo.endDate == null) {
            helper.setVisible(R.id.tv_valid_day, false);
        } else {
            helper.setVisible(R.id.tv_valid_day, true);
            helper.setText(R.id.tv_valid_day, mContext.getString(R.string.voucher_valid_end, DateUtil.format(voucherInfo.endDate, "yyyy-MM-dd")));
        }
        //使用规则
        if (voucherInfo.rangeList != null && voucherInfo.rangeList.size() > 0) {
            // The first rule goes on the always-visible summary line, and the loop skips index 0
            // so every later rule goes into the collapsible description, each prefixed with a dot
            // and followed by a newline. For rangeList [A, B, C] the summary is ·A and the
            // description is ·B, newline, ·C, newline. A one-element list leaves the description
            // empty.
            helper.setText(R.id.tv_consumption_amount, "·"+voucherInfo.rangeList.get(0));
            StringBuilder desc = new StringBuilder();
            for (int x = 0; x < voucherInfo.rangeList.size(); x++) {
                if (x > 0) {
                    desc.append("·").append(voucherInfo.rangeList.get(x)).append("\n");
                }
            }
            helper.setText(R.id.tv_description, desc);
        } else {
            // Both lines are cleared rather than hidden, so a recycled row never keeps another
            // voucher's rules.
            helper.setText(R.id.tv_consumption_amount, "");
            helper.setText(R.id.tv_description, "");
        }
    }

}
