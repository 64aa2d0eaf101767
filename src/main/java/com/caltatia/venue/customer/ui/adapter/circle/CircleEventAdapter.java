/*
 * Binds circle event records to rows of a header/footer list. Each bind loads the creator photo
 * cropped to a circle and fills in the name, sign-up count, sport, cost, venue and a start-date
 * label with a time range. The three formatter fields are built once in the constructor and reused
 * for every row. The mode given at construction decides whether rows can be swiped open, and the
 * delete view and the content area are declared as child click targets.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.EventResponse;
import com.caltatia.venue.customer.ui.views.SwipeMenuLayout;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 球圈活动
 */

public class CircleEventAdapter extends HeaderFooterAdapter<EventResponse> {
    /**
     * Formats the per-person cost with exactly one decimal place, so 25 becomes "25.0" and 12.34
     * becomes "12.3".
     */
    private final DecimalFormat decimalFormat ;
    /**
     * Hours and minutes only, in the device default time zone because none is set.
     */
    private final SimpleDateFormat timeFormat ;
    /**
     * Full-date fallback for starts that are not today, tomorrow or in the current week.
     */
    private final SimpleDateFormat dateFormat ;
    /**
     * Only the value 2 changes anything here: it makes every row swipeable, and any other value
     * keeps rows fixed.
     */
    private int mode;
    public CircleEventAdapter(@NonNull Context context,int mode) {
        super(context);
        this.mode = mode;
        decimalFormat = new DecimalFormat("0.0");
        timeFormat = new SimpleDateFormat("HH:mm");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_event_circle;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        SwipeMenuLayout swipemenulayout = (SwipeMenuLayout) holder.findView(viewType,R.id.swipemenulayout);
        // Set on every bind rather than once, so a reused row view always takes this adapter's
        // mode instead of an earlier state.
        swipemenulayout.setSwipeEnable(mode==2);
        EventResponse item = getItem(position);
        ImageView ivIcon = (ImageView) holder.findView(viewType,R.id.iv_icon);
        DisplayOptions options = new DisplayOptions.Builder(ivIcon,item.createrPhoto).setCircleTransformation(new CircleTransformation(this.context)).build();
        ImageLoader2.getInstance().displayImage(options);
        holder.setText(R.id.tv_name,item.name);
        int applyCount = item.applyCount;
        int standard = item.standard;
        // The count is shown as applied over standard, so 3 applied out of 10 gives "3/10" inside
        // the text_num_apply format.
        holder.setText(R.id.tv_num_apply, String.format(ResourceHelper.getString(R.string.text_num_apply),applyCount + "/" + standard));
        holder.setText(R.id.tv_sport_type,item.sportsName);
        // A costType of 1 uses the treat text and 2 formats the per-person cost, so 30 gives
        // "30.0". Any other value leaves the empty string, which clears the price view.
        String costString="";
        switch (item.costType){
            case 1:
                costString = ResourceHelper.getString(R.string.text_price_treat);
                break;
            case 2://每人
                costString = String.format(ResourceHelper.getString(R.string.text_price_per),decimalFormat.format(item.cost));
                break;
        }
        holder.setText(R.id.tv_price_per,costString);
        holder.setText(R.id.tv_venue_name,item.venueName);
        // activitiesStart and activitiesEnd are read as epoch milliseconds through Date(long).
        Date startTime = new Date(item.activitiesStart);
        Date endTime = new Date(item.activitiesEnd);
        // Only clock times are joined, for example "19:00-21:00". A range that crosses midnight
        // therefore reads "23:00-01:00" with no end date.
        String timeString = timeFormat.format(startTime)+"-"+timeFormat.format(endTime);
        String dateString = "";
        // The checks run in order. A start tomorrow that also falls in the current week gets the
        // tomorrow text, not the weekday name.
        if (CommonUtils.isToday(startTime)) {
            dateString = ResourceHelper.getString(R.string.text_today);
        } else if (CommonUtils.isTomorrow(startTime)) {
            dateString = ResourceHelper.getString(R.string.text_tomorrow);
        } else if (CommonUtils.isSameWeek(startTime)) {
            dateString =CommonUtils.getWeekName(startTime);
        } else {
            dateString = dateFormat.format(startTime);
        }

        // The date label and the time range are joined by a single space, for example the today
        // text followed by " 19:00-21:00".
        holder.setText(R.id.tv_time,dateString+" "+timeString);
    }

    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.tv_event_del,R.id.rl_event_content};
    }
}
