/*
 * Binds swipeRefreshLayout, pfl and recyclerView to R.id.srl, R.id.progressframelayout and R.id.rv
 * in the given root, each of which must exist with the stated type. unbind nulls its target before
 * clearing the three fields, so a second call throws IllegalStateException.
 */
package com.caltatia.venue.customer.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.SwipeRefreshLayoutCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class ShopPage2Fragment_ViewBinding implements Unbinder {
  private ShopPage2Fragment target;

  @UiThread
  public ShopPage2Fragment_ViewBinding(ShopPage2Fragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayoutCompat.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.progressframelayout, "field 'pfl'", ProgressFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the three
   * fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopPage2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.pfl = null;
    target.recyclerView = null;
  }
}
