/*
 * Binds venue results from the service search. Each row shows a rounded logo, name, rating, the
 * booking, activity and ticket badges, the business circle name, the distance, venue labels and
 * joined sport types. convert forwards each row to bind, which calls loadLogo for the image.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.ServiceSearchResp;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.ui.widget.RatingBar;

import java.util.List;

public class ServiceSearchVanueAdapter extends BaseQuickAdapter<ServiceSearchResp.VenuePageBean.ResultBean, BaseViewHolder> {


    public ServiceSearchVanueAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceSearchResp.VenuePageBean.ResultBean item) {
        bind(helper, item);
    }


    /**
     * Builds DisplayOptions with a RoundedCornersTransformation constructed with 0 and loads the
     * image through the shared ImageLoader2 instance.
     */
    private void loadLogo(ImageView imageView, String imgUrl) {
        DisplayOptions options = new DisplayOptions.Builder(imageView, imgUrl) .setTransformation(new RoundedCornersTransformation(mContext, 0)).build();
        ImageLoader2.getInstance().displayImage(options);
    }

    protected void bind(BaseViewHolder helper, ServiceSearchResp.VenuePageBean.ResultBean item) {

        ImageView ivImage = helper.getView(R.id.iv_image);
        loadLogo(ivImage, item.getLogoUrl());

        helper.setText(R.id.tv_name, item.getName());

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setRating(item.getScore());

        // tv_booking is VISIBLE only when canBook is exactly 1 and GONE otherwise. The activity
        // and ticket badges take the same test against 1 through setGone.
        helper.getView(R.id.tv_booking).setVisibility(item.getCanBook() == 1 ? View.VISIBLE : View.GONE);

        helper.setGone(R.id.tv_activity, item.getIsHasActivities() == 1);
        helper.setGone(R.id.tv_ticket, item.getIsHasUseTicket() == 1);

        helper.setText(R.id.tv_city, item.getBusinessCirclesName());

        // The distance is cast to long before formatting, which drops any fraction, e.g. 1234.7
        // becomes 1234.
        helper.setText(R.id.tv_distance, CommonUtils.formatDistance(
                (long) item.getDistance()));

        VenueLabelView labelView = helper.getView(R.id.labelView);
        labelView.setData(item.getVenueLabel());

        List<ServiceSearchResp.VenuePageBean.ResultBean.SportTypeBean> sportTypes = item.getSportType();
        // Names are joined with " | " between neighbours, e.g. two types A and B give "A | B". A
        // null list leaves tv_sport_type unset, and an empty list sets empty text.
        if (sportTypes != null) {
            String sport = "";
            for (int i = 0; i < sportTypes.size(); i++) {
                ServiceSearchResp.VenuePageBean.ResultBean.SportTypeBean sportType = sportTypes.get(i);
                sport += sportType.getName();
                if (i != sportTypes.size() - 1) {//不是最后一位
                    sport += " | ";
                }
            }
            helper.setText(R.id.tv_sport_type, sport);
        }

    }


}
