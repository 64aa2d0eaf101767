/*
 * Looks up the content FrameLayout for FilterTabsController and sends clicks on the outside view
 * to clickOutside(). unbind() clears the field and removes that listener.
 */
package com.caltatia.venue.customer.ui.controller.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class FilterTabsController_ViewBinding implements Unbinder {
  private FilterTabsController target;

  /**
   * Only the click source is kept, since its listener must be removed on unbind().
   */
  private View outsideView;

  @UiThread
  public FilterTabsController_ViewBinding(final FilterTabsController target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.fl_filter_content, "field 'fl'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_outside, "method 'clickOutside'");
    outsideView = view;
    outsideView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutside();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTabsController target = this.target;
    // Clearing target first makes a repeated unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;

    outsideView.setOnClickListener(null);
    outsideView = null;

  }
}
