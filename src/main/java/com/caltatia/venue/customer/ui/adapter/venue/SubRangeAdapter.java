/*
 * Lists sub-ranges by trimmed name in the same row layout as business circles. It colors the
 * selected row with color_f7525a and the rest with color_999999. The caller sets and reads the
 * selection through the two accessors, and binding compares it with the adapter position.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.SubRangeResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public final class SubRangeAdapter
  extends HeaderFooterAdapter<SubRangeResponse>
{
  /**
   * -1 matches no row, so nothing is selected at first, and getSelectedPosition returns -1 until a
   * row is set.
   */
  private int selectedPosition = -1;
  
  public SubRangeAdapter(@NonNull Context context)
  {
    super(context);
  }
  
  @Override
  protected int getItemLayoutId(int viewType)
  {
    return R.layout.item_filter_city;
  }
  
  @Override
  protected void onBindItem(HeaderFooterAdapter.ItemViewHolder holder, int viewType, int position, int dataPosition)
  {
    holder.setText(viewType, R.id.tv_name, getItem(position).getName().trim());
    if (position == this.selectedPosition)
    {
      holder.setTextColor(viewType, R.id.tv_name, ContextCompat.getColor(this.context, R.color.color_f7525a));
      return;
    }
    holder.setTextColor(viewType, R.id.tv_name, ContextCompat.getColor(this.context, R.color.color_999999));
  }
  
  public int getSelectedPosition()
  {
    return this.selectedPosition;
  }
  
  public void setSelectedPosition(int selectedPosition)
  {
    this.selectedPosition = selectedPosition;
  }
}
