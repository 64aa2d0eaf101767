/*
 * Binds PostFragment's views and click handlers to a root view. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debouncing click listeners
 * that forward to the fragment's @OnClick methods. The clicked views are kept in this object so
 * that unbind can detach their listeners and clear every reference; a second unbind throws.
 */
package com.caltatia.venue.customer.ui.fragment.post;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class PostFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a repeated call.
   */
  private PostFragment target;

  private View publishView;

  private View allView;

  private View followView;

  private View hotView;

  private View nearView;

  @UiThread
  public PostFragment_ViewBinding(final PostFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the ibPublish field and its click handler, so the description string
    // names both for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ib_publish, "field 'ibPublish' and method 'onPublishClick'");
    target.ibPublish = Utils.castView(view, R.id.ib_publish, "field 'ibPublish'", ImageButton.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onPublishClick();
      }
    });
    // dropDownView is only an anchor for the popup, so no listener is attached to it.
    target.dropDownView = Utils.findRequiredView(source, R.id.view_move, "field 'dropDownView'");
    view = Utils.findRequiredView(source, R.id.rb_all, "method 'onAllClick'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_follow, "method 'onFollowClick'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hot, "method 'onHotClick'");
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onHotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_near, "method 'onNearClick'");
    nearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onNearClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is nulled, so the fragment's view fields
    // can still be cleared afterwards.
    PostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ibPublish = null;
    target.dropDownView = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    publishView.setOnClickListener(null);
    publishView = null;
    allView.setOnClickListener(null);
    allView = null;
    followView.setOnClickListener(null);
    followView = null;
    hotView.setOnClickListener(null);
    hotView = null;
    nearView.setOnClickListener(null);
    nearView = null;
  }
}
