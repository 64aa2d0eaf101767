/*
 * Binds the rv and pfl fields of a BaseRxListManager to the views with ids rv and
 * progressframelayout under a source view, failing if either is missing or of the wrong type, and
 * clears them again on unbind.
 */
package com.caltatia.venue.customer.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class BaseRxListManager_ViewBinding implements Unbinder {
  private BaseRxListManager target;

  @UiThread
  public BaseRxListManager_ViewBinding(BaseRxListManager target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.progressframelayout, "field 'pfl'", ProgressFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRxListManager target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.pfl = null;
  }
}
