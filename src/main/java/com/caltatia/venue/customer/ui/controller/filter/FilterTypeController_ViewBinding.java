/*
 * Assigns FilterTypeController's progress layout and grid RecyclerView from their ids in the
 * inflated layout, and nulls both in unbind(). A layout missing either id fails when binding.
 */
package com.caltatia.venue.customer.ui.controller.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressRelativeLayout;

public class FilterTypeController_ViewBinding implements Unbinder {
  private FilterTypeController target;

  @UiThread
  public FilterTypeController_ViewBinding(FilterTypeController target, View source) {
    this.target = target;

    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressrelativelayout, "field 'prl'", ProgressRelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTypeController target = this.target;
    // A second unbind() throws since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.recyclerView = null;
  }
}
