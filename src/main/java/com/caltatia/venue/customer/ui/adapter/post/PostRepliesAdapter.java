/*
 * Renders each reply in a comment's nested list as one styled line: the replier's nickname, then
 * optionally " 回复 " and the quoted user's nickname, then a colon and the content. Each nickname is
 * colored and wrapped in an AccountSpan that opens MyDetailActivity for that user's account. The
 * reply list is passed in at construction, which is how PostCommentsAdapter builds this adapter on
 * every bind.
 */
package com.caltatia.venue.customer.ui.adapter.post;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.move.CommentReplyBean;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;

import java.util.List;

public final class PostRepliesAdapter extends BaseQuickAdapter<CommentReplyBean, BaseViewHolder> {

    public PostRepliesAdapter(int layoutResId, @Nullable List<CommentReplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplyBean item) {
        bindReply(helper, item);
    }

    protected void bindReply(BaseViewHolder helper, CommentReplyBean item) {
        //1.拿到评论回复对象
        CommentReplyBean quoteReplyInfo = item.getQuoteReplyInfo();
        //2.拿到要显示的TextView控件
        TextView tvReply = helper.getView(R.id.tv_reply);
        //3.文本内容颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f04e16"));
        CommentReplyBean.UserBean userBean = item.getUser();
        //4.获取要显示帖子回复(content)的用户昵称（nickname）
        String nickname = userBean.getNickname();
        String account = userBean.getAccount();
        //5.判断当前回复的引用状态
        SpannableString spannableString;
        // Without a quote the text is nickname, colon and content. For "Bo" the color and click
        // spans cover indexes 0 to 2.
        if (quoteReplyInfo == null) {
            spannableString = new SpannableString(nickname + "：" + item.getContent());
            //6.把颜色赋予给新的回复内容
            spannableString.setSpan(colorSpan, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //7.设置点击事件
            spannableString.setSpan(new AccountSpan(account), 0, nickname.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // With a quote the text holds two names: replier "Bo" quoting "Cy" gives "Bo 回复 Cy："
            // followed by the content.
            spannableString = new SpannableString(nickname + " 回复 " + item.getQuoteReplyInfo().getUser().getNickname() +
                    "：" + item.getContent());
            //6.把颜色赋予给新的回复内容
            spannableString.setSpan(colorSpan, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //7.设置点击事件
            spannableString.setSpan(new AccountSpan(account), 0, nickname.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //8.从哪个索引位置开始生效
            int begin = nickname.length() + (" 回复 ").length();
            //9.到哪个索引位置结束生效
            int end = begin + item.getQuoteReplyInfo().getUser().getNickname().length();
            // " 回复 " is four characters, so begin is the replier's nickname length plus 4, and end
            // adds the quoted nickname length. With "Bo" and "Cy", begin is 6 and end is 8, which
            // covers exactly "Cy".
            spannableString.setSpan(colorSpan, begin, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // This second AccountSpan carries the quoted user's account, so each name opens its
            // own profile.
            spannableString.setSpan(new AccountSpan(item.getQuoteReplyInfo().getUser().getAccount()),
                    begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvReply.setText(spannableString);
        // LinkMovementMethod delivers taps to the spans, and the transparent highlight avoids a
        // colored flash on press.
        tvReply.setMovementMethod(LinkMovementMethod.getInstance());
        tvReply.setHighlightColor(Color.TRANSPARENT);
    }

    // 自定义Span类，帖子回复高亮事件
    private class AccountSpan extends ClickableSpan {
        /**
         * Account sent as the "account" extra to MyDetailActivity when this span is tapped.
         */
        private String account;

        AccountSpan(String account) {
            this.account = account;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mContext, MyDetailActivity.class);
            intent.putExtra("account", account);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Uses the same color as the foreground span and removes the underline, so both names
            // keep the plain colored look.
            super.updateDrawState(ds);
            // 动态改变文本颜色
            ds.setColor(Color.parseColor("#f04e16"));
            ds.setUnderlineText(false);
        }
    }

}
