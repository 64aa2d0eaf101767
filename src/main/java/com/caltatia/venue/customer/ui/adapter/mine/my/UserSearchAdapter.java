/*
 * Binds user search results: an avatar cropped to a circle, nickname, gender icon, follow-button
 * state, an optional signature and an optional line naming a followed user who also follows this
 * one. The follow button and that line are child-click targets, and the nickname inside the line
 * is a clickable span that opens MyDetailActivity for that account.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.My.UserSearchResp;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.StringUtils2;

public class UserSearchAdapter extends BaseQuickAdapter {
    public UserSearchAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindUser(helper, (UserSearchResp) item);
    }

    protected void bindUser(BaseViewHolder holder, UserSearchResp item) {
        // Uses the application context for the circle transform and for the span's colors.
        Context context = App.getAppContext();
        holder.addOnClickListener(R.id.tv_concern).addOnClickListener(R.id.tv_info);
        //用户头像
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        DisplayOptions displayOptions = new DisplayOptions.Builder(ivIcon, item.photoUrl)
                .setCircleTransformation(new CircleTransformation(context))
                .build();
        ImageLoader2.getInstance().displayImage(displayOptions);
        //用户昵称
        holder.setText(R.id.tv_name, item.nickname);
        //用户性别
        holder.setImageResource(R.id.iv_sex, item.gender == 0 ? R.mipmap.ic_nan : R.mipmap.ic_nv);
        //用户关注状态
        TextView ivConcern = (TextView) holder.getView(R.id.tv_concern);
        // A cared of 1 marks the follow button selected. A cared of 0 shows the add-follow text,
        // and any other value shows the followed text.
        ivConcern.setSelected(item.cared == 1);
        holder.setText(R.id.tv_concern, item.cared == 0 ? R.string.text_add_concern : R.string.text_concerned);
        //签名
        if (StringUtils2.isEmpty(item.personalSign)) {
            // Each branch sets the visibility, so a recycled row never shows a previous user's
            // signature.
            holder.setVisible(R.id.tv_sign, false);
        } else {
            holder.setVisible(R.id.tv_sign, true);
            holder.setText(R.id.tv_sign, item.personalSign);
        }
        //关注文本
        if (StringUtils2.isEmpty(item.caredNickName)) {
            holder.setVisible(R.id.tv_info, false);
        } else {
            holder.setVisible(R.id.tv_info, true);
            // Gender 0 reads as 他 and any other value as 她, matching the gender icon chosen above.
            String sex = item.gender == 0 ? "他" : "她";
            //昵称达到7个字时,截取前6个字显示
            String nickName = item.caredNickName.length() < 7 ?
                    item.caredNickName : item.caredNickName.substring(0, 6) + "...";
            SpannableString spannableString = new SpannableString("你关注的\"" + nickName + "\"也关注了" + sex);
            // The prefix 你关注的" is 5 characters, so the span runs from 5 to 5 plus the shown
            // nickname's length and covers exactly the nickname, including the dots when it was
            // cut. For example, an 8-character ABCDEFGH is shown as ABCDEF... and spans 5 to 14.
            spannableString.setSpan(new AccountClickSpan(item.myCareAccount), 5, 5 + nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView tvInfo = (TextView) holder.getView(R.id.tv_info);
            // A transparent highlight stops the pressed span from painting a background, and
            // LinkMovementMethod is what lets the ClickableSpan receive taps at all.
            tvInfo.setHighlightColor(Color.TRANSPARENT);
            tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
            tvInfo.setText(spannableString);
        }
    }
    /**
     * Opens MyDetailActivity with the followed user's account as the "account" extra, starting it
     * from the tapped view's context.
     */
    private class AccountClickSpan extends ClickableSpan {
        private String account;

        public AccountClickSpan(String account) {
            this.account = account;
        }

        @Override
        public void onClick(View widget) {
            Context context = widget.getContext();
            Intent intent = new Intent(context, MyDetailActivity.class);
            intent.putExtra("account", account);
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Context context = App.getAppContext();
            ds.setUnderlineText(false); //不显示下划线
            ds.setColor(context.getResources().getColor(R.color.color_50f2325a));
        }
    }
}
