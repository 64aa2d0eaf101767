/*
 * Binds the avatar ImageView into the activity and makes the same view forward debounced clicks to
 * onViewClicked(). unbind clears the field and detaches the listener, and it may run only once.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

/**
 * 修改头像
 */
public class ChangeHeadPortraitActivity_ViewBinding implements Unbinder {
  private ChangeHeadPortraitActivity target;

  private View viewChageHead;

  @UiThread
  public ChangeHeadPortraitActivity_ViewBinding(ChangeHeadPortraitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeHeadPortraitActivity_ViewBinding(final ChangeHeadPortraitActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then throws
    // IllegalStateException if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_chage_head, "field 'ivChageHead' and method 'onViewClicked'");
    target.ivChageHead = Utils.castView(view, R.id.iv_chage_head, "field 'ivChageHead'", ImageView.class);
    viewChageHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHeadPortraitActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChageHead = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewChageHead.setOnClickListener(null);
    viewChageHead = null;
  }
}
