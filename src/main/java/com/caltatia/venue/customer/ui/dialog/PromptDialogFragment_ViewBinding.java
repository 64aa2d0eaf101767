/*
 * Connects the prompt dialog to its layout. It fills the title, cancel and confirm text view
 * fields and sends taps on the two buttons to onCancelClick and onSureClick. unbind clears those
 * fields and both listeners and throws if called a second time.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class PromptDialogFragment_ViewBinding implements Unbinder {
  private PromptDialogFragment target;

  private View cancelView;

  private View sureView;

  @UiThread
  public PromptDialogFragment_ViewBinding(final PromptDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both, so an
    // error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
    // castView then checks that the found view is a TextView and throws with the field name if it
    // is not.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onSureClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    // Debounced so a fast double tap reaches onSureClick once, which matters when the listener
    // keeps the dialog open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
  }

  @Override
  public void unbind() {
    PromptDialogFragment target = this.target;
    // A second unbind fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Listeners are removed so the buttons stop calling into a released dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
