/*
 * Binds top-level post comments. Each row shows author details, a relative time with an optional
 * device model, and a compact like count with a liked or unliked icon. It can also show a quoted
 * comment with a clickable author name and a nested list of replies. Every bind that finds replies
 * builds a new LinearLayoutManager and PostRepliesAdapter for the inner RecyclerView, so the inner
 * list always matches the current item. The avatar, the like count and the more area are child
 * click targets for the caller, and tapping a quoted nickname opens MyDetailActivity through
 * AccountSpan.
 */
package com.caltatia.venue.customer.ui.adapter.post;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.move.CommentBean;
import com.caltatia.venue.customer.bean.move.CommentReplyBean;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

public final class PostCommentsAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public PostCommentsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder helper, CommentBean item) {
        // These registrations let the caller's item child click listener tell avatar, like and
        // more taps apart by view id.
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.tv_likes_count);
        helper.addOnClickListener(R.id.ll_more);

        CommentBean.UserBean user = item.getUser();

        // The divider gets setVisible and then setGone with the same condition, and the later
        // setGone decides. It shows on every row but the last and is removed from layout on the
        // last row.
        helper.setText(R.id.tv_name, user.getNickname())
                .setVisible(R.id.line,helper.getAdapterPosition() < getItemCount() - 1)
                .setImageResource(R.id.iv_gender, user.getGender() == 0 ? R.mipmap.ic_man : R.mipmap.ic_women)
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.line, helper.getAdapterPosition() < getItemCount() - 1);

        //发布评论时间
        TextView tvTimeAgo = helper.getView(R.id.tv_time_ago);
        String deviceModel = item.getPhoneModel();
        long createTime = item.getCreateTime();
        // The relative time here comes from CommonUtils with the context. When a device model is
        // present, both values fill the two-argument string resource.
        if (StringUtils2.isEmpty(deviceModel)) {
            tvTimeAgo.setText(CommonUtils.formatRelativeTime(mContext, createTime));
        } else {
            tvTimeAgo.setText(mContext.getString(R.string.tip_time_ago_device_model,
                    CommonUtils.formatRelativeTime(mContext, createTime), deviceModel));
        }
        //显示点赞数
        TextView tvLikes = helper.getView(R.id.tv_likes_count);
        // The count text and the icon are reset on every bind, so a recycled row always shows this
        // item's like state.
        tvLikes.setText(formatLikes(item.getLikes()));
        // 点赞状态
        setLikeIcon(tvLikes, item.isLike() ? R.mipmap.ic_yi_zan_small : R.mipmap.ic_zan_hui_small);
        //显示用户头像
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // 性别
        if (user.getGender() == 0) {
            // Gender 0 uses the male default avatar for placeholder and error, and any other value
            // uses the female one.
            Glide.with(mContext)
                    .load(user.getPhotoUrl())
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_default_man)
                    .error(R.mipmap.ic_default_man)
                    .into(ivAvatar);
        } else {
            Glide.with(mContext).load(user.getPhotoUrl()).dontAnimate().placeholder(R.mipmap.ic_default_women).error(R.mipmap.ic_default_women).into(ivAvatar);
        }
        //检查此评论是否引用其他评论
        CommentBean quoteCommentInfo = item.getQuoteCommentInfo();
        // A quoted comment makes ll_more and the quote line visible. Without one, both are hidden,
        // so a reused holder never shows an old quote.
        if (quoteCommentInfo != null) {
            helper.setGone(R.id.ll_more, true);
            helper.setGone(R.id.tv_comment, true);
            CommentBean.UserBean userBean = quoteCommentInfo.getUser();
            String nickname = userBean.getNickname();
            String account = userBean.getAccount();
            // Both spans cover indexes 0 to the nickname length. For nickname "Li" they cover only
            // "Li", not the colon or the quoted content.
            SpannableString spannableString = new SpannableString(nickname + "：" + quoteCommentInfo.getContent());
            //设置前景色为藕红色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f04e16")), 0,
                    nickname.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //给特定字符加颜色点击事件
            spannableString.setSpan(new AccountSpan(account),
                    0, nickname.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView tvComment = helper.getView(R.id.tv_comment);
            tvComment.setText(spannableString);
            tvComment.setMovementMethod(LinkMovementMethod.getInstance());
            tvComment.setHighlightColor(Color.TRANSPARENT);
        } else {
            helper.setGone(R.id.ll_more, false);
            helper.setGone(R.id.tv_comment, false);
        }
        // 检查是否含有帖子回复
        CommentBean.ReplyBean reply = item.getReply();
        // Replies need both a non-null holder and a non-empty list. If either is missing, the
        // replies list, its count line and the more area are all hidden.
        if (reply != null) {
            List<CommentReplyBean> replys = reply.getReplys();
            if (replys != null && !replys.isEmpty()) {
                helper.setGone(R.id.ll_more, true);
                helper.setGone(R.id.rv_replies, true);
                helper.setGone(R.id.tv_comments_count, true);
                // The count text uses the full size of replys, and that same full list is also
                // handed to the inner adapter.
                helper.setText(R.id.tv_comments_count, "查看剩余" + replys.size() + "条评论");
                RecyclerView recyclerView = helper.getView(R.id.rv_replies);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A new layout manager and adapter are built on every bind, so a recycled inner
                // RecyclerView never keeps another comment's replies.
                recyclerView.setAdapter(new PostRepliesAdapter(R.layout.item_reply, replys));
            } else {
                helper.setGone(R.id.ll_more, false);
                helper.setGone(R.id.rv_replies, false);
                helper.setGone(R.id.tv_comments_count, false);
            }
        } else {
            helper.setGone(R.id.ll_more, false);
            helper.setGone(R.id.rv_replies, false);
            helper.setGone(R.id.tv_comments_count, false);
        }
    }

    /** 格式化帖子评论点赞数 */
    private String formatLikes(int likes) {
        // Below 1000 the number is shown as is. From 1000 to 9999 it is divided by 1000.0 with K
        // appended, so 1500 gives "1.5K" and 1000 gives "1.0K". From 10000 up it is divided by
        // 10000.0 with 万 appended, so 12345 gives "1.2345万".
        if (likes < 1000) {
            return StringUtils2.valueOf(likes);
        } else if (likes >= 1000 && likes < 10000) {
            return likes / 1000.0 + "K";
        } else if (likes >= 10000) {
            return likes / 10000.0 + "万";
        } else {
            return "0";
        }
    }

    /**
     * 设置点赞按钮点赞状态
     */
    private void setLikeIcon(TextView tvLikes, @DrawableRes int resId) {
        // setCompoundDrawables draws with the drawable's own bounds, unlike its
        // WithIntrinsicBounds variant, so the bounds are set here from the minimum width and
        // height. The icon sits on the left of the count.
        Drawable drawable = ResourceUtils.getDrawable(mContext, resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLikes.setCompoundDrawables(drawable, null, null, null);
    }

    // 自定义Span类，帖子回复高亮事件
    private class AccountSpan extends ClickableSpan {
        /**
         * Account of the quoted comment's author, sent as the "account" extra to MyDetailActivity.
         */
        private String account;

        AccountSpan(String account) {
            this.account = account;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(mContext, MyDetailActivity.class);
            intent.putExtra("account", account);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link color with a fixed color and drops the underline, so the
            // name does not look like a standard link.
            super.updateDrawState(ds);
            // 动态改变文本颜色
            ds.setColor(Color.parseColor("#f7525a"));
            ds.setUnderlineText(false);
        }
    }
}
