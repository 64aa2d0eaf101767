/*
 * Shared base for the ticket and train ticket tabs. It gives both the same ticket-train adapter
 * and layout, and after the base set-up it stores the subclass's getType value in type.
 */
package com.caltatia.venue.customer.ui.fragment.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.adapter.home.ServiceSearchTicketTrainAdapter;

/**
 * 描述：TicketTrainBaseFragment
 */

public abstract class TicketTrainBaseFragment extends ServiceSearchBaseFragment {

  @Override
  public BaseQuickAdapter createAdapter() {
    return new ServiceSearchTicketTrainAdapter(R.layout.layout_service_search_tickettrain);
  }

  private int type;

  @Override
  protected void initData() {
    super.initData();
    type = getType();
  }

  public abstract Integer getType();
}
