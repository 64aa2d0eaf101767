/*
 * Binds a feed of posts using one of three row kinds: text-only and picture posts share a layout,
 * while video posts use their own. Each bind goes through bindPost, which fills in the author,
 * counters, time, optional distance, location and a short list of inline comments. It then adds
 * the picture grid or the video cover according to the row's view type. setDistanceMode turns the
 * distance display on. Taps on a single picture are passed to the AttachmentClickListener with
 * both the post's and the picture's position, while other taps are registered as child clicks for
 * the host.
 */
package com.caltatia.venue.customer.ui.adapter.post;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.post.PostBean;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.widget.FixedRecyclerView;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.IntParser;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态类型适配器
 */

public final class PostsAdapter extends BaseMultiItemQuickAdapter {

    /**
     * 仅含文本
     */
    public static final int TYPE_TEXT = 1;

    /**
     * 含图片
     */
    private static final int TYPE_PICTURE = 0;

    /**
     * 含视频
     */
    private static final int TYPE_VIDEO = 2;

    /**
     * Only the value 1 shows the distance label; any other value hides it.
     */
    private int distanceMode;

    /**
     * Receives taps on single pictures inside a post's grid; may be null, in which case those taps
     * are ignored.
     */
    private AttachmentClickListener listener;

    /**
     * The list is raw, but convert casts every item to PostBean, so it must hold only PostBean
     * objects whose item type is one of the three registered here.
     */
    public PostsAdapter(List data) {
        super(data);
        addItemType(TYPE_TEXT, R.layout.item_move_picture);
        addItemType(TYPE_PICTURE, R.layout.item_move_picture);
        addItemType(TYPE_VIDEO, R.layout.item_post_video);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPost(helper, (PostBean) item);
    }

