/*
 * List adapter that binds each refund record into item_refund: it shows an order-number label
 * chosen by pay channel, the amount formatted into a price string, and the formatted time.
 */
package com.caltatia.venue.customer.refund;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.DateUtil;

public class RefundAdapter extends HeaderFooterAdapter<RefundListResult.RefundItem> {

    public RefundAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_refund;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int subPosition) {
        RefundListResult.RefundItem item = getItem(position);
        // Pay type "0" selects the WeChat label and "1" the Alipay label; other values set no
        // order-number text.
        if (item.payType.equals(RefundPayType.PAY_TYPE_WECHAT)) {
            holder.setText(R.id.tv_order_no, context.getString(R.string.wx_pay_order_no, item.orderNo));
        } else if (item.payType.equals(RefundPayType.PAY_TYPE_ALIPAY)) {
            holder.setText(R.id.tv_order_no, context.getString(R.string.ali_pay_order_no, item.orderNo));
        }
        // amount is a String passed straight into the format resource without being parsed.
        holder.setText(R.id.tv_price, context.getString(R.string.refund_pay_yuan, item.amount));
        holder.setText(R.id.tv_time, DateUtil.formatTime(item.time));
    }
}
