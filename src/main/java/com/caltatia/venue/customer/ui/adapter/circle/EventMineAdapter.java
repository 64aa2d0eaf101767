/*
 * Binds the user's own events into rows: name, an applicant line or level line chosen by event
 * type, sport, venue, time range, and status text. The status text is also colored by matching it
 * against localized labels that are resolved once when the adapter is created. Those labels come
 * from the application context, which is why the context field is declared before them.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.EventResponse;
import com.caltatia.venue.customer.util.ChineseNumeralFormatter;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.ResourceHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class EventMineAdapter extends BaseQuickAdapter<EventResponse, BaseViewHolder> {

    /**
     * Field initializers run in declaration order, so this must stay above the label fields that
     * read from it.
     */
    private Context context = App.getAppContext();

    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Resolved once per adapter. Later statusTip checks compare against these strings, so they
     * only match in the app's current locale.
     */
    private final String applyYzLabel = context.getString(R.string.text_apply_yz);
    private final String applyLabel = context.getString(R.string.text_event_apply);
    private final String fullLabel = context.getString(R.string.text_event_full);
    private final String finishLabel = context.getString(R.string.text_event_finish);
    private final String cancelLabel = context.getString(R.string.text_event_cancel);

    public EventMineAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventResponse item) {
        bindEvent(helper, item);
    }

    /**
     * 往event上填充布局
     */
    protected void bindEvent(BaseViewHolder helper, EventResponse item) {
        //赛事名称
        helper.setText(R.id.tv_name, item.name);
        // Type 1 shows applicants against capacity, for example applyCount 3 and standard 10 give
        // "3/10". Type 2 reads standard as a level and renders it as a Chinese numeral. Any other
        // type leaves the view's text as it was.
        switch (item.type) {
            case 1: {//报名人数
                int applyCount = item.applyCount;
                int standard = item.standard;
                helper.setText(R.id.tv_num_apply, String.format(ResourceHelper.getString(R.string.text_num_apply), applyCount + "/" + standard));
                break;
            }
            case 2: { //水平要求
                helper.setText(R.id.tv_num_apply, String.format(applyYzLabel, ChineseNumeralFormatter.toChineseNumeral(item.standard)));
                break;
            }
        }
        //赛事项目
        helper.setText(R.id.tv_sport_type, item.sportsName);
        //场馆名称
        helper.setText(R.id.tv_venue_name, item.venueName);
        //赛事时间
        helper.setText(R.id.tv_time, CommonUtils.formatTimeRangeWith(item.activitiesStart, item.activitiesEnd, timeFormat, dateFormat));
        //赛事状态
        helper.setText(R.id.tv_status, item.statusTip);
        // Equals is called on the label, so a null statusTip matches nothing and throws no
        // exception. A status matching none of the four labels keeps its current color.
        if (applyLabel.equals(item.statusTip) || fullLabel.equals(item.statusTip)) { //报名中或满员
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color_ec6b00));
        } else if (cancelLabel.equals(item.statusTip) || finishLabel.equals(item.statusTip)) { //已取消或已结束
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color_666666));
        }
    }


}
