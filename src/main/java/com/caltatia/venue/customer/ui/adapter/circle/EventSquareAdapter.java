/*
 * Binds public event rows: a round organizer avatar, event and organizer names, formatted
 * distance, applicant or level details chosen by event type, sport, venue, and time range. Delete
 * and content taps are registered as child clicks on every bind. The distance and level format
 * strings are field initializers that read the application context, so that context field must be
 * declared first.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.EventResponse;
import com.caltatia.venue.customer.util.ChineseNumeralFormatter;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class EventSquareAdapter extends BaseQuickAdapter<EventResponse, BaseViewHolder> {

    /**
     * Must stay above the format-string fields below, because they read it during initialization.
     */
    private Context context = App.getAppContext();

    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Resolved once per adapter and filled with the distance string on each bind.
     */
    private final String distanceFormatText = context.getString(R.string.text_distance_format);
    private final String applyYzLabel = context.getString(R.string.text_apply_yz);

    public EventSquareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventResponse item) {
        bindSquareEvent(helper, item);
    }

    /**
     * 填充赛事广场赛事
     *
     * @param helper BaseViewHolder
     * @param item   EventResponse
     */
    protected void bindSquareEvent(BaseViewHolder helper, EventResponse item) {
        // Registering these ids makes taps on them reach the adapter's child-click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.tv_event_del)
                .addOnClickListener(R.id.rl_event_content);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The creator's photo is cropped to a circle, with the male default shown while loading
        // and on failure.
        DisplayOptions options = new DisplayOptions.Builder(ivIcon, item.createrPhoto)
                .setCircleTransformation(new CircleTransformation(context))
                .setPlaceholder(R.mipmap.ic_default_man)
                .setErrorPlaceholder(R.mipmap.ic_default_man)
                .build();
        ImageLoader2.getInstance().displayImage(options);
        //赛事名称
        helper.setText(R.id.tv_name, item.name);
        //赛事组织者
        helper.setText(R.id.tv_creater_name, item.createrName);
        //赛事距离
        String distance = CommonUtils.formatDistance(item.distance);
        // CommonUtils first converts the raw distance to text, which then fills the placeholder in
        // the format string.
        helper.setText(R.id.tv_distance, String.format(distanceFormatText, distance));
        // Type 1 shows, for example, "3/10" and hides the level view. Type 2 shows the standard as
        // a Chinese numeral plus the level name. Other types change neither view.
        switch (item.type) {
            case 1: {//报名人数
                int applyCount = item.applyCount;
                int standard = item.standard;
                helper.setText(R.id.tv_num_apply, String.format(ResourceHelper.getString(R.string.text_num_apply), applyCount + "/" + standard));
                helper.setVisible(R.id.tv_level, false);
                break;
            }
            case 2: { //水平要求
                helper.setText(R.id.tv_num_apply, String.format(applyYzLabel, ChineseNumeralFormatter.toChineseNumeral(item.standard)));
                helper.setVisible(R.id.tv_level, true);
                helper.setText(R.id.tv_level, item.levelName);
                break;
            }
        }
        //赛事项目
        helper.setText(R.id.tv_sport_type, item.sportsName);
        //场馆名称
        helper.setText(R.id.tv_venue_name, item.venueName);
        //赛事时间
        helper.setText(R.id.tv_time, CommonUtils.formatTimeRangeWith(item.activitiesStart, item.activitiesEnd, timeFormat, dateFormat));
    }


}
