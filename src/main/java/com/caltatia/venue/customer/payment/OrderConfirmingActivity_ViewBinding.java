/*
 * Connects OrderConfirmingActivity to its layout. The constructor looks up seven labels by id and
 * stores them in the activity's fields. It also attaches click listeners to the two insurance
 * views and the look-order button, each forwarding to onViewClicked. unbind undoes both and may be
 * called only once.
 */
package com.caltatia.venue.customer.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.MediumTextView;
import com.caltatia.venue.customer.ui.views.TimerTextView;

public class OrderConfirmingActivity_ViewBinding implements Unbinder {
  private OrderConfirmingActivity target;

  private View buyInsuranceView;

  private View insuranceIconView;

  private View lookOrderView;

  /**
   * Uses the window's decor view as the root, so lookups succeed only after the activity's content
   * view is set.
   */
  @UiThread
  public OrderConfirmingActivity_ViewBinding(OrderConfirmingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmingActivity_ViewBinding(final OrderConfirmingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvOrderCountdown = Utils.findRequiredViewAsType(source, R.id.tv_order_countdown, "field 'tvOrderCountdown'", TimerTextView.class);
    target.tvTipPoints = Utils.findRequiredViewAsType(source, R.id.tv_tip_points, "field 'tvTipPoints'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", MediumTextView.class);
    target.tvGetOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_get_order_time, "field 'tvGetOrderTime'", MediumTextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", MediumTextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", MediumTextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    // Clickable views are kept in fields so unbind can detach their listeners; the debouncing
    // listener ignores a rapid second click.
    view = Utils.findRequiredView(source, R.id.tv_buy_insurance, "method 'onViewClicked'");
    buyInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance, "method 'onViewClicked'");
    insuranceIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'onViewClicked'");
    lookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException; the view fields are
   * then nulled and the listeners removed, so nothing here still references the activity's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCountdown = null;
    target.tvTipPoints = null;
    target.tvOrderName = null;
    target.tvGetOrderTime = null;
    target.tvOrderNumber = null;
    target.tvPayMethod = null;
    target.tvOrderMoney = null;

    buyInsuranceView.setOnClickListener(null);
    buyInsuranceView = null;
    insuranceIconView.setOnClickListener(null);
    insuranceIconView = null;
    lookOrderView.setOnClickListener(null);
    lookOrderView = null;
  }
}
