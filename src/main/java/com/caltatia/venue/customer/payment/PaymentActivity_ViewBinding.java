/*
 * Connects PaymentActivity to its layout: it fills nineteen view fields by id and wires five click
 * listeners. The ali row and its image button both call onAliSelect, the wx row and its image
 * button both call onWxSelect, and the commit text calls onPayOrder. unbind nulls every field,
 * removes the five listeners and throws if the binding was already cleared.
 */
package com.caltatia.venue.customer.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * The five clickable views are held here only so unbind can detach their listeners.
   */
  private View aliRow;

  private View wxRow;

  private View aliButton;

  private View wxButton;

  private View commitButton;

  /**
   * Uses the window's decor view as root, so every lookup needs the content view already set.
   */
  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a plain View, then cast with
    // castView, which throws naming the field if the type differs; that same instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onAliSelect'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    aliRow = view;
    // The debouncing listener ignores a rapid repeat click; onAliSelect takes no argument, so the
    // activity is not told which of the two ali views was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliSelect();
      }
    });
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onWxSelect'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    wxRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_ali, "field 'ibAli' and method 'onAliSelect'");
    target.ibAli = Utils.castView(view, R.id.ib_ali, "field 'ibAli'", ImageButton.class);
    aliButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_wx, "field 'ibWx' and method 'onWxSelect'");
    target.ibWx = Utils.castView(view, R.id.ib_wx, "field 'ibWx'", ImageButton.class);
    wxButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxSelect();
      }
    });
    // Plain labels and containers are bound without a listener; only the activity's own code
    // changes them.
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    // The commit text is the only view here that triggers onPayOrder.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onPayOrder'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayOrder();
      }
    });
    target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.rGVipSelect = Utils.findRequiredViewAsType(source, R.id.rg_vip_select, "field 'rGVipSelect'", RadioGroup.class);
    target.llWay = Utils.findRequiredViewAsType(source, R.id.ll_way, "field 'llWay'", LinearLayout.class);
    target.tvCardPayWarn = Utils.findRequiredViewAsType(source, R.id.tv_card_pay_warn, "field 'tvCardPayWarn'", TextView.class);
    target.tvpPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvpPayMethod'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    // Dividers are bound as plain Views with no type check.
    target.dividerVip = Utils.findRequiredView(source, R.id.divider_vip, "field 'dividerVip'");
    target.dividerAli = Utils.findRequiredView(source, R.id.divider_ali, "field 'dividerAli'");
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields, so a second unbind throws IllegalStateException; the
    // nulls drop the view references and the listener removals stop clicks from reaching a cleared
    // activity.
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAli = null;
    target.llOrderDetail = null;
    target.llWx = null;
    target.ibAli = null;
    target.ibWx = null;
    target.tvLeftTime = null;
    target.tvPrice = null;
    target.tvWarn = null;
    target.tvCommit = null;
    target.tvCardMoney = null;
    target.rlVip = null;
    target.rGVipSelect = null;
    target.llWay = null;
    target.tvCardPayWarn = null;
    target.tvpPayMethod = null;
    target.llCommit = null;
    target.dividerVip = null;
    target.dividerAli = null;
    target.ll_vip = null;

    aliRow.setOnClickListener(null);
    aliRow = null;
    wxRow.setOnClickListener(null);
    wxRow = null;
    aliButton.setOnClickListener(null);
    aliButton = null;
    wxButton.setOnClickListener(null);
    wxButton = null;
    commitButton.setOnClickListener(null);
    commitButton = null;
  }
}
