/*
 * Binds a user's collected venue entries into list rows. Each row shows the name, review count,
 * business circle, address, a star rating with score text, the distance in kilometres and a logo.
 * All rows use one layout, and the delete button is the only child view id declared for click
 * handling; the base adapter supplies headers, footers and holder lookups.
 */
package com.caltatia.venue.customer.ui.adapter.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.user.CollectsResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.ResourceUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 收藏场馆列表
 */
public final class CollectsAdapter extends HeaderFooterAdapter<CollectsResponse> {

    public CollectsAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_my_collect_container;
    }

    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.btn_delete};
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        final CollectsResponse collect = getItem(position);// 收藏项目
        holder.setPosition(viewType)// 保存项目索引
                .setText(R.id.tv_name, collect.getName())
                .setText(R.id.tv_review_count, "(" + collect.getJudgeCount() + "评论)")
                .setText(R.id.tv_business_circle, collect.getBusinessCirclesName())
                .setText(R.id.tv_address, collect.getAddress())
                .setRating(R.id.ratingBar, collect.getScore())
                .setText(R.id.tv_score, collect.getScore()+"分");

        // 距离显示优化为1位小数
        final double km = collect.getDistance() / 1000d;
        // Distance arrives in metres and is divided by 1000, then formatted with the 0.0 pattern,
        // which rounds half-even: 1234 m gives "1.2KM", and 1250 m also gives "1.2KM".
        final NumberFormat format = new DecimalFormat("0.0");
        final String distance = format.format(km) + "KM";
        holder.setText(R.id.tv_distance, distance);

        ImageView ivLogo = (ImageView) holder.findView(viewType, R.id.iv_icon);
        // The logo is center-cropped and requested at the dp_42 pixel size in both directions; the
        // launcher icon fills the view while loading and when loading fails.
        Glide.with(context)
                .load(collect.getLogoUrl())
                .placeholder(R.mipmap.ic_launcher)
                .centerCrop().override(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_42),
                ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_42)).error(R.mipmap.ic_launcher).into(ivLogo);
    }
}
