/*
 * Binds a MyAttentionActivity to its layout. It finds the refresh layout and the three tab
 * TextViews, stores them in the activity's fields, and routes clicks on each tab to onViewClicked.
 * The tab views are also kept in this object's own fields, so unbind can detach their click
 * listeners after nulling the activity's fields. Unbind may run only once and throws on a second
 * call.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  /**
   * Kept here as well as in the activity because unbind nulls the activity's field before it
   * detaches this view's listener.
   */
  private View viewMyattention;

  private View viewAttentionmy;

  private View viewBlack;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.sfl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'sfl'", SwipeRefreshLayout.class);
    // The error text names both the field and the click method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_myattention, "field 'tvMyattention' and method 'onViewClicked'");
    target.tvMyattention = Utils.castView(view, R.id.tv_myattention, "field 'tvMyattention'", TextView.class);
    viewMyattention = view;
    // DebouncingOnClickListener drops rapid repeated taps and passes each accepted tap to doClick.
    // onViewClicked then tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attentionmy, "field 'tvAttentionmy' and method 'onViewClicked'");
    target.tvAttentionmy = Utils.castView(view, R.id.tv_attentionmy, "field 'tvAttentionmy'", TextView.class);
    viewAttentionmy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onViewClicked'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    viewBlack = view;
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
    MyAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfl = null;
    target.tvMyattention = null;
    target.tvAttentionmy = null;
    target.tvBlack = null;

    // Removing each listener drops its reference to the activity before this object releases the
    // view.
    viewMyattention.setOnClickListener(null);
    viewMyattention = null;
    viewAttentionmy.setOnClickListener(null);
    viewAttentionmy = null;
    viewBlack.setOnClickListener(null);
    viewBlack = null;
  }
}
