/*
 * Attaches click listeners to the two entries of EventStartActivity's layout and removes them on
 * unbind. Both listeners forward to onViewClicked. No fields of the activity are set; the found
 * views are kept here only so unbind can detach their listeners.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class EventStartActivity_ViewBinding implements Unbinder {
  private EventStartActivity target;

  private View rlYqStartView;

  private View rlYzStartView;

  @UiThread
  public EventStartActivity_ViewBinding(EventStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventStartActivity_ViewBinding(final EventStartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent, so both entries must exist in the layout, even
    // though only one of them opens a screen.
    view = Utils.findRequiredView(source, R.id.rl_yq_start, "method 'onViewClicked'");
    rlYqStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yz_start, "method 'onViewClicked'");
    rlYzStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw before it touches the already nulled view
    // fields.
    this.target = null;

    rlYqStartView.setOnClickListener(null);
    rlYqStartView = null;
    rlYzStartView.setOnClickListener(null);
    rlYzStartView = null;
  }
}
