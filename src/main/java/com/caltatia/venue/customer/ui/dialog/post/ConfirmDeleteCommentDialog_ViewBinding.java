/*
 * Connects a ConfirmDeleteCommentDialog to its inflated view. The constructor looks up the cancel
 * and sure buttons in source and forwards their taps to the dialog, and unbind later detaches
 * those click listeners. Binding has to happen once the layout exists, and unbind may run only
 * once.
 */
package com.caltatia.venue.customer.ui.dialog.post;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class ConfirmDeleteCommentDialog_ViewBinding implements Unbinder {
  private ConfirmDeleteCommentDialog target;

  private View cancelView;
  private View sureView;

  @UiThread
  public ConfirmDeleteCommentDialog_ViewBinding(final ConfirmDeleteCommentDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted method when the layout has
    // no such id.
    view = Utils.findRequiredView(source,R.id.tv_cancel,"method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source,R.id.tv_sure,"method 'onSureClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Setting target to null marks the binding as used, so a second unbind throws rather than
    // calling setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
