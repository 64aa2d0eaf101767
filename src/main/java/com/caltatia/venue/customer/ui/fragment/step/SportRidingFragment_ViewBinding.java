/*
 * Connects a SportRidingFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields, then installs a click listener on
 * the container that calls onRootClick. unbind reverses this by nulling the fields and removing
 * the listener, and it may run only once.
 */
package com.caltatia.venue.customer.ui.fragment.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.widget.CircularProgressBar2;

public class SportRidingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private SportRidingFragment target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View rootView;

  @UiThread
  public SportRidingFragment_ViewBinding(final SportRidingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field \'progressBar\'", CircularProgressBar2.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field \'tvCount\'", TextView.class);
    target.tvExpendCount = Utils.findRequiredViewAsType(source, R.id.tv_expend_count, "field \'tvExpendCount\'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field \'tvSpeed\'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field \'tvTotalCount\'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field \'tvDone\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_container, "method \'onRootClick\'");
    rootView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before forwarding them to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field before the rest means any later call hits the
    // exception below.
    SportRidingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvCount = null;
    target.tvExpendCount = null;
    target.tvSpeed = null;
    target.tvTotalCount = null;
    target.tvDone = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
