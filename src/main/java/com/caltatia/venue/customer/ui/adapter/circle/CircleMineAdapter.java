/*
 * Binds the user's own circles to rows: a circular logo, the name and the sport. When the circle
 * carries an activity, the row also shows a "new" marker, the sign-up count and an info line built
 * from the activity's date, time and take status. When activity is null, the marker and the count
 * are hidden with GONE and the info text is cleared, so nothing from a reused row stays visible.
 * Both formatters are created once per adapter and shared by every bind.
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

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的球圈
 */

public class CircleMineAdapter extends HeaderFooterAdapter<CircleResponse> {
    /**
     * Clock time only, in the device default time zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Full-date fallback used when the start is not today, tomorrow or in the current week.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public CircleMineAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_circle_mine;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        CircleResponse item = getItem(position);
        CircleResponse.ActivitiesBean activity = item.activities;
        // GONE removes the marker's space entirely when there is no activity.
        holder.setVisibility(R.id.iv_new,activity==null?View.GONE:View.VISIBLE);
        ImageView ivIcon = (ImageView) holder.findView(viewType,R.id.iv_icon);
        DisplayOptions options = new DisplayOptions.Builder(ivIcon,item.logo).setCircleTransformation(new CircleTransformation(this.context)).build();
        ImageLoader2.getInstance().displayImage(options);
        holder.setText(R.id.tv_name,item.name);
        holder.setText(R.id.tv_sport_type,item.sportsName);
        holder.setVisibility(R.id.tv_num_apply,activity!=null?View.VISIBLE:View.GONE);
        if(activity==null){
            // The text is cleared explicitly so that a reused row cannot keep another circle's
            // activity line.
            holder.setText(R.id.tv_info,"");
        }else{
            int count = activity.count;
            int memberNumber = activity.memberNumber;
            //已报名人数
            holder.setText(R.id.tv_num_apply, String.format(ResourceHelper.getString(R.string.text_num_apply),count + "/" + memberNumber));
            Date startTime = new Date(activity.activitiesStart);
            Date endTime = new Date(activity.activitiesEnd);
            String timeString = timeFormat.format(startTime)+"-"+timeFormat.format(endTime);
            String dateString = "";
            // The order matters: today wins over tomorrow, and both win over the weekday name.
            // Anything else gets the "yyyy-MM-dd" form.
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
            // A take of 0 uses text_zxhd and 1 uses text_bmxx, each given the "date time" string
            // such as the tomorrow label plus " 08:00-10:00". Any other value leaves info empty.
            switch (activity.take){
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
        // The delete view and the content area of each row are declared as child click targets.
        return new int[]{R.id.tv_event_del,R.id.rl_event_content};
    }
}
