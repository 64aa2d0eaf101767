/*
 * Binds the selectable dates as cells of weekday and date text, and draws a cell highlighted when
 * its newDate flag is 1. addDays is a date helper offered alongside the binding.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.SelectSessionDateRp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择日期
 */
public class SelectSessionDateAdapter extends BaseQuickAdapter<SelectSessionDateRp, BaseViewHolder> {

    public SelectSessionDateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectSessionDateRp item) {
        bindDate(helper, item);
    }

    protected void bindDate(BaseViewHolder helper, SelectSessionDateRp item) {
        TextView tv_select_section_day=helper.getView(R.id.tv_select_session_day);
        TextView tv_select_section_date=helper.getView(R.id.tv_select_session_date);
        View view_bottom=helper.getView(R.id.view_bottom);
        tv_select_section_day.setText(item.getWeek());
        tv_select_section_date.setText(item.getDate());
        int newDate=item.getNewDate(); int textColor;
        int nameColorNormal =ContextCompat.getColor(mContext, R.color.color_333333);
        // A flag of 1 turns both texts and the bottom bar color_f7525a. Any other value gives
        // color_333333 text and a white bar, which also resets recycled cells.
        if (newDate ==1){
             textColor =ContextCompat.getColor(mContext, R.color.color_f7525a);
        }else {
             textColor =ContextCompat.getColor(mContext, R.color.color_333333);
        }
        tv_select_section_day.setTextColor(textColor);
        tv_select_section_date.setTextColor(textColor);
        view_bottom.setBackgroundColor(newDate==1?ContextCompat.getColor(mContext, R.color.color_f7525a):ContextCompat.getColor(mContext, R.color.color_white));
    }

    /**
     * Adds days in the default time zone through Calendar, which rolls over month and year
     * boundaries and accepts negative counts to go back, then formats the result with the caller's
     * pattern.
     */
    public String addDays(Date date, int days,SimpleDateFormat format1Y) {
        Calendar calendar  =  Calendar.getInstance();
        calendar.setTime(date);
            calendar.add(Calendar.DATE, days);
            return format1Y.format(calendar.getTime());


    }


}
