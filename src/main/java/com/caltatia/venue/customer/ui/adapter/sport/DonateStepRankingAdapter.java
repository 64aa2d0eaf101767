/*
 * Renders one row of a donated-step ranking list: a rank number colored by podium place, the
 * avatar, nickname, donated amount, step total and a like count whose icon shows whether the
 * viewer liked the entry. Rows are styled by position so the list reads as one rounded card. The
 * caller passes the viewer's id through setCurrentUserId, which gives the viewer's own row a
 * distinct step color. Taps on the like count reach the host through the adapter's child-click
 * listener.
 */
package com.caltatia.venue.customer.ui.adapter.sport;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.sport.DonateStepRankingResponse;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;

public final class DonateStepRankingAdapter extends BaseQuickAdapter<DonateStepRankingResponse, BaseViewHolder> {
    /**
     * Compared with each row's user id; while null, no row's step color is set at all.
     */
    private String currentUserId;
    /**
     * Always two decimals, e.g. a stored money of 1234 shows as 12.34 after the division by 100 in
     * bindRankingItem.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");

    public DonateStepRankingAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setCurrentUserId(String userId){
        currentUserId = userId;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DonateStepRankingResponse ranking) {
        bindRankingItem(viewHolder, ranking);
    }

    protected void bindRankingItem(BaseViewHolder viewHolder, DonateStepRankingResponse ranking) {
        // Registers the like counter as a child-click target, so the host's item child click
        // listener receives taps on it.
        viewHolder.addOnClickListener(R.id.tv_likes_count);
        int position = viewHolder.getAdapterPosition();
        int lastPosition = getItemCount()-1;
        // The first row gets top-rounded corners and the last row bottom-rounded ones. With a
        // single row, position 0 wins and only the top is rounded.
        if (position == 0){
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_corner_top_left_right_4dp_solid_white);
        }else if(position == lastPosition){
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_corner_bottom_left_right_4dp_solid_white);
        }else{
            viewHolder.itemView.setBackgroundColor(ResourceUtils.getColor(mContext,R.color.white));
        }
        // The divider shows on every row but the last, e.g. with 5 rows positions 0 to 3 show it
        // and 4 hides it.
        viewHolder.setGone(R.id.line,position < lastPosition);

        DisplayOptions options = new DisplayOptions.Builder(viewHolder.getView(R.id.iv_avatar),ranking.getPhotoUrl())
                .setPlaceholder(R.mipmap.ic_circle_header_default)
                .setErrorPlaceholder(R.mipmap.ic_circle_header_default).build();
        ImageLoader2.getInstance().displayImage(options);

        // Ranks 1 to 3 get their own number colors; any other rank, including 0 or a negative one,
        // gets the shared fallback color.
        int rank = ranking.getRank();
        if (rank == 1){
            viewHolder.setTextColor(R.id.tv_no, ResourceUtils.getColor(mContext,R.color.color_ffae36));
        }else if (rank == 2){
            viewHolder.setTextColor(R.id.tv_no, ResourceUtils.getColor(mContext,R.color.color_c6e1f3));
        }else if(rank == 3){
            viewHolder.setTextColor(R.id.tv_no, ResourceUtils.getColor(mContext,R.color.color_dbb399));
        }else{
            viewHolder.setTextColor(R.id.tv_no, ResourceUtils.getColor(mContext,R.color.color_c5c5c5));
        }

        TextView textView = viewHolder.getView(R.id.tv_likes_count);
        if (ranking.getUserPraise() == 1){
            setTopIcon(textView,R.mipmap.ic_zan_red);
        }else{
            setTopIcon(textView,R.mipmap.ic_zan_gray);
        }

        // Each branch sets a color so a recycled holder never keeps the previous row's step color
        // once an id is known.
        if (currentUserId != null){
            String userId = ranking.getUserId();
            if (currentUserId.equals(userId)){
                viewHolder.setTextColor(R.id.tv_step_total, ResourceUtils.getColor(mContext,R.color.color_52db77));
            }else{
                viewHolder.setTextColor(R.id.tv_step_total, ResourceUtils.getColor(mContext,R.color.color_ff380f));
            }
        }

        viewHolder.setText(R.id.tv_no,rank+".")
                .setText(R.id.tv_name,ranking.getUserNickname())
                .setText(R.id.tv_money,"已捐"+ moneyFormat.format(ranking.getMoney() / 100d)+"元")
                .setText(R.id.tv_step_total,ranking.getStepNum() + "步")
                .setText(R.id.tv_likes_count, StringUtils2.valueOf(ranking.getPraiseNum()));
    }

    /**
     * Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
     * draws nothing without them. The icon is placed above the text.
     */
    private void setTopIcon(TextView textView,@DrawableRes int icon){
        Drawable drawable = ResourceUtils.getDrawable(mContext,icon);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawables(null,drawable,null,null);
    }

}
