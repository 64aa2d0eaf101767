/*
 * Connects MyDetailReportActivity to its layout. The constructor stores six required views in the
 * activity's fields and routes clicks on the add-photo image and the submit view to
 * onAddPhotoClick and onSubmitClick through debounced listeners. unbind clears the fields,
 * detaches both listeners and can run only once.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class MyDetailReportActivity_ViewBinding implements Unbinder {
  private MyDetailReportActivity target;

  private View ivAddView;

  /**
   * The submit view has a click binding but no activity field, so this reference is the only one
   * unbind can use to detach its listener.
   */
  private View submitView;

  @UiThread
  public MyDetailReportActivity_ViewBinding(MyDetailReportActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailReportActivity_ViewBinding(final MyDetailReportActivity target, View source) {
    this.target = target;

    View view;
    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", RecyclerView.class);
    target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", RecyclerView.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvInputCount'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    // Throws at bind time if the layout lacks this id or the view is not an ImageView, naming the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onAddPhotoClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoClick();
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    submitView = view;
    // Debounced, so a quick double tap on submit calls onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDetailReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.rvTypes = null;
    target.rvPictures = null;
    target.tvInputCount = null;
    target.tvPhotoCount = null;
    target.ivAdd = null;
    target.etDescription = null;

    // The listeners capture the activity and are removed here, so clicks after unbind no longer
    // reach it.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
