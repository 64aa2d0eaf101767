/*
 * Connects MyIntegralActivity to its layout: each annotated field is looked up in the source view
 * and cast to its declared type, and five views get click listeners that all forward to
 * onViewClicked. The activity-only constructor uses the window's decor view as source, so the
 * content view must already be set. unbind clears every field and listener and marks the binding
 * spent, so a second call throws.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeat unbind is
   * detected.
   */
  private MyIntegralActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; three of them
   * (iv_lottery2, tv_integral_record, tv_integral_rules) have no matching field on the activity.
   */
  private View viewIvBack;

  private View viewTvExchange;

  private View viewIvLottery2;

  private View viewTvIntegralRecord;

  private View viewTvIntegralRules;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // quoted text names the field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_integral, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks shared across bound views, then passes
    // the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    viewTvExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIntegraltaskHeader = Utils.findRequiredViewAsType(source, R.id.tv_integraltask_header, "field 'tvIntegraltaskHeader'", TextView.class);
    target.llLottery = Utils.findRequiredViewAsType(source, R.id.ll_lottery, "field 'llLottery'", LinearLayout.class);
    target.viewList = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'viewList'", SwipeRefreshLayout.class);
    target.rlvIntegraltask = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rlvIntegraltask'", RecyclerViewCompat.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Bound for its click only; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_lottery2, "method 'onViewClicked'");
    viewIvLottery2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_record, "method 'onViewClicked'");
    viewTvIntegralRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_rules, "method 'onViewClicked'");
    viewTvIntegralRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Stops a second unbind from running on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity outlive its views without holding them.
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvExchange = null;
    target.tvIntegraltaskHeader = null;
    target.llLottery = null;
    target.viewList = null;
    target.rlvIntegraltask = null;
    target.appbar = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // back into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
    viewIvLottery2.setOnClickListener(null);
    viewIvLottery2 = null;
    viewTvIntegralRecord.setOnClickListener(null);
    viewTvIntegralRecord = null;
    viewTvIntegralRules.setOnClickListener(null);
    viewTvIntegralRules = null;
  }
}
