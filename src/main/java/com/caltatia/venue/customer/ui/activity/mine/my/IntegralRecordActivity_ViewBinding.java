/*
 * Looks up the record list view in an IntegralRecordActivity's layout and stores it in the
 * activity's rlvIntegralRecord field, then sets that field back to null on unbind. Unbinding works
 * once only.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  private IntegralRecordActivity target;

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    // The window's decor view is the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
    this.target = target;

    target.rlvIntegralRecord = Utils.findRequiredViewAsType(source, R.id.rlv_integralrecord, "field 'rlvIntegralRecord'", RecyclerViewCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvIntegralRecord = null;
  }
}
