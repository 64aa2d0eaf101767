/*
 * Connects the shop list layout to GoodsListActivity. The constructor finds each required view,
 * assigns the activity's fields, and routes clicks on the search box, the city label and the back
 * button to onViewClicked, which tells them apart by view id. The three clickable views are also
 * held here so that unbind can remove their listeners. unbind may run only once.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.view.IndicatorView;

/**
 * 商城页面
 */
public final class GoodsListActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind; a null value marks the binding as released.
	 */
	private GoodsListActivity target;

	private View viewTvSearch;

	private View viewTvCity;

	private View viewIvBack;

	@UiThread
	public GoodsListActivity_ViewBinding(GoodsListActivity target) {
		// Searches the activity's whole window, starting from the decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
		this.target = target;

		View view;
		target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
		target.toolbarShop = Utils.findRequiredViewAsType(source, R.id.toolbar_shop, "field 'toolbarShop'", Toolbar.class);
		// The view is looked up once, cast for the field, remembered for unbind, and then given a
		// debounced click listener that ignores quick repeat taps.
		view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
		target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
		viewTvSearch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Passes the clicked view through so the shared handler can switch on its id.
				target.onViewClicked(v);
			}
		});
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
		target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
		viewTvCity = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
		target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
		target.pll = Utils.findRequiredViewAsType(source, R.id.pll, "field 'pll'", ProgressLinearLayout.class);

		// The back button has no field in the activity; it is bound only for its click.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		viewIvBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		GoodsListActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.vp = null;
		target.tabLayout = null;
		target.toolbarShop = null;
		target.tvSearch = null;
		target.banner = null;
		target.tvTitle = null;
		target.tvCity = null;
		target.appbar = null;
		target.indicatorView = null;
		target.ivEmpty = null;
		target.pll = null;

		// Listeners are removed from the remembered views so the views no longer reference the
		// activity through them.
		viewTvSearch.setOnClickListener(null);
		viewTvSearch = null;

		viewTvCity.setOnClickListener(null);
		viewTvCity = null;

		viewIvBack.setOnClickListener(null);
		viewIvBack = null;
	}
}
