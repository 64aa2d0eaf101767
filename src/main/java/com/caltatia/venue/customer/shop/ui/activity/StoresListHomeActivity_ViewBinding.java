/*
 * Connects a StoresListHomeActivity to its layout. It looks up eleven required views by id under
 * the source view and assigns each to the matching activity field. Unbind nulls those fields
 * again. No click listeners are attached here; the activity sets its own in initView, so unbind
 * only has fields to clear. Construction must run on the UI thread once the views exist, and
 * unbind may be called only once.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.view.IndicatorView;

public class StoresListHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, and unbind uses that null to detect a
   * repeated call.
   */
  private StoresListHomeActivity target;

  @UiThread
  public StoresListHomeActivity_ViewBinding(StoresListHomeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoresListHomeActivity_ViewBinding(StoresListHomeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view
    // has another type, so the activity never sees a partly bound state without an error.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.pll = Utils.findRequiredViewAsType(source, R.id.pll, "field 'pll'", ProgressLinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbarShop = Utils.findRequiredViewAsType(source, R.id.toolbar_shop, "field 'toolbarShop'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.shop_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresListHomeActivity target = this.target;
    // A second call fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds its layout views through
    // these fields after unbinding.
    target.ivEmpty = null;
    target.pll = null;
    target.tvTitle = null;
    target.appbar = null;
    target.tv_search = null;
    target.iv_back = null;
    target.banner = null;
    target.indicatorView = null;
    target.tabLayout = null;
    target.toolbarShop = null;
    target.viewPager = null;
  }
}
