/*
 * Binds a user's posts into a multi-type list: text and picture posts use the picture row layout,
 * and video posts use the video layout. Every bind registers the row's child click ids and fills
 * the shared fields: like count and icon, relative time with an optional phone model, name,
 * gender, avatar, content and location. Picture posts get a nested three-column grid whose taps go
 * to the registered OnPictureClickListener. Video posts show their first attachment's cover.
 */
package com.caltatia.venue.customer.ui.adapter.user;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.post.PostBean;
import com.caltatia.venue.customer.ui.adapter.post.PostPicturesAdapter;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.ui.widget.FixedRecyclerView;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人动态列表
 */
public final class UserPostsAdapter extends BaseMultiItemQuickAdapter<PostBean, BaseViewHolder> {
    /**
     * These codes must match the item types the posts report. Text and picture share one layout,
     * but only picture posts fill the grid.
     */
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_VIDEO = 2;
    /**
     * Null until setOnPictureClickListener is called; picture taps are dropped while it is null.
     */
    private OnPictureClickListener pictureClickListener;

    public UserPostsAdapter(List<PostBean> data) {
        super(data);
        addItemType(TYPE_TEXT, R.layout.item_move_picture);
        addItemType(TYPE_PICTURE, R.layout.item_move_picture);
        addItemType(TYPE_VIDEO, R.layout.item_post_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBean item) {
        convertPost(helper, item);

    }

    protected void convertPost(final BaseViewHolder helper, PostBean item) {
        //朋友圈的帖子
        helper.addOnClickListener(R.id.iv_avatar);
        // These ids are registered on every bind so the adapter's child click listener can tell
        // which control in the row was tapped.
        helper.addOnClickListener(R.id.ib_play);
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.tv_likes_count);
        helper.addOnClickListener(R.id.tv_comments_count);
        helper.addOnClickListener(R.id.rv_pictures);


        final PostBean.UserBean user = item.getUser();
        final TextView tvLikes = helper.getView(R.id.tv_likes_count);
        tvLikes.setText(formatLikes(item.getLikes()));
        final boolean isLike = item.isLike();
        // The red icon marks a post the user has liked; otherwise the grey one is shown.
        setLikeIcon(tvLikes, isLike ? R.mipmap.ic_zan_red : R.mipmap.ic_zan_hui);

        final TextView tvTimeAndDevice = helper.getView(R.id.tv_time_ago);
        final long createTime = item.getCreateTime();
        final String model = item.getPhoneModel();
        // With no phone model only the relative time is shown; otherwise both go through the
        // tip_time_ago_device_model format string.
        if (StringUtils2.isEmpty(model)) {
            tvTimeAndDevice.setText(CommonUtils.formatRelativeTime(mContext, createTime));
        } else {
            final String timeAgo = CommonUtils.formatRelativeTime(mContext, createTime);
            final String timeAndDevice = mContext.getString(R.string.tip_time_ago_device_model, timeAgo, model);
            tvTimeAndDevice.setText(timeAndDevice);
        }
        // A null user gives an empty name. Gender 0 picks the male icon, and any other value or a
        // null user picks the female one. Content is visible only when it is non-empty.
        helper.setText(R.id.tv_name, user != null ? user.getNickname() : "")
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.tv_content, !StringUtils2.isEmpty(item.getContent()))
                .setText(R.id.tv_comments_count, formatLikes(item.getComments()))//评论数
                .setText(R.id.tv_location, item.getLocation())//地址
                .setImageResource(R.id.iv_gender, user != null && user.getGender() == 0 ? R.mipmap.ic_man : R.mipmap.ic_women);
        //头像
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        String url = user != null ? user.getPhotoUrl() : "";
        // The default avatar follows the same gender rule and serves as both placeholder and error
        // image; dontAnimate skips Glide's transition.
        if (user != null && user.getGender() == 0) {
            Glide.with(mContext).load(url).dontAnimate().placeholder(R.mipmap.ic_default_man).error(R.mipmap.ic_default_man).into(ivAvatar);
        } else {
            Glide.with(mContext).load(url).dontAnimate().placeholder(R.mipmap.ic_default_women).error(R.mipmap.ic_default_women).into(ivAvatar);
        }
        TextView tvLocation = helper.getView(R.id.tv_location);
        String location = item.getLocation();
        tvLocation.setText(location);
        // Visibility is set in both branches because the row view is recycled and may arrive
        // hidden or shown.
        if (StringUtils2.isEmpty(location)) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setVisibility(View.VISIBLE);
        }
        final List<PostBean.AttachmentBean> attachments = item.getAttachments();

        switch (helper.getItemViewType()) {
            case TYPE_PICTURE:
                if (attachments == null || attachments.isEmpty()) {
                    break;
                }
                //多张图片显示
                FixedRecyclerView rvPictures = helper.getView(R.id.rv_pictures);
                final List<String> picturesUrl = new ArrayList<>();
                for (PostBean.AttachmentBean bean : attachments) {
                    picturesUrl.add(bean.getUrl());
                }

                // A fresh PostPicturesAdapter and GridLayoutManager are built on each bind, so the
                // grid shows this post's URLs in attachment order, three per row.
                final PostPicturesAdapter picturesAdapter = new PostPicturesAdapter(R.layout.item_post_picture, 0);
                picturesAdapter.setNewData(picturesUrl);
                rvPictures.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvPictures.setAdapter(picturesAdapter);
                picturesAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (pictureClickListener != null) {
                            // getAdapterPosition is read at tap time, so the reported post
                            // position takes account of inserts or removals made after binding.
                            pictureClickListener.onClick(helper.getAdapterPosition(), position, (String) adapter.getItem(position));
                        }
                    }
                });
                //多张图片显示END
                break;
            case TYPE_VIDEO:
                if (attachments != null && !attachments.isEmpty()) {
                    final ImageView ivVideoThumb = helper.getView(R.id.iv_cover);
                    Glide.with(mContext)
                            .load(attachments.get(0).getCoverImg())
                            .centerCrop()
                            .crossFade()
                            .into(ivVideoThumb);
                }
                break;
        }
    }

    public void setOnPictureClickListener(OnPictureClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
    }

    /**
     * Compacts a count for likes and comments. Below 1000 it is shown as is. From 1000 to 9999 it
     * is divided by 1000 and suffixed with K: 1500 gives "1.5K", and 1234 gives "1.234K" because
     * the double is printed unrounded. From 10000 up it is divided by 10000 with 万, so 25000 gives
     * "2.5万".
     */
    private String formatLikes(long likes) {
        if (likes < 1000) {
            return StringUtils2.valueOf(likes);
        } else if (likes >= 1000 && likes < (1000 * 10)) {
            return (likes / 1000.0) + "K";
        } else if (likes >= (1000 * 10)) {
            return (likes / (1000 * 10.0)) + "万";
        } else {
            return "0";
        }
    }

    private void setLikeIcon(TextView tvLike, @DrawableRes int drawableId) {
        Drawable drawableLeft = ResourceUtils.getDrawable(mContext, drawableId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without them the icon has zero size.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tvLike.setCompoundDrawables(drawableLeft, null, null, null);
    }

    /**
     * Called for a tap in a post's picture grid: categoryPosition is the post's adapter position,
     * imagePosition is the index within the grid, and pictures is that picture's URL.
     */
    public interface OnPictureClickListener {
        /**
         * 查看大图
         *
         * @param pictures 大图url
         */
        void onClick(int categoryPosition, int imagePosition, String pictures);
    }
}
