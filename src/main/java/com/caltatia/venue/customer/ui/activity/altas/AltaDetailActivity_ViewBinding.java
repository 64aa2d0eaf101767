/*
 * Binds AltaDetailActivity's list view from a given root view and clears the field on unbind. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.caltatia.venue.customer.ui.activity.altas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.ListWrapperView;

public class AltaDetailActivity_ViewBinding implements Unbinder {
  private AltaDetailActivity target;

  @UiThread
  public AltaDetailActivity_ViewBinding(AltaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AltaDetailActivity_ViewBinding(AltaDetailActivity target, View source) {
    this.target = target;

    // Throws if R.id.view_list is missing under source or is not a ListWrapperView.
    target.listWrapperView = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'listWrapperView'", ListWrapperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AltaDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listWrapperView = null;
  }
}
