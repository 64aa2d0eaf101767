/*
 * Binds AssociatorPayActivity's annotated fields to views in a layout tree and sends pay-button
 * taps to onViewClicked through a debouncing listener. The constructor fills the fields; unbind
 * clears them along with the click listener and can run only once per binding.
 */
package com.caltatia.venue.customer.associator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class AssociatorPayActivity_ViewBinding implements Unbinder {
  private AssociatorPayActivity target;

  private View btnPayView;

  @UiThread
  public AssociatorPayActivity_ViewBinding(AssociatorPayActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociatorPayActivity_ViewBinding(final AssociatorPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    // Kept so unbind can remove the listener it attaches.
    btnPayView = view;
    // The debouncing listener drops rapid repeated taps, which limits duplicate password checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociatorPayActivity target = this.target;
    // The target is cleared right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvOrderName = null;
    target.tvPayName = null;
    target.tvOrderPrice = null;
    target.edtNum = null;
    target.btnPay = null;

    // Detaching the listener stops later taps from reaching an activity whose fields are cleared.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
