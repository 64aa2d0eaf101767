/*
 * Shows a row of round member avatars sized to the view's width. Icons are rebuilt when
 * onSizeChanged makes the width known and when setAddView supplies members, but only once both
 * exist. When more members exist than fit, the last slot shows a "more" icon instead. Taps on
 * avatars report the member's index through OnMemberIconClickListener, and getMember turns that
 * index back into the member.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.MemberResponse;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.List;

public class MemberIconView extends LinearLayout {
    private List<MemberResponse.MemberListBean> members;
    private int viewWidth;
    private OnMemberIconClickListener clickListener;

    public MemberIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_membericonview, this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width is stored so rebuildIcons can compute how many icons fit; rebuilding here
        // covers members that were set before the first layout.
        this.viewWidth = w;
        rebuildIcons();

    }

    public void setAddView(List<MemberResponse.MemberListBean> fileList) {
        this.members = fileList;
        rebuildIcons();
    }

    public MemberResponse.MemberListBean getMember(int i) {
        return members.get(i);
    }

    protected void rebuildIcons() {
        // Nothing is built until both the members and a nonzero width exist.
        if (members == null || viewWidth == 0) return;
        // Clears every child, including views inflated from layout_membericonview, before adding
        // the new icons.
        removeAllViews();
        boolean needMore = false;
        int shejiaoquan_gengduotoux = R.mipmap.ic_shejiaoquan_gengduotoux;
        int margin = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.dp_5);
        //每个头像占用39dp的宽度
        int maxIconNum = viewWidth / ScreenUtils.dp2px(getContext(), 39.0F);
        int count = members.size();
        if (count > maxIconNum) {
            count = maxIconNum;
            // When capped, the last slot holds the "more" icon, so only maxIconNum - 1 avatars
            // appear; with 5 members and 2 slots, one avatar and the "more" icon are shown.
            needMore = true;
        }

        MemberResponse.MemberListBean memberListBean;
        for (int i = 0; i < count; i++) {
            final ImageView fileView = new ImageView(getContext());
            // Each icon is a 25dp square with a 5dp left margin.
            LayoutParams layoutParams = new LayoutParams(ScreenUtils.dp2px(getContext(), 25.0F), ScreenUtils.dp2px(getContext(), 25.0F));
            layoutParams.leftMargin = margin;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            fileView.setLayoutParams(layoutParams);

            memberListBean = members.get(i);

            if (needMore && i == (count - 1)) { //显示不下时,最后一个位置显示"更多"图标.
                // The "more" icon gets no click listener and no tag.
                fileView.setImageResource(shejiaoquan_gengduotoux);
            } else { //显示成员头像
                // Each avatar loads the member's photo as a circle, showing the default image
                // while loading and on error.
                final DisplayOptions options = new DisplayOptions.Builder(fileView,  memberListBean.photo).setCircleTransformation(new CircleTransformation(getContext())).setPlaceholder(R.mipmap.ic_default_man).setErrorPlaceholder(R.mipmap.ic_default_man).build();
                ImageLoader2.getInstance().displayImage(options);
                fileView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            // The tag holds the member index i and is read at click time, so a
                            // listener set after the icons are built is still used.
                            clickListener.onIconClick((Integer) fileView.getTag());
                        }
                    }
                });
                fileView.setTag(i);
            }
            addView(fileView);
        }
    }

    public void setOnMemBerIconViewClick(OnMemberIconClickListener listener){
        clickListener = listener;
    }

    public interface OnMemberIconClickListener {
        void onIconClick(int position);


    }
}
