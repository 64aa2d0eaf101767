/*
 * Binds each member of a member list to a row that shows only the member's photo, cropped to a
 * circle. No placeholder is set, unlike the circle member list, so the image view depends on the
 * loader's defaults while loading or on error.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.MemberResponse;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 * 球圈成员
 */

public class MemberAdapter extends HeaderFooterAdapter<MemberResponse.MemberListBean> {
    public MemberAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_member;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        MemberResponse.MemberListBean item = getItem(position);
        // The avatar view is looked up by iv_member, not the iv_icon id used by the other circle
        // adapters.
        ImageView ivIcon = (ImageView) holder.findView(viewType,R.id.iv_member);
        DisplayOptions options = new DisplayOptions.Builder(ivIcon,item.photo).setCircleTransformation(new CircleTransformation(this.context)).build();
        ImageLoader2.getInstance().displayImage(options);
    }
}
