/*
 * Connects StrengthoOfMovementActivity to its recycler view, swipe layout and progress layout. The
 * constructor looks each one up by id in the given root view, failing if an id is missing or has
 * the wrong type, and unbind nulls the three fields once.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class StrengthoOfMovementActivity_ViewBinding implements Unbinder {
  private StrengthoOfMovementActivity target;

  @UiThread
  public StrengthoOfMovementActivity_ViewBinding(StrengthoOfMovementActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrengthoOfMovementActivity_ViewBinding(StrengthoOfMovementActivity target, View source) {
    this.target = target;

    target.rlvSof = Utils.findRequiredViewAsType(source, R.id.rlv_sof, "field 'rlvSof'", RecyclerViewCompat.class);
    target.sflSof = Utils.findRequiredViewAsType(source, R.id.sfl_sof, "field 'sflSof'", SwipeRefreshLayout.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrengthoOfMovementActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvSof = null;
    target.sflSof = null;
    target.pfl = null;
  }
}
