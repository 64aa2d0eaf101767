/*
 * Binds StepShareActivity's annotated views and click handlers against a root view, and undoes the
 * binding in unbind. Fields are looked up by id and cast. The five clickable views get debouncing
 * listeners that all forward to onViewClicked, and their references are kept only so unbind can
 * detach those listeners. unbind may run once; a second call throws.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class StepShareActivity_ViewBinding implements Unbinder {
  private StepShareActivity target;

  private View ibBackView;

  private View ibMoreView;

  private View tvWxView;

  private View tvWxCircleView;

  private View tvMoveView;

  @UiThread
  public StepShareActivity_ViewBinding(StepShareActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepShareActivity_ViewBinding(final StepShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description in its message, if the id is missing, so a
    // layout without any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive after a handled click until its
    // reset runs, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_more, "field 'ibMore' and method 'onViewClicked'");
    target.ibMore = Utils.castView(view, R.id.ib_more, "field 'ibMore'", ImageButton.class);
    ibMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are only found and cast.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTodayRun = Utils.findRequiredViewAsType(source, R.id.tv_today_run, "field 'tvTodayRun'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
    target.tvWeekRun = Utils.findRequiredViewAsType(source, R.id.tv_week_run, "field 'tvWeekRun'", TextView.class);
    target.tvMonthRun = Utils.findRequiredViewAsType(source, R.id.tv_month_run, "field 'tvMonthRun'", TextView.class);
    target.tvTotalRun = Utils.findRequiredViewAsType(source, R.id.tv_total_run, "field 'tvTotalRun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_circle, "field 'tvWxCircle' and method 'onViewClicked'");
    target.tvWxCircle = Utils.castView(view, R.id.tv_wx_circle, "field 'tvWxCircle'", TextView.class);
    tvWxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // tv_move has a click handler but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_move, "method 'onViewClicked'");
    tvMoveView = view;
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
    StepShareActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ibMore = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvTodayRun = null;
    target.tvRank = null;
    target.tvTotalDay = null;
    target.tvWeekRun = null;
    target.tvMonthRun = null;
    target.tvTotalRun = null;
    target.tvWx = null;
    target.tvWxCircle = null;
    target.llContent = null;
    target.ivBackground = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which reference the
    // activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibMoreView.setOnClickListener(null);
    ibMoreView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvWxCircleView.setOnClickListener(null);
    tvWxCircleView = null;
    tvMoveView.setOnClickListener(null);
    tvMoveView = null;
  }
}
