/*
 * Binds replies under a post comment: avatar, nickname, gender icon, relative time with an
 * optional device model, content, and a divider. When a reply quotes another reply, it also shows
 * a quoted line with a colored, clickable nickname. The avatar and the quote line are registered
 * as child clicks, while a tap on the quoted nickname itself goes through AccountSpan to open
 * MyDetailActivity. The layout id comes from the constructor.
 */
package com.caltatia.venue.customer.ui.adapter.post;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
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
import com.caltatia.venue.customer.bean.move.CommentReplyBean;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

public final class PostCommentRepliesAdapter extends BaseQuickAdapter<CommentReplyBean, BaseViewHolder> {

    public PostCommentRepliesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplyBean item) {
        bindReply(helper, item);
    }

    protected void bindReply(BaseViewHolder helper, CommentReplyBean item) {
        // Registers these views so that taps reach the item child click listener the caller sets
        // on the adapter.
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.tv_reply);

        CommentReplyBean quoteReplyInfo = item.getQuoteReplyInfo();
        CommentReplyBean.UserBean user = item.getUser();
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // Gender 0 uses the male default as both placeholder and error image, and any other value
        // uses the female one.
        if (user.getGender() == 0) {
            Glide.with(mContext)
                    .load(user.getPhotoUrl())
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_default_man)
                    .error(R.mipmap.ic_default_man)
                    .into(ivAvatar);
        } else {
            Glide.with(mContext)
                    .load(user.getPhotoUrl())
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_default_women)
                    .error(R.mipmap.ic_default_women)
                    .into(ivAvatar);
        }
        //发布评论时间
        TextView tvTimeAgo = helper.getView(R.id.tv_time_ago);
        String deviceModel = item.getPhoneModel();
        long createTime = item.getCreateTime();
        // With no device model the label shows only the relative time. Otherwise the time and the
        // model fill the two-argument string resource.
        if (StringUtils2.isEmpty(deviceModel)) {
            tvTimeAgo.setText(DateUtil.formatTimeAgo(createTime));
        } else {
            tvTimeAgo.setText(mContext.getString(R.string.tip_time_ago_device_model, DateUtil.formatTimeAgo(createTime),
                    deviceModel));
        }
        //性别
        helper.setText(R.id.tv_name, user.getNickname())
                .setImageResource(R.id.iv_gender, user.getGender() == 0 ? R.mipmap.ic_man : R.mipmap.ic_women)
                .setGone(R.id.line, helper.getAdapterPosition() < getItemCount() - 1)
                .setText(R.id.tv_content, item.getContent());

        // In setGone the boolean means visible, both here and in the divider call above. So the
        // divider shows on every row but the last: with 5 items, rows 0 to 3 show it and row 4
        // hides it. The quote line is set in both branches so a reused holder never keeps a stale
        // quote.
        if (quoteReplyInfo != null) {
            helper.setGone(R.id.tv_reply, true);

            TextView tvReply = helper.getView(R.id.tv_reply);
            CommentReplyBean.UserBean userBean = quoteReplyInfo.getUser();
            String nickname = userBean.getNickname();
            // The prefix "回复 " is three characters, so both spans run from 3 to 3 plus the
            // nickname length. For nickname "Ann" they cover indexes 3 to 6, which is exactly the
            // name, and the quoted content after the colon stays plain.
            SpannableString spannableString = new SpannableString("回复 " + nickname + "：" + quoteReplyInfo.getContent());
            //设置前景色为红色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7525A")), 3,
                    ("回复 ").length() + nickname.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //给特定字符加颜色点击事件
            spannableString.setSpan(new AccountSpan(userBean.getAccount()),
                    3, ("回复 ").length() + nickname.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReply.setText(spannableString);
            // LinkMovementMethod is what routes touches to the ClickableSpan. The transparent
            // highlight stops the tapped span from flashing a selection color.
            tvReply.setMovementMethod(LinkMovementMethod.getInstance());
            tvReply.setHighlightColor(Color.TRANSPARENT);
        } else {
            helper.setGone(R.id.tv_reply, false);
        }
    }

    // 自定义Span类，帖子回复高亮事件
    private class AccountSpan extends ClickableSpan {
        /**
         * Account of the quoted user, sent as the "account" extra when the span is tapped.
         */
        private String account;

        AccountSpan(String account) {
            this.account = account;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Starts the profile screen from the adapter's context for this span's account.
            Intent intent = new Intent(mContext, MyDetailActivity.class);
            intent.putExtra("account", account);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // After the default link styling runs, the color is forced to the same red as the
            // foreground span and the underline is removed, so the name reads as colored text
            // rather than a standard link.
            super.updateDrawState(ds);
            // 动态改变文本颜色
            ds.setColor(Color.parseColor("#F7525A"));
            ds.setUnderlineText(false);
        }
    }

}
