/*
 * Connects the advertisement layout to AdvertisementActivity. The constructor finds the image,
 * counter and skip views in the source view, stores the first two in the activity's fields, and
 * sends clicks on the image and the skip area to onViewClicked. unbind undoes this and may be
 * called only once.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  private View advertiseView;

  private View skipView;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // Without an explicit source view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing, and the quoted text names the field or
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_advertise, "field 'ivAdvertise' and method 'onViewClicked'");
    target.ivAdvertise = Utils.castView(view, R.id.iv_advertise, "field 'ivAdvertise'", ImageView.class);
    advertiseView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_skip, "method 'onViewClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    // A second call to unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvertise = null;
    target.tvCounter = null;

    advertiseView.setOnClickListener(null);
    advertiseView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
