/*
 * Binds PostCommentDetailActivity's input field and publish button from a root view, using
 * ButterKnife's debouncing listener to route publish clicks to onPublishClick. unbind clears the
 * field and the listener.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class PostCommentDetailActivity_ViewBinding implements Unbinder {
  private PostCommentDetailActivity target;

  private View publishView;

  @UiThread public PostCommentDetailActivity_ViewBinding(PostCommentDetailActivity target) {
    // With no root given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCommentDetailActivity_ViewBinding(final PostCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onPublishClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPublishClick();
      }
    });
  }

  @Override public void unbind() {
    PostCommentDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.etContent = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
