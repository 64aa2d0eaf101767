/*
 * Binds each time-slot entry of an order's detail list to a price line and an area-plus-time-range
 * line.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.alnovex.app.library.util.DateUtil;

public class OrderDetailsItemAdapter extends BaseQuickAdapter<OrderDetailsResponse1.DetailListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsResponse1.DetailListBean item) {
        bindDetailItem(helper, item);
    }

    public OrderDetailsItemAdapter(int data) {
        super(data);
    }


    /**
     * 订单详情时间段列表的绑定
     */
    protected void bindDetailItem(BaseViewHolder helper, OrderDetailsResponse1.DetailListBean item) {
        TextView tv_orderdetails_price = helper.getView(R.id.tv_orderdetails_price);//价格
        float price = item.getPrice();//价格
        // The float price becomes text by string concatenation, so 30 shows as "30.0" inside
        // label_default_money.
        tv_orderdetails_price.setText(mContext.getString(R.string.label_default_money, price + ""));

        StringBuilder builder = new StringBuilder();
        String venueName = item.getAreaName();
        // Area names over 8 characters are cut to 8 plus "...", then start and end times follow in
        // brackets: a 10-character name gives its first 8 characters, "...", " (", start, "-",
        // end, ")".
        if (venueName.length() > 8) {
            builder.append(venueName.substring(0, 8));
            builder.append("...");
        } else {
            builder.append(venueName);
        }
        builder.append(" (");
        builder.append(DateUtil.formatTime(item.getStartTime()));
        builder.append("-");
        builder.append(DateUtil.formatTime(item.getEndTime()));
        builder.append(")");
        //场馆时间段
        helper.setText(R.id.tv_orderdetails_date, builder.toString());
    }
}
