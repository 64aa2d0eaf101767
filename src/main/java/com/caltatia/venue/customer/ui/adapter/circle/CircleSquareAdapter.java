/*
 * Binds nearby or public circles to rows: a circular logo, the name, the sport and a distance.
 * When the circle carries an activity, the row also shows a "new" marker, the sign-up count and an
 * info line with the activity's date, time and take status. A null activity hides the marker with
 * INVISIBLE and the count with GONE, and clears the info text, so reused rows never show stale
 * activity data. The formatters are built once in the constructor and reused for every bind.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.CircleResponse;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CircleSquareAdapter extends HeaderFooterAdapter<CircleResponse> {
    private final DecimalFormat decimalFormat ;
    /**
     * Hours and minutes only, in the device default time zone.
     */
    private final SimpleDateFormat timeFormat ;
    /**
     * Full-date fallback for starts outside today, tomorrow and the current week.
     */
    private final SimpleDateFormat dateFormat ;
    public CircleSquareAdapter(@NonNull Context context) {
        super(context);
        decimalFormat = new DecimalFormat("0.0");
        timeFormat = new SimpleDateFormat("HH:mm");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_circle_square;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        CircleResponse item = getItem(position);
        CircleResponse.ActivitiesBean activities = item.activities;
        // INVISIBLE keeps the marker's space, so rows with and without an activity stay aligned.
        holder.setVisibility(R.id.iv_new,activities==null?View.INVISIBLE:View.VISIBLE);
        ImageView ivIcon = (ImageView) holder.findView(viewType,R.id.iv_icon);
        DisplayOptions options = new DisplayOptions.Builder(ivIcon,item.logo).setCircleTransformation(new CircleTransformation(this.context)).build();
        ImageLoader2.getInstance().displayImage(options);
        holder.setText(R.id.tv_name,item.name);
        holder.setText(R.id.tv_sport_type,item.sportsName);
        //距离写这里
        holder.setText(R.id.tv_distance, CommonUtils.formatDistance(item.distance));
        // GONE removes the count view when there is nothing to count.
        holder.setVisibility(R.id.tv_num_apply,activities==null?View.GONE:View.VISIBLE);
        if(activities==null){
            // Cleared explicitly so a reused row does not keep another circle's activity line.
            holder.setText(R.id.tv_info,"");
        }else{
            int count = activities.count;
            int memberNumber = activities.memberNumber;
            //已报名人数
            holder.setText(R.id.tv_num_apply, String.format(ResourceHelper.getString(R.string.text_num_apply),count + "/" + memberNumber));
            Date startTime = new Date(activities.activitiesStart);
            Date endTime = new Date(activities.activitiesEnd);
            // The end is shown as a clock time only, so an activity ending after midnight shows no
            // end date.
            String timeString = timeFormat.format(startTime)+"-"+timeFormat.format(endTime);
            String dateString = "";
            // Checked in order: today, then tomorrow, then the weekday name within the current
            // week, else the "yyyy-MM-dd" date.
            if (CommonUtils.isToday(startTime)) {
                dateString = ResourceHelper.getString(R.string.text_today);
            } else if (CommonUtils.isTomorrow(startTime)) {
                dateString = ResourceHelper.getString(R.string.text_tomorrow);
            } else if (CommonUtils.isSameWeek(startTime)) {
                dateString =CommonUtils.getWeekName(startTime);
            } else {
                dateString = dateFormat.format(startTime);
            }
            String info="";
            // A take of 0 fills text_zxhd and 1 fills text_bmxx with the "date time" string. Any
            // other value leaves the info line empty.
            switch (activities.take){
                case 0:
                    info = String.format(ResourceHelper.getString(R.string.text_zxhd),dateString+" "+timeString);
                    break;
                case 1://报名信息
                    info = String.format(ResourceHelper.getString(R.string.text_bmxx),dateString+" "+timeString);
                    break;
            }
            holder.setText(R.id.tv_info,info);
        }
    }

    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.tv_event_del,R.id.rl_event_content};
    }
}
