/*
 * Fills MyEntranceTicketActivity's tab layout, view pager and indicator fields from its layout and
 * sets them to null in unbind. Every view is required, so binding throws when an id is missing, or
 * when one of the first two has the wrong type.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class MyEntranceTicketActivity_ViewBinding implements Unbinder {
  private MyEntranceTicketActivity target;

  @UiThread
  public MyEntranceTicketActivity_ViewBinding(MyEntranceTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEntranceTicketActivity_ViewBinding(MyEntranceTicketActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The indicator is bound as a plain View, so any view type with this id is accepted.
    target.viewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEntranceTicketActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.viewIndicator = null;
  }
}
