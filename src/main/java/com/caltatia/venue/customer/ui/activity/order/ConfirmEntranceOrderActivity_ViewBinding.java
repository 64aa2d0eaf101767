/*
 * Binds a ConfirmEntranceOrderActivity to its layout by view id and sends clicks on five of those
 * views to the activity's onViewClicked. The constructor looks up every required view and stores
 * it in the activity's fields. It also keeps the five clickable views in this object's own fields
 * so that unbind() can later detach their listeners after clearing the activity's fields. unbind()
 * may run only once per instance, because the first call nulls target.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.TimerTextView;

public class ConfirmEntranceOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind(), and unbind() uses that null to reject a
   * second call.
   */
  private ConfirmEntranceOrderActivity target;

  /**
   * The clickable views are held here, not read back from the activity, because unbind() clears
   * the activity's fields before it detaches these listeners.
   */
  private View confirmView;

  private View orderUseView;

  private View plusView;

  private View reduceView;

  private View notesView;

  @UiThread
  public ConfirmEntranceOrderActivity_ViewBinding(ConfirmEntranceOrderActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmEntranceOrderActivity_ViewBinding(final ConfirmEntranceOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception that names the quoted field when
    // the id is missing or the view has a different class, so the layout and these ids must stay
    // in step.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_entrance_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_entrance_name, "field 'tvName'", TextView.class);
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenue'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_entrance_price, "field 'tvPrice'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_entrance_hour, "field 'tvHour'", TextView.class);
    // Clickable views are found first as plain View, kept for unbind(), and only then cast. The
    // same reference serves both the activity field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onViewClicked'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    reduceView = view;
    // A debouncing listener ignores rapid repeat taps. All five listeners pass the clicked view to
    // the same target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notes, "field 'tvNotes' and method 'onViewClicked'");
    target.tvNotes = Utils.castView(view, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    notesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_order_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is a TimerTextView, a custom class, so the layout must declare that class at this
    // id or the cast check fails.
    target.tvOrderCountdown = Utils.findRequiredViewAsType(source, R.id.tv_order_countdown, "field 'tvOrderCountdown'", TimerTextView.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlv_order_use, "field 'rlvOrderUse' and method 'onViewClicked'");
    target.rlvOrderUse = Utils.castView(view, R.id.rlv_order_use, "field 'rlvOrderUse'", RelativeLayout.class);
    orderUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderUse = Utils.findRequiredViewAsType(source, R.id.tv_order_use, "field 'tvOrderUse'", TextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmEntranceOrderActivity target = this.target;
    // A second unbind() throws instead of passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    target.tvType = null;
    target.tvName = null;
    target.tvVenue = null;
    target.tvPrice = null;
    target.tvHour = null;
    target.ivReduce = null;
    target.ivPlus = null;
    target.etNum = null;
    target.tvRules = null;
    target.tvPhone = null;
    target.tvNotes = null;
    target.tvTotalAmount = null;
    target.tvConfirm = null;
    target.tvOrderCountdown = null;
    target.llNotes = null;
    target.rlvOrderUse = null;
    target.tvOrderUse = null;
    target.tvOffer = null;

    // Removes each listener before the reference is dropped, so the views no longer call into the
    // activity.
    reduceView.setOnClickListener(null);
    reduceView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    notesView.setOnClickListener(null);
    notesView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    orderUseView.setOnClickListener(null);
    orderUseView = null;
  }
}
