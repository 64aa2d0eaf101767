/*
 * Binds the views of EventDetailActivity's layout to its fields and sends clicks on five of them
 * to its onViewClicked method. unbind undoes all of this. The constructor finds each view by id
 * under the source view and casts it to the field's type. For clickable views it also keeps the
 * found View in a private field, so unbind can detach the listener later. unbind may run only
 * once: a second call finds target null and throws. The description strings passed to Utils appear
 * in the error raised when a required view is missing or has the wrong type.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.MemberIconView;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value is how unbind detects that
   * bindings were already cleared.
   */
  private EventDetailActivity target;

  /**
   * The five *View fields hold the clickable views apart from target's fields. This lets unbind
   * still reach them to remove listeners after target's fields are nulled.
   */
  private View ivCallView;

  private View tvQgView;

  private View ivMoreView;

  private View ivChatView;

  private View btnBottomView;

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYqName = Utils.findRequiredViewAsType(source, R.id.tv_yq_name, "field 'tvYqName'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvCreater = Utils.findRequiredViewAsType(source, R.id.tv_creater, "field 'tvCreater'", TextView.class);
    // Each clickable view is found once as a plain View and then cast, so one lookup serves both
    // the field and the listener. The description names both uses, so the error for a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    // All five listeners call the same onViewClicked, which must tell them apart by v's id. The
    // debouncing wrapper drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tvSportType'", TextView.class);
    target.tvSportTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tvSportTime'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qg, "field 'tvQg' and method 'onViewClicked'");
    target.tvQg = Utils.castView(view, R.id.tv_qg, "field 'tvQg'", TextView.class);
    tvQgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHintOpen = Utils.findRequiredViewAsType(source, R.id.tv_hint_open, "field 'tvHintOpen'", TextView.class);
    target.memberIconView = Utils.findRequiredViewAsType(source, R.id.memberIconView, "field 'memberIconView'", MemberIconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call throws instead of running the teardown
    // twice.
    this.target = null;

    target.tvTitle = null;
    target.tvYqName = null;
    target.ivUserAvatar = null;
    target.tvCreater = null;
    target.ivCall = null;
    target.tvSign = null;
    target.tvSportType = null;
    target.tvSportTime = null;
    target.tvLevel = null;
    target.tvQg = null;
    target.tvApplyNum = null;
    target.tvIntro = null;
    target.ivMore = null;
    target.ivChat = null;
    target.btnBottom = null;
    target.tvHintOpen = null;
    target.memberIconView = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which
    // reference target.
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvQgView.setOnClickListener(null);
    tvQgView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
