/*
 * Connects PrettyBigFeetActivity to its views. The constructor looks up each @BindView field in
 * the given root view and attaches debounced click listeners to the four share buttons, which
 * forward to onViewClicked. It keeps the button views so that unbind can detach those listeners
 * and null every bound field, and unbind may run only once.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrettyBigFeetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so a second unbind is detected.
   */
  private PrettyBigFeetActivity target;

  /**
   * The button views are kept only so unbind can remove their click listeners.
   */
  private View viewWechat;

  private View viewSina;

  private View viewCoshow;

  private View viewQq;

  @UiThread
  public PrettyBigFeetActivity_ViewBinding(PrettyBigFeetActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrettyBigFeetActivity_ViewBinding(final PrettyBigFeetActivity target, View source) {
    this.target = target;

    View view;
    target.ivPrettybigfeetCode = Utils.findRequiredViewAsType(source, R.id.iv_prettybigfeet_code, "field 'ivPrettybigfeetCode'", ImageView.class);
    target.ivPrettybigfeetHeader = Utils.findRequiredViewAsType(source, R.id.iv_prettybigfeet_header, "field 'ivPrettybigfeetHeader'", CircleImageView.class);
    target.tvPrettybigfeetName = Utils.findRequiredViewAsType(source, R.id.tv_prettybigfeet_name, "field 'tvPrettybigfeetName'", TextView.class);
    target.tvPrettybigfeetCity = Utils.findRequiredViewAsType(source, R.id.tv_prettybigfeet_city, "field 'tvPrettybigfeetCity'", TextView.class);
    // findRequiredView fails if the id is missing, and castView then checks the type. The untyped
    // view is kept so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.iv_prettybigfeet_wechat, "field 'ivPrettybigfeetWechat' and method 'onViewClicked'");
    target.ivPrettybigfeetWechat = Utils.castView(view, R.id.iv_prettybigfeet_wechat, "field 'ivPrettybigfeetWechat'", ImageView.class);
    viewWechat = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables on the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prettybigfeet_sina, "field 'ivPrettybigfeetSina' and method 'onViewClicked'");
    target.ivPrettybigfeetSina = Utils.castView(view, R.id.iv_prettybigfeet_sina, "field 'ivPrettybigfeetSina'", ImageView.class);
    viewSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prettybigfeet_coshow, "field 'ivPrettybigfeetCoshow' and method 'onViewClicked'");
    target.ivPrettybigfeetCoshow = Utils.castView(view, R.id.iv_prettybigfeet_coshow, "field 'ivPrettybigfeetCoshow'", ImageView.class);
    viewCoshow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prettybigfeet_qq, "field 'ivPrettybigfeetQq' and method 'onViewClicked'");
    target.ivPrettybigfeetQq = Utils.castView(view, R.id.iv_prettybigfeet_qq, "field 'ivPrettybigfeetQq'", ImageView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPrettybigfeetAge = Utils.findRequiredViewAsType(source, R.id.iv_prettybigfeet_age, "field 'ivPrettybigfeetAge'", ImageView.class);
    target.rlPrettybigfeet = Utils.findRequiredViewAsType(source, R.id.rl_prettybigfeet, "field 'rlPrettybigfeet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrettyBigFeetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrettybigfeetCode = null;
    target.ivPrettybigfeetHeader = null;
    target.tvPrettybigfeetName = null;
    target.tvPrettybigfeetCity = null;
    target.ivPrettybigfeetWechat = null;
    target.ivPrettybigfeetSina = null;
    target.ivPrettybigfeetCoshow = null;
    target.ivPrettybigfeetQq = null;
    target.ivPrettybigfeetAge = null;
    target.rlPrettybigfeet = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewSina.setOnClickListener(null);
    viewSina = null;
    viewCoshow.setOnClickListener(null);
    viewCoshow = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
  }
}
