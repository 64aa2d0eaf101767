/*
 * Binds a single match card from the item's matchesResponse: title, start date, location, a
 * colored status badge and a logo. convert and onClick cast the untyped item and forward it to
 * bindMatch and to the typed onClick overload. Tapping the card opens MatchActivity with the match
 * id in a Bundle under MatchActivity.EXTRA_COMPETITION_ID. Opening it casts mContext to
 * BaseActivity.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.bean.response.match.MatchesResponse;
import com.caltatia.venue.customer.ui.activity.match.MatchActivity;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.DateUtil;

/**
 * @Description: 赛事列表
 */
public class MatchItemProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        return 108;
    }

    @Override
    public int layout() {
        return R.layout.item_recommend_match;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindMatch(helper, (MultiTypeResponse) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        onClick(helper, (MultiTypeResponse) data, position);
    }

    public void bindMatch(BaseViewHolder helper, MultiTypeResponse data, int position) {
        MatchesResponse match = data.matchesResponse;
        // The location drops a repeated name: province and city both "Beijing" show "Beijing",
        // while province "Sichuan" with city "Chengdu" shows "Sichuan·Chengdu". The start time is
        // formatted with a year-month-day pattern.
        helper.setText(R.id.tv_name, match.getTitle())
                .setText(R.id.tv_date, DateUtil.format(match.getStartTime(), "yyyy-MM-dd"))
                .setText(R.id.tv_city, match.getProvince().equals(match.getCity()) ? match.getCity() : match.getProvince() + "·" + match.getCity());
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Statuses 1 to 5 each set their own label, text color and background drawable:
        // registration open, waiting to start, in progress, finished and planned. Only finished
        // uses gray #999999 text; the other four use white. Any other value leaves the badge as
        // this view last had it.
        int matchState = match.getStatus();
        if (matchState == 1) {
            tvStatus.setText("报名中");
            tvStatus.setTextColor(Color.parseColor("#ffffff"));
            tvStatus.setBackgroundResource(R.drawable.shape_bg_match_state_preparing);
        } else if (matchState == 2) {
            tvStatus.setText("待开始");
            tvStatus.setTextColor(Color.parseColor("#ffffff"));
            tvStatus.setBackgroundResource(R.drawable.shape_bg_match_state_waiting);
        } else if (matchState == 3) {
            tvStatus.setText("进行中");
            tvStatus.setTextColor(Color.parseColor("#ffffff"));
            tvStatus.setBackgroundResource(R.drawable.shape_bg_match_state_doing);
        } else if (matchState == 4) {
            tvStatus.setText("已结束");
            tvStatus.setTextColor(Color.parseColor("#999999"));
            tvStatus.setBackgroundResource(R.drawable.shape_bg_match_state_over);
        } else if (matchState == 5) {
            tvStatus.setText("计划中");
            tvStatus.setTextColor(Color.parseColor("#ffffff"));
            tvStatus.setBackgroundResource(R.drawable.shape_bg_match_state_plaining);
        }


        // Cross-fade makes the logo fade in when it loads rather than appear abruptly.
        ImageLoader2.getInstance().displayImage(
                new DisplayOptions.Builder(helper.getView(R.id.iv_image), match.getLogo())
                        .setCrossFade(true)
                        .build()
        );
    }

    public void onClick(BaseViewHolder helper, MultiTypeResponse data, int position) {
        MatchesResponse item = data.matchesResponse;
        Bundle bundle = new Bundle();
        // The match id goes in as a string under the activity's own key constant, so the sender
        // and MatchActivity use the same name.
        bundle.putString(MatchActivity.EXTRA_COMPETITION_ID, item.getId());
        ((BaseActivity) mContext).startActivity(MatchActivity.class, bundle);
    }
}
