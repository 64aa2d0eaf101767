/*
 * Binds the activity's views and click handlers by id for ButterKnife. The constructor looks up
 * each view under the given root and stores it in the activity's field. Both buttons go through a
 * debouncing listener to onViewClicked. unbind clears those fields, detaches the listeners and may
 * run only once.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class SelectSessionActivity_ViewBinding implements Unbinder {
  private SelectSessionActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View viewSelectSessionClose;

  private View viewSelectSessionPresentorder;

  @UiThread
  public SelectSessionActivity_ViewBinding(SelectSessionActivity target) {
    // Without an explicit root, lookups run under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSessionActivity_ViewBinding(final SelectSessionActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing from the layout, findRequiredViewAsType throws and names the field in
    // its message.
    target.rlvSelectSessionPlaceSelect = Utils.findRequiredViewAsType(source, R.id.rlv_select_session_place_select, "field 'rlvSelectSessionPlaceSelect'", RecyclerView.class);
    target.tvSelectSessionPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_session_price, "field 'tvSelectSessionPrice'", TextView.class);
    target.tvSelectSessionPlace = Utils.findRequiredViewAsType(source, R.id.tv_select_session_place, "field 'tvSelectSessionPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_session_close, "field 'tvSelectSessionClose' and method 'onViewClicked'");
    target.tvSelectSessionClose = Utils.castView(view, R.id.tv_select_session_close, "field 'tvSelectSessionClose'", TextView.class);
    viewSelectSessionClose = view;
    // The debouncing listener makes a burst of taps in the same frame reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired the same way as the close button; onViewClicked tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.tv_select_session_presentorder, "field 'tvSelectSessionPresentorder' and method 'onViewClicked'");
    target.tvSelectSessionPresentorder = Utils.castView(view, R.id.tv_select_session_presentorder, "field 'tvSelectSessionPresentorder'", TextView.class);
    viewSelectSessionPresentorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvSelectSessionDate = Utils.findRequiredViewAsType(source, R.id.rlv_select_session_date, "field 'rlvSelectSessionDate'", RecyclerView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageview, "field 'barrageView'", TextView.class);
    target.linSe = Utils.findRequiredViewAsType(source, R.id.lin_se, "field 'linSe'", LinearLayout.class);
    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSessionActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.rlvSelectSessionPlaceSelect = null;
    target.tvSelectSessionPrice = null;
    target.tvSelectSessionPlace = null;
    target.tvSelectSessionClose = null;
    target.tvSelectSessionPresentorder = null;
    target.rlvSelectSessionDate = null;
    target.linBottom = null;
    target.barrageView = null;
    target.linSe = null;
    target.pfl = null;

    viewSelectSessionClose.setOnClickListener(null);
    viewSelectSessionClose = null;
    viewSelectSessionPresentorder.setOnClickListener(null);
    viewSelectSessionPresentorder = null;
  }
}
