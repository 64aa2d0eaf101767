/*
 * Wires the layout views of a PlaceOrderDetailsActivity into its fields and sends clicks on four
 * of those views to its onViewClicked method, using Butter Knife helpers. The constructor looks up
 * each view once by resource id and assigns it to the activity field. For each clickable view it
 * also keeps the view in a private field so its listener can be removed later. unbind reverses
 * this and may run only once: afterwards the activity's view fields are null and the four
 * listeners are detached.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.TimerTextView;

public class PlaceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PlaceOrderDetailsActivity target;

  /**
   * Clickable views are kept here as well as in the activity fields, because unbind nulls the
   * activity fields first and still needs these references to detach the listeners.
   */
  private View venueNameView;

  private View orderStatusView;

  private View sendCouponView;

  private View orderUseView;

  /**
   * The one-argument form uses the window's decor view as the search root, so the activity's
   * content view must already be set or the required lookups fail.
   */
  @UiThread
  public PlaceOrderDetailsActivity_ViewBinding(PlaceOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, with the quoted description in its message, when the id is
   * missing from source or the view has a different type. A layout that drops or retypes one of
   * these ids therefore fails here when binding, not later with a null field.
   */
  @UiThread
  public PlaceOrderDetailsActivity_ViewBinding(final PlaceOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Temporary holder for each clickable view between its lookup and the registration of its
    // listener.
    View view;
    target.ivOrderHint = Utils.findRequiredViewAsType(source, R.id.iv_order_hint, "field 'ivOrderHint'", ImageView.class);
    target.linOrderRefundhint = Utils.findRequiredViewAsType(source, R.id.lin_order_refundhint, "field 'linOrderRefundhint'", LinearLayout.class);
    target.tvOrderRefereeprice = Utils.findRequiredViewAsType(source, R.id.tv_order_refereeprice1, "field 'tvOrderRefereeprice'", TextView.class);
    target.llReferee = Utils.findRequiredViewAsType(source, R.id.ll_referee, "field 'llReferee'", LinearLayout.class);
    // For clickable views the lookup and the cast are split so the same uncast View can be stored
    // and given a listener. The description names both the field and the method, so a failure
    // message points at both.
    view = Utils.findRequiredView(source, R.id.tv_orderdetails_venue_name, "field 'tvOrderdetailsVenueName' and method 'onViewClicked'");
    target.tvOrderdetailsVenueName = Utils.castView(view, R.id.tv_orderdetails_venue_name, "field 'tvOrderdetailsVenueName'", TextView.class);
    venueNameView = view;
    // After one debounced click, further debounced clicks are ignored until a reset posted to the
    // main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler, which must tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvOrderBookdate = Utils.findRequiredViewAsType(source, R.id.tv_order_bookdate, "field 'tvOrderBookdate'", TextView.class);
    target.rlvOrderdetails = Utils.findRequiredViewAsType(source, R.id.rlv_orderdetails, "field 'rlvOrderdetails'", RecyclerView.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvOrderCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon1, "field 'tvOrderCoupon1'", TextView.class);
    target.tvOrderUse = Utils.findRequiredViewAsType(source, R.id.tv_order_use, "field 'tvOrderUse'", TextView.class);
    target.ivOrderUse = Utils.findRequiredViewAsType(source, R.id.iv_order_use, "field 'ivOrderUse'", ImageView.class);
    target.linOrderNopay = Utils.findRequiredViewAsType(source, R.id.lin_order_nopay, "field 'linOrderNopay'", LinearLayout.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderMean = Utils.findRequiredViewAsType(source, R.id.tv_order_mean, "field 'tvOrderMean'", TextView.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.tvOrderPayprice = Utils.findRequiredViewAsType(source, R.id.tv_order_payprice, "field 'tvOrderPayprice'", TextView.class);
    target.tvOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_order_hint, "field 'tvOrderHint'", TextView.class);
    target.linOrderOther = Utils.findRequiredViewAsType(source, R.id.lin_order_other, "field 'linOrderOther'", LinearLayout.class);
    target.svLaunchauction = Utils.findRequiredViewAsType(source, R.id.sv_launchauction, "field 'svLaunchauction'", ScrollView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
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
    // Bound as the custom TimerTextView, so the layout must declare that class at this id or the
    // typed lookup fails.
    target.tvOrderCountdown = Utils.findRequiredViewAsType(source, R.id.tv_order_countdown, "field 'tvOrderCountdown'", TimerTextView.class);
    target.rlvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.rlv_order_coupon, "field 'rlvOrderCoupon'", RelativeLayout.class);
    target.tvOrderFaceprice = Utils.findRequiredViewAsType(source, R.id.tv_order_faceprice, "field 'tvOrderFaceprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_sendcoupon, "field 'ibSendCoupon' and method 'onViewClicked'");
    target.ibSendCoupon = Utils.castView(view, R.id.iv_order_sendcoupon, "field 'ibSendCoupon'", ImageButton.class);
    sendCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOffer = Utils.findRequiredViewAsType(source, R.id.ll_offer, "field 'llOffer'", LinearLayout.class);
    // This view has no activity field and is looked up only to receive clicks, so its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.rlv_order_use, "method 'onViewClicked'");
    orderUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated call is rejected even if a step below throws.
    this.target = null;

    // After this, any activity code that touches these fields gets null, so view access must stop
    // once unbinding has happened.
    target.ivOrderHint = null;
    target.linOrderRefundhint = null;
    target.tvOrderRefereeprice = null;
    target.llReferee = null;
    target.tvOrderdetailsVenueName = null;
    target.tvOrderBookdate = null;
    target.rlvOrderdetails = null;
    target.tvOrderno = null;
    target.tvOrderDate = null;
    target.tvOrderPhone = null;
    target.tvOrderCoupon1 = null;
    target.tvOrderUse = null;
    target.ivOrderUse = null;
    target.linOrderNopay = null;
    target.tvOrderPrice = null;
    target.tvOrderMean = null;
    target.tvOrderCoupon = null;
    target.tvOrderPayprice = null;
    target.tvOrderHint = null;
    target.linOrderOther = null;
    target.svLaunchauction = null;
    target.tvOffer = null;
    target.linBottom1 = null;
    target.tvOrderstatus = null;
    target.linBottom = null;
    target.tvOrderCountdown = null;
    target.rlvOrderCoupon = null;
    target.tvOrderFaceprice = null;
    target.ibSendCoupon = null;
    target.llOffer = null;

    // Each listener captures the activity, so removing the listeners stops the views from holding
    // a reference to it after unbind.
    venueNameView.setOnClickListener(null);
    venueNameView = null;
    orderStatusView.setOnClickListener(null);
    orderStatusView = null;
    sendCouponView.setOnClickListener(null);
    sendCouponView = null;
    orderUseView.setOnClickListener(null);
    orderUseView = null;
  }
}
