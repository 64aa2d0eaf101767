/*
 * Connects VenueBookingSuccessActivity's view fields to views found under a source view and routes
 * three clicks to its handlers. The constructor looks each id up, assigns the matching field and
 * attaches a debounced listener where a handler exists. It keeps the three clickable views so that
 * unbind can detach their listeners after clearing the five fields. Binding happens once per
 * instance; unbind may run only once.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class VenueBookingSuccessActivity_ViewBinding implements Unbinder {
  private VenueBookingSuccessActivity target;

  private View ivInsureView;

  private View sendCouponView;

  private View startCodeView;

  @UiThread
  public VenueBookingSuccessActivity_ViewBinding(VenueBookingSuccessActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueBookingSuccessActivity_ViewBinding(final VenueBookingSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another class; the quoted text
    // names the field in that error.
    target.tvOrderdetailsVenueName = Utils.findRequiredViewAsType(source, R.id.tv_orderdetails_venue_name, "field 'tvOrderdetailsVenueName'", TextView.class);
    target.tvOrderBookdate = Utils.findRequiredViewAsType(source, R.id.tv_order_bookdate, "field 'tvOrderBookdate'", TextView.class);
    target.rlvOrderdetails = Utils.findRequiredViewAsType(source, R.id.rlv_orderdetails, "field 'rlvOrderdetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_insure, "field 'ivInsure' and method 'goInsurePage'");
    target.ivInsure = Utils.castView(view, R.id.iv_insure, "field 'ivInsure'", ImageView.class);
    // Each clickable view is kept in its own field so unbind can remove the listener later.
    ivInsureView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls goInsurePage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInsurePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_sendcoupon, "field 'ibSendCoupon' and method 'showShareDialogClick'");
    target.ibSendCoupon = Utils.castView(view, R.id.iv_order_sendcoupon, "field 'ibSendCoupon'", ImageButton.class);
    sendCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShareDialogClick();
      }
    });
    // tv_getStartCode has no field on the activity; only its click is routed to getStartCodeClick.
    view = Utils.findRequiredView(source, R.id.tv_getStartCode, "method 'getStartCodeClick'");
    startCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueBookingSuccessActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderdetailsVenueName = null;
    target.tvOrderBookdate = null;
    target.rlvOrderdetails = null;
    target.ivInsure = null;
    target.ibSendCoupon = null;

    // Removing the listeners drops their references to the activity.
    ivInsureView.setOnClickListener(null);
    ivInsureView = null;
    sendCouponView.setOnClickListener(null);
    sendCouponView = null;
    startCodeView.setOnClickListener(null);
    startCodeView = null;
  }
}
