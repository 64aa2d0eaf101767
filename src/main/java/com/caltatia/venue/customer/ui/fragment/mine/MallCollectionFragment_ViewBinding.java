/*
 * Binds MallCollectionFragment's list container from the inflated layout and clears it on unbind.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class MallCollectionFragment_ViewBinding implements Unbinder {
  private MallCollectionFragment target;

  @UiThread
  public MallCollectionFragment_ViewBinding(MallCollectionFragment target, View source) {
    this.target = target;

    // A plain View is looked up here, so any view type with id view_list is accepted.
    target.viewList = Utils.findRequiredView(source, R.id.view_list, "field 'viewList'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.viewList = null;
  }
}
