/*
 * Connects AltaPicActivity's fields to views under a root view, routes six clickable views to
 * onViewClicked, and undoes both on unbind. Fields come from findRequiredViewAsType, which throws
 * when an id is missing or has the wrong type. tv_send and iv_like serve as both a field and a
 * click source, so each is looked up once with findRequiredView and then cast. Every click view is
 * also kept in a private field so unbind can remove its listener.
 */
package com.caltatia.venue.customer.ui.activity.altas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
import com.caltatia.venue.customer.ui.views.ListWrapperView;

public class AltaPicActivity_ViewBinding implements Unbinder {
  private AltaPicActivity target;

  /**
   * The six View fields hold the clickable views so unbind can detach their listeners.
   */
  private View sendView;

  private View likeView;

  private View shareView;

  private View commentView;

  private View downloadView;

  private View outsideView;

  @UiThread
  public AltaPicActivity_ViewBinding(AltaPicActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AltaPicActivity_ViewBinding(final AltaPicActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.listWrapperView = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'listWrapperView'", ListWrapperView.class);
    target.rlAnim = Utils.findRequiredViewAsType(source, R.id.rl_anim, "field 'rlAnim'", RelativeLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Reused for each clickable view in turn. The matching private field keeps a separate
    // reference to each one.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread re-enables
    // it, which stops one tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share, comment, download and outside views get a click binding only, with no activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_outside, "method 'onViewClicked'");
    outsideView = view;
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
    AltaPicActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared so the activity no longer refers to the bound views.
    target.viewPager = null;
    target.tvIndex = null;
    target.tvDesc = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.llComment = null;
    target.listWrapperView = null;
    target.rlAnim = null;
    target.llEdit = null;
    target.etComment = null;
    target.tvSend = null;
    target.ivLike = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    sendView.setOnClickListener(null);
    sendView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    outsideView.setOnClickListener(null);
    outsideView = null;
  }
}
