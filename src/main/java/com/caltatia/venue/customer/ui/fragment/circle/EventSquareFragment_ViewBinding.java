/*
 * Binds the three views of EventSquareFragment by id into its fields when constructed, and sets
 * those fields back to null in unbind. Each required lookup fails if its view is absent or of the
 * wrong class. A second unbind throws IllegalStateException, because the first one clears target.
 */
package com.caltatia.venue.customer.ui.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.FilterTabView;

public class EventSquareFragment_ViewBinding implements Unbinder {
  private EventSquareFragment target;

  @UiThread
  public EventSquareFragment_ViewBinding(EventSquareFragment target, View source) {
    this.target = target;

    target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", FrameLayout.class);
    target.viewList = Utils.findRequiredView(source, R.id.view_list, "field 'viewList'");
    target.filterTabView = Utils.findRequiredViewAsType(source, R.id.view_tabs, "field 'filterTabView'", FilterTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSquareFragment target = this.target;
    // Clearing target right after this check makes unbind work only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFilter = null;
    target.viewList = null;
    target.filterTabView = null;
  }
}
