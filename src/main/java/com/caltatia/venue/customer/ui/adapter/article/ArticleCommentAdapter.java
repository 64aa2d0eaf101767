/*
 * Binds article comments into list rows: the commenter's name, the comment text, how long ago it
 * was posted, a compact count and the avatar. It also sets a like icon that depends on the liked
 * flag, shows the delete button only for editable comments, and hides the divider on the last row.
 * Taps on the avatar, the count and the delete view are registered as child clicks, so the hosting
 * screen tells them apart by view id.
 */
package com.caltatia.venue.customer.ui.adapter.article;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.article.ArticleComentResp;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.ResourceUtils;

public final class ArticleCommentAdapter extends HeaderFooterAdapter<ArticleComentResp> {

    public ArticleCommentAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_article_comment;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        ArticleComentResp item = getItem(position);
        holder.setText(R.id.tv_name, item.userName);
        holder.setText(R.id.tv_content, item.comment);
        // The elapsed time is measured from createTime to the sysTime sent with the comment, not
        // to the device clock.
        holder.setText(R.id.tv_time_ago, CommonUtils.formatTimeSince(context, item.createTime, item.sysTime));
        holder.setText(R.id.tv_like_count, CommonUtils.formatCompactCount(item.commentCount));
        ImageView ivAvatar = (ImageView) holder.findView(viewType, R.id.iv_avatar);
        DisplayOptions options = new DisplayOptions.Builder(ivAvatar, item.photoUrl)
                .setPlaceholder(R.mipmap.ic_default_man)
                .setErrorPlaceholder(R.mipmap.ic_default_man)
                .build();
        ImageLoader2.getInstance().displayImage(options);
        // GONE rather than INVISIBLE, so a comment that can't be edited gives its space back to
        // the row.
        holder.setVisibility(R.id.tv_delete, item.isEditor == 1 ? View.VISIBLE : View.GONE);
        //点赞图标
        TextView tvLikeCount = (TextView) holder.findView(viewType, R.id.tv_like_count);
        // isLike == 1 picks the first icon; every other value, including 0, picks the second.
        int likeIconId = item.isLike == 1 ? R.mipmap.ic_xh1 : R.mipmap.ic_xh2;
        Drawable likeDrawable = ResourceUtils.getDrawable(context, likeIconId);
        // setCompoundDrawables draws a drawable within its existing bounds, so they must be set
        // first or the icon has no size.
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        tvLikeCount.setCompoundDrawables(likeDrawable, null, null, null);
        //分隔线
        View divider = holder.findView(viewType, R.id.item_divider);
        // INVISIBLE keeps the divider's space, so the last row stays the same height as the
        // others.
        if (position == getItemCount() - 1) { //最后一条不显示分隔线
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int[] getChildClickViewIds() {
        // These ids are returned as the row's clickable children, so avatar, count and delete taps
        // arrive separately, keyed by id.
        return new int[]{R.id.iv_avatar, R.id.tv_like_count, R.id.tv_delete};
    }
}
