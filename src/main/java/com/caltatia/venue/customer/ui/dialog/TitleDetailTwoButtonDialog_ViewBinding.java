/*
 * Connects the two-button dialog to its layout. It fills the title, detail, left and right text
 * view fields and routes taps on the left and right views to onLeftClick and onRightClick. Those
 * fields are null before the constructor runs and again after unbind, which also removes both
 * listeners and throws if called twice.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class TitleDetailTwoButtonDialog_ViewBinding implements Unbinder {
  private TitleDetailTwoButtonDialog target;

  private View leftView;

  private View rightView;

  @UiThread
  public TitleDetailTwoButtonDialog_ViewBinding(final TitleDetailTwoButtonDialog target,
      View source) {
    this.target = target;

    View view;
    // Title and detail are required views with no click handler; if either is missing from the
    // layout, construction fails with its field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // Found once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onLeftClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    leftView = view;
    // Debounced so a quick double tap calls onLeftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleDetailTwoButtonDialog target = this.target;
    // A second unbind fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Removing the listeners leaves no path from the views back to the dialog.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
