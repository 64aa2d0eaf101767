/*
 * Finds the SwipeRefreshLayout with id view_list in an IntegralRulesActivity's layout and assigns
 * it to the activity's viewList field. It sets that field back to null on unbind, which may be
 * called only once.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class IntegralRulesActivity_ViewBinding implements Unbinder {
  private IntegralRulesActivity target;

  @UiThread
  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target) {
    // Searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target, View source) {
    this.target = target;

    target.viewList = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'viewList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRulesActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewList = null;
  }
}
