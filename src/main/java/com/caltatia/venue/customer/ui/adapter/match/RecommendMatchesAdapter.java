/*
 * Binds each match item to its list row: title, start date, location, a coloured status badge and
 * a logo image. The base adapter calls convert for each row. convert casts the raw item to
 * MatchesResponse and hands it to bindMatch, so every element of the data list must be of that
 * type. bindMatch fills the text views first, then styles the status label, then passes the logo
 * to the shared ImageLoader2 instance.
 */
package com.caltatia.venue.customer.ui.adapter.match;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.match.MatchesResponse;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.DateUtil;

import java.util.List;

public final class RecommendMatchesAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is declared with a raw type, so this cast is the only type check; an item
        // that is not a MatchesResponse throws ClassCastException here.
        bindMatch(helper, (MatchesResponse) item);
    }
    /**************************************************************************************
     ***********************************  初始化相关  *************************************
     **************************************************************************************/

    public RecommendMatchesAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    /**************************************************************************************
     ***********************************  业务相关  *************************************
     **************************************************************************************/

    /**
     * @notes: 绑定赛事数据
     * @return void
     */
    protected void bindMatch(BaseViewHolder helper, MatchesResponse item){

        // When province and city are equal only the city is shown; otherwise they are joined with
        // a middle dot, so province A and city B give "A·B". equals is called on getProvince, so a
        // null province throws.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_date, DateUtil.format(item.getStartTime(), "yyyy-MM-dd"))
                .setText(R.id.tv_city, item.getProvince().equals(item.getCity()) ?
                        item.getCity(): item.getProvince() + "·" + item.getCity());

        TextView tvStatus = helper.getView(R.id.tv_status);
         /* 赛事状态：1.报名中 2.待开始 3.进行中 4.已结束 5.计划中 */
        int state = item.getStatus();
        // A status outside 1 to 5 matches no branch, so the label keeps whatever text, colour and
        // background the reused row view last had.
        if (state == 1){
            tvStatus.setText("报名中");
            tvStatus.setTextColor(Color.parseColor("#ffffff"));
            tvStatus.setBackgroundResource(R.drawable.shape_bg_match_state_preparing);
        }else if (state == 2){
            tvStatus.setText("待开始");
            tvStatus.setTextColor(Color.parseColor("#ffffff"));
            tvStatus.setBackgroundResource(R.drawable.shape_bg_match_state_waiting);
        }else if (state == 3){
            tvStatus.setText("进行中");
            tvStatus.setTextColor(Color.parseColor("#ffffff"));
            tvStatus.setBackgroundResource(R.drawable.shape_bg_match_state_doing);

        }else if (state == 4){
            // Ended matches are the only state with color #999999 text; every other state uses
            // white.
            tvStatus.setText("已结束");
            tvStatus.setTextColor(Color.parseColor("#999999"));
            tvStatus.setBackgroundResource(R.drawable.shape_bg_match_state_over);

        }else if (state == 5){
            tvStatus.setText("计划中");
            tvStatus.setTextColor(Color.parseColor("#ffffff"));
            tvStatus.setBackgroundResource(R.drawable.shape_bg_match_state_plaining);

        }

        // Builds the image request for iv_image from the logo URL, turns on cross-fade, and hands
        // it to the shared loader singleton.
        DisplayOptions.Builder builder = new DisplayOptions.Builder(
                helper.getView(R.id.iv_image), item.getLogo());
        ImageLoader2.getInstance().displayImage(builder.setCrossFade(true).build());
    }
}
