/*
 * Wires the sort-order popup's views: it finds recyclerView into the target's field and makes the
 * mask view call onMaskClick through a debouncing click listener. unbind clears the field and the
 * listener once and throws on a second call.
 */
package com.caltatia.venue.customer.ui.window;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class VenueOrderTypesFilterPopupWindow_ViewBinding implements Unbinder {
  private VenueOrderTypesFilterPopupWindow target;

  /**
   * Held so unbind can detach the mask's click listener.
   */
  private View maskView;

  @UiThread
  public VenueOrderTypesFilterPopupWindow_ViewBinding(
      final VenueOrderTypesFilterPopupWindow target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fails with an exception naming onMaskClick if the layout has no mask view.
    view = Utils.findRequiredView(source, R.id.mask, "method 'onMaskClick'");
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
    VenueOrderTypesFilterPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail the check above.
    this.target = null;

    target.recyclerView = null;

    maskView.setOnClickListener(null);
    maskView = null;
  }
}
