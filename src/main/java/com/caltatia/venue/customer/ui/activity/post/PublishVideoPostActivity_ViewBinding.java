/*
 * Binds a PublishVideoPostActivity's content field, location label and send view to views found
 * under a root view. Debounced clicks on the location label go to onLocationClick, and clicks on
 * the send view go to onSendClick. unbind reverses this only once: it nulls the activity's two
 * view fields, detaches both click listeners and drops its own references, and a second call
 * throws IllegalStateException.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class PublishVideoPostActivity_ViewBinding implements Unbinder {
  private PublishVideoPostActivity target;

  private View locationView;

  private View sendView;

  @UiThread
  public PublishVideoPostActivity_ViewBinding(PublishVideoPostActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoPostActivity_ViewBinding(final PublishVideoPostActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // One view serves two roles, the tvLocation field and the onLocationClick target, so it is
    // found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocationClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onSendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    PublishVideoPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvLocation = null;

    // Listeners are detached before the references are dropped so the views stop calling back into
    // the activity after unbinding.
    locationView.setOnClickListener(null);
    locationView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
