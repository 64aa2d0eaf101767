/*
 * Shows the cards the user owns, one item_my_membership_card row per AssociatorCardResponse. The
 * colors come from the card's useColumn through MembershipCardBean, as in the list of cards on
 * sale. The text comes from the owned-card fields: specificName, expiryDateStr, count and balance.
 * The expiry flag controls the expired label and the code icon. Clicks on the code icon are
 * registered as a child click, so the hosting screen can handle them through the BaseQuickAdapter
 * child-click callback.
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

public class MyMembershipCardAdapter extends BaseQuickAdapter<AssociatorCardResponse, BaseViewHolder> {
    public MyMembershipCardAdapter() {
        super(R.layout.item_my_membership_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssociatorCardResponse item) {
        bindCard(helper, item);
    }

    protected void bindCard(BaseViewHolder helper, AssociatorCardResponse item) {
        // The expired label is hidden when isExpire is 1 and shown otherwise.
        helper.setGone(R.id.iv_label, item.isExpire == 1);
        // The code icon is shown only for isExpire 0; any other value runs the else branch.
        if (item.isExpire == 0) {
            helper.setVisible(R.id.iv_code_label, true);
        } else {
            helper.setGone(R.id.iv_code_label, false);
        }
        helper.setBackgroundRes(R.id.root, MembershipCardBean.getCardBg(item.useColumn));
        helper.setTextColor(R.id.tv_venue_name, ContextCompat.getColor(mContext, MembershipCardBean.getCardTextColor(item.useColumn)));
        helper.setTextColor(R.id.tv_count, ContextCompat.getColor(mContext, MembershipCardBean.getCardTextColor(item.useColumn)));
        helper.setTextColor(R.id.tv_valid_day, ContextCompat.getColor(mContext, MembershipCardBean.getCardTextColor(item.useColumn)));
        helper.setTextColor(R.id.tv_card_name, mContext.getResources().getColor(MembershipCardBean.getCardColor(item.useColumn)));

        helper.setText(R.id.tv_venue_name, item.specificName);
        helper.setText(R.id.tv_card_name, item.specificName);
        helper.setText(R.id.tv_valid_day, mContext.getString(R.string.membership_expire_date, item.expiryDateStr));
        // Registering the icon as a child click is what sends its taps to the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.iv_code_label);
        // useColumn 0 shows a remaining use count; every other value shows the balance through the
        // money-display string.
        if (item.useColumn == MembershipCardBean.SECONDARY_CARD_INDEX) {
            // -99 marks a card with unlimited uses
            if (item.defaultCount == -99) {
                helper.setText(R.id.tv_count, mContext.getString(R.string.membership_once_card_default_display_1, "无限"));
            } else {
                helper.setText(R.id.tv_count, buildOnceCountText(mContext.getString(R.string.membership_once_card_default_display, item.count)));
            }
        } else {
            helper.setText(R.id.tv_count, buildMoneyCountText(mContext.getString(R.string.membership_money_card_display, CommonUtils
                    .formatPriceFull(item.balance))));
        }
    }

    /**
     * Enlarges characters from index 5 up to two characters before the end. For example, a
     * 9-character string gets sp_28 on indices 5 and 6. The string needs at least 7 characters.
     */
    private SpannableStringBuilder buildOnceCountText(String str) {
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_28)), 5, sb.length() - 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Starts the large span at index 3 instead of the list adapter's 5, to match the
     * membership_money_card_display string. For an 11-character string, sp_28 covers indices 3 to
     * 6 and sp_20 covers indices 7 and 8. The string needs at least 7 characters.
     */
    private SpannableStringBuilder buildMoneyCountText(String str) {
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_28)), 3, sb.length() - 4, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_20)), sb.length() - 4, sb.length() - 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
