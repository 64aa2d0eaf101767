/*
 * Lists business-circle entries by trimmed name in a header/footer list and colors one entry as
 * selected. The caller stores the selection with setSelectedPosition and reads it back with
 * getSelectedPosition. Binding compares each row against it, so a change shows only after the rows
 * are bound again.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.BusinessCircleResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class BusinessCircleAdapter
  extends HeaderFooterAdapter<BusinessCircleResponse>
{
  /**
   * -1 matches no row, so nothing is highlighted until a position is set.
   */
  private int selectedPosition = -1;
  
  public BusinessCircleAdapter(@NonNull Context context)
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
    // Compared with the adapter position, which counts any headers, not the data index.
    if (position == this.selectedPosition)
    {
      holder.setTextColor(viewType, R.id.tv_name, Color.parseColor("#0cb0eb"));
      return;
    }
    // Both branches set a color, so a recycled row drops the highlight of the item it showed
    // before.
    holder.setTextColor(viewType, R.id.tv_name, Color.parseColor("#999999"));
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
