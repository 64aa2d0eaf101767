/*
 * Shows the membership cards on sale in a list, one item_my_membership_card row per
 * AssociatorCardResponse. bindCard sets the card's background and text colors from its useColumn
 * through MembershipCardBean, then fills in the name, the validity period and the default amount.
 * Count cards show their default number of uses, or a fixed text when the count is unlimited.
 * Every other card type shows a formatted default money amount. The two span helpers resize parts
 * of the formatted strings by fixed character positions, so they depend on the layout of the
 * string resources.
 */
package com.caltatia.venue.customer.associator.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.bean.MembershipCardBean;
import com.caltatia.venue.customer.associator.response.AssociatorCardResponse;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.util.DateUtil;

public class MembershipCardListAdapter extends BaseQuickAdapter<AssociatorCardResponse, BaseViewHolder> {
    public MembershipCardListAdapter() {
        super(R.layout.item_my_membership_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssociatorCardResponse item) {
        bindCard(helper, item);
    }

    /**
     * bindCard is protected so that a subclass can reuse the same binding outside convert.
     */
    protected void bindCard(BaseViewHolder helper, AssociatorCardResponse item) {
        // The deal label is hidden when isHave is 1 and shown for any other value.
        helper.setGone(R.id.iv_deal_label, item.isHave == 1);
        helper.setBackgroundRes(R.id.root, MembershipCardBean.getCardBg(item.useColumn));
        helper.setTextColor(R.id.tv_venue_name, ContextCompat.getColor(mContext, MembershipCardBean.getCardTextColor(item.useColumn)));
        helper.setTextColor(R.id.tv_count, ContextCompat.getColor(mContext, MembershipCardBean.getCardTextColor(item.useColumn)));
        helper.setTextColor(R.id.tv_valid_day, ContextCompat.getColor(mContext, MembershipCardBean.getCardTextColor(item.useColumn)));
        // Unlike the three lines above, this color is read through Resources.getColor directly
        // rather than ContextCompat.
        helper.setTextColor(R.id.tv_card_name, mContext.getResources().getColor(MembershipCardBean.getCardColor(item.useColumn)));

        helper.setText(R.id.tv_venue_name, item.name);
        helper.setText(R.id.tv_card_name, item.name);
        helper.setVisible(R.id.tv_valid_day, true);
        // isCustomValid 1 shows an explicit start–end date range and 0 shows the period string.
        // Any other value leaves tv_valid_day with whatever text it already had.
        if (item.isCustomValid == 1) {
            helper.setText(R.id.tv_valid_day, String.format("%s-%s", DateUtil.formatDate(item.expiryStartDate), DateUtil.formatDate(item.expiryEndDate)));
        } else if (item.isCustomValid == 0) {
            helper.setText(R.id.tv_valid_day, mContext.getString(R.string.membership_expire_date, item.validPeriodStr));
        }
        // Count cards are identified by useColumn 0; every other useColumn, including an unknown
        // one, is treated as a money card.
        if (item.useColumn == MembershipCardBean.SECONDARY_CARD_INDEX) {
            // -99 marks a card with unlimited uses
            if (item.defaultCount == -99) {
                helper.setText(R.id.tv_count, mContext.getString(R.string.membership_once_card_default_display_1, "无限"));
            } else {
                helper.setText(R.id.tv_count, buildOnceCountText(mContext.getString(R.string.membership_once_card_default_display, item.defaultCount)));
            }
        } else {
            helper.setText(R.id.tv_count, buildMoneyCountText(mContext.getString(R.string.membership_money_card_default_display, CommonUtils
                    .formatPriceFull(item.defaultMoney))));
        }
    }

    /**
     * Sets sp_28 text size on characters from index 5 up to two characters before the end. For a
     * 10-character string this covers indices 5 to 7. The string needs at least 7 characters, or
     * the span's end would come before its start.
     */
    private SpannableStringBuilder buildOnceCountText(String str) {
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_28)), 5, sb.length() - 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Uses two spans on the money string. For a 12-character string, sp_28 covers indices 5 to 7,
     * sp_20 covers indices 8 and 9, and the last two characters keep the view's size. The string
     * needs at least 9 characters.
     */
    private SpannableStringBuilder buildMoneyCountText(String str) {
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_28)), 5, sb.length() - 4, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_20)), sb.length() - 4, sb.length() - 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
