/*
 * Wires the label-editing dialog to its layout. It looks up four views by id and stores them in
 * the dialog's fields, then attaches tap handlers to the switch row, cancel and save views that
 * call the dialog's matching methods. unbind undoes both steps and may run only once, because a
 * second call finds the target already cleared and throws.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;

public class EditMyLabelDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as already
   * released.
   */
  private EditMyLabelDialog target;

  /**
   * Kept only so unbind can detach its listener; the switch row is never handed to the dialog as a
   * field.
   */
  private View switchView;

  private View cancelView;

  private View saveView;

  @UiThread
  public EditMyLabelDialog_ViewBinding(final EditMyLabelDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type; the quoted text names the
    // field in that error.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tagFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout1, "field 'tagFlowLayout1'", TagFlowLayout.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout2, "field 'tagFlowLayout2'", TagFlowLayout.class);
    // Found without a cast because only the click is bound; the local view is then reused for the
    // next two buttons.
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onSwitchClick'");
    switchView = view;
    // ButterKnife's debouncing listener ignores extra taps in quick succession, so a fast double
    // tap reaches onSwitchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    cancelView = view;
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
    EditMyLabelDialog target = this.target;
    // Guards against a second unbind, since the fields and listeners are already cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.tvCount = null;
    target.tagFlowLayout1 = null;
    target.ivSwitch = null;
    target.tagFlowLayout2 = null;

    // Removing the listeners drops the views' references back to the dialog, so the view tree no
    // longer keeps it reachable.
    switchView.setOnClickListener(null);
    switchView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
