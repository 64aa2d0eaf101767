/*
 * Connects the settings screen's views to SetActivity. The constructor looks up each view by id
 * inside source, assigns the five TextView fields, and attaches debounced click listeners that all
 * call onViewClicked. ll_cache serves as both a field and a click target. unbind reverses this: it
 * nulls the activity's fields, detaches every listener it set and clears its own references, and
 * it may run only once.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * These view references are kept only so unbind can detach their listeners.
   */
  private View viewCache;

  private View viewUpdatePassword;

  private View viewBindSina;

  private View viewBindWechat;

  private View viewAbout;

  private View viewExit;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tvWeibo = Utils.findRequiredViewAsType(source,
      R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source,
      R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source,
      R.id.tv_password, "field 'tvPassword'", TextView.class);
    // ll_cache is looked up once and used twice: it is cast to TextView for llCache and also wired
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", TextView.class);
    viewCache = view;
    // Each DebouncingOnClickListener passes the clicked view to onViewClicked, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_logout = Utils.findRequiredViewAsType(source,
      R.id.tv_logout, "field 'tv_logout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_update_password, "method 'onViewClicked'");
    viewUpdatePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_sina, "method 'onViewClicked'");
    viewBindSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wechat, "method 'onViewClicked'");
    viewBindWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    viewExit = view;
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
    SetActivity target = this.target;
    // Nulling target right after the check means a second call fails with this exception instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeibo = null;
    target.tvWechat = null;
    target.tvPassword = null;
    target.llCache = null;
    target.tv_logout = null;

    // Detaching listeners stops the views from holding the anonymous listeners, which refer back
    // to the activity.
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewUpdatePassword.setOnClickListener(null);
    viewUpdatePassword = null;
    viewBindSina.setOnClickListener(null);
    viewBindSina = null;
    viewBindWechat.setOnClickListener(null);
    viewBindWechat = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
