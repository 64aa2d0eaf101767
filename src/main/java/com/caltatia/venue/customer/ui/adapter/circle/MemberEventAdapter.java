/*
 * Binds event members with a follow button whose text, color and background follow the care flag.
 * It also sets a gender-based avatar and icon, name, age, city, join time, and a divider on every
 * row but the last. Follow taps reach the host as child clicks.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.MemberResponse;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.ResourceUtils;

public class MemberEventAdapter extends BaseQuickAdapter<MemberResponse.MemberListBean, BaseViewHolder> {
    public MemberEventAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberResponse.MemberListBean item) {
        bindMemberEvent(helper, item);
    }

    /**
     * 往member上填充布局
     */
    protected void bindMemberEvent(BaseViewHolder helper, MemberResponse.MemberListBean item) {
        helper.addOnClickListener(R.id.tv_follow);
        // care true shows "已关注" in white on a filled background; false shows "关注" in accent color
        // on white with a border.
        helper.setText(R.id.tv_follow, item.care ? "已关注" : "关注");
        helper.setTextColor(R.id.tv_follow, item.care ? ResourceUtils.getColor(mContext, R.color.color_white) : ResourceUtils.getColor(mContext, R.color.color_ff4a63));
        helper.setBackgroundRes(R.id.tv_follow, item.care ? R.drawable.shape_corner_13dp_solid_ff4a63 : R.drawable.shape_corner_13dp_solid_white_stroke_1dp_ff4a63);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // Gender 0 picks the male default and every other value the female one, the same rule as
        // the gender icon below.
        int defaultAvatar = (item.gender == 0) ? R.mipmap.ic_default_man : R.mipmap.ic_default_women;
        DisplayOptions options = new DisplayOptions.Builder(ivAvatar, item.photo)
                .setCircleTransformation(new CircleTransformation(mContext))
                .setPlaceholder(defaultAvatar)
                .setErrorPlaceholder(defaultAvatar)
                .build();
        ImageLoader2.getInstance().displayImage(options);
        // 性别
        helper.setImageResource(R.id.iv_gender, item.gender == 0 ? R.mipmap.ic_man : R.mipmap.ic_women);
        helper.setText(R.id.tv_name, item.nickname);
        helper.setText(R.id.tv_age, String.format(ResourceHelper.getString(R.string.text_age), item.age));
        helper.setText(R.id.tv_city, item.city);
        // The createTime value is passed to DateUtil with an explicit pattern that includes
        // seconds.
        helper.setText(R.id.tv_time, DateUtil.format(item.createTime, "yyyy/MM/dd HH:mm:ss"));
        // Compares the holder's adapter position with getItemCount() minus one. For example, with
        // 5 items, position 4 gives 4 < 4, which is false, so the line is hidden.
        helper.setVisible(R.id.line, helper.getAdapterPosition() < getItemCount() - 1);
    }
}
