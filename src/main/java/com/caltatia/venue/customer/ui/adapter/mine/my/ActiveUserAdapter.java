/*
 * Binds UserRecommendResp rows with a circular avatar, name, gender icon, follow state, an
 * optional signature, an optional mutual-follow line and a last-login time text. onBindItem does
 * all the work for each row. The CareNickSpan it creates opens MyDetailActivity for the followed
 * account when the nickname inside the mutual-follow line is tapped. Each optional view is set in
 * both branches so a recycled row never keeps an earlier user's state.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.My.UserRecommendResp;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.StringUtils2;

public class ActiveUserAdapter extends HeaderFooterAdapter<UserRecommendResp> {

    public ActiveUserAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_user_active;
    }

    @Override
    public int[] getChildClickViewIds() {
        // These are the follow button and the mutual-follow line. The nickname span inside tv_info
        // also handles its own tap.
        return new int[]{R.id.tv_concern, R.id.tv_info};
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int realPosition) {
        UserRecommendResp item = getItem(position);
        ImageView icon = holder.findView(viewType, R.id.iv_icon);
        // Gender 0 picks the male placeholder and any other value picks the female one. The same
        // image is used while photoUrl loads and if it fails.
        int defaultID = item.gender == 0? R.mipmap.ic_default_man : R.mipmap.ic_default_women;
        DisplayOptions options = new DisplayOptions.Builder(icon, item.photoUrl)
                .setCircleTransformation(new CircleTransformation(context))
                .setErrorPlaceholder(defaultID)
                .setPlaceholder(defaultID)
                .build();
        ImageLoader2.getInstance().displayImage(options);
        holder.setText(R.id.tv_name, item.nickname);
        holder.setImageResource(R.id.iv_sex, item.gender == 0? R.mipmap.ic_male : R.mipmap.ic_female);
        TextView tv_concern = holder.findView(viewType, R.id.tv_concern);
        // The selected state and the add/followed label both come from cared. They are written on
        // every bind because rows are recycled.
        tv_concern.setSelected(item.cared == 1);
        holder.setTextRes(R.id.tv_concern,item.cared == 0? R.string.text_add_concern : R.string.text_concerned);

        if (StringUtils2.isEmpty(item.personalSign)) {
            // INVISIBLE rather than GONE keeps the signature's space, so row height does not
            // depend on whether a signature exists.
            holder.setVisibility(R.id.tv_sign, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.tv_sign, View.VISIBLE);
            holder.setText(R.id.tv_sign, item.personalSign);
        }

        if (StringUtils2.isEmpty(item.caredNickName)) {
            holder.setVisibility(R.id.tv_info, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.tv_info, View.VISIBLE);
            String sex = item.gender == 0? "他" : "她";
            // A nickname shorter than 7 characters is kept whole. Any longer one is cut to its
            // first 6 characters plus "...", so an 8-character "abcdefgh" becomes the 9-character
            // "abcdef...".
            String nick = (item.caredNickName.length() < 7)? item.caredNickName : item.caredNickName.substring(0, 6) + "...";
            SpannableString spannableString = new SpannableString("你关注的\"" + nick + "\"也关注了"+sex);
            // The prefix is 4 characters plus the opening quote, so the span starts at index 5.
            // For "abcdef..." it covers 5 to 14, which is the whole shortened nickname but not the
            // closing quote.
            spannableString.setSpan(new CareNickSpan(item.myCareAccount),5, 5+nick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView tv_info = holder.findView(viewType, R.id.tv_info);
            // The transparent highlight hides the tap flash, and LinkMovementMethod is what lets
            // the ClickableSpan receive touches at all.
            tv_info.setHighlightColor(Color.TRANSPARENT);
            tv_info.setMovementMethod(LinkMovementMethod.getInstance());
            tv_info.setText(spannableString);
        }

        holder.setText(R.id.tv_time, CommonUtils.formatTimeSince(context, item.lastLoginTime, item.sysLoginTime));
    }

    /**
     * The span is non-static so it can use the adapter's context. Each span holds the account of
     * the followed user whose nickname it covers.
     */
    private class CareNickSpan extends ClickableSpan {

        private String account;
        public CareNickSpan(String account) {
            this.account = account;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, MyDetailActivity.class);
            intent.putExtra("account", account);
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            // The span is drawn without an underline and in a colour from resources, so the
            // nickname looks highlighted rather than like a plain link.
            ds.setColor(context.getResources().getColor(R.color.color_50f2325a));
        }
    }
}
