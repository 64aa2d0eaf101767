/*
 * Connects LoginActivity's annotated fields and click handler to views found under a root view,
 * and can later undo that wiring. The constructor assigns four fields and sets a debouncing click
 * listener on six views, each forwarding to onViewClicked. Those six views are kept in fields so
 * that unbind can remove their listeners. unbind may run only once: it clears the target's fields,
 * detaches the listeners and drops every reference.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivClearView;

  private View btNextView;

  private View ivWeixinView;

  private View ivWeiboView;

  private View tvAgreementView;

  private View tvPrivacyAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The find calls throw if the id is absent, and the quoted text names the field or method in
    // that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener ignores further clicks for a short moment after one is handled,
    // which guards against double taps sending duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox and phone field get no click listener, so no view reference is kept for them.
    target.cbIsRead = Utils.findRequiredViewAsType(source, R.id.isRead, "field 'cbIsRead'", CheckBox.class);
    // These views are bound only for clicks; LoginActivity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
    ivWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
    tvPrivacyAgreementView = view;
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
    LoginActivity target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivClear = null;
    target.btNext = null;
    target.cbIsRead = null;

    // Removing the listeners drops the anonymous classes' hold on the target activity, so it can
    // be collected after unbinding.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    ivWeiboView.setOnClickListener(null);
    ivWeiboView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
  }
}
