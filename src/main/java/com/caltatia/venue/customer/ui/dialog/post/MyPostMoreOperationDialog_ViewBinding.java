/*
 * Binds a MyPostMoreOperationDialog to its inflated view. It wires the reply, delete and cancel
 * buttons to the dialog's three click methods through debounced listeners and keeps each view so
 * unbind can detach it. Every lookup is required, so binding has to happen after the layout is
 * inflated.
 */
package com.caltatia.venue.customer.ui.dialog.post;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class MyPostMoreOperationDialog_ViewBinding implements Unbinder {
  private MyPostMoreOperationDialog target;

  private View replyView;
  private View deleteView;
  private View cancelView;

  @UiThread
  public MyPostMoreOperationDialog_ViewBinding(final MyPostMoreOperationDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source,R.id.tv_reply,"method 'onReplyClick'");
    replyView = view;
    // DebouncingOnClickListener ignores a second tap on any debounced view until its reset is
    // posted back through the main thread, so a fast double tap runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyClick();
      }
    });
    view = Utils.findRequiredView(source,R.id.tv_delete,"method 'onDeleteClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source,R.id.tv_cancel,"method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind throw instead of touching the already cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    replyView.setOnClickListener(null);
    replyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
