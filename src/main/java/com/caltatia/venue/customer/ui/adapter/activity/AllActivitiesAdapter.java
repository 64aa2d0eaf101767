/*
 * Fills each row of an activity list from an ActivitiesResponse: title, venue name and address
 * text, a banner image with a sport-based fallback, a status label with a tip line, and a
 * signed-up marker. convert only casts the item and hands it to bindActivity. bindActivity sets
 * the visibility of every status view and of the marker on each call, so recycled rows do not keep
 * an earlier item's state.
 */
package com.caltatia.venue.customer.ui.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.activity.ActivitiesResponse;
import com.caltatia.venue.customer.util.SportBackgroundMapper;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.DateUtil;

public final class AllActivitiesAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items of any other type fail here with a ClassCastException.
        bindActivity(helper, (ActivitiesResponse) item);
    }

    public AllActivitiesAdapter(int layoutResId) {
        super(layoutResId);
    }


    protected void bindActivity(BaseViewHolder holder, ActivitiesResponse item) {
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_name, item.getVenueName())
                .setText(R.id.tv_address, item.getAddress());

        String bannerUrl = item.getBannerUrl();
        ImageView ivImage = holder.getView(R.id.iv_image);
        // The fallback starts as the generic background. It is replaced by the mapping for the
        // first sport type name only when that list is non-null and non-empty.
        int backgroundRes = R.mipmap.bg_at_other;
        if (item.getSportTypeNames()!= null && item.getSportTypeNames().size() > 0) {
            String sportTypeNames = item.getSportTypeNames().get(0);
            backgroundRes = SportBackgroundMapper.getSportBackgroundRes(sportTypeNames);
        }
        // With no banner URL any pending Glide load on the view is replaced by an empty one and
        // the fallback is set directly.
        if (!StringUtils2.isEmpty(bannerUrl)) {
            Glide.with(mContext)
                    .load(bannerUrl)
                    .placeholder(backgroundRes)
                    .error(backgroundRes)
                    .into(ivImage);
        } else {
            Glide.with(mContext).load((String) null).into(ivImage);
            ivImage.setImageResource(backgroundRes);
        }

        //状态处理
        int activityStatus = item.getStatus();
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvState = holder.getView(R.id.tv_state);
        TextView tvTip = holder.getView(R.id.tv_tip);

        // Statuses 3 and 4 show the status label with a tip and remove the state label. Statuses
        // 5, 6, 9 and 10 show only the state label, and any other value hides all three. INVISIBLE
        // keeps the hidden labels' space, so the row layout does not shift.
        if(activityStatus == 3){
            tvStatus.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
            tvStatus.setTextColor(ResourceUtils.getColor(mContext,R.color.color_333333));
            tvStatus.setText("未开始");
            // The tip joins the sign-up start time, formatted as month/day, with a fixed suffix.
            tvTip.setText(DateUtil.format(item.getSignUpStartTime(), "MM/dd") + "开启报名");
        }else if(activityStatus == 4){
            tvStatus.setTextColor(ResourceUtils.getColor(mContext,R.color.color_333333));
            tvStatus.setText("报名中");
            int signUpMode = item.getSignUpMode();
            if (signUpMode == 0) {//个人报名
                // Example: 12 sign-ups against a quota of 20 in mode 0 show '12人/20人'. Mode 1
                // gives the same numbers with the group unit.
                tvTip.setText(item.getSignUpCount() + "人/" + item.getActivityQuota() + "人");
            } else if (signUpMode == 1) {//团队报名
                tvTip.setText(item.getSignUpCount() + "组/" + item.getActivityQuota() + "组");
            }

            tvStatus.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);

        }else if(activityStatus == 5){
            tvState.setText("进行中");
            // Status 5 uses the color_fa878c colour, while statuses 6, 10 and 9 share
            // color_bbbbbb.
            tvState.setTextColor(ResourceUtils.getColor(mContext,R.color.color_fa878c));
            tvState.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.INVISIBLE);
            tvTip.setVisibility(View.INVISIBLE);
        }else if(activityStatus == 6){
            tvState.setText("已结束");
            tvState.setTextColor(ResourceUtils.getColor(mContext,R.color.color_bbbbbb));
            tvState.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.INVISIBLE);
            tvTip.setVisibility(View.INVISIBLE);
        }else if(activityStatus == 10){
            tvState.setText("已报满");
            tvState.setTextColor(ResourceUtils.getColor(mContext,R.color.color_bbbbbb));
            tvState.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.INVISIBLE);
            tvTip.setVisibility(View.INVISIBLE);
        }else if(activityStatus == 9){
            tvState.setText("已取消");
            tvState.setTextColor(ResourceUtils.getColor(mContext,R.color.color_bbbbbb));
            tvState.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.INVISIBLE);
            tvTip.setVisibility(View.INVISIBLE);
        }else {
            tvState.setVisibility(View.INVISIBLE);
            tvStatus.setVisibility(View.INVISIBLE);
            tvTip.setVisibility(View.INVISIBLE);
        }

        ImageView ivJoining = holder.getView(R.id.iv_joining);
        // Only the value 1 shows the joined marker; every other value removes it from the layout.
        if(item.getIsSigned() == 1){
            ivJoining.setVisibility(View.VISIBLE);
        }else {
            ivJoining.setVisibility(View.GONE);
        }
    }
}
