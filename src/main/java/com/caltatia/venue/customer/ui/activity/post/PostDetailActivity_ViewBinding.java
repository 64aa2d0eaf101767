/*
 * Binds PostDetailActivity's progress layout, bottom bar and comment input from a root view, and
 * routes publish clicks to onPublishClick through a debouncing listener. unbind nulls those fields
 * and removes the click listener so the view no longer calls into the activity.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;

public final class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  private View publishView;

  @UiThread public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    // With no root given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type. The field name in the message identifies which binding failed.
    target.progressLinearLayout = Utils.findRequiredViewAsType(source, R.id.progressLinearLayout, "field 'progressLinearLayout'", ProgressLinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onPublishClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPublishClick();
      }
    });
  }

  @Override public void unbind() {
    PostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is nulled before its fields are cleared, so calling unbind a second time throws.
      this.target = null;

    target.progressLinearLayout = null;
    target.llBottom = null;
    target.etCommentContent = null;

    // The listener is removed before the reference is dropped, so later clicks on the button no
    // longer reach the released activity.
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
