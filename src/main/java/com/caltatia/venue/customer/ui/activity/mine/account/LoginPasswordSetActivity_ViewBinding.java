/*
 * Binds a LoginPasswordSetActivity's password field, visibility icon and confirm button from a
 * layout. Clicks on the icon and the button both go through debouncing listeners to the activity's
 * single onViewClicked handler. Construction must happen on the UI thread after the content view
 * exists, because each lookup is required. unbind clears the fields and listeners, and it can run
 * only once.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class LoginPasswordSetActivity_ViewBinding implements Unbinder {
  private LoginPasswordSetActivity target;

  private View ivVisibleView;

  private View btSureView;

  @UiThread
  public LoginPasswordSetActivity_ViewBinding(LoginPasswordSetActivity target) {
    // The default root is the window's decor view, so the activity's layout must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordSetActivity_ViewBinding(final LoginPasswordSetActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_visible, "field 'ivVisible' and method 'onViewClicked'");
    target.ivVisible = Utils.castView(view, R.id.iv_visible, "field 'ivVisible'", ImageView.class);
    // The raw view is kept here so that unbind can still detach its listener after the activity's
    // field has been nulled.
    ivVisibleView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordSetActivity target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.ivVisible = null;
    target.btSure = null;

    // Listeners are removed through the saved views rather than through the target fields, which
    // were nulled just above.
    ivVisibleView.setOnClickListener(null);
    ivVisibleView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
