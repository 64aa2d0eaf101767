/*
 * Connects the reset and done buttons in the preview activity's view tree to its return and done
 * handlers through debounced click listeners, and detaches them on unbind. The fields hold the
 * bound views so unbind can clear their listeners; unbind works only once.
 */
package com.tencent.liteav.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class TCVideoPreviewActivity_ViewBinding implements Unbinder {
  private TCVideoPreviewActivity target;
  
  private View ibReset;
  
  private View ibDone;
  
  @UiThread
  public TCVideoPreviewActivity_ViewBinding(TCVideoPreviewActivity target) {
    // With no explicit root view, both buttons are looked up under the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public TCVideoPreviewActivity_ViewBinding(final TCVideoPreviewActivity target, View source) {
    this.target = target;
    View view;
    // The lookup throws if the id is absent, and the description text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.ib_reset, "method 'onReturnClick'");
    ibReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReturnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_done, "method 'onDoneClick'");
    ibDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClick();
      }
    });
  }
  
  /**
   * Releases the click listeners bound to the target's views.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    target = null;
    ibReset.setOnClickListener(null);
    ibReset = null;
    ibDone.setOnClickListener(null);
    ibDone = null;
  }
}
