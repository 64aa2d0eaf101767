/*
 * Assigns each bound field of LookExpressage from the view tree by id and clears those fields in
 * unbind. The one-argument constructor uses the activity window's decor view as the root, and the
 * two-argument one uses any given view. Each lookup is required and typed, so a missing id or a
 * view of the wrong class fails during binding instead of later. No click listeners are attached,
 * so unbind only nulls the fields.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class LookExpressage_ViewBinding implements Unbinder {
  private LookExpressage target;

  @UiThread
  public LookExpressage_ViewBinding(LookExpressage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookExpressage_ViewBinding(LookExpressage target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivGoodImage = Utils.findRequiredViewAsType(source, R.id.iv_good_image, "field 'ivGoodImage'", ImageView.class);
    target.expressageStateValue = Utils.findRequiredViewAsType(source, R.id.expressage_state_value, "field 'expressageStateValue'", TextView.class);
    target.expressageSourceValue = Utils.findRequiredViewAsType(source, R.id.expressage_source_value, "field 'expressageSourceValue'", TextView.class);
    target.expressageOrderNumberValue = Utils.findRequiredViewAsType(source, R.id.expressage_order_number_value, "field 'expressageOrderNumberValue'", TextView.class);
    target.expressagePhoneValue = Utils.findRequiredViewAsType(source, R.id.expressage_phone_value, "field 'expressagePhoneValue'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookExpressage target = this.target;
    // unbind works once; a second call throws because target was set to null by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivGoodImage = null;
    target.expressageStateValue = null;
    target.expressageSourceValue = null;
    target.expressageOrderNumberValue = null;
    target.expressagePhoneValue = null;
    target.rv = null;
  }
}
