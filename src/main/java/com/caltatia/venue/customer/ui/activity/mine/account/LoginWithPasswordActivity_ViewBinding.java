/*
 * Looks up the login screen's views in a source view, assigns them to the activity's fields, and
 * routes clicks from the visibility icon, the confirm button and the forgot-password text to the
 * activity's one onViewClicked handler. unbind then clears those fields and detaches the three
 * listeners. unbind may run only once per binding, because a second call throws.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class LoginWithPasswordActivity_ViewBinding implements Unbinder {
  private LoginWithPasswordActivity target;

  private View ivVisibleView;

  private View btSureView;

  private View forgotPasswordView;

  @UiThread
  public LoginWithPasswordActivity_ViewBinding(LoginWithPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; a required view that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithPasswordActivity_ViewBinding(final LoginWithPasswordActivity target,
      View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    // The same view is both assigned to a field and given a listener, so it is kept in
    // ivVisibleView for unbind to detach later.
    view = Utils.findRequiredView(source, R.id.iv_visible, "field 'ivVisible' and method 'onViewClicked'");
    target.ivVisible = Utils.castView(view, R.id.iv_visible, "field 'ivVisible'", ImageView.class);
    ivVisibleView = view;
    // The debouncing listener ignores a rapid repeat click, so one tap reaches onViewClicked once;
    // the handler must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ensure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_ensure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The forgot-password text gets only a click listener and no field on the activity, so this
    // binding holds the only reference unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_password_forgot, "method 'onViewClicked'");
    forgotPasswordView = view;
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
    LoginWithPasswordActivity target = this.target;
    // Nulling target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etPassword = null;
    target.ivVisible = null;
    target.btSure = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    ivVisibleView.setOnClickListener(null);
    ivVisibleView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
