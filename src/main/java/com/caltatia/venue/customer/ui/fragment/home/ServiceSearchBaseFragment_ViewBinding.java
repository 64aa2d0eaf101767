/*
 * Binds the recycler view and the progress layout of ServiceSearchBaseFragment by id into its
 * protected fields, and sets them back to null in unbind. Each lookup fails if its view is missing
 * or of the wrong class. Calling unbind twice throws IllegalStateException.
 */
package com.caltatia.venue.customer.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class ServiceSearchBaseFragment_ViewBinding implements Unbinder {
  private ServiceSearchBaseFragment target;

  @UiThread
  public ServiceSearchBaseFragment_ViewBinding(ServiceSearchBaseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_basess, "field 'recyclerView'", RecyclerView.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSearchBaseFragment target = this.target;
    // target is cleared right after this check, so the check fails on any later unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pfl = null;
  }
}
