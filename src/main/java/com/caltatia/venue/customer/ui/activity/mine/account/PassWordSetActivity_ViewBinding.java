/*
 * Finds the two password fields and the set button in a source view, assigns them to the activity,
 * and sends debounced button clicks to onViewClicked. unbind clears the fields and the listener,
 * and throws if called a second time.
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

public class PassWordSetActivity_ViewBinding implements Unbinder {
  private PassWordSetActivity target;

  private View setButtonView;

  @UiThread
  public PassWordSetActivity_ViewBinding(PassWordSetActivity target) {
    // The decor view is searched, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordSetActivity_ViewBinding(final PassWordSetActivity target, View source) {
    this.target = target;

    target.etPasswordOne = Utils.findRequiredViewAsType(source, R.id.et_password_one, "field 'etPasswordOne'", EditText.class);
    target.etPasswordTwo = Utils.findRequiredViewAsType(source, R.id.et_password_two, "field 'etPasswordTwo'", EditText.class);
    View view;
    // The button is kept both as the activity field and as setButtonView, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_password_set, "field 'btPasswordSet' and method 'onViewClicked'");
    target.btPasswordSet = Utils.castView(view, R.id.bt_password_set, "field 'btPasswordSet'", Button.class);
    setButtonView = view;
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
    PassWordSetActivity target = this.target;
    // Clearing target first makes a repeat unbind fail here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPasswordOne = null;
    target.etPasswordTwo = null;
    target.btPasswordSet = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    setButtonView.setOnClickListener(null);
    setButtonView = null;
  }
}
