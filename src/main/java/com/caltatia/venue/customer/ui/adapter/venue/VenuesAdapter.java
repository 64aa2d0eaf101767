/*
 * Binds venue search results in a BaseQuickAdapter list: logo, name, rating, booking, activity and
 * ticket badges, district, distance, labels, and the venue's sport names joined into one line.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.widget.RatingBar;

import java.util.List;

public final class VenuesAdapter
  extends BaseQuickAdapter<FilterResponse, BaseViewHolder>
{
  public VenuesAdapter(int layoutResId)
  {
    super(layoutResId);
  }
  
  protected void bindVenue(BaseViewHolder holder, FilterResponse venue)
  {
    ImageView imageView = (ImageView)holder.getView(R.id.iv_image);
    ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, venue.getLogoUrl()));
    holder.setText(R.id.tv_name, venue.getName());
    ((RatingBar)holder.getView(R.id.ratingBar)).setRating(venue.getScore());
    // 0 and 8 are View.VISIBLE and View.GONE, so the booking badge shows only when getCanBook() is
    // 1.
    holder.getView(R.id.tv_booking).setVisibility(venue.getCanBook() == 1 ? 0 : 8);
    // setGone(id, true) shows the view, so each badge appears only when its flag is 1.
    holder.setGone(R.id.tv_activity, venue.getIsHasActivities() == 1);
    holder.setGone(R.id.tv_ticket, venue.getIsHasUseTicket() == 1);
    String district = venue.getDistrict();
    // An empty or null district writes an empty string, which clears text a recycled row may still
    // hold.
    if (!TextUtils.isEmpty(district)) {
      holder.setText(R.id.tv_city, district);
    } else {
      holder.setText(R.id.tv_city, "");
    }
    holder.setText(R.id.tv_distance, CommonUtils.formatDistance(venue.getDistance()));
    ((VenueLabelView)holder.getView(R.id.labelView)).setData(venue.getVenueLabel());
    // The raw list's elements are cast to SportTypeResponse when read below.
    List sportType = venue.getSportType();
    // With no sport list, tv_sport_type is cleared and binding ends here.
    if (sportType == null) {
      holder.setText(R.id.tv_sport_type, "");
      return;
    }
    // Sport names joined with " | "
    String sportNames = "";
    // The separator goes only between names: [A, B, C] gives "A | B | C", one name gives just that
    // name, and an empty list gives "".
    for (int i = 0; i < sportType.size(); i++)
    {
      sportNames = sportNames + ((SportTypeResponse)sportType.get(i)).getName();
      if (i != sportType.size() - 1) {
        sportNames = sportNames + " | ";
      }
    }
    holder.setText(R.id.tv_sport_type, sportNames);
  }
  
  @Override
  protected void convert(BaseViewHolder holder, FilterResponse venue)
  {
    bindVenue(holder, venue);
  }
}
