/*
 * Shows plain option strings in a header/footer list and marks one as chosen. setSelectedPosition
 * only stores the position. The next bind colors the matching row with color_f7525a and every
 * other row with color_999999.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public final class FilterOptionAdapter
  extends HeaderFooterAdapter<String>
{
  /**
   * Starts at -1, which matches no row, so no option is marked until one is set.
   */
  private int selectedPosition = -1;
  
  public FilterOptionAdapter(@NonNull Context context)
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
    return R.layout.item_venue_filter_option;
  }
  
  @Override
  protected void onBindItem(HeaderFooterAdapter.ItemViewHolder holder, int viewType, int position, int dataPosition)
  {
    holder.setText(viewType, R.id.tv_name, getItem(position));
    // Matched against the adapter position, not the data index.
    if (this.selectedPosition == position)
    {
      holder.setTextColor(viewType, R.id.tv_name, ContextCompat.getColor(this.context, R.color.color_f7525a));
      return;
    }
    // Set on every bind so a recycled row loses an earlier highlight.
    holder.setTextColor(viewType, R.id.tv_name, ContextCompat.getColor(this.context, R.color.color_999999));
  }
}