    protected void bindPost(final BaseViewHolder holder, final PostBean post) {
        // 设置点击监听
        holder.addOnClickListener(R.id.iv_avatar);
        holder.addOnClickListener(R.id.ib_play);
        holder.addOnClickListener(R.id.iv_more);
        holder.addOnClickListener(R.id.tv_likes_count);
        holder.addOnClickListener(R.id.tv_comments_count);
        // Registered on the grid view itself; taps on individual pictures go through the nested
        // adapter's listener set further down.
        holder.addOnClickListener(R.id.rv_pictures);

        PostBean.UserBean user = post.getUser();
        TextView tvLikesCount = ((TextView) holder.getView(R.id.tv_likes_count));
        tvLikesCount.setText(formatCount(post.getLikes()));
        // The red icon marks a post the current user has liked, the grey one a post they have not.
        setLikeIcon(tvLikesCount, post.isLike() ? R.mipmap.ic_zan_red : R.mipmap.ic_zan_hui);
        TextView tvTime = ((TextView) holder.getView(R.id.tv_time_ago));
        long createTime = post.getCreateTime();
        post.getPhoneModel();
        tvTime.setText(CommonUtils.formatRelativeTime(mContext, createTime));
        // A missing user leaves the name blank and falls through to the female icon, since only
        // gender 0 selects the male one. tv_content is shown only when the content is non-empty.
        holder.setText(R.id.tv_name, user != null ? user.getNickname() : "")
                .setText(R.id.tv_content, post.getContent())
                .setGone(R.id.tv_content, !StringUtils2.isEmpty(post.getContent()))
                .setText(R.id.tv_comments_count, formatCount(post.getComments()))
                .setText(R.id.tv_location, post.getLocation())
                .setImageResource(R.id.iv_gender, user != null && user.getGender() == 0 ? R.mipmap.ic_man : R.mipmap.ic_women);

        TextView tvDistance = ((TextView) holder.getView(R.id.tv_distance));
        if (distanceMode == 1) {
            tvDistance.setVisibility(View.VISIBLE);
            String distance = post.getDistance();
            // The integer part is taken by cutting at the first dot, so "2400.9" parses as 2400.
            int distanceNum = IntParser.parse(distance.contains(".") ? distance.substring(0, distance.indexOf(".")) : distance);
            // Under 1000, the raw distance string is shown with the metre text. From 1000 up, the
            // integer part is divided by 1000 and shown with one decimal, so 2400 becomes "2.4"
            // with the kilometre text.
            if (distanceNum < 1000) {
                tvDistance.setText(mContext.getString(R.string.text_how_faraway_m, post.getDistance()));
            } else {
                DecimalFormat df = new DecimalFormat("0.0");
                tvDistance.setText(mContext.getString(R.string.text_how_faraway_km, df.format(distanceNum / 1000.0)));
            }
        } else {
            tvDistance.setVisibility(View.GONE);
        }

        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        String avatarUrl = user != null ? user.getPhotoUrl() : "";
        //头像为虚位图（占位图）根据性别显示不同图片
        if (user != null && user.getGender() == 0) {
            Glide.with(mContext)
                    .load(avatarUrl)
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_default_man)
                    .error(R.mipmap.ic_default_man)
                    .into(ivAvatar);
        } else {
            Glide.with(mContext)
                    .load(avatarUrl)
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_default_women)
                    .error(R.mipmap.ic_default_women)
                    .into(ivAvatar);
        }

        TextView mTvLoc = holder.getView(R.id.tv_location);
        String location = post.getLocation();
        mTvLoc.setText(location);
        // The location label is hidden when there is no location, so it leaves no empty gap.
        if (StringUtils2.isEmpty(location)) {
            mTvLoc.setVisibility(View.GONE);
        } else {
            mTvLoc.setVisibility(View.VISIBLE);
        }

        LinearLayout llComments = (LinearLayout) holder.getView(R.id.ll_user_msg);
        // Rows are recycled, so the comment views left from a previously bound post must be
        // removed before this post's comments are added.
        llComments.removeAllViews();
        List<PostBean.CommentArrayBean> commentArray = post.getCommentArray();
        if (commentArray == null || commentArray.size() == 0) {
            llComments.setVisibility(View.GONE);
        } else {
            llComments.setVisibility(View.VISIBLE);
        }
        for (int i = 0; commentArray != null && i < commentArray.size(); i++) {
            String content = commentArray.get(i).getContentX();
            String nickName = commentArray.get(i).getNickName();
            // Each comment becomes a new TextView reading "nickname : content" at 11sp, with 15dp
            // side margins and a 5dp gap below.
            TextView textView = new TextView(mContext);
            textView.setText(nickName + " : " + content);
            textView.setTextSize(11);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff666666));
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(ScreenUtils.dp2px(mContext, 15f), 0, ScreenUtils.dp2px(mContext, 15f), ScreenUtils.dp2px(mContext, 5f));
            textView.setLayoutParams(llp);
            llComments.addView(textView);
        }

        List<PostBean.AttachmentBean> attachments = post.getAttachments();
        switch (holder.getItemViewType()) {
            case TYPE_PICTURE:
                if (attachments == null || attachments.isEmpty()) {
                    // 不应该走到这里来的，防错处理
                    return;
                }
                FixedRecyclerView picturesView = (FixedRecyclerView) holder.getView(R.id.rv_pictures);
                List<String> photos = new ArrayList<>();
                for (PostBean.AttachmentBean attachment : attachments) {
                    photos.add(attachment.getUrl());
                }
                // A new nested adapter and a 3-column grid are created on every bind, so the grid
                // shows only this post's attachment URLs, in attachment order.
                PostPicturesAdapter postPicturesAdapter = new PostPicturesAdapter(R.layout.item_post_picture, 0);
                postPicturesAdapter.setNewData(photos);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                picturesView.setLayoutManager(gridLayoutManager);

                picturesView.setAdapter(postPicturesAdapter);
                postPicturesAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            // The outer position is read at tap time through getAdapterPosition,
                            // so it follows the post if rows have moved since binding. The second
                            // value is the picture's index within the grid.
                            listener.onClick(
                                    holder.getAdapterPosition(),
                                    position,
                                    (String) adapter.getItem(position));
                        }
                    }
                });
                break;
            case TYPE_VIDEO:
                if (attachments == null || attachments.isEmpty()) {
                    // 不应该走到这里来的，防错处理
                    return;
                }
                ImageView ivCover = holder.getView(R.id.iv_cover);
                // Only the first attachment's cover image is shown for a video post.
                DisplayOptions options = new DisplayOptions.Builder(ivCover, attachments.get(0).getCoverImg())
                        .setPlaceholder(R.mipmap.ic_default_placeholder_big)
                        .setErrorPlaceholder(R.mipmap.ic_default_placeholder_big)
                        .setCrossFade(true)
                        .build();
                ImageLoader2.getInstance().displayImage(options);
                break;
            default:
                break;
        }
    }

    public void setDistanceMode(int distanceMode) {
        this.distanceMode = distanceMode;
    }

    public void setAttachmentClickListener(AttachmentClickListener listener) {
        this.listener = listener;
    }

    public interface AttachmentClickListener {
        /**
         * position is the post's adapter position, position2 is the picture's index within that
         * post, and url is the picture's address.
         */
        void onClick(int position, int position2, String url);
    }

    /**
     * Shortens large counts by plain double division with no rounding: 999 gives "999", 1000 gives
     * "1.0K", 1234 gives "1.234K" and 25000 gives "2.5万".
     */
    private String formatCount(long count) {
        if (count < 1000) {
            return StringUtils2.valueOf(count);
        } else if (count >= 1000 && count < 10000) {
            return ((double) count) / 1000 + "K";
        } else if (count >= 10000) {
            return ((double) count) / 10000 + "万";
        }

        return "0";
    }

    private void setLikeIcon(TextView tv, @DrawableRes int iconRes) {
        Drawable drawable = ResourceUtils.getDrawable(mContext, iconRes);
        // setCompoundDrawables draws with the drawable's own bounds, so these are set to its
        // minimum size first; the icon then sits left of the count text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }
}
