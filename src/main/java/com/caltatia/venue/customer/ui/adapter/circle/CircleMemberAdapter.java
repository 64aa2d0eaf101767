/*
 * Binds circle member records to rows. Each row shows a host badge for role 1, a follow or
 * unfollow label from the care flag, a circular avatar with a gender-based placeholder, a gender
 * icon, the nickname, age, city and signature. A row can be swiped only when the constructor mode
 * is 2 and the member is not the host, so the host row is never swipeable. The follow label, the
 * content area and the delete view are the child click targets.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.CircleMemberResponse;
import com.caltatia.venue.customer.ui.views.SwipeMenuLayout;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 * 球圈成员
 */

public class CircleMemberAdapter extends HeaderFooterAdapter<CircleMemberResponse> {
    /**
     * Only 2 allows swiping, and even then only for rows whose role is not 1.
     */
    private int mode;
    public CircleMemberAdapter(@NonNull Context context,int mode) {
        super(context);
        this.mode=mode;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_member_circle;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        CircleMemberResponse item = getItem(position);
        // INVISIBLE rather than GONE keeps the badge's space, so host and non-host rows keep the
        // same layout.
        holder.setVisibility(R.id.iv_host,item.role==1?View.VISIBLE:View.INVISIBLE);
        // When care is true the row offers unfollow, and otherwise it offers follow.
        holder.setTextRes(R.id.tv_concern,item.care?R.string.btn_unconcern:R.string.btn_concern);
        ImageView ivIcon = (ImageView) holder.findView(viewType,R.id.iv_icon);
        int placeholder;
        // Gender 0 picks the man placeholder. Every other value, including codes other than 1,
        // picks the women one, and the icon on the iv_sex view follows the same rule.
        if(item.gender==0){
            placeholder = R.mipmap.ic_default_man;
        }else{
            placeholder = R.mipmap.ic_default_women;
        }
        // The same placeholder serves both during loading and on a load error, so a missing or
        // failing photo still shows the gender default.
        DisplayOptions options = new DisplayOptions.Builder(ivIcon,item.photo).setCircleTransformation(new CircleTransformation(this.context)).setPlaceholder(placeholder).setErrorPlaceholder(placeholder).build();
        ImageLoader2.getInstance().displayImage(options);
        holder.setImageResource(R.id.iv_sex,item.gender==0? R.mipmap.ic_nan:R.mipmap.ic_nv);
        holder.setText(R.id.tv_name,item.nickname);
        // The age is inserted into the text_age format string.
        holder.setText(R.id.tv_age, String.format(ResourceHelper.getString(R.string.text_age),item.age));
        holder.setText(R.id.tv_city,item.city);
        holder.setText(R.id.tv_intro,item.personalSign);

        SwipeMenuLayout swipemenulayout = (SwipeMenuLayout) holder.findView(viewType,R.id.sml);
        // Mode 2 with role 1 gives no swipe, mode 2 with role 0 gives swipe, and any other mode
        // disables swipe for every row.
        if(mode==2){
            swipemenulayout.setSwipeEnable(item.role!=1);
        }else{
            swipemenulayout.setSwipeEnable(false);
        }

    }

    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.tv_concern,R.id.rl_content,R.id.tv_member_del};
    }
}
