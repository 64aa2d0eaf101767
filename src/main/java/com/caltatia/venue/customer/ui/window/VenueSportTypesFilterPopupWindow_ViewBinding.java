/*
 * Wires the sport-type popup: it puts progressFrameLayout, recyclerView and mask into the target's
 * fields and makes mask call onMaskClick through a debouncing click listener. unbind nulls all
 * three fields, detaches the listener and throws if run a second time.
 */
package com.caltatia.venue.customer.ui.window;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public final class VenueSportTypesFilterPopupWindow_ViewBinding implements Unbinder {
  private VenueSportTypesFilterPopupWindow target;

  private View maskView;

  @UiThread
  public VenueSportTypesFilterPopupWindow_ViewBinding(
      final VenueSportTypesFilterPopupWindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so the layout must hold all three
    // views.
    target.progressFrameLayout = Utils.findRequiredViewAsType(source, R.id.progressFrameLayout, "field 'progressFrameLayout'", ProgressFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The one mask view both fills the mask field and takes the click listener, so its description
    // names both.
    view = Utils.findRequiredView(source, R.id.mask, "field 'mask' and method 'onMaskClick'");
    target.mask = view;
    // A separate reference is kept because unbind nulls target.mask but still needs the view to
    // remove its listener.
    maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaskClick();
      }
    });
  }

  @Override
  public void unbind() {
    VenueSportTypesFilterPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target nulled first, a repeated unbind fails the check above.
    this.target = null;

    target.progressFrameLayout = null;
    target.recyclerView = null;
    target.mask = null;

    maskView.setOnClickListener(null);
    maskView = null;
  }
}
