/*
 * Lists sport types by name and marks one as selected. The selected row gets color_f7525a text and
 * the 40f7525a shape, and the other rows get color_999999 text on the f5f5f5 shape. The selection
 * is set from outside and takes effect on the next bind.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public final class SportTypeAdapter
  extends HeaderFooterAdapter<SportTypeResponse>
{
  /**
   * Left at Java's default of 0, so the row at position 0 is highlighted until another position is
   * set, unlike the adapters here that start at -1.
   */
  private int selectedPosition;
  
  public SportTypeAdapter(@NonNull Context context)
  {
    super(context);
  }
  
  public void setSelectedPosition(int selectedPosition)
  {
    this.selectedPosition = selectedPosition;
  }
  
  @Override
  protected int getItemLayoutId(int viewType)
  {
    return R.layout.item_venue_sport_type;
  }
  
  @Override
  protected void onBindItem(HeaderFooterAdapter.ItemViewHolder holder, int viewType, int position, int dataPosition)
  {
    holder.setText(viewType, R.id.tv_name, getItem(position).getName());
    if (this.selectedPosition == position)
    {
      holder.setTextColor(viewType, R.id.tv_name, ContextCompat.getColor(this.context, R.color.color_f7525a));
      holder.setBackgroundResource(viewType, R.id.tv_name, R.drawable.shape_corner_2dp_solid_40f7525a);
      return;
    }
    holder.setTextColor(viewType, R.id.tv_name, ContextCompat.getColor(this.context, R.color.color_999999));
    holder.setBackgroundResource(viewType, R.id.tv_name, R.drawable.shape_corner_2dp_solid_f5f5f5);
  }
}
