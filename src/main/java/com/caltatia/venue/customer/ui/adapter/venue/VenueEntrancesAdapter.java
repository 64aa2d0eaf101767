/*
 * Binds a venue's door tickets in a BaseQuickAdapter list: name, daily usable hours, usage cycle,
 * validity dates, sport, price and a per-unit suffix. Each label comes from a string resource and
 * is followed by a colon and its values.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailResponse;
import com.alnovex.app.library.util.DateUtil;

public class VenueEntrancesAdapter
  extends BaseQuickAdapter<VenueDetailResponse.DoorTicketsBean, BaseViewHolder>
{
  public VenueEntrancesAdapter(int layoutResId)
  {
    super(layoutResId);
  }
  
  protected void bindEntrance(BaseViewHolder holder, VenueDetailResponse.DoorTicketsBean ticket)
  {
    holder.setText(R.id.tv_entrance_name, ticket.getTicketName());
    // Start and end are each formatted as HH:mm and joined with a dash after the time label.
    String startTime = DateUtil.format(ticket.getCanUseStartTime(), "HH:mm");
    String endTime = DateUtil.format(ticket.getCanUseEndTime(), "HH:mm");
    holder.setText(R.id.tv_entrance_time, this.mContext.getResources().getString(R.string.text_entrance_time) + ": " + startTime + "-" + endTime);
    holder.setText(R.id.tv_entrance_period, this.mContext.getResources().getString(R.string.text_entrance_period) + ": " + ticket.getCanUseCycleTypeName());
    String validStart = DateUtil.format(ticket.getTermOfValidityStart(), "yyyy-MM-dd");
    String validEnd = DateUtil.format(ticket.getTermOfValidityEnd(), "yyyy-MM-dd");
    // Both validity dates use yyyy-MM-dd and are joined with 至.
    holder.setText(R.id.tv_entrance_valid, this.mContext.getResources().getString(R.string.text_entrance_valid) + ": " + validStart + " 至 " + validEnd);
    holder.setText(R.id.tv_entrance_type, ticket.getSportName() + "票");
    holder.setText(R.id.tv_entrance_price, String.valueOf(ticket.getSellPrice()));
    // The suffix depends on the time-effect type: 1 appends the count with 分钟, 2 with 小时, 3 with
    // 天, and 4 appends getTimeOffectDate(). Any other type leaves a bare "/". For example, type 2
    // with a count of 2 gives "/2小时".
    String unit = "/";
    switch (ticket.getTimeOffectType())
    {
    case 1:
      unit = "/" + ticket.getTimeOffectNum() + "分钟";
      break;
    case 2:
      unit = "/" + ticket.getTimeOffectNum() + "小时";
      break;
    case 3:
      unit = "/" + ticket.getTimeOffectNum() + "天";
      break;
    case 4:
      unit = "/" + ticket.getTimeOffectDate();
      break;
    default:
      break;
    }
    holder.setText(R.id.tv_entrance_hour, unit);
  }
  
  @Override
  protected void convert(BaseViewHolder holder, VenueDetailResponse.DoorTicketsBean ticket)
  {
    bindEntrance(holder, ticket);
  }
}
