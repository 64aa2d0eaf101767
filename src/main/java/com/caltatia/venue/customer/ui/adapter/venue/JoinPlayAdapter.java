/*
 * Inflates item_venue_join_play for each string in the list but binds no data, so every row shows
 * the layout unchanged and only the row count comes from the list.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class JoinPlayAdapter
  extends HeaderFooterAdapter<String>
{
  public JoinPlayAdapter(@NonNull Context context)
  {
    super(context);
  }
  
  @Override
  protected int getItemLayoutId(int viewType)
  {
    return R.layout.item_venue_join_play;
  }
  
  @Override
  protected void onBindItem(HeaderFooterAdapter.ItemViewHolder holder, int viewType, int position, int dataPosition) {}
}
