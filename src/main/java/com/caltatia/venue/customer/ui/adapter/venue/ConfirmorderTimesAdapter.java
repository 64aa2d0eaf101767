/*
 * Lists the seat sessions of an order under confirmation, one row per session with its price and a
 * place-and-time line.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.CH_seatInfo;

/**
 * 确认订单场次列表
 */
public class ConfirmorderTimesAdapter extends BaseQuickAdapter<CH_seatInfo, BaseViewHolder> {

    public ConfirmorderTimesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CH_seatInfo item) {
        bindSeatInfo(helper, item);
    }

    protected void bindSeatInfo(BaseViewHolder helper, CH_seatInfo item) {
        final TextView tvPrice = helper.getView(R.id.tv_orderdetails_price);
        final float price = item.getPrice();
        // The float price is concatenated into the label_default_money format, so 50f appears as
        // "50.0".
        tvPrice.setText(mContext.getString(R.string.label_default_money, "" + price ));
        StringBuilder sb=new StringBuilder();
        String place=item.getPlace();
        // Places longer than eight characters are cut to eight plus "...", so "Hall A Court 12"
        // becomes "Hall A C... (09:00-10:00)" once the times are appended. The place must be
        // non-null.
        if(place.length()>8){
            sb.append(place.substring(0,8));
            sb.append("...");
        }else {
            sb.append(place);
        }
        helper.setText(R.id.tv_orderdetails_date,sb.append(" (")
                .append(item.getStartTime())
                .append("-")
                .append(item.getEndTime())
                .append(")")
                .toString());
    }
}
