/*
 * Binds the views of MyFragment's layout into the fragment's fields and wires its click handlers,
 * then undoes both on unbind. The constructor looks up each view by resource id in the given root
 * and casts it to the field's type. For clickable views it also installs a debouncing listener
 * that forwards to one of three fragment methods: onTopClicked, onViewClicked or
 * onScheduleClicked. Each clickable view is also kept in a private field of this object, so unbind
 * can detach its listener even when the fragment has no field for it. The constructor runs on the
 * UI thread after the layout is inflated, and unbind may succeed only once afterward.
 */
package com.caltatia.venue.customer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.CountTextView;
import com.caltatia.venue.customer.ui.views.StatusView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null and uses that null to reject a
   * second call.
   */
  private MyFragment target;

  /**
   * Each of the following View fields holds a clickable view only so unbind can remove its
   * listener. Several of them (feedback, service, header, ticket, event, attention, match, team)
   * have no matching field in the fragment at all.
   */
  private View ibSetView;

  private View ibMessageView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvOrderView;

  private View tvIntegralView;

  private View tvCollectionView;

  private View tvCouponView;

  private View tvCardView;

  private View tvEvaluateView;

  private View tvActivityView;

  private View ibSignView;

  private View tvFeedbackView;

  private View tvServiceView;

  private View rlHeaderView;

  private View tvMyEntranceTicketView;

  private View tvMyEventView;

  private View tvMyAttentionView;

  private View tvMyMatchView;

  private View tvMyTeamView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view across its lookup, cast, storage and
    // listener setup.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only feeds that error message.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", StatusView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.tvTitleNickName = Utils.findRequiredViewAsType(source, R.id.tv_title_nick_name, "field 'tvTitleNickName'", TextView.class);
    // Clickable views are found untyped first, so the same instance can be cast into the field,
    // stored for unbind and given a listener. The description names both the field and the handler
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ib_set, "field 'ibSet' and method 'onTopClicked'");
    target.ibSet = Utils.castView(view, R.id.ib_set, "field 'ibSet'", ImageButton.class);
    ibSetView = view;
    // DebouncingOnClickListener drops a click that lands while an earlier debounced click is still
    // being handled, so a rapid double tap calls onTopClicked once. The clicked view is passed on
    // so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopClicked(clicked);
      }
    });
    // The message button shares onTopClicked with the set and sign buttons; the handler tells them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ib_message, "field 'ibMessage' and method 'onTopClicked'");
    target.ibMessage = Utils.castView(view, R.id.ib_message, "field 'ibMessage'", ImageButton.class);
    ibMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopClicked(clicked);
      }
    });
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    // From here most login and content entries route to onViewClicked, which receives the clicked
    // view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The order, evaluate and activity entries are cast to CountTextView rather than TextView, so
    // the layout must declare that type for these ids.
    view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_my_order, "field 'tvOrder'", CountTextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get a fragment field but no listener and no stored copy, since unbind
    // only needs to null them.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", CountTextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onViewClicked'");
    target.tvActivity = Utils.castView(view, R.id.tv_activity, "field 'tvActivity'", CountTextView.class);
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Container views are bound as FlexboxLayout from the flexbox library; the scroll container is
    // a support-library NestedScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", FlexboxLayout.class);
    target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", FlexboxLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", FlexboxLayout.class);
    // The sign button is the third view sent to onTopClicked.
    view = Utils.findRequiredView(source, R.id.ib_sign, "field 'ibSign' and method 'onTopClicked'");
    target.ibSign = Utils.castView(view, R.id.ib_sign, "field 'ibSign'", ImageButton.class);
    ibSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopClicked(clicked);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // Views from here on have no field in the fragment, so the description names only the method.
    // The lookup is still required, and the stored reference exists solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "method 'onViewClicked'");
    rlHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_entrance_ticket, "method 'onViewClicked'");
    tvMyEntranceTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_event, "method 'onViewClicked'");
    tvMyEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The attention, match and team entries go to onScheduleClicked instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_my_attention, "method 'onScheduleClicked'");
    tvMyAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onScheduleClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_match, "method 'onScheduleClicked'");
    tvMyMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onScheduleClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_team, "method 'onScheduleClicked'");
    tvMyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onScheduleClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from dereferencing
    // the view fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the rest of the cleanup, so any later call hits the guard even if a
    // step below throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy while the
    // fragment instance itself lives on.
    target.statusView = null;
    target.llToolbar = null;
    target.tvTitleNickName = null;
    target.ibSet = null;
    target.ibMessage = null;
    target.tvMessageCount = null;
    target.ivHeader = null;
    target.tvNickName = null;
    target.llLogin = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvOrder = null;
    target.tvIntegral = null;
    target.tvPhone = null;
    target.tvTeamName = null;
    target.tvCollection = null;
    target.tvCoupon = null;
    target.tvCard = null;
    target.tvEvaluate = null;
    target.tvActivity = null;
    target.scrollView = null;
    target.llUserInfo = null;
    target.llOrder = null;
    target.llMatch = null;
    target.llService = null;
    target.ibSign = null;
    target.tvSign = null;

    // Each stored view loses its listener before its reference is dropped. The anonymous listener
    // holds target, so it would otherwise keep the fragment reachable from the view.
    ibSetView.setOnClickListener(null);
    ibSetView = null;
    ibMessageView.setOnClickListener(null);
    ibMessageView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
    ibSignView.setOnClickListener(null);
    ibSignView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
    tvMyEntranceTicketView.setOnClickListener(null);
    tvMyEntranceTicketView = null;
    tvMyEventView.setOnClickListener(null);
    tvMyEventView = null;
    tvMyAttentionView.setOnClickListener(null);
    tvMyAttentionView = null;
    tvMyMatchView.setOnClickListener(null);
    tvMyMatchView = null;
    tvMyTeamView.setOnClickListener(null);
    tvMyTeamView = null;
  }
}
