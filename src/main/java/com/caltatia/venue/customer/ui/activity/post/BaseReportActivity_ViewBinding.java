/*
 * Connects BaseReportActivity's annotated view fields and its two click handlers to views found
 * under a given root. The add-photo image is both assigned to ivAdd and wired to onAddPhotoClick,
 * while the submit view only triggers onSubmitClick. unbind reverses this once by nulling the
 * activity's fields and detaching both listeners; a second call throws.
 */
package com.caltatia.venue.customer.ui.activity.post;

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

public class BaseReportActivity_ViewBinding implements Unbinder {
  private BaseReportActivity target;

  private View ivAddView;

  private View submitView;

  @UiThread
  public BaseReportActivity_ViewBinding(BaseReportActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseReportActivity_ViewBinding(final BaseReportActivity target, View source) {
    this.target = target;

    View view;
    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", RecyclerView.class);
    target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", RecyclerView.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvInputCount'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    // The add view is looked up once and used both for the field, after a cast to ImageView, and
    // for the click listener.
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
    BaseReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTypes = null;
    target.rvPictures = null;
    target.tvInputCount = null;
    target.tvPhotoCount = null;
    target.ivAdd = null;
    target.etDescription = null;

    // Listeners are cleared before the stored views are dropped, so the views stop referencing the
    // anonymous listeners that capture the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
