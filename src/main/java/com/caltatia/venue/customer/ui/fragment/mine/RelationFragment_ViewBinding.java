/*
 * Connects RelationFragment's list, refresh layout and progress layout fields to views in its
 * layout, and clears them again in unbind.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class RelationFragment_ViewBinding implements Unbinder {
  private RelationFragment target;

  @UiThread
  public RelationFragment_ViewBinding(RelationFragment target, View source) {
    this.target = target;

    // Each lookup throws on a missing or mistyped view, and the first failure stops the remaining
    // fields from being bound.
    target.rlRelation = Utils.findRequiredViewAsType(source, R.id.rl_relation, "field 'rlRelation'", RecyclerViewCompat.class);
    target.sflRelation = Utils.findRequiredViewAsType(source, R.id.sfl_relation, "field 'sflRelation'", SwipeRefreshLayout.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of touching the
    // fragment again.
    this.target = null;

    target.rlRelation = null;
    target.sflRelation = null;
    target.pfl = null;
  }
}
