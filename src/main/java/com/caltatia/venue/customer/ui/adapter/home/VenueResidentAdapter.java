/*
 * Binds resident venues into item_venue_resident rows. Each row shows a circular logo, the name, a
 * formatted distance, the business circle name, a score text and a rating bar.
 * getChildClickViewIds returns btn_resident as the child click view id for these rows.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.text.DecimalFormat;

public class VenueResidentAdapter extends HeaderFooterAdapter<FilterResponse> {

    public VenueResidentAdapter(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_venue_resident;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        FilterResponse item = getItem(position);
        ImageView ivIcon = (ImageView) holder.findView(viewType, R.id.iv_icon);
        // CircleTransformation crops the logo to a circle before ImageLoader2 displays it.
        DisplayOptions opt = new DisplayOptions.Builder(ivIcon, item.getLogoUrl()) .setCircleTransformation(new CircleTransformation(context)).build();
        ImageLoader2.getInstance().displayImage(opt);

        holder.setText(R.id.tv_name, item.getName());

        long distance = item.getDistance();
        DecimalFormat format = new DecimalFormat("0.0");
        // The distance is passed as a long to CommonUtils.formatDistance, which builds the shown
        // text.
        holder.setText(R.id.tv_distance, CommonUtils.formatDistance(distance));

        holder.setText(R.id.tv_addr, item.getBusinessCirclesName());

        // The score text is the score followed directly by the unit_score string, with no space.
        // The rating bar below shows the same score value.
        holder.setText(R.id.tv_star, item.getScore() + ResourceHelper.getString(R.string.unit_score));

        RatingBar ratingBar = (RatingBar) holder.findView(viewType, R.id.ratingbar);
        ratingBar.setRating(item.getScore());
    }

    /**
     * Returns a new one-element array, so btn_resident is the only child view id this adapter
     * declares.
     */
    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.btn_resident};
    }

}
