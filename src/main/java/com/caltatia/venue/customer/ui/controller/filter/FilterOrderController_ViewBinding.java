/*
 * Assigns the controller's RecyclerView from the recyclerView id in its layout and clears it on
 * unbind(). The lookup is required, so a layout without that id fails when binding.
 */
package com.caltatia.venue.customer.ui.controller.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class FilterOrderController_ViewBinding implements Unbinder {
  private FilterOrderController target;

  @UiThread
  public FilterOrderController_ViewBinding(FilterOrderController target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterOrderController target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
