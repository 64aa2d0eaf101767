/*
 * Connects ActivityJoinActivity to its layout: the constructor looks up the RecyclerView and price
 * TextView by id, assigns them to the activity's fields and hooks the tv_join view to onJoinClick,
 * and unbind reverses all of this.
 */
package com.caltatia.venue.customer.ui.activity.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class ActivityJoinActivity_ViewBinding implements Unbinder {
  private ActivityJoinActivity target;

  private View joinView;

  @UiThread
  public ActivityJoinActivity_ViewBinding(ActivityJoinActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityJoinActivity_ViewBinding(final ActivityJoinActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvJoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvJoinPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onJoinClick'");
    joinView = view;
    // The debouncing listener suppresses clicks arriving in quick succession before forwarding to
    // onJoinClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onJoinClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityJoinActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvJoinPrice = null;

    joinView.setOnClickListener(null);
    joinView = null;
  }
}
