/*
 * Butter Knife view binding for SportFragment. The constructor stores the required views in the
 * fragment's fields and wires debounced click listeners. The share button calls onShareClick, and
 * the three radio buttons call onRunningClick, onWalkingClick and onRidingClick. Any missing view
 * throws during binding. unbind clears the fields and detaches all four listeners, and a second
 * call throws.
 */
package com.caltatia.venue.customer.ui.fragment.step;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.StatusView;

public final class SportFragment_ViewBinding implements Unbinder {
  private SportFragment target;

  /**
   * These four views are kept only so unbind can remove the listeners set on them.
   */
  private View ibShareView;

  private View rbRidingView;

  private View rbRunningView;

  private View rbWalkingView;

  @UiThread
  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    View view;
    // ib_share is both a field and a click source, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'onShareClick'");
    target.ibShare = Utils.castView(view, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    ibShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", StatusView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The radio buttons get click listeners only; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.rb_running, "method 'onRunningClick'");
    rbRunningView = view;
    // DebouncingOnClickListener routes the click to onRunningClick, which only changes the pager
    // page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRunningClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_walking, "method 'onWalkingClick'");
    rbWalkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalkingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_riding, "method 'onRidingClick'");
    rbRidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRidingClick();
      }
    });
  }

  @Override
  public void unbind() {
    SportFragment target = this.target;
    // The target is nulled first, so a repeated unbind fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.radioGroup = null;
    target.tvWeather = null;
    target.ibShare = null;
    target.tvGo = null;
    target.sv = null;
    target.toolbar = null;

    // Removing each listener stops late clicks from reaching a fragment whose views are already
    // cleared.
    ibShareView.setOnClickListener(null);
    ibShareView = null;
    rbRunningView.setOnClickListener(null);
    rbRunningView = null;
    rbWalkingView.setOnClickListener(null);
    rbWalkingView = null;
    rbRidingView.setOnClickListener(null);
    rbRidingView = null;
  }
}
