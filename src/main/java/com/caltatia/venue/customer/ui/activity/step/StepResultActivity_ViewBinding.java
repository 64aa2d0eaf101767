/*
 * Connects StepResultActivity's fields to views under a root view and routes clicks and check
 * changes to its handlers. The constructor looks up each id under source; a missing id makes Utils
 * throw with the quoted field or method description. Views that carry a listener are kept in this
 * object's own fields so that unbind can detach them later. After unbind all bound fields in the
 * activity are null, so the activity must not use them from then on.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.MapTrackView;
import com.caltatia.venue.customer.ui.views.StepPsView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binds StepResultActivity's views, its five click targets (onViewClick) and the two check boxes
 * km_box / position_box (onKmChecked / onPositionChecked). unbind undoes all of it.
 */
public class StepResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private StepResultActivity target;

  /**
   * These views carry listeners and are held here because iv_back, btn_share and the two boxes
   * have no field in the activity. unbind must still reach them to clear their listeners.
   */
  private View ivBackView;
  private View btnShareView;
  private View btnLayerView;
  private View tvMapFlatView;
  private View tvMapSatelliteView;
  private View kmBoxView;
  private View positionBoxView;

  @UiThread
  public StepResultActivity_ViewBinding(StepResultActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found. The content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepResultActivity_ViewBinding(final StepResultActivity target, View source) {
    this.target = target;

    // Reused for each listener view in turn. Each view is saved into its own field before the next
    // lookup overwrites this local.
    View view;
    target.flexMap = Utils.findRequiredViewAsType(source, R.id.flex_map, "field 'flexMap'", FlexboxLayout.class);
    target.mapTrackView = Utils.findRequiredViewAsType(source, R.id.view_track, "field 'mapTrackView'", MapTrackView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStepTotal = Utils.findRequiredViewAsType(source, R.id.tv_step_total, "field 'tvStepTotal'", TextView.class);
    target.tvPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvPer'", TextView.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tvFast'", TextView.class);
    target.tvStride = Utils.findRequiredViewAsType(source, R.id.tv_stride, "field 'tvStride'", TextView.class);
    target.tvSppedH = Utils.findRequiredViewAsType(source, R.id.tv_spped_h, "field 'tvSppedH'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'tvHeat'", TextView.class);
    target.stepPsView = Utils.findRequiredViewAsType(source, R.id.view_speed, "field 'stepPsView'", StepPsView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    // Views that have both a field and a handler are looked up once as View, then cast. The
    // description names both uses, so a failure message shows which one broke.
    view = Utils.findRequiredView(source, R.id.btn_layer, "field 'btnLayer' and method 'onViewClick'");
    target.btnLayer = Utils.castView(view, R.id.btn_layer, "field 'btnLayer'", Button.class);
    btnLayerView = view;
    // The debouncing listener ignores a click that follows another before the main thread has run
    // its re-enable step, so a double tap does not call onViewClick twice. All five click targets
    // share onViewClick, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.constraintLayoutBp = Utils.findRequiredViewAsType(source, R.id.constraint_bp, "field 'constraintLayoutBp'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_map_flat, "field 'tvMapFlat' and method 'onViewClick'");
    target.tvMapFlat = Utils.castView(view, R.id.tv_map_flat, "field 'tvMapFlat'", TextView.class);
    tvMapFlatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_satellite, "field 'tvMapSatellite' and method 'onViewClick'");
    target.tvMapSatellite = Utils.castView(view, R.id.tv_map_satellite, "field 'tvMapSatellite'", TextView.class);
    tvMapSatelliteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.constraintLayoutTrack = Utils.findRequiredViewAsType(source, R.id.constraint_track, "field 'constraintLayoutTrack'", ConstraintLayout.class);
    // iv_back and btn_share bind only a method, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The check boxes must be CompoundButtons; any other view type throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.km_box, "method 'onKmChecked'");
    kmBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed, not which box changed, so each box needs its own
        // handler method.
        target.onKmChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.position_box, "method 'onPositionChecked'");
    positionBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPositionChecked(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the activity's fields can still be cleared after this.target is set to
    // null.
    StepResultActivity target = this.target;
    // Bindings can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so a second call finds null and throws.
    this.target = null;

    // Nulling the activity's fields releases its references to the views. Any later use of these
    // fields in the activity fails with NullPointerException.
    target.flexMap = null;
    target.mapTrackView = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvStepTotal = null;
    target.tvPer = null;
    target.tvFast = null;
    target.tvStride = null;
    target.tvSppedH = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tvDuration = null;
    target.tvSpeed = null;
    target.tvHeat = null;
    target.stepPsView = null;
    target.mChart = null;
    target.llDetail = null;
    target.btnLayer = null;
    target.constraintLayoutBp = null;
    target.tvMapFlat = null;
    target.tvMapSatellite = null;
    target.constraintLayoutTrack = null;

    // Removing the listeners drops their hold on the activity.
    btnLayerView.setOnClickListener(null);
    // Each holder field is nulled right after its listener is removed, so this object keeps no
    // views either.
    btnLayerView = null;
    tvMapFlatView.setOnClickListener(null);
    tvMapFlatView = null;
    tvMapSatelliteView.setOnClickListener(null);
    tvMapSatelliteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    ((CompoundButton) kmBoxView).setOnCheckedChangeListener(null);
    kmBoxView = null;
    ((CompoundButton) positionBoxView).setOnCheckedChangeListener(null);
    positionBoxView = null;
  }
}
