/*
 * Fills one venue search-result row from a FilterResponse: logo, name, rating, district, formatted
 * distance, joined sport types, venue labels and three badges. convert hands every row straight to
 * bind, so bind is the single place that maps fields to views. The badge views tv_booking,
 * tv_activity and tv_ticket are shown only when their flag equals exactly 1, and any other value
 * hides them with GONE so they take no space.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.widget.RatingBar;

import java.util.List;

public class FilterVenueAdapter extends BaseQuickAdapter<FilterResponse, BaseViewHolder> {

    public FilterVenueAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterResponse item) {
        bind(helper, item);
    }

    protected void bind(BaseViewHolder helper, FilterResponse item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        DisplayOptions options = ImageLoader2.buildOptions(ivImage, item.getLogoUrl());
        ImageLoader2.getInstance().displayImage(options);
        helper.setText(R.id.tv_name, item.getName());
        helper.getView(R.id.tv_booking).setVisibility(item.getCanBook() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_activity).setVisibility(
                item.getIsHasActivities() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_ticket).setVisibility(
                item.getIsHasUseTicket() == 1 ? View.VISIBLE : View.GONE);

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setRating(item.getScore());

        helper.setText(R.id.tv_city, item.getDistrict());

        helper.setText(R.id.tv_distance, CommonUtils.formatDistance(
                item.getDistance()));

        // Sport type names are joined with " | " between neighbours and nothing after the last
        // one, e.g. names A, B and C give "A | B | C". A one-element list gives just that name and
        // an empty list gives empty text. When the list is null, tv_sport_type is not set at all.
        List<SportTypeResponse> sportTypes = item.getSportType();
        if (sportTypes != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < sportTypes.size(); i++) {
                SportTypeResponse sportType = sportTypes.get(i);
                builder.append(sportType.getName());
                if (i != sportTypes.size() - 1) {//不是最后一位
                    builder.append(" | ");
                }
            }
            helper.setText(R.id.tv_sport_type, builder.toString());
        }

        VenueLabelView labelView = helper.getView(R.id.labelView);
        labelView.setData(item.getVenueLabel());
    }

}
