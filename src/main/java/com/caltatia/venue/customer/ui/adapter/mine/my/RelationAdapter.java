/*
 * Binds RelationResponse.ResultBean rows. onBindItem forwards to bindView, which first uses the
 * item's status to set the yes/no buttons, the relation label and whether the row can swipe. It
 * then fills name, age, signature, gender icon and avatar. Yes, no and delete are the child click
 * targets handed to the base adapter.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.My.RelationResponse;
import com.caltatia.venue.customer.ui.views.SwipeMenuLayout;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的关系列表Adapter
 */
public class RelationAdapter extends HeaderFooterAdapter<RelationResponse.ResultBean> {

    public RelationAdapter(@NonNull Context context, @NonNull List<RelationResponse.ResultBean> list) {
        super(context, list);
    }


    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.iv_relation_yes, R.id.iv_relation_no, R.id.btn_relation_delete};
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_relation;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int realPosition) {
        bindView(holder, viewType, position);
    }

    private void bindView(ItemViewHolder holder, int viewType, int position) {
        // All views are looked up on each bind because each status branch writes a different
        // subset of them.
        SwipeMenuLayout stmLyt = holder.findView(viewType, R.id.sml_relation);
        ImageView iVNo = holder.findView(viewType, R.id.iv_relation_no);
        ImageView iVYes = holder.findView(viewType, R.id.iv_relation_yes);
        TextView tVRelation = holder.findView(viewType, R.id.tv_relation_relation);

        // Status 0 shows the yes and no buttons, hides the relation label and turns swiping off.
        // The three status checks are separate ifs but test distinct values, so at most one runs
        // per bind.
        if (getItem(position).getStatus() == 0) {
            tVRelation.setVisibility(View.INVISIBLE);
            iVNo.setVisibility(View.VISIBLE);
            iVYes.setVisibility(View.VISIBLE);
            stmLyt.setSwipeEnable(false);
        }
        // Status 1 enables swiping and hides both buttons. relationType picks the label: 1 shows
        // "CP", 2 shows the student string, and any other value shows the teacher string. The
        // student and teacher labels share one colour.
        if (getItem(position).getStatus() == 1) {
            stmLyt.setSwipeEnable(true);
            if (getItem(position).getRelationType() == 1) {
                tVRelation.setVisibility(View.VISIBLE);
                tVRelation.setText("CP");
                tVRelation.setTextColor(ContextCompat.getColor(context, R.color.text_50bce499));
                iVNo.setVisibility(View.INVISIBLE);
                iVYes.setVisibility(View.INVISIBLE);
            } else if (getItem(position).getRelationType() == 2) {
                tVRelation.setVisibility(View.VISIBLE);
                tVRelation.setText(context.getString(R.string.text_character_student));
                tVRelation.setTextColor(ContextCompat.getColor(context, R.color.text_50e96a38));
                iVNo.setVisibility(View.INVISIBLE);
                iVYes.setVisibility(View.INVISIBLE);
            } else {
                tVRelation.setVisibility(View.VISIBLE);
                tVRelation.setText(context.getString(R.string.text_character_teacher));
                tVRelation.setTextColor(ContextCompat.getColor(context, R.color.text_50e96a38));
                iVNo.setVisibility(View.INVISIBLE);
                iVYes.setVisibility(View.INVISIBLE);
            }
        }
        // Status 2 hides the label and both buttons and turns swiping off, so the row shows only
        // the profile fields.
        if (getItem(position).getStatus() == 2) {
            stmLyt.setSwipeEnable(false);
            tVRelation.setVisibility(View.INVISIBLE);
            iVNo.setVisibility(View.INVISIBLE);
            iVYes.setVisibility(View.INVISIBLE);
        }

        ImageView iVSex = holder.findView(viewType, R.id.iv_relation_sex);
        CircleImageView iVHeader = holder.findView(viewType, R.id.iv_relation_header);
        holder.setText(R.id.tv_relation_name, getItem(position).getNickname());
        // Age is converted to a string and formatted into the same age resource FriendAdapter
        // uses.
        holder.setText(R.id.tv_relation_age, context.getString(R.string.text_prettybigfeet_age, getItem(position).getAge() + ""));
        holder.setText(R.id.tv_relation_label, getItem(position).getPersonalSign());
        // Gender 1 shows ic_nv and any other value shows ic_nan.
        if (getItem(position).getGender() == 1) {
            iVSex.setImageResource(R.mipmap.ic_nv);
        } else {
            iVSex.setImageResource(R.mipmap.ic_nan);
        }

        loadImage(iVHeader, getItem(position).getPhotoUrl());
    }

    // 加载头像
    private void loadImage(ImageView ivHead, String photoUrl) {
        // The avatar goes into the CircleImageView through a RoundedCornersTransformation built
        // with 0, with no placeholder set.
        ImageLoader2.getInstance().displayImage(
                new DisplayOptions.Builder(ivHead, photoUrl)
                        .setTransformation(new RoundedCornersTransformation(context, 0))
                        .build()
        );
    }
}
