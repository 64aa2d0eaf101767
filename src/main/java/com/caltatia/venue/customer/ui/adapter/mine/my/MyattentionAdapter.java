/*
 * Binds a list of users as either a block list or the followed-users list on the user's detail
 * page. Each row shows the nickname, signature and an avatar whose placeholder depends on gender,
 * plus one button whose text and rounded background come from styleButton. In block-list mode
 * every row uses the adapter-wide buttonState; in followed-users mode each row follows its own
 * isCare flag. Button taps go through the base adapter's child-click listener.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.My.MyAttentionResponse;
import com.caltatia.venue.customer.util.ShapeDrawableBuilder;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyattentionAdapter extends BaseQuickAdapter<MyAttentionResponse.ResultBean, BaseViewHolder> {
    private int buttonState;// 按钮的状态（0：取消为互相关注，1取消为单向关注，2：点击为解除黑名单）
    private int listMode;  // 0：屏蔽名单 ，1：my详情-我关注的人

    public MyattentionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionResponse.ResultBean item) {
        bindAttention(helper, item);
    }

    /**
     * Sets both modes at once and does not refresh, so rows change on their next bind. Until this
     * is called both fields are 0, and rows are styled as the block list in state 0.
     */
    public void setButtonState(int buttonState, int listMode) {
        this.buttonState = buttonState;
        this.listMode = listMode;
    }

    private void loadAvatar(ImageView iv, String url, int sex) {
        //设置缺失的图片
        int placeholder;
        // Gender 0 gets the male placeholder; any other value, including 1, gets the female one.
        if (sex == 0) {// 默认的性别
            placeholder = R.mipmap.ic_default_man;
        } else {
            placeholder = R.mipmap.ic_default_women;
        }
        DisplayOptions displayOptions = new DisplayOptions.Builder(iv, url)
                .setTransformation(new RoundedCornersTransformation(mContext, 0))
                .setErrorPlaceholder(placeholder)  //错误预留显示状态的资源id
                .setPlaceholder(placeholder)       // 加载中预留显示状态的资源id
                .build();
        ImageLoader2.getInstance().displayImage(displayOptions);
    }

    /**
     * 绑定被关注人的数据
     */
    protected void bindAttention(BaseViewHolder holder, MyAttentionResponse.ResultBean item) {
        TextView btn = (TextView) holder.getView(R.id.tv_myattention_click);
        ImageView iv_attention_sex = (ImageView) holder.getView(R.id.iv_myattention_sex);
        iv_attention_sex.setVisibility(View.INVISIBLE);
        //画圆环
        CircleImageView iv_attention_header = (CircleImageView) holder.getView(R.id.iv_myattention_header);
        holder.setText(R.id.tv_myattention_name, item.getNickname());// 昵称
        item.getProvince();// 省份
        holder.setText(R.id.tv_myattention_label, item.getPersonalSign());// 个性签名
        if (item.getGender() == 1) {// 性别
            iv_attention_sex.setImageResource(R.mipmap.ic_prettybigfeet_agew);
        } else {
            iv_attention_sex.setImageResource(R.mipmap.ic_prettybigfeet_age);
        }
        loadAvatar(iv_attention_header, item.getPhotoUrl(), item.getGender());
        //判断my详情-关注列表，还是屏蔽名单
        if (this.listMode == 0) {// 屏蔽名单
            // 改变按钮状态
            if (this.buttonState == 0) {// 关注状态
                // A buttonState outside 0 to 2 leaves the button with whatever text and background
                // a recycled row last set.
                styleButton(btn, R.string.text_myattention_cancel, R.color.color_white,R.color.color_f7525a
                        , R.color.color_f7525a);
            } else if (this.buttonState == 1) { // 取消为单向关注
                styleButton(btn, R.string.text_myattention_ta, R.color.color_f7525a, R.color.color_white,R.color.color_f7525a);
            } else if (this.buttonState == 2) { // 解除黑名单
                styleButton(btn, R.string.text_blacklist_cancel, R.color.color_999999, R.color.color_white,R.color.color_999999);
            }
        } else { //我的详情-关注列表
            // Here isCare decides per row: true gets the filled cancel style and false the
            // outlined follow style, the same two looks as buttonState 0 and 1.
            if (item.isCare()) {// 取消关注
                styleButton(btn, R.string.text_myattention_cancel, R.color.color_white,R.color.color_f7525a,R.color.color_f7525a);
            } else {// 单向关注
                styleButton(btn, R.string.text_myattention_ta, R.color.color_f7525a, R.color.color_white,R.color.color_f7525a);
            }
        }
        holder.addOnClickListener(R.id.tv_myattention_click);
    }

    /**
     * Builds a new rounded shape on each call with the given stroke and fill colors and corner
     * radius 100, then sets the text and its color. All the arguments are resource ids, not color
     * values.
     */
    private void styleButton(TextView button,int textId,int text_color, int drawableColor,int colorStroke){
        button.setText(mContext.getString(textId));
        button.setTextColor(ContextCompat.getColor(mContext,text_color));
        Drawable myattenWhiteButton = ShapeDrawableBuilder.builder()
                .setShape(1)
                .setStrokeColor(ContextCompat.getColor(mContext, colorStroke))
                .setSolidColor(ContextCompat.getColor(mContext, drawableColor))
                .setCornerRadius(100)
                .build();
        button.setBackground(myattenWhiteButton);
    }
}
