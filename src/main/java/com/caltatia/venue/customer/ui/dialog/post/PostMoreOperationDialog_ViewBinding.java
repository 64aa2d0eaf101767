/*
 * Binds a PostMoreOperationDialog to its inflated view. The constructor finds the reply, report
 * and cancel views, each of which must exist, and points their debounced clicks at the dialog's
 * matching methods. unbind drops the target and the three listeners, and can run only once per
 * binding.
 */
package com.caltatia.venue.customer.ui.dialog.post;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class PostMoreOperationDialog_ViewBinding implements Unbinder {
  private PostMoreOperationDialog target;

  private View replyView;
  private View reportView;
  private View cancelView;

  @UiThread
  public PostMoreOperationDialog_ViewBinding(final PostMoreOperationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source,R.id.tv_reply,"method 'onReplyClick'");
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyClick();
      }
    });
    // The quoted text only feeds the exception message thrown when tv_report is absent from the
    // layout.
    view = Utils.findRequiredView(source,R.id.tv_report,"method 'onReportClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captured the constructor's target parameter, so clearing the listeners, not
    // nulling the field, is what stops later taps from reaching the dialog.
    replyView.setOnClickListener(null);
    replyView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
