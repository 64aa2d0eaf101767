/*
 * Connects the sport dialog to its layout. It stores the counter text view and the list in the
 * dialog's fields and routes taps on the cancel and save views to onCancelClick and onSaveClick.
 * Those fields are null before the constructor runs and again after unbind, which also removes
 * both listeners and throws if run twice.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class EditMySportDialog_ViewBinding implements Unbinder {
  private EditMySportDialog target;

  private View cancelView;

  private View saveView;

  @UiThread
  public EditMySportDialog_ViewBinding(final EditMySportDialog target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The list is required; a layout without this id fails here with an error naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    cancelView = view;
    // Debounced, so a fast double tap is delivered only once; on save this keeps the selection
    // from being sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMySportDialog target = this.target;
    // A second unbind fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.recyclerView = null;

    // Detaching the click listeners drops the views' references back to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
