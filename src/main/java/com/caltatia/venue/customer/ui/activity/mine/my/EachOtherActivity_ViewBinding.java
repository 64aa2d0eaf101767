/*
 * Assigns the activity's tab bar, two indicator images and pager from the layout by id, and sets
 * them back to null on unbind; no listeners are attached here.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.CustomViewPager;

/**
 * Created to : 关注-互相关注
 */

public class EachOtherActivity_ViewBinding implements Unbinder {
  private EachOtherActivity target;

  @UiThread
  public EachOtherActivity_ViewBinding(EachOtherActivity target) {
    // Searches the window's decor view, so the layout must already be set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EachOtherActivity_ViewBinding(EachOtherActivity target, View source) {
    this.target = target;

    target.tabEachOther = Utils.findRequiredViewAsType(source, R.id.tab_each_other, "field 'tabEachOther'", TabLayout.class);
    target.ivEachOtherZero = Utils.findRequiredViewAsType(source, R.id.iv_each_other_zero, "field 'ivEachOtherZero'", ImageView.class);
    target.ivEachOtherOne = Utils.findRequiredViewAsType(source, R.id.iv_each_other_one, "field 'ivEachOtherOne'", ImageView.class);
    // The pager must be a CustomViewPager; any other view class with this id makes the lookup
    // throw IllegalStateException.
    target.vpEachOther = Utils.findRequiredViewAsType(source, R.id.vp_each_other, "field 'vpEachOther'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EachOtherActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabEachOther = null;
    target.ivEachOtherZero = null;
    target.ivEachOtherOne = null;
    target.vpEachOther = null;
  }
}
