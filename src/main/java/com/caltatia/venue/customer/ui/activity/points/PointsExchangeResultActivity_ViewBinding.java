/*
 * Binds the result screen's description text view and its "see" button to the given activity, so
 * that button clicks reach onSeeClick. unbind clears both bindings, which releases the activity's
 * view reference and the click listener.
 */
package com.caltatia.venue.customer.ui.activity.points;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class PointsExchangeResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null to reject a second call.
   */
  private PointsExchangeResultActivity target;

  private View seeView;

  @UiThread
  public PointsExchangeResultActivity_ViewBinding(PointsExchangeResultActivity target) {
    // Uses the window's decor view as the root to search, so every id in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsExchangeResultActivity_ViewBinding(final PointsExchangeResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_see, "method 'onSeeClick'");
    seeView = view;
    // The debouncing listener keeps rapid repeated taps from calling onSeeClick several times at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsExchangeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // anonymous listener that captures the activity.
    seeView.setOnClickListener(null);
    seeView = null;
  }
}
