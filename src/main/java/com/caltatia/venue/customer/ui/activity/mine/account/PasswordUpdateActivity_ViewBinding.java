/*
 * Finds the old, new and confirm password fields and the update button in a source view and
 * assigns them to the activity. Debounced button clicks call onUpdatePassword, which takes no View
 * argument. unbind clears the four fields and the listener, and throws on a second call.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class PasswordUpdateActivity_ViewBinding implements Unbinder {
  private PasswordUpdateActivity target;

  private View updateButtonView;

  @UiThread
  public PasswordUpdateActivity_ViewBinding(PasswordUpdateActivity target) {
    // Searches the window's decor view, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordUpdateActivity_ViewBinding(final PasswordUpdateActivity target, View source) {
    this.target = target;

    target.edtPwdOld = Utils.findRequiredViewAsType(source, R.id.edt_password_old, "field 'edtPwdOld'", EditText.class);
    target.edtPwdNew = Utils.findRequiredViewAsType(source, R.id.edt_password_new, "field 'edtPwdNew'", EditText.class);
    target.edtPwdEnd = Utils.findRequiredViewAsType(source, R.id.edt_password_end, "field 'edtPwdEnd'", EditText.class);
    View view;
    // One view serves as the btnCommit field and the click source; updateButtonView keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_update_password, "field 'btnCommit' and method 'onUpdatePassword'");
    target.btnCommit = Utils.castView(view, R.id.btn_update_password, "field 'btnCommit'", Button.class);
    updateButtonView = view;
    // The debouncing listener ignores an immediate repeat tap, which adds to the button disabling
    // in submitUpdate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdatePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordUpdateActivity target = this.target;
    // Nulling target first makes a repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPwdOld = null;
    target.edtPwdNew = null;
    target.edtPwdEnd = null;
    target.btnCommit = null;

    // Detaching the listener drops the anonymous class that holds the activity.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
