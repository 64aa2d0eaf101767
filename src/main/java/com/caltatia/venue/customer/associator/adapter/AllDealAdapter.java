/*
 * Binds a transaction history list in which each row is either a date heading or a single deal.
 * getItemViewType reads the row type from each AllDealBean, getItemLayoutId turns that type into a
 * layout, and onBindItem fills the chosen layout. For a deal row, the transaction's priceType
 * picks the label and the sign of the amount, and payType picks the unit. Consumption amounts are
 * shown with a minus sign, while recharge and refund amounts share bindRechargePrice and get a
 * plus sign.
 */
package com.caltatia.venue.customer.associator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.bean.AllDealBean;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

public class AllDealAdapter extends HeaderFooterAdapter<AllDealBean> {
    /**
     * Row type for a transaction row; AllDealBean.type must equal this value for the row to use
     * the deal layout.
     */
    public static final int ITEM_TYPE_DEAL=-1;
    public AllDealAdapter(@NonNull Context context, @NonNull List<AllDealBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Only -1 gets the deal layout; every other type value, including one returned by the base
        // class, gets the heading layout.
        return viewType == ITEM_TYPE_DEAL ? R.layout.item_all_deal : R.layout.item_all_deal_title;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int lastPosition) {
        // A null item binds nothing, so the row keeps whatever its views already showed.
        AllDealBean bean = getItem(position);
        if (bean != null) {
            if (viewType == ITEM_TYPE_DEAL) {
                holder.setText(viewType, R.id.tv_item_time, bean.transactionInfo.time);
                int priceType = bean.transactionInfo.priceType;
                int payType = bean.transactionInfo.payType;
                // priceType 0 is consumption, 1 is recharge and 2 is refund; any other value
                // leaves tv_consume and tv_price unchanged.
                if (priceType == 0) {
                    holder.setTextRes(viewType, R.id.tv_consume, R.string.label_associator_consume);
                    // payType 6 is counted in uses instead of money
                    if (bean.transactionInfo.payType == 6) {
                        // The (int) cast truncates toward zero, so a facePrice of 3.9 shows as
                        // "-3" followed by the count unit.
                        holder.setText(viewType, R.id.tv_price, "-" + (int) bean.transactionInfo.facePrice + "次");
                    } else {
                        // Money amounts use Java's default number-to-text conversion, so no fixed
                        // number of decimal places is applied.
                        holder.setText(viewType, R.id.tv_price, "-" + bean.transactionInfo.facePrice + "元");
                    }
                    holder.setTextColor(viewType, R.id.tv_price, Color.parseColor("#e96a38"));
                } else if (priceType == 1) {
                    holder.setTextRes(viewType, R.id.tv_consume, R.string.label_associator_recharge);
                    bindRechargePrice(holder, viewType, bean, payType);
                } else if (priceType == 2) {
                    holder.setTextRes(viewType, R.id.tv_consume, R.string.label_associator_refund);
                    bindRechargePrice(holder, viewType, bean, payType);
                }
            } else {
                // Heading rows show only the bean's date string.
                holder.setText(viewType, R.id.tv_time, bean.date);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        List<AllDealBean> data = getData();
        // A null or empty list, or a position past the end of the list, falls back to the base
        // class's view type.
        if (data != null && !data.isEmpty() && position < data.size()) {
            AllDealBean allDealBean = data.get(position);
            return allDealBean.type;
        }
        return super.getItemViewType(position);
    }

    /**
     * Shared by recharge and refund rows, which differ only in the label set by the caller. For
     * example, payType 6 with facePrice 5.0 shows "+5" with the count unit.
     */
    private void bindRechargePrice(ItemViewHolder holder, int viewType, AllDealBean bean, int payType) {
        if (payType == 6) {
            holder.setText(viewType, R.id.tv_price, "+" + (int) bean.transactionInfo.facePrice + "次");
        } else {
            holder.setText(viewType, R.id.tv_price, "+" + bean.transactionInfo.facePrice + "元");
        }
        holder.setTextColor(viewType, R.id.tv_price, Color.parseColor("#bce499"));
    }
}
