/*
 * Binds venue voucher entries to item_venue_coupon rows of a HeaderFooterAdapter. onBindItem first
 * chooses between a received look and an unclaimed look with a claimed-percentage arc. It then
 * delegates to three helpers: one for the amount and spend threshold, one for the name and
 * audience label, and one for a usage summary built from the end date, weekend rule, time window
 * and areas. Only tv_receive is reported as a clickable child view.
 */
package com.caltatia.venue.customer.voucher.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.voucher.response.VoucherList;
import com.caltatia.venue.customer.voucher.response.VoucherVenueResponse;
import com.caltatia.venue.customer.voucher.view.ArcProgress;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 场馆优惠券列表
 * */
public class VenueVoucherAdapter extends HeaderFooterAdapter<VoucherVenueResponse> {

    public VenueVoucherAdapter(@NonNull Context context, @NonNull List<VoucherVenueResponse> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_venue_coupon;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int level) {

        VoucherVenueResponse venue = getItem(position);
        // When getItem yields null, the row is left as it was and nothing is bound.
        if (venue == null) {
            return;
        }
        TextView tv_descrption = (TextView) holder.findView(viewType, R.id.tv_description);
        // Any isreceive of 1 or more counts as received: the received background and the iv_valid
        // mark replace the right-hand column with the progress arc.
        if (venue.isreceive>= 1) {
            holder.setBackgroundResource(R.id.rl_bg, R.mipmap.bj_voucher_expiry_hbj_top);
            holder.setVisibility(R.id.iv_valid, View.VISIBLE);
            holder.setVisibility(R.id.ll_right, View.GONE);
        } else {
            // percent is treated as a fraction. Multiplying by 100 and casting truncates, so 0.456
            // gives 45, which drives both the arc and the text 45%.
            int progress = (int) (venue.percent * 100);
            holder.setBackgroundResource(R.id.rl_bg, R.mipmap.bj_voucher_full_subtraction);
            String percent = String.valueOf(progress) + "%";
            ArcProgress arcProgressbar = (ArcProgress) holder.findView(viewType, R.id.arc_progress);
            arcProgressbar.setProgress(progress);
            holder.setText(R.id.tv_progress, percent);
            holder.setVisibility(R.id.iv_valid, View.GONE);
            holder.setVisibility(R.id.ll_right, View.VISIBLE);
        }
        bindMoney(holder, viewType, venue);
        bindNameAndCrowd(holder, viewType, venue);
        bindUsageInfo(tv_descrption, venue);
    }

    @Override
    public int[] getChildClickViewIds() {
        // tv_receive is the only child view in a row whose clicks the base adapter is told to
        // report.
        return new int[] {R.id.tv_receive};
    }

