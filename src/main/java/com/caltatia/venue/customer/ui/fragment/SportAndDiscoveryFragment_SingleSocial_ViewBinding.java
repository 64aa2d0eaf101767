/*
 * Binds the social fragment's tab bar, pager, publish button and movable view into its fields.
 * Publish clicks are forwarded to onPublishClick through a debouncing listener. unbind nulls the
 * fields and detaches that listener, and a second unbind throws.
 */
package com.caltatia.venue.customer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class SportAndDiscoveryFragment_SingleSocial_ViewBinding implements Unbinder {
  private SportAndDiscoveryFragment_SingleSocial target;

  /**
   * Kept only so unbind can remove the publish button's listener.
   */
  private View ibPublishView;

  @UiThread
  public SportAndDiscoveryFragment_SingleSocial_ViewBinding(final SportAndDiscoveryFragment_SingleSocial target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // This required lookup throws, naming the field and the method, if ib_publish is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ib_publish, "field 'ibPublish' and method 'onPublishClick'");
    target.ibPublish = Utils.castView(view, R.id.ib_publish, "field 'ibPublish'", ImageButton.class);
    ibPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPublishClick();
      }
    });
    // dropDownView is typed as a plain View, so it is bound without a cast.
    target.dropDownView = Utils.findRequiredView(source, R.id.view_move, "field 'dropDownView'");
  }

  @Override
  public void unbind() {
    SportAndDiscoveryFragment_SingleSocial target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ibPublish = null;
    target.dropDownView = null;

    ibPublishView.setOnClickListener(null);
    ibPublishView = null;
  }
}
