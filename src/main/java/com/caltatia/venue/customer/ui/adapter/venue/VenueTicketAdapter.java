/*
 * Binds one row for each reservable day: a day label with two parts of the date, the lowest price,
 * and an availability label colored by the share of tickets left. The day label comes from
 * matching the ticket's week string against StringUtils2.toWeekName for 1 to 7. The row at
 * position 0 always reads 今天 instead.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.VenueReserveTicket_Item_Message_Response;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

public final class VenueTicketAdapter
  extends HeaderFooterAdapter<VenueReserveTicket_Item_Message_Response>
{
  /**
   * Indexed by i - 1 for toWeekName(i), so index 0 pairs with i = 1.
   */
  private static final String[] WEEK_NAMES = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
  
  public VenueTicketAdapter(@NonNull Context context)
  {
    super(context);
  }
  
  @Override
  protected int getItemLayoutId(int viewType)
  {
    return R.layout.item_venue_home_ticket;
  }
  
  @Override
  protected void onBindItem(HeaderFooterAdapter.ItemViewHolder holder, int viewType, int position, int dataPosition)
  {
    VenueReserveTicket_Item_Message_Response ticket = getItem(position);
    String week = ticket.getWeek();
    String dayName = "";
    // There is no break, so the last matching i wins, and no match leaves the label empty.
    for (int i = 1; i <= WEEK_NAMES.length; i++)
    {
      if (week.equals(StringUtils2.toWeekName(i))) {
        dayName = WEEK_NAMES[(i - 1)];
      }
    }
    if (position == 0) {
      dayName = "今天";
    }
    // Only a date string with exactly three dash-separated parts sets tv_date, which shows the
    // second and third parts.
    String[] dateParts = ticket.getDateStr().split("-");
    if (dateParts.length == 3) {
      holder.setText(R.id.tv_date, dayName + "(" + dateParts[1] + "-" + dateParts[2] + ")");
    }
    // A null lowest price shows as 0.
    holder.setText(R.id.tv_price, (ticket.getLittlePrice() == null ? "0" : ticket.getLittlePrice()) + "元起");
    TextView stateView = (TextView)holder.findView(viewType, R.id.tv_state);
    // Share of tickets still available
    double ratio;
    if ((ticket.getTicketNum() > 0) && (ticket.getTotleTicketNum() > 0)) {
      // The cast makes this a floating-point division. 8 left of 10 gives 0.8 and shows 充足, 5 of
      // 10 gives 0.5 and 紧张, and 3 of 10 gives 0.3 and 秒杀. Counts of zero give 0, which also shows
      // 秒杀.
      ratio = (double) ticket.getTicketNum() / ticket.getTotleTicketNum();
    } else {
      ratio = 0.0D;
    }
    if (ratio >= 0.8D)
    {
      stateView.setText("充足");
      stateView.setTextColor(ResourceUtils.getColor(this.context, R.color.color_3cb250));
      return;
    }
    if ((ratio > 0.3D) && (ratio < 0.8D))
    {
      stateView.setText("紧张");
      stateView.setTextColor(ResourceUtils.getColor(this.context, R.color.color_ff530f));
      return;
    }
    if (ratio <= 0.3D)
    {
      stateView.setText("秒杀");
      stateView.setTextColor(ResourceUtils.getColor(this.context, R.color.color_ff1010));
    }
  }
}
