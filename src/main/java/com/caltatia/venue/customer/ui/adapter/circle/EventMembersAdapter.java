/*
 * Shows each event member as a round avatar image, loaded from the member's photo URL. convert
 * hands every row to bindMember, which is protected so a subclass can extend the binding.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.MemberResponse;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;

public class EventMembersAdapter extends BaseQuickAdapter<MemberResponse.MemberListBean, BaseViewHolder> {
    public EventMembersAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberResponse.MemberListBean item) {
        bindMember(helper, item);
    }

    /**
     * 填充成员头像
     */
    protected void bindMember(BaseViewHolder helper, MemberResponse.MemberListBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The male default image is used both while the photo loads and when loading fails,
        // whatever the member's gender.
        DisplayOptions options = new DisplayOptions.Builder(ivAvatar, item.photo)
                .setPlaceholder(R.mipmap.ic_default_man)
                .setErrorPlaceholder(R.mipmap.ic_default_man)
                .setCircleTransformation(new CircleTransformation(mContext))
                .build();
        ImageLoader2.getInstance().displayImage(options);
    }
}
