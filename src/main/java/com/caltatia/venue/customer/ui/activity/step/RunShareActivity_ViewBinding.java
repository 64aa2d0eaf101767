/*
 * Connects RunShareActivity's fields and click handler to views found under a source view, and
 * later disconnects them. The constructor fills ivShare and tabLayout and gives each of the three
 * buttons a DebouncingOnClickListener that forwards to onViewClicked. It keeps those buttons in
 * fields so that unbind can remove their listeners. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class RunShareActivity_ViewBinding implements Unbinder {
  private RunShareActivity target;

  private View shareMoveView;

  private View shareWxView;

  private View shareWxCircleView;

  @UiThread
  public RunShareActivity_ViewBinding(RunShareActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunShareActivity_ViewBinding(final RunShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the quoted string names the member in
    // that error.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_move, "method 'onViewClicked'");
    shareMoveView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of clicks causes at most one
    // share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_circle, "method 'onViewClicked'");
    shareWxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a repeated unbind fails at the check above
    // instead of running twice.
    this.target = null;

    target.ivShare = null;
    target.tabLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    shareMoveView.setOnClickListener(null);
    shareMoveView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareWxCircleView.setOnClickListener(null);
    shareWxCircleView = null;
  }
}
