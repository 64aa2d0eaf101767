/*
 * Binds RadarActivity's five CustomRelativeLayout slots and their container, and sends a click on
 * any slot to the single onViewClicked, which tells the slots apart by id. Each slot view is also
 * kept in its own field so that unbind can detach its listener. unbind nulls the activity's fields
 * and these references and may run only once.
 */
package com.caltatia.venue.customer.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.CustomRelativeLayout;

public class RadarActivity_ViewBinding implements Unbinder {
  private RadarActivity target;

  private View area1View;

  private View area2View;

  private View area3View;

  private View area4View;

  private View area5View;

  @UiThread
  public RadarActivity_ViewBinding(RadarActivity target) {
    // The decor view covers the whole window, so every id is searched in the activity's full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarActivity_ViewBinding(final RadarActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View and then cast to the field type, so one lookup serves
    // both the field and the listener. A missing id or a wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.rl_area1, "field 'mRlArea1' and method 'onViewClicked'");
    target.mRlArea1 = Utils.castView(view, R.id.rl_area1, "field 'mRlArea1'", CustomRelativeLayout.class);
    area1View = view;
    // The debouncing listener lets only one of several rapid taps reach onViewClicked, so a quick
    // double tap opens the venue page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area2, "field 'mRlArea2' and method 'onViewClicked'");
    target.mRlArea2 = Utils.castView(view, R.id.rl_area2, "field 'mRlArea2'", CustomRelativeLayout.class);
    area2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area3, "field 'mRlArea3' and method 'onViewClicked'");
    target.mRlArea3 = Utils.castView(view, R.id.rl_area3, "field 'mRlArea3'", CustomRelativeLayout.class);
    area3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area4, "field 'mRlArea4' and method 'onViewClicked'");
    target.mRlArea4 = Utils.castView(view, R.id.rl_area4, "field 'mRlArea4'", CustomRelativeLayout.class);
    area4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area5, "field 'mRlArea5' and method 'onViewClicked'");
    target.mRlArea5 = Utils.castView(view, R.id.rl_area5, "field 'mRlArea5'", CustomRelativeLayout.class);
    area5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound as a field only, with no listener. RadarActivity reaches the slots
    // again through its children by position.
    target.mRlAreaContainer = Utils.findRequiredViewAsType(source, R.id.rl_area_container, "field 'mRlAreaContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlArea1 = null;
    target.mRlArea2 = null;
    target.mRlArea3 = null;
    target.mRlArea4 = null;
    target.mRlArea5 = null;
    target.mRlAreaContainer = null;

    // Removing each listener breaks the link from the slot views back to the activity before the
    // references are dropped.
    area1View.setOnClickListener(null);
    area1View = null;
    area2View.setOnClickListener(null);
    area2View = null;
    area3View.setOnClickListener(null);
    area3View = null;
    area4View.setOnClickListener(null);
    area4View = null;
    area5View.setOnClickListener(null);
    area5View = null;
  }
}
