/*
 * Binds FrienBean rows showing name, age text, location, signature, gender icon and avatar, with
 * the chat icon and delete button reported as child click targets. onBindItem fills the text and
 * icon views, then passes the photo URL to loadImage.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.database.entity.FrienBean;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 好友Adapter
 */
public class FriendAdapter extends HeaderFooterAdapter<FrienBean> {

    public FriendAdapter(@NonNull Context context, @NonNull List<FrienBean> list) {
        super(context, list);
    }

    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.iv_friend_chat, R.id.btn_friend_delete};
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_friend;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int realPosition) {
        ImageView ivSex = holder.findView(viewType, R.id.iv_friend_sex);
        CircleImageView ivHead = holder.findView(viewType, R.id.iv_friend_header);

        holder.setText(R.id.tv_friend_name, getItem(position).getNickname());
        // Age is turned into a string and filled into a formatted string resource.
        holder.setText(R.id.tv_friend_age, context.getString(R.string.text_prettybigfeet_age, getItem(position).getAge() + ""));
        String province = getItem(position).getProvince();
        String city = getItem(position).getCity();
        String location;
        // Province and city are joined unless they are equal. Province "A" with city "B" gives
        // "AB", while "X" and "X" gives just "X" instead of "XX".
        if (!province.equals(city)) {
            location = province + city;
        } else {
            location = city;
        }
        holder.setText(R.id.tv_friend_city, location);
        holder.setText(R.id.tv_friend_label, getItem(position).getPersonalSign());

        // Gender 1 picks ic_nv and any other value picks ic_nan.
        if (getItem(position).getGender() == 1) {
            ivSex.setImageResource(R.mipmap.ic_nv);
        } else {
            ivSex.setImageResource(R.mipmap.ic_nan);
        }

        loadImage(ivHead, getItem(position).getPhotoUrl());
    }

    // 加载头像
    private void loadImage(ImageView ivHead, String photoUrl) {
        // Loads photoUrl into the CircleImageView through a RoundedCornersTransformation built
        // with 0, with no placeholder set.
        ImageLoader2.getInstance().displayImage(
                new DisplayOptions.Builder(ivHead, photoUrl)
                        .setTransformation(new RoundedCornersTransformation(context, 0))
                        .build()
        );
    }
}
