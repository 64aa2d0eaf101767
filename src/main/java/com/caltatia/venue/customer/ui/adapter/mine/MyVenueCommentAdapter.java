/*
 * Shows the user's own venue reviews. Each row binds the venue name, author, date, text, score and
 * avatar from one MyVenueCommentsResponse, and lays out its comma-separated photo list in a nested
 * horizontal list. The isByReview flag switches a row between showing the comment action and
 * showing the appended-review block. Taps on a nested photo go to the listener set through
 * setClickListener, carrying the review's row position and the photo's index.
 */
package com.caltatia.venue.customer.ui.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.MyVenueCommentsResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RatingBar;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

/**
 * 我的评论, 场馆点评列表
 */
public final class MyVenueCommentAdapter extends HeaderFooterAdapter<MyVenueCommentsResponse> {


    public MyVenueCommentAdapter(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_my_venue_comment;
    }

    @Override
    public int[] getChildClickViewIds() {
        // Clicks on these four views are reported through the base adapter's child-click
        // mechanism, which is separate from the photo listener below.
        return new int[]{R.id.tv_venue_name, R.id.iv_avatar,R.id.tv_delete,R.id.tv_comment};
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        MyVenueCommentsResponse item = getItem(position);
        // An isByReview of 1 hides tv_comment and shows line2, tv_my_append and tv_append_content;
        // any other value, such as 0, does the reverse. Every flag-dependent view is set in both
        // cases, so a recycled row never keeps the previous review's state.
        holder.setPosition(viewType)
                .setText(R.id.tv_venue_name, item.getVenueName())
                .setText(R.id.tv_name, item.getShowname())
                .setText(R.id.tv_date, DateUtil.format(item.getCreateTime(), "MM月dd日"))
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_append_content,item.getZpdescription())
                .setVisibility(R.id.tv_comment,item.getIsByReview()==1?View.GONE:View.VISIBLE)
                .setVisibility(R.id.line2,item.getIsByReview()==1?View.VISIBLE:View.GONE)
                .setVisibility(R.id.tv_my_append,item.getIsByReview()==1?View.VISIBLE:View.GONE)
                .setVisibility(R.id.tv_append_content,item.getIsByReview()==1?View.VISIBLE:View.GONE);

        ((RatingBar) holder.findView(viewType, R.id.ratingBar)).setRating(item.getGlobalScore());
        ImageView imageView = (ImageView) holder.findView(viewType, R.id.iv_avatar);
        // dontAnimate turns off Glide's crossfade, and the same small placeholder covers both
        // loading and a failed load, so the avatar slot is not left blank.
        Glide.with(context)
                .load(item.getPhotoUrl())
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_placeholder_small)
                .error(R.mipmap.ic_default_placeholder_small)
                .into(imageView);

        // For example, an imgs value of "a.jpg,b.jpg" gives two entries and two thumbnails, while
        // a null or empty result hides the whole strip.
        List<String> images = StringUtils2.split(item.getImgs(), ",");
        RecyclerView recyclerView = (RecyclerView) holder.findView(viewType, R.id.recyclerView);
        if (images == null || images.isEmpty()) {
            recyclerView.setVisibility(View.GONE);

        } else {
            // A fresh image adapter and layout manager are made on every bind, so the nested list
            // shows only this review's photos even in a recycled row.
            CommentImageAdapter adapter = new CommentImageAdapter(context);
            adapter.setData(images);

            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int imageViewType, int imagePosition, int imagePositionInData, View itemView) {
                    if (clickListener != null) {
                        // Passes the comment's adapter position captured at bind time, plus the
                        // image index within that comment.
                        clickListener.onClick(itemView, position, imagePosition);
                    }
                }
            });

        }
    }


    /**
     * Stays null until setClickListener is called, and until then photo taps are dropped.
     */
    private OnCommentImageClickListener clickListener;

    public void setClickListener(OnCommentImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnCommentImageClickListener {
        void onClick(View view, int commentPosition, int imagePosition);
    }

    /**
     * Inner adapter for one review's photos, where each item is an image URL loaded by Glide with
     * no placeholder.
     */
    private final class CommentImageAdapter extends HeaderFooterAdapter<String> {

        CommentImageAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_venue_user_comment_image;
        }

        @Override
        protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
            ImageView imageView = (ImageView) holder.findView(viewType, R.id.iv_image);
            Glide.with(context).load(getItem(position)).into(imageView);
        }
    }

}
