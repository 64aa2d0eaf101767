/*
 * Wires GoodsSearchActivity's views by id: srl, rvHistory and headerHistory are looked up under
 * the given root and must exist, and the iv_del view gets a debounced click listener that calls
 * onViewClicked. The one-argument constructor uses the window's decor view as root. unbind nulls
 * those fields and detaches the listener, and it may run only once.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;

  private View clickView;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.headerHistory = Utils.findRequiredView(source, R.id.view_header_hitory, "field 'headerHistory'");
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvHistory = null;
    target.headerHistory = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
