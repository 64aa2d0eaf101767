/*
 * ButterKnife binding for TicketPaySuccessActivity. The constructor looks up every bound view in
 * the source view and assigns it to the activity's fields. It also attaches debounced click
 * listeners on the insurance image and the view-ticket button, and both forward to onViewClicked.
 * unbind clears those fields, detaches both listeners and drops the activity reference, and a
 * second unbind throws.
 */
package com.caltatia.venue.customer.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.MediumTextView;

public class TicketPaySuccessActivity_ViewBinding implements Unbinder {
  private TicketPaySuccessActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296908;

  private View view2131298146;

  @UiThread
  public TicketPaySuccessActivity_ViewBinding(TicketPaySuccessActivity target) {
    // Uses the window's decor view as the source, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketPaySuccessActivity_ViewBinding(final TicketPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.tvTipPoints = Utils.findRequiredViewAsType(source, R.id.tv_tip_points, "field 'tvTipPoints'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", MediumTextView.class);
    target.tvGetOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_get_order_time, "field 'tvGetOrderTime'", MediumTextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", MediumTextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", MediumTextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    // The insurance image is both a bound field and a click target, so it is found once, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_insurance, "field 'ivInsurance' and method 'onViewClicked'");
    target.ivInsurance = Utils.castView(view, R.id.iv_insurance, "field 'ivInsurance'", ImageView.class);
    view2131296908 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens at most one web page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view-ticket button is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_look_ticket, "method 'onViewClicked'");
    view2131298146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPaySuccessActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipPoints = null;
    target.tvOrderName = null;
    target.tvGetOrderTime = null;
    target.tvOrderNumber = null;
    target.tvPayMethod = null;
    target.tvOrderMoney = null;
    target.ivInsurance = null;

    // Listeners are detached before the references are nulled, so the views stop calling into the
    // activity after unbind.
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131298146.setOnClickListener(null);
    view2131298146 = null;
  }
}
