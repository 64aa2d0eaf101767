/*
 * Binds the order list screen's views by id and routes taps on its three tabs to onViewClicked,
 * then undoes both in unbind. The constructor must run before the activity touches those view
 * fields, and unbind leaves them null afterwards.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class AllOrderListActivity_ViewBinding implements Unbinder {
  private AllOrderListActivity target;

  /**
   * Tab views are kept so unbind can detach their click listeners.
   */
  private View viewTvAll;

  private View viewTvNo;

  private View viewTvRefunds;

  @UiThread
  public AllOrderListActivity_ViewBinding(AllOrderListActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrderListActivity_ViewBinding(final AllOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the id is absent from the layout, naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // Debounced listener forwards taps to onViewClicked, which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refunds, "field 'tvRefunds' and method 'onViewClicked'");
    target.tvRefunds = Utils.castView(view, R.id.tv_refunds, "field 'tvRefunds'", TextView.class);
    viewTvRefunds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sflPlace = Utils.findRequiredViewAsType(source, R.id.srl, "field 'sflPlace'", SwipeRefreshLayout.class);
    target.liHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'liHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderListActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvNo = null;
    target.tvRefunds = null;
    target.sflPlace = null;
    target.liHead = null;

    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewTvRefunds.setOnClickListener(null);
    viewTvRefunds = null;
  }
}
