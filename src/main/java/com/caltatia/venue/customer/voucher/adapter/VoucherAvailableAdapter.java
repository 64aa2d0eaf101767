/*
 * Binds the vouchers a user can apply to the same item_coupon card that MyVoucherAdapter fills,
 * but without tab states. Every row uses the type-specific label background and shows the
 * iv_has_use selection marker. Rows report taps on the arrow, the card root and the marker. Each
 * item's isSelect and isExpand flags decide the marker state and the collapsible rules text, so
 * callers flip those flags and rebind.
 */
package com.caltatia.venue.customer.voucher.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.voucher.bean.CouponBean;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.alnovex.app.library.util.DateUtil;

/**
 * 可用优惠券adapter
 * */
public class VoucherAvailableAdapter extends BaseQuickAdapter<VoucherListResponse,BaseViewHolder> {

    public VoucherAvailableAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherListResponse item) {
        bindCard(helper, item);
    }

    protected void bindCard(BaseViewHolder helper, VoucherListResponse voucherInfo) {

        // All three ids go to the item-child-click listener, so a tap on the card body, the arrow
        // or the marker arrives identified by view id.
        helper.addOnClickListener(R.id.iv_arrow);
        helper.addOnClickListener(R.id.csl_root);
        helper.addOnClickListener(R.id.iv_has_use);
        helper.setVisible(R.id.iv_has_use,true);
        // The marker is forced visible and its selected state comes only from isSelect, so
        // selection has to be tracked on the item itself.
        helper.getView(R.id.iv_has_use).setSelected(voucherInfo.isSelect);
        helper.setGone(R.id.tv_description, voucherInfo.isExpand);
        helper.getView(R.id.iv_arrow).setSelected(voucherInfo.isExpand);

        // Money follows the same rules as MyVoucherAdapter: type 3 truncates, so 12.9 becomes 12,
        // and resizes the last character, while other types resize the first.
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
        helper.setBackgroundRes(R.id.tv_voucher_type,CouponBean.getCouponCardBg(voucherInfo.typeObj.typeNum));

        helper.setText(R.id.tv_name, voucherInfo.name);

        if (voucherInfo.endDate == null) {
            helper.setVisible(R.id.tv_valid_day, false);
        } else {
            helper.setVisible(R.id.tv_valid_day, true);
            helper.setText(R.id.tv_valid_day, mContext.getString(R.string.voucher_valid_end, DateUtil.format(voucherInfo.endDate, "yyyy-MM-dd")));
        }
        //使用规则
        if (voucherInfo.rangeList != null && voucherInfo.rangeList.size() > 0) {
            helper.setText(R.id.tv_consumption_amount, "·"+voucherInfo.rangeList.get(0));
            StringBuilder desc = new StringBuilder();
            for (int x = 0; x < voucherInfo.rangeList.size(); x++) {
                if (x > 0) {
                    desc.append("·").append(voucherInfo.rangeList.get(x)).append("\n");
                }
            }
            helper.setText(R.id.tv_description, desc);
        } else {
            helper.setText(R.id.tv_consumption_amount, "");
            helper.setText(R.id.tv_description, "");
        }
    }

}
