/*
 * Binds the listWrapperView field of an AtlasHomeFragment to the R.id.view_list view and clears it
 * again on unbind.
 */
package com.caltatia.venue.customer.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.ListWrapperView;

public class AtlasHomeFragment_ViewBinding implements Unbinder {
  private AtlasHomeFragment target;

  @UiThread
  public AtlasHomeFragment_ViewBinding(AtlasHomeFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks R.id.view_list or that view is not a ListWrapperView.
    target.listWrapperView = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'listWrapperView'", ListWrapperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtlasHomeFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listWrapperView = null;
  }
}
