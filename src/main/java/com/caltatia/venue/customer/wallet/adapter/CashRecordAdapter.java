/*
 * Renders one withdrawal record per row. convert hands each item to bindCashRecord, which
 * subclasses can override. Status 1 gets the completed label, hides the tip block and shows the
 * full date. Any other status gets the in-progress label, shows the tip and shows a short date
 * followed by "-今日". Three amounts are then formatted with the same money string.
 */
package com.caltatia.venue.customer.wallet.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.wallet.response.UserCaseRegisterResponse;
import com.alnovex.app.library.util.DateUtil;

public class CashRecordAdapter extends BaseQuickAdapter<UserCaseRegisterResponse, BaseViewHolder> {


    public CashRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCaseRegisterResponse item) {
        bindCashRecord(helper, item);
    }

    protected void bindCashRecord(BaseViewHolder helper, UserCaseRegisterResponse response) {
        if (response != null) {
            // Cast to LinearLayout, so ll_tip in the row layout must be one. The tip is toggled in
            // both branches, so every bind sets its visibility explicitly.
            LinearLayout view = (LinearLayout) helper.getView(R.id.ll_tip);
            if (response.status == 1) {
                helper.setText(R.id.tv_cashing, mContext.getResources().getString(R.string.label_cash_has));
                view.setVisibility(View.GONE);
                // createTime goes through Long.valueOf before formatting, so it must hold a
                // millisecond value parseable as a long.
                helper.setText(R.id.tv_cash_time, DateUtil.formatDate(Long.valueOf(response.createTime)));
            } else {
                helper.setText(R.id.tv_cashing, mContext.getResources().getString(R.string.label_cashing));
                view.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_cash_time, DateUtil.formatDateShort(Long.valueOf(response.createTime)) + "-今日");
            }
            // Each amount is converted with String.valueOf and dropped into the label_wallet_money
            // format, so formatting of decimals is left to the value's own string form.
            helper.setText(R.id.tv_total_sales, mContext.getResources().getString(R.string.label_wallet_money, String.valueOf(response.totalSales)));
            helper.setText(R.id.tv_can_cash_price, mContext.getResources().getString(R.string.label_wallet_money, String.valueOf(response.cashWithdrawal)));
            helper.setText(R.id.tv_cash_charge, mContext.getResources().getString(R.string.label_wallet_money, String.valueOf(response.serviceCharge)));
        }
    }
}
