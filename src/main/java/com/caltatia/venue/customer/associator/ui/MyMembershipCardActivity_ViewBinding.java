/*
 * Binds the membership card screen's view fields to views found under a root view and sends taps
 * on three text views to the activity's handlers. The one-argument constructor uses the window's
 * decor view as root, so it only works once the activity's layout is set. Every lookup here is
 * required and throws when its id is absent from that tree. unbind undoes the work: it nulls each
 * field on the activity, detaches the three click listeners, and can run only once per binding.
 */
package com.caltatia.venue.customer.associator.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

/**
 * 会员卡
 */

public class MyMembershipCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null here marks the binding as already cleared.
   */
  private MyMembershipCardActivity target;

  /**
   * The views that received click listeners are kept here so unbind can remove those listeners
   * after it has nulled the typed fields on the activity.
   */
  private View bookingView;
  private View bookingView2;
  private View rechargeView;

  @UiThread
  public MyMembershipCardActivity_ViewBinding(MyMembershipCardActivity target) {
    // Calling this after setContentView searches the whole window, including the content layout.
    // Calling it earlier leaves the ids unresolved, and the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMembershipCardActivity_ViewBinding(final MyMembershipCardActivity target, View source) {
    this.target = target;

    target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
    target.recyclerCardList = Utils.findRequiredViewAsType(source, R.id.recycler_card_list, "field 'recyclerCardList'", RecyclerView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.ivEmptyView = Utils.findRequiredViewAsType(source, R.id.iv_empty_view, "field 'ivEmptyView'", ImageView.class);
    // The view is looked up untyped and cast in a separate step, because the untyped reference is
    // also needed to attach the listener and to clear it in unbind.
    View view = Utils.findRequiredView(source, R.id.tv_booking, "field 'tvBooking' and method 'onViewClicked'");
    target.tvBooking = Utils.castView(view, R.id.tv_booking, "field 'tvBooking'", TextView.class);
    bookingView = view;
    // The debouncing listener drops further taps, on this or any other debouncing listener, until
    // its re-enable step has run on the main thread. A rapid double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking_2, "field 'tvBooking2' and method 'onViewClicked'");
    target.tvBooking2 = Utils.castView(view, R.id.tv_booking_2, "field 'tvBooking2'", TextView.class);
    bookingView2 = view;
    // Both booking views call the same no-argument onViewClicked, so the activity cannot tell
    // which of the two was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onRechargeClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRechargeClicked();
      }
    });
    target.tvUseRule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'tvUseRule'", TextView.class);
    target.tvScopeOfUse = Utils.findRequiredViewAsType(source, R.id.tv_scope_of_use, "field 'tvScopeOfUse'", TextView.class);
    target.tvScopeTitle = Utils.findRequiredViewAsType(source, R.id.tv_scope_title, "field 'tvScopeTitle'", TextView.class);
    target.tvAvailableVenues = Utils.findRequiredViewAsType(source, R.id.tv_available_venues, "field 'tvAvailableVenues'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMembershipCardActivity target = this.target;
    // A second unbind fails here instead of reaching the listener fields, which are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pfl = null;
    target.recyclerCardList = null;
    target.tvCardType = null;
    target.tvUseTime = null;
    target.tvArea = null;
    target.tvValidTime = null;
    target.ivEmptyView = null;
    target.tvBooking = null;
    target.tvBooking2 = null;
    target.tvRecharge = null;
    target.tvUseRule = null;
    target.tvScopeOfUse = null;
    target.tvScopeTitle = null;
    target.tvAvailableVenues = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    bookingView.setOnClickListener(null);
    bookingView = null;
    bookingView2.setOnClickListener(null);
    bookingView2 = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
