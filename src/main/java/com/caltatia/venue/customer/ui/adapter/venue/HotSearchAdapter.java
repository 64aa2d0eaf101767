/*
 * Builds one tag TextView for each hot-search venue in a FlowLayout, showing the venue's name as
 * given.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.ui.views.flowlayout.FlowLayout;
import com.caltatia.venue.customer.ui.views.flowlayout.TagAdapter;

import java.util.List;

public class HotSearchAdapter
  extends TagAdapter<FilterResponse>
{
  private final LayoutInflater layoutInflater;
  
  public HotSearchAdapter(Context context, List<FilterResponse> venues)
  {
    super(venues);
    this.layoutInflater = LayoutInflater.from(context);
  }
  
  @Override
  public View getView(FlowLayout parent, int position, FilterResponse venue)
  {
    // attachToRoot is false, so inflate returns the layout's own root, which the cast to TextView
    // relies on. The FlowLayout then adds the view itself.
    TextView textView = (TextView)this.layoutInflater.inflate(R.layout.item_hot_search_venue, parent, false);
    textView.setText(venue.getName());
    return textView;
  }
}