    private void bindMoney(ItemViewHolder holder, int viewType, VoucherList voucher) {

        // The first character of the formatted amount is sized to sp_11, smaller than the sp_16
        // used by MyVoucherAdapter's cards.
        String dateString = context.getString(R.string.label_voucher_money, String.valueOf(voucher.money));
        SpannableStringBuilder ssb = new SpannableStringBuilder(dateString);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_11));
        ssb.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(viewType, R.id.tv_money, ssb);

        // The spend threshold line appears only when consumptionAmount is above zero; a value of
        // zero or below removes it with GONE.
        if (Float.valueOf(voucher.consumptionAmount) > 0) {
            holder.setVisibility(viewType, R.id.tv_consumption_amount, View.VISIBLE);
            holder.setText(viewType, R.id.tv_consumption_amount, context.getString(R.string.label_card_voucher_can_use, String.valueOf(voucher.consumptionAmount)));
        } else {

            holder.setVisibility(viewType, R.id.tv_consumption_amount, View.GONE);

        }
    }

    /**
     * crowd is nullable: null, or any value other than 0, 1 or 2, hides the audience label
     * entirely.
     */
    private void bindNameAndCrowd(ItemViewHolder holder, int viewType, VoucherVenueResponse voucher) {
        holder.setText(viewType, R.id.tv_name, voucher.name);
        if (voucher.crowd != null) {
            holder.setVisibility(viewType, R.id.tv_crowd, View.VISIBLE);
            if (voucher.crowd == 0) {
                //会员可用
                holder.setText(viewType, R.id.tv_crowd, context.getString(R.string.label_associator_can_use));
            } else if (voucher.crowd == 1) {
                //非会员可用
                holder.setText(viewType, R.id.tv_crowd, context.getString(R.string.label_not_associator_can_use));
            } else if (voucher.crowd == 2) {
                //仅限新用户使用
                holder.setText(viewType, R.id.tv_crowd, context.getString(R.string.label_new_use_can_use));
            } else {
                holder.setVisibility(viewType, R.id.tv_crowd, View.GONE);
            }
        } else {
            holder.setVisibility(viewType, R.id.tv_crowd, View.GONE);
        }
    }

    /**
     * Builds three parts in fixed order: validity with the weekend rule, the usage time window,
     * and the applicable areas. Each part is empty when it does not apply, and all three go to
     * joinDescription. The view is hidden when every part is empty.
     */
    private void bindUsageInfo(TextView tv, VoucherList voucher) {
        List<String> stringList = new ArrayList<>();
        String weekUseInfo ;
        // The date part is dropped when endDate is null. Otherwise endDate is formatted, with or
        // without the weekend note depending on isHolidayVacation.
        if (voucher.endDate == null) {
            // An isHolidayVacation of 0 adds the weekend-not-usable note; any other value leaves
            // this part empty when there is no end date.
            if (voucher.isHolidayVacation == 0) {
                weekUseInfo = context.getString(R.string.label_weekend_not_use);
            } else {
                weekUseInfo = "";
            }
        } else {
            //有效期 + 周末不可用 有效期 + 周末可用
            if(voucher.isHolidayVacation == 0){
                weekUseInfo = context.getString(R.string.voucher_valid_day_week, DateUtil.formatDate(voucher.endDate));
            }else{
                weekUseInfo = context.getString(R.string.voucher_valid_day, DateUtil.formatDate(voucher.endDate));
            }
        }
        stringList.add(weekUseInfo);

        String timeUseInfo ;
        // Either bound being null or 0 drops the time window. Otherwise both bounds are formatted
        // by DateUtil.formatTime and joined with a hyphen inside voucher_limit_time.
        if (voucher.useStartTime == null || voucher.useEndTime == null ||
                voucher.useStartTime == 0 || voucher.useEndTime == 0) {
            timeUseInfo = "";
        } else {
            String startTime = DateUtil.formatTime(voucher.useStartTime);
            String endTime = DateUtil.formatTime(voucher.useEndTime);
            timeUseInfo = context.getString(R.string.voucher_limit_time, startTime + "-" + endTime);
        }
        stringList.add(timeUseInfo);

        //适用范围
        String areNames;
        List<String> areas = voucher.areaList;
        // A null or empty area list contributes an empty part, which joinDescription then skips.
        if (areas != null && !areas.isEmpty()) {
            areNames = context.getString(R.string.voucher_limit_area, joinAreaNames(areas));
        } else {
            areNames = "";
        }
        stringList.add(areNames);

        String joinedDescription = joinDescription(stringList);
        if (!TextUtils.isEmpty(joinedDescription)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(joinedDescription);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * 拼接以;分割的使用限制说明
     */
    private String joinDescription(List<String> strings) {
        StringBuilder joiner = new StringBuilder();
        if (strings != null && !strings.isEmpty()) {
            for (String string : strings) {
                if (!TextUtils.isEmpty(string)) {
                    joiner.append(string);
                    joiner.append(";");
                }
            }
            if (joiner.length() > 0) {
                joiner.replace(joiner.length() - 1, joiner.length(), "。");
            }
        }
        return joiner.toString();
    }

    /**
     * 拼接以、分割的区域列表
     */
    private String joinAreaNames(List<String> areNames) {
        StringBuilder joiner = new StringBuilder();
        for (String areName : areNames) {
            joiner.append(areName);
            joiner.append("、");
        }
        if (joiner.length() > 0) {
            joiner.deleteCharAt(joiner.length() - 1);
        }
        return joiner.toString();
    }

}
