/*
 * Binds each order-category row to its name and a count badge, using the single layout whose id is
 * passed to the constructor.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.order.MyOrderResponse;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderResponse, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MyOrderResponse item) {
        bindOrderItem(helper, item);
    }

    /**
     * The int is the row layout resource id handed to the library.
     */
    public MyOrderAdapter(int data) {
        super(data);
    }


    /**
     * 我的订单列表的item的绑定
     */
    protected void bindOrderItem(BaseViewHolder helper, MyOrderResponse item) {
        helper.setText(R.id.tv_order_type, item.getName());//名称
        TextView tv_order_number = helper.getView(R.id.tv_order_number);//个数
        int count = item.getCount();
        // Only positive counts show the badge; zero or negative hides it with GONE so it takes no
        // space.
        if (count > 0) {
            tv_order_number.setVisibility(View.VISIBLE);
            tv_order_number.setText(String.valueOf(count));
        } else {
            tv_order_number.setVisibility(View.GONE);
        }
    }
}
