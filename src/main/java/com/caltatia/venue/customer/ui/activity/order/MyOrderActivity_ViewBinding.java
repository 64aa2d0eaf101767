/*
 * Connects MyOrderActivity's rlvMyorder field to the view with id rlv_myorder and clears it on
 * unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when the view is missing or is not a RecyclerView.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.rlvMyorder = Utils.findRequiredViewAsType(source, R.id.rlv_myorder, "field 'rlvMyorder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMyorder = null;
  }
}
