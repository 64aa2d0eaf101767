/*
 * Renders a flat list of MyVenueVoucherBean rows in which a row whose type equals ITEM_VOUCHER is
 * drawn as a voucher card and any other type as a venue title row. getItemViewType reads each
 * bean's own type, getItemLayoutId turns that type into a layout, and onBindItem fills either the
 * title text or the card. Card binding is split across bindMoney, bindCrowd and bindValidity, and
 * the last builds its text from up to three fragments merged by joinDescriptions. The venue-detail
 * and receive views are declared as clickable children through getChildClickViewIds.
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
import com.caltatia.venue.customer.util.ChineseNumeralFormatter;
import com.caltatia.venue.customer.voucher.bean.MyVenueVoucherBean;
import com.caltatia.venue.customer.voucher.response.VoucherList;
import com.caltatia.venue.customer.voucher.view.ArcProgress;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter.ItemViewHolder;
import com.alnovex.app.library.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class VoucherSendAdapter extends HeaderFooterAdapter<MyVenueVoucherBean> {

    /**
     * Matches the -1 value stored in MyVenueVoucherBean.type for card rows; any other type value
     * selects the title layout.
     */
    public static final int ITEM_VOUCHER = -1;

    public VoucherSendAdapter(@NonNull Context context, @NonNull List<MyVenueVoucherBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Any viewType other than -1, including whatever the superclass returns for out-of-range
        // positions, falls through to the title layout.
        if (viewType == ITEM_VOUCHER) {
            return R.layout.item_send_voucher;
        }
        return R.layout.item_send_voucher_title;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int itemType, int position, int subPosition) {
        MyVenueVoucherBean voucherBean = getItem(position);
        // A null item binds nothing for this position.
        if (voucherBean != null) {
            if (itemType == ITEM_VOUCHER) {
                TextView tvDescription = (TextView) holder.findView(itemType, R.id.tv_description);
                // percent is a fraction, so for 0.375 the product is 37.5, the cast truncates it
                // to 37 and the label reads "37%".
                int percent = (int) (voucherBean.content.percent * 100);
                holder.setBackgroundResource(R.id.rl_bg, R.mipmap.bj_voucher_full_subtraction);
                ((ArcProgress) holder.findView(itemType, R.id.arc_progress)).setProgress(percent);
                holder.setText(itemType, R.id.tv_progress, percent + "%");
                holder.setText(itemType, R.id.tv_create_time, DateUtil.formatDateTime(voucherBean.content.receiveTime));
                bindMoney(holder, itemType, voucherBean.content);
                bindCrowd(holder, itemType, voucherBean.content);
                // Gets the TextView itself because it sets both text and visibility and may hide
                // the view entirely.
                bindValidity(tvDescription, voucherBean.content);
            } else {
                // Title rows show the venue name plus voucherCount written by
                // ChineseNumeralFormatter.
                holder.setText(itemType, R.id.tv_venue_name,
                        context.getString(R.string.voucher_send,
                                voucherBean.venueName, ChineseNumeralFormatter.toChineseNumeral(voucherBean.voucherCount)));
            }
        }
    }

    @Override
    public int[] getChildClickViewIds() {
        // The array is rebuilt on each call.
        return new int[]{R.id.tv_venue_detail, R.id.tv_receive};
    }

    @Override
    public int getItemViewType(int position) {
        List<MyVenueVoucherBean> list = getData();
        // The bounds check keeps positions at or past the end of the data list from indexing it;
        // those positions use the superclass type instead.
        if (list != null && !list.isEmpty() && position < list.size()) {
            return list.get(position).type;
        }
        return super.getItemViewType(position);
    }

    private void bindMoney(final ItemViewHolder holder, int itemType, VoucherList voucher) {
        String value = context.getString(R.string.label_voucher_money, String.valueOf(voucher.money));
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        // The AbsoluteSizeSpan over range 0 to 1 resizes only the first character of the money
        // label to the sp_11 dimension.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_11));
        builder.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(itemType, R.id.tv_money, builder);
        // consumptionAmount is a String and must parse as a float; "50" shows the line while "0"
        // or a negative value hides it.
        if (Float.valueOf(voucher.consumptionAmount) > 0) {
            holder.setVisibility(itemType, R.id.tv_consumption_amount, View.VISIBLE);
            holder.setText(itemType, R.id.tv_consumption_amount, context.getString(R.string.label_card_voucher_can_use, String.valueOf(voucher.consumptionAmount)));
        } else {
            holder.setVisibility(itemType, R.id.tv_consumption_amount, View.GONE);
        }
    }

    private void bindCrowd(ItemViewHolder holder, int itemType, VoucherList voucher) {
        holder.setText(itemType, R.id.tv_name, voucher.voucherName);
        // crowd is a boxed Integer, so null is checked before the comparisons unbox it; 0, 1 and 2
        // each pick a label, and any other value hides the view as null does.
        if (voucher.crowd != null) {
            holder.setVisibility(itemType, R.id.tv_crowd, View.VISIBLE);
            if (voucher.crowd == 0) {
                holder.setText(itemType, R.id.tv_crowd, context.getString(R.string.label_associator_can_use));
            } else if (voucher.crowd == 1) {
                holder.setText(itemType, R.id.tv_crowd, context.getString(R.string.label_not_associator_can_use));
            } else if (voucher.crowd == 2) {
                holder.setText(itemType, R.id.tv_crowd, context.getString(R.string.label_new_use_can_use));
            } else {
                holder.setVisibility(itemType, R.id.tv_crowd, View.GONE);
            }
        } else {
            holder.setVisibility(itemType, R.id.tv_crowd, View.GONE);
        }
    }

    private void bindValidity(TextView tvDescription, VoucherList voucher) {
        List<String> list = new ArrayList<>();
        // Each fragment starts empty and is added even when empty, so the list keeps a fixed order
        // of date, time window, then area.
        String dayInfo = "";
        // When the end date is present, it is shown; isHolidayVacation 0 picks the _week wording.
        if (voucher.endDate != null) {
            if (voucher.isHolidayVacation == 0) {
                dayInfo = context.getString(R.string.voucher_valid_day_week,
                        DateUtil.formatDate(voucher.endDate));
            } else {
                dayInfo = context.getString(R.string.voucher_valid_day,
                        DateUtil.formatDate(voucher.endDate));
            }
        } else {
            // Without an end date, a non-zero isHolidayVacation leaves the date fragment empty.
            if (voucher.isHolidayVacation == 0) {
                dayInfo = context.getString(R.string.label_weekend_not_use);
            }
        }
        list.add(dayInfo);
        String timeInfo = "";
        // Both times must be non-null and non-zero; a zero on either side drops the whole time
        // window.
        if (voucher.useStartTime != null && voucher.useEndTime != null
                && voucher.useStartTime != 0 && voucher.useEndTime != 0) {
            String start = DateUtil.formatTime(voucher.useStartTime);
            String end = DateUtil.formatTime(voucher.useEndTime);
            timeInfo = context.getString(R.string.voucher_limit_time, start + "-" + end);
        }
        list.add(timeInfo);
        String areaInfo = "";
        if (voucher.areaList != null && !voucher.areaList.isEmpty()) {
            String areaNames = joinAreaNames(voucher.areaList);
            areaInfo = context.getString(R.string.voucher_limit_area, areaNames);
        }
        list.add(areaInfo);
        // If all three fragments are empty the joined value is "" and the view is hidden.
        String value = joinDescriptions(list);
        if (!TextUtils.isEmpty(value)) {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(value);
        } else {
            tvDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Appends "、" after every name, then deletes the trailing one: ["A","B"] builds "A、B、" and
     * returns "A、B"; an empty list returns "".
     */
    private String joinAreaNames(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            builder.append(s).append("、");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Skips null or empty entries, ends each kept entry with ";", then turns the last ";" into
     * "。": ["X","","Y"] builds "X;Y;" and returns "X;Y。".
     */
    private String joinDescriptions(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (String s : list) {
                if (!TextUtils.isEmpty(s)) {
                    builder.append(s).append(";");
                }
            }
            if (builder.length() > 0) {
                builder.replace(builder.length() - 1, builder.length(), "。");
            }
        }
        return builder.toString();
    }

}
