/*
 * Connects FilterCircleController's fields to the views of its inflated layout and routes clicks
 * on both "all" labels to clickAll; unbind() undoes this. Every lookup is required, so a layout
 * missing any of these ids fails when binding.
 */
package com.caltatia.venue.customer.ui.controller.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class FilterCircleController_ViewBinding implements Unbinder {
  private FilterCircleController target;

  /**
   * These are kept so unbind() can detach the click listeners.
   */
  private View regionClickView;
  private View circleClickView;


  @UiThread
  public FilterCircleController_ViewBinding(final FilterCircleController target, View source) {
    this.target = target;

    target.mRvRegion = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'mRvRegion'", RecyclerView.class);
    target.mRvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'mRvCircle'", RecyclerView.class);
    View view;
    // tv_region serves both as the tvAllRegion field and as a click source: the same View is cast
    // for the field and given the listener. The debouncing listener ignores a click that follows
    // another too quickly.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvAllRegion' and method 'clickAll'");
    target.tvAllRegion = Utils.castView(view, R.id.tv_region, "field 'tvAllRegion'", TextView.class);
    regionClickView = view;
    regionClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAll(p0);
      }
    });
    // tv_addr is handled the same way, so both labels call clickAll with the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAllCircle' and method 'clickAll'");
    target.tvAllCircle = Utils.castView(view, R.id.tv_addr, "field 'tvAllCircle'", TextView.class);
    circleClickView = view;
    circleClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAll(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCircleController target = this.target;
    // The target is cleared first, so a second unbind() throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRegion = null;
    target.mRvCircle = null;
    target.tvAllRegion = null;
    target.tvAllCircle = null;

    regionClickView.setOnClickListener(null);
    regionClickView = null;
    circleClickView.setOnClickListener(null);
    circleClickView = null;

  }
}
