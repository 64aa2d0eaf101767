/*
 * Assigns the activity's sflPlace field from the srl view in the given root, or the window decor
 * view by default, and unbind sets it back to null; a second unbind throws IllegalStateException.
 */
package com.caltatia.venue.customer.ui.activity.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class AllActivitiesActivity_ViewBinding implements Unbinder {
  private AllActivitiesActivity target;

  @UiThread
  public AllActivitiesActivity_ViewBinding(AllActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllActivitiesActivity_ViewBinding(AllActivitiesActivity target, View source) {
    this.target = target;

    target.sflPlace = Utils.findRequiredViewAsType(source, R.id.srl, "field 'sflPlace'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllActivitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sflPlace = null;
  }
}
