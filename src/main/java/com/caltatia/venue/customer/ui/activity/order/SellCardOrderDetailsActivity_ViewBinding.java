/*
 * Binds the layout views of a SellCardOrderDetailsActivity to its fields by resource id and sends
 * clicks on the venue-name view and the status button to its onViewClicked. The constructor does
 * each lookup once and fails at once when a required id is missing or has another type. It keeps
 * the two clickable views so unbind can remove their listeners. unbind may run only once; it nulls
 * the activity's view fields and detaches both listeners.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.TimerTextView;

public class SellCardOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private SellCardOrderDetailsActivity target;

  /**
   * Kept apart from the activity fields because unbind nulls those before it removes the
   * listeners.
   */
  private View venueNameView;

  private View orderStatusView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public SellCardOrderDetailsActivity_ViewBinding(SellCardOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellCardOrderDetailsActivity_ViewBinding(final SellCardOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvOrderAvailablevenues = Utils.findRequiredViewAsType(source, R.id.tv_order_availablevenues, "field 'tvOrderAvailablevenues'", TextView.class);
    target.llOrderAvailablevenues = Utils.findRequiredViewAsType(source, R.id.ll_order_availablevenues, "field 'llOrderAvailablevenues'", LinearLayout.class);
    // Lookup and cast are separate so the uncast View can be stored and given a listener. The
    // description names both the field and the method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.tv_orderdetails_venue_name, "field 'tvOrderdetailsVenueName' and method 'onViewClicked'");
    target.tvOrderdetailsVenueName = Utils.castView(view, R.id.tv_orderdetails_venue_name, "field 'tvOrderdetailsVenueName'", TextView.class);
    venueNameView = view;
    // After one debounced click, further ones are ignored until a reset posted to the main thread
    // has run, so a double tap reaches onViewClicked once. This view gets a listener even though
    // the activity's handler does nothing for its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderCardname = Utils.findRequiredViewAsType(source, R.id.tv_order_cardname, "field 'tvOrderCardname'", TextView.class);
    target.tvOrderCardtype = Utils.findRequiredViewAsType(source, R.id.tv_order_cardtype, "field 'tvOrderCardtype'", TextView.class);
    target.tvOrderEffective1 = Utils.findRequiredViewAsType(source, R.id.tv_order_effective1, "field 'tvOrderEffective1'", TextView.class);
    target.tvOrderEffective = Utils.findRequiredViewAsType(source, R.id.tv_order_effective, "field 'tvOrderEffective'", TextView.class);
    target.tvOrderCardprice1 = Utils.findRequiredViewAsType(source, R.id.tv_order_cardprice1, "field 'tvOrderCardprice1'", TextView.class);
    target.tvOrderCardprice = Utils.findRequiredViewAsType(source, R.id.tv_order_cardprice, "field 'tvOrderCardprice'", TextView.class);
    target.tvOrderOther1 = Utils.findRequiredViewAsType(source, R.id.tv_order_other1, "field 'tvOrderOther1'", TextView.class);
    target.tvOrderOther = Utils.findRequiredViewAsType(source, R.id.tv_order_other, "field 'tvOrderOther'", TextView.class);
    // The layout must declare the TimerTextView class at this id, or the typed lookup fails.
    target.tvOrderCountdown = Utils.findRequiredViewAsType(source, R.id.tv_order_countdown, "field 'tvOrderCountdown'", TimerTextView.class);
    target.tvOrderFaceprice1 = Utils.findRequiredViewAsType(source, R.id.tv_order_faceprice1, "field 'tvOrderFaceprice1'", TextView.class);
    target.tvOrderFaceprice = Utils.findRequiredViewAsType(source, R.id.tv_order_faceprice, "field 'tvOrderFaceprice'", TextView.class);
    target.linBottom1 = Utils.findRequiredViewAsType(source, R.id.lin_bottom1, "field 'linBottom1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_orderstatus, "field 'tvOrderstatus' and method 'onViewClicked'");
    target.tvOrderstatus = Utils.castView(view, R.id.tv_orderstatus, "field 'tvOrderstatus'", TextView.class);
    orderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call, detected by target already being null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SellCardOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null, so view access must stop
    // once unbinding has happened.
    target.tvOrderAvailablevenues = null;
    target.llOrderAvailablevenues = null;
    target.tvOrderdetailsVenueName = null;
    target.tvOrderno = null;
    target.tvOrderDate = null;
    target.tvOrderCardname = null;
    target.tvOrderCardtype = null;
    target.tvOrderEffective1 = null;
    target.tvOrderEffective = null;
    target.tvOrderCardprice1 = null;
    target.tvOrderCardprice = null;
    target.tvOrderOther1 = null;
    target.tvOrderOther = null;
    target.tvOrderCountdown = null;
    target.tvOrderFaceprice1 = null;
    target.tvOrderFaceprice = null;
    target.linBottom1 = null;
    target.tvOrderstatus = null;
    target.linBottom = null;

    // The listeners capture the activity, so removing them stops the views from holding a
    // reference to it.
    venueNameView.setOnClickListener(null);
    venueNameView = null;
    orderStatusView.setOnClickListener(null);
    orderStatusView = null;
  }
}
