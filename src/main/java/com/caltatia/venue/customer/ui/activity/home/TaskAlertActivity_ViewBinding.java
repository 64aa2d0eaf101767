/*
 * Connects TaskAlertActivity to its layout: the constructor assigns tvMsg by id and attaches a
 * debounced click listener on btn_confirm that calls onViewClicked. unbind clears the field and
 * the listener, and a second call throws.
 */
package com.caltatia.venue.customer.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class TaskAlertActivity_ViewBinding implements Unbinder {
  private TaskAlertActivity target;

  private View viewBtnConfirm;

  @UiThread
  public TaskAlertActivity_ViewBinding(TaskAlertActivity target) {
    // Without an explicit source, the lookup uses the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskAlertActivity_ViewBinding(final TaskAlertActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming tvMsg if the view is missing or is not a TextView.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAlertActivity target = this.target;
    // A null target means the bindings were already cleared, so the repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;

    // Dropping the listener stops the button from keeping a reference to the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
