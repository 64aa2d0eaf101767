/*
 * Butter Knife binding that finds view_list in the inflated fragment view and assigns it to
 * viewList, then clears the field on unbind. Calling unbind a second time throws.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class VenueCollectionFragment_ViewBinding implements Unbinder {
  private VenueCollectionFragment target;

  @UiThread
  public VenueCollectionFragment_ViewBinding(VenueCollectionFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the layout lacks view_list, so that id must stay in the
    // fragment's layout.
    target.viewList = Utils.findRequiredView(source, R.id.view_list, "field 'viewList'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueCollectionFragment target = this.target;
    // The first unbind cleared target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewList = null;
  }
}
