/*
 * Connects the account screen's two status labels to AccountActivity fields and routes clicks on
 * three rows to its onViewClicked. The tapped view is passed along so the activity can switch on
 * its id. Each clickable row is kept in its own field so unbind can detach its listener. unbind
 * also clears the labels and refuses to run a second time.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View viewUpdatePassword;

  private View viewBindSina;

  private View viewBindWechat;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Binds against the activity's whole window, so every id must be found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if either label id is missing or is not a TextView.
    target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_update_password, "method 'onViewClicked'");
    viewUpdatePassword = view;
    // The debouncing listener collapses rapid repeat taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row; the activity uses its id to choose the action.
        target.onViewClicked(p0);
      }
    });
    // The sina row is bound the same way, and its clicks also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_bind_sina, "method 'onViewClicked'");
    viewBindSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wechat, "method 'onViewClicked'");
    viewBindWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeibo = null;
    target.tvWechat = null;

    // Listeners are removed from all three rows before the row references are dropped.
    viewUpdatePassword.setOnClickListener(null);
    viewUpdatePassword = null;
    viewBindSina.setOnClickListener(null);
    viewBindSina = null;
    viewBindWechat.setOnClickListener(null);
    viewBindWechat = null;
  }
}
