/*
 * Binds ScreenSaverActivity's ssv field to its view, found under the decor view or a given source.
 * unbind sets it back to null and throws IllegalStateException if called again.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.ScreenSaverView;

public class ScreenSaverActivity_ViewBinding implements Unbinder {
  private ScreenSaverActivity target;

  @UiThread
  public ScreenSaverActivity_ViewBinding(ScreenSaverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenSaverActivity_ViewBinding(ScreenSaverActivity target, View source) {
    this.target = target;

    // Throws if R.id.ssv is missing or is not a ScreenSaverView.
    target.ssv = Utils.findRequiredViewAsType(source, R.id.ssv, "field 'ssv'", ScreenSaverView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenSaverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.ssv = null;
  }
}
