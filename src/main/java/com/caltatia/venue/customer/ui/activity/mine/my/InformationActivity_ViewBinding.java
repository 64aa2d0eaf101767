/*
 * Connects the activity's two view fields to the views with those ids in the given root, which
 * defaults to the window's decor view, and clears both fields again on unbind.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either view is missing from the layout or has another type.
    target.rlvInformation = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rlvInformation'", RecyclerView.class);
    target.tvInformationCondition = Utils.findRequiredViewAsType(source, R.id.tv_information_condition, "field 'tvInformationCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvInformation = null;
    target.tvInformationCondition = null;
  }
}
