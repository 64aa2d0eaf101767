/*
 * Shows an image's comments as one list that mixes a count header item with comment rows, told
 * apart by each item's own itemType field rather than by position. getItemViewType reads that
 * field for data positions, getItemLayoutId maps the type to a layout, and onBindItem fills either
 * the total count or the commenter's avatar, name, text, like count, like icon and relative time.
 * Clicks on the close button and the like count are reported through the base class's child-click
 * mechanism.
 */
package com.caltatia.venue.customer.ui.adapter.altas;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.altas.ImgCommentResp;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class ImgCommentAdapter extends HeaderFooterAdapter<ImgCommentResp> {
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_HEADER = 1;
    /**
     * Both icons are loaded once and given explicit bounds in the constructor, because
     * setCompoundDrawables draws nothing for a drawable whose bounds were never set.
     */
    private final Drawable normalLikeIcon, likedIcon;
    public ImgCommentAdapter(@NonNull Context context) {
        super(context);
        normalLikeIcon = context.getResources().getDrawable(R.mipmap.ic_xh1);
        likedIcon = context.getResources().getDrawable(R.mipmap.ic_xh2);
        normalLikeIcon.setBounds(0, 0, normalLikeIcon.getMinimumWidth(), normalLikeIcon.getMinimumHeight());
        likedIcon.setBounds(0, 0, likedIcon.getMinimumWidth(), likedIcon.getMinimumHeight());
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        int layoutId = R.layout.item_img_comment;
        // Only TYPE_HEADER gets the header layout; TYPE_COMMENT and any other type fall back to
        // the comment layout.
        switch (viewType) {
            case TYPE_HEADER:
                layoutId = R.layout.header_img_comment;
                break;
        }

        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions from 0 to getDataCount() - 1 read the item's itemType; every other
        // position keeps the base class's view type.
        if (position >= 0 && position < getDataCount()) {
            return getItem(position).itemType;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        ImgCommentResp resp = getItem(position);
        switch (viewType) {
            case TYPE_HEADER:
                holder.setText(R.id.tv_count, String.format(context.getString(R.string.text_img_comment_count), resp.totalCount));
                break;
            case TYPE_COMMENT:
                RCImageView avatarImg = (RCImageView) holder.findView(viewType, R.id.iv_avatar);
                ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(avatarImg, resp.userLogo));
                holder.setText(R.id.tv_name, resp.nickname);
                holder.setText(R.id.tv_content, resp.content);
                holder.setText(R.id.tv_like_count, String.valueOf(resp.likeCount));
                final TextView likeBtn = (TextView) holder.findView(viewType, R.id.tv_like_count);
                // An isLike of 2 selects the liked icon; any other value shows the normal icon.
                likeBtn.setCompoundDrawables(resp.isLike == 2 ? likedIcon : normalLikeIcon, null, null, null);
                holder.setText(R.id.tv_time, CommonUtils.formatTimeSince(context, resp.createTime, resp.sysTime));
                break;
        }
    }

    @Override
    public int[] getChildClickViewIds() {
        return new int[] {R.id.iv_close, R.id.tv_like_count};
    }
}
