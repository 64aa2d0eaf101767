/*
 * Binds the recyclerView field of a BaseListDialog to the view with id recyclerView. unbind clears
 * that field, throws if called a second time, and is marked CallSuper, so an extending binding
 * must call it.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class BaseListDialog_ViewBinding implements Unbinder {
  private BaseListDialog target;

  @UiThread
  public BaseListDialog_ViewBinding(BaseListDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the dialog's hold on the view hierarchy once bindings are cleared.
    target.recyclerView = null;
  }
}
