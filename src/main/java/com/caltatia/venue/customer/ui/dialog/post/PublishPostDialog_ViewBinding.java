/*
 * Binds a PublishPostDialog to its inflated view. It attaches debounced click listeners to the
 * close, picture and video views, which call the dialog's three click methods, and keeps those
 * views so unbind can detach them. Binding requires all three ids in the layout, and unbind is
 * allowed once.
 */
package com.caltatia.venue.customer.ui.dialog.post;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class PublishPostDialog_ViewBinding implements Unbinder {
  private PublishPostDialog target;

  private View closeView;
  private View pictureView;
  private View videoView;

  @UiThread
  public PublishPostDialog_ViewBinding(final PublishPostDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source,R.id.ib_close,"method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // Like the close lookup, this throws IllegalStateException mentioning onPublishPictureClick
    // when the id is missing, so a layout without this view fails as soon as it is bound.
    view = Utils.findRequiredView(source,R.id.iv_publish_picture,"method 'onPublishPictureClick'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishPictureClick();
      }
    });
    view = Utils.findRequiredView(source,R.id.iv_publish_video,"method 'onPublishVideoClick'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners leaves the views on screen but inert, so taps after unbind call
    // nothing.
    closeView.setOnClickListener(null);
    closeView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
