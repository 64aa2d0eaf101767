/*
 * Binds BusinessCircleActivity's two RecyclerViews by id into its fields. unbind clears them and
 * drops the activity reference, and throws on a second call.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class BusinessCircleActivity_ViewBinding implements Unbinder {
  private BusinessCircleActivity target;

  @UiThread
  public BusinessCircleActivity_ViewBinding(BusinessCircleActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCircleActivity_ViewBinding(BusinessCircleActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if either id is missing or is not a RecyclerView.
    target.mRvRegion = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'mRvRegion'", RecyclerView.class);
    target.mRvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'mRvCircle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleActivity target = this.target;
    // target is null after the first unbind, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRegion = null;
    target.mRvCircle = null;
  }
}
