/*
 * Attaches SelectLocationActivity's map view field and sends debounced clicks on the confirm view
 * to onViewClicked, searching the window's decor view when no root is given. unbind clears the map
 * field and the click listener and may run only once; a repeat call throws IllegalStateException.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.caltatia.venue.customer.R;

public final class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  private View sureView;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    // The activity's initView calls mapView.onCreate right away, so this field has to be bound
    // before that setup runs.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    // Detaching the listener stops a late click from reaching the activity after unbinding.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
