/*
 * Binds the recyclerView field of a VenueOrderOptionsListDialog to the view with id recyclerView,
 * stopping if that view is missing or is not a RecyclerView. unbind clears the field, throws if
 * run twice, and is marked CallSuper, so an extending binding must call it.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class VenueOrderOptionsListDialog_ViewBinding implements Unbinder {
  private VenueOrderOptionsListDialog target;

  @UiThread
  public VenueOrderOptionsListDialog_ViewBinding(VenueOrderOptionsListDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueOrderOptionsListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
