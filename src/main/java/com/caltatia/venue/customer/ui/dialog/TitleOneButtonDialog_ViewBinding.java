/*
 * Connects the one-button dialog to its layout. It fills the title and button fields and sends
 * taps on the button to onSureClick. unbind clears both fields and the listener, and throws if it
 * runs twice.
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

public class TitleOneButtonDialog_ViewBinding implements Unbinder {
  private TitleOneButtonDialog target;

  private View buttonView;

  @UiThread
  public TitleOneButtonDialog_ViewBinding(final TitleOneButtonDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The button is found once, cast for the field and used as the click source; a missing view or
    // one of another type fails with the field name.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onSureClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    buttonView = view;
    // Debounced so a quick double tap calls onSureClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleOneButtonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvButton = null;

    // The listener is removed so the button no longer refers back to the dialog.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
