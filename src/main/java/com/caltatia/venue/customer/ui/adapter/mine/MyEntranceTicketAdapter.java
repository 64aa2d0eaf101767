/*
 * Binds entry-ticket items to item_my_entrance_ticket. Status 1 is treated as usable, and every
 * other status is drawn greyed out. convert casts each item to DoorTicketResponse and calls
 * bindTicket. bindTicket sets click hooks, then the status-dependent header through
 * setNumberTitle, then the colours through setMainTextInfo, then the text fields, the usable-time
 * and validity lines, and finally the expand state. The expand state is read from each item's
 * showDetail field, so a row opens or closes only when that field changes and the row is bound
 * again.
 */
package com.caltatia.venue.customer.ui.adapter.mine;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.DoorTicketResponse;
import com.alnovex.app.library.util.DateUtil;

public class MyEntranceTicketAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw base type means this cast is the only check that items are DoorTicketResponse;
        // anything else throws ClassCastException.
        bindTicket(helper, (DoorTicketResponse) item);
    }
    /**************************************************************************************
     ***********************************  初始化相关  *************************************
     **************************************************************************************/

    public MyEntranceTicketAdapter() {
        super(R.layout.item_my_entrance_ticket);
    }

    /**************************************************************************************
     ***********************************  业务相关  *************************************
     **************************************************************************************/

    protected void bindTicket(BaseViewHolder helper, DoorTicketResponse item){
        //1 可用
        if(item.status == 1){
            // Only usable tickets register the header as a child-click target.
            helper.addOnClickListener(R.id.tv_number_title);
        }else{
            // For other statuses the listener is removed and clickability is cleared, because a
            // reused view may still carry the listener added while it showed a usable ticket.
            helper.getView(R.id.tv_number_title).setOnClickListener(null);
            helper.getView(R.id.tv_number_title).setClickable(false);
        }
        // The detail toggle is registered for every status, so any ticket can be expanded.
        helper.addOnClickListener(R.id.tv_look);
        //设置次数，有效期
        setNumberTitle(helper,item);
        // 设置其他相关信息
        setMainTextInfo(helper,item);
        helper.setText(R.id.tv_ticket_name,item.ticketName);
        // mine_type_ticket and mine_fix are format strings; they are filled with the sport name
        // and the sold count.
        helper.setText(R.id.tv_ticket_type,mContext.getResources().getString(R.string.mine_type_ticket,item.sportName));
        helper.setText(R.id.tv_use_venue,item.venueName);
        helper.setText(R.id.tv_venue_address,item.venueAddress);
        helper.setText(R.id.tv_buy_count,mContext.getResources().getString(R.string.mine_fix,item.sellNum));
        helper.setText(R.id.tv_ticket_detail,item.ticketDetails);
        //时间打点
        long canUseStartTime = item.canUseStartTime;
        long canUseEndTime = item.canUseEndTime;
        String canUseCycleTypeName = item.canUseCycleTypeName;
        // The usable-time window: both times go through DateUtil.formatTime into
        // mine_can_use_time. A non-empty cycle name is appended in full-width parentheses, so a
        // cycle name X gives "...（X）".
        String start_time = DateUtil.formatTime(canUseStartTime);
        String end_time = DateUtil.formatTime(canUseEndTime);
        String use_date = mContext.getString(R.string.mine_can_use_time,start_time,end_time);
        use_date = !TextUtils.isEmpty(canUseCycleTypeName) ? use_date + "（" + canUseCycleTypeName + "）" : use_date;
        helper.setText(R.id.tv_time,use_date);

        long termOfValidityStart = item.termOfValidityStart;
        long termOfValidityEnd = item.termOfValidityEnd;
        // The validity range uses yyyy-MM-dd. The start_time, end_time and use_date variables are
        // reused from the usable-time block and overwritten here.
        start_time = DateUtil.format(termOfValidityStart, "yyyy-MM-dd");
        end_time = DateUtil.format(termOfValidityEnd, "yyyy-MM-dd");
        use_date = mContext.getString(R.string.mine_can_use_date, start_time, end_time);
        helper.setText(R.id.tv_validity, use_date);

        // When showDetail is true, ll_bottom is visible, tv_look is selected and it shows
        // mine_look_up_detail. When false, the section is gone and mine_look_detail is shown.
        helper.setGone(R.id.ll_bottom,item.showDetail);
        helper.getView(R.id.tv_look).setSelected(item.showDetail);
        helper.setText(R.id.tv_look,item.showDetail ?
                mContext.getString(R.string.mine_look_up_detail):mContext.getString(R.string.mine_look_detail));
    }
    /**
     * Each view gets its active colour when the status is 1 and color_999999 otherwise. For the
     * title labels, both branches give color_999999, so they look the same in every state.
     */
    private void setMainTextInfo( BaseViewHolder helper, DoorTicketResponse item){
        helper.setTextColor(R.id.tv_ticket_name,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_333333):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_ticket_type,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_f7525a):
                ContextCompat.getColor(mContext,R.color.color_999999));
        // The type badge background switches between the two rounded-rectangle drawables, in step
        // with its text colour.
        helper.setBackgroundRes(R.id.tv_ticket_type,item.status == 1 ?
                R.drawable.shape_rectangle_radius_2dp_ffedee:R.drawable.shape_rectangle_radius_2dp_f6f6f6);
        helper.setTextColor(R.id.tv_time_title,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_999999):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_validity_title,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_999999):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_use_venue_title,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_999999):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_venue_address_title,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_999999):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_buy_count_title,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_999999):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_time,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_333333):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_validity,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_333333):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_use_venue,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_333333):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_venue_address, item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_333333):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_buy_count,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_333333):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_detail_title,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_333333):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_rule_detail_title,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_333333):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_rule_title,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_999999):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_ticket_detail,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_333333):
                ContextCompat.getColor(mContext,R.color.color_999999));
        helper.setTextColor(R.id.tv_rule,item.status == 1 ?
                ContextCompat.getColor(mContext,R.color.color_333333):
                ContextCompat.getColor(mContext,R.color.color_999999));
    }
    /**
     * The header has three cases. Usable (1) gets 14sp text, 19dp by 6dp padding, a stroked
     * rounded background and the mine_entrance_number label. Used (2) and every other status get
     * 18sp text, zero padding, a white background and color_333333 text, and differ only in their
     * label string.
     */
    private void setNumberTitle(BaseViewHolder helper, DoorTicketResponse item){
        TextView tvNumberTitle = helper.getView(R.id.tv_number_title);
        if(item.status == 1){ //可用
            // Converts dp to pixels for the screen density; 19dp at density 2.0 gives 38px, and
            // the int cast drops any fraction.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,19,mContext.getResources().getDisplayMetrics());
            int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,6,mContext.getResources().getDisplayMetrics());
            tvNumberTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tvNumberTitle.setPadding(left,top,left,top);
            helper.setText(R.id.tv_number_title,mContext.getResources().getString(R.string.mine_entrance_number));
            //背景
            helper.setBackgroundRes(R.id.tv_number_title,R.drawable.shape_rectangle_radius_stroke_16dp_ff752a);
            //文字
            helper.setTextColor(R.id.tv_number_title,ContextCompat.getColor(mContext,R.color.color_f7525a));
        }else if(item.status == 2){
            tvNumberTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            // Size and padding are reset here, because a reused view may still hold the values
            // from the usable state.
            tvNumberTitle.setPadding(0,0,0,0);
            //已使用
            helper.setText(R.id.tv_number_title, mContext.getResources().getString(R.string.mine_ticket_has_use));
            helper.setBackgroundColor(R.id.tv_number_title,ContextCompat.getColor(mContext,R.color.color_white));
            helper.setTextColor(R.id.tv_number_title,ContextCompat.getColor(mContext,R.color.color_333333));
        }else{
            tvNumberTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            tvNumberTitle.setPadding(0,0,0,0);
            helper.setText(R.id.tv_number_title, mContext.getResources().getString(R.string.mine_ticket_valitidy));
            helper.setBackgroundColor(R.id.tv_number_title,ContextCompat.getColor(mContext,R.color.color_white));
            helper.setTextColor(R.id.tv_number_title,ContextCompat.getColor(mContext,R.color.color_333333));
        }
    }
}
