/*
 * Binds membership-check entries: a round avatar and sex icon chosen by gender, name, formatted
 * age, city, and request time. Pass, refuse, delete and avatar taps are passed to the host as
 * child clicks, keyed by view id.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.CheckResponse;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckAdapter extends HeaderFooterAdapter<CheckResponse> {
    /**
     * Includes seconds, so two requests on the same day can be told apart.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    public CheckAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_check;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        CheckResponse item = getItem(position);
        ImageView ivAvatar = (ImageView) holder.findView(viewType, R.id.iv_icon);
        // Gender 0 takes the male default and every other value the female one; the same image
        // serves as loading and error placeholder.
        int defaultAvatar = (item.getGender() == 0) ? R.mipmap.ic_default_man : R.mipmap.ic_default_women;
        DisplayOptions options = new DisplayOptions.Builder(ivAvatar, item.getPhoto())
                .setCircleTransformation(new CircleTransformation(context))
                .setPlaceholder(defaultAvatar)
                .setErrorPlaceholder(defaultAvatar)
                .build();
        ImageLoader2.getInstance().displayImage(options);
        // 性别
        holder.setImageResource(R.id.iv_sex, item.getGender() == 0 ? R.mipmap.ic_nan : R.mipmap.ic_nv);
        holder.setText(R.id.tv_name, item.getUserName());
        // text_age is a format string that receives the age value.
        holder.setText(R.id.tv_age, String.format(ResourceHelper.getString(R.string.text_age), item.getAge()));
        holder.setText(R.id.tv_city, item.getCity());
        // getCreateTime is read as epoch milliseconds.
        holder.setText(R.id.tv_time, dateFormat.format(new Date(item.getCreateTime())));
    }

    @Override
    public int[] getChildClickViewIds() {
        // The host tells the actions apart by these ids, in the order pass, refuse, delete,
        // avatar.
        return new int[]{R.id.tv_pass, R.id.tv_refuse, R.id.tv_check_del, R.id.iv_icon};
    }
}
