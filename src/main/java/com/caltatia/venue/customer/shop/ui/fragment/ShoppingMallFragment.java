/*
 * Shows the mall home page: a banner header above recommendation modules for the city stored in
 * preferences, with a city picker and a search entry. Loading is chained: loadBanners fetches the
 * banners and, only on success, calls loadRecommend, which fills the module list and then switches
 * to content. Pull-to-refresh restarts the chain at loadBanners, while event 96 updates the shown
 * city and reloads only the recommendations. The status bar is made transparent while the page is
 * visible and reset when it is hidden, and the banner controller is released on detach.
 */
package com.caltatia.venue.customer.shop.ui.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BannerController;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.HomeRecommendBody;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.ShopBannerBody;
import com.caltatia.venue.customer.shop.bean.resp.BannersResponse;
import com.caltatia.venue.customer.shop.ui.activity.GoodsStoresSearchActivity;
import com.caltatia.venue.customer.ui.activity.system.CityChooseActivity;
import com.caltatia.venue.customer.ui.multi.MultiLayoutFragment;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.alnovex.app.library.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页
 */
public class ShoppingMallFragment extends MultiLayoutFragment {

    /**
     * Reused list: cleared and refilled on every successful recommendation load before it is
     * passed to showModules.
     */
    private List<MultiTypeResponse> recommendList = new ArrayList<>();
    /**
     * Created in addBannerHeader around the header view, fed in the banner success callback and
     * released in onDetach.
     */
    private BannerController bannerAdapter;
    private ShopApi shopApi;

    /**
     * Bound by ShoppingMallFragment_ViewBinding, which also routes its clicks to onCityClicked.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;

    public static ShoppingMallFragment newInstance() {
        return new ShoppingMallFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The visibility callbacks toggle the status bar, so the transparent style applies only
        // while this page is visible.
        setTransparentStatusBar(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        setTransparentStatusBar(false);
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(container, savedInstanceState);
        shopApi = ApiClient.create(ShopApi.class);

        LocationBean locationBean = PreferenceHelper.getLocationInfo(activity);
        // The label shows subCityName, while loadRecommend sends cityname; both come from the same
        // stored LocationBean.
        tvCity.setText(locationBean.subCityName);

        addBannerHeader();

        recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));

        // Only banners are requested here; the recommendations follow from the banner success
        // callback.
        progressFrameLayout.showLoading();
        loadBanners();
    }

    /**
     * 用banner作为头部
     */
    private void addBannerHeader() {
        // Inflated without attaching, so the adapter can place it as the first header row.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.item_banner_white, recyclerView, false);
        bannerAdapter = new BannerController((BaseActivity) activity, headerView);
        multiTypeAdapter.addHeaderView(headerView);
    }

    /**
     * 加载banner数据
     */
    private void loadBanners() {
        ShopBannerBody body = new ShopBannerBody();
        // Both fields are fixed at 2 for every banner request made from this page.
        body.setPlatform(2);
        body.setPage(2);
        shopApi.getShopBanners(body).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<List<BannersResponse>>() {
            @Override
            public void onSuccess(@javax.annotation.Nullable List<BannersResponse> bannersResponses) {
                // Recommendations are requested before the banners are applied, and only when the
                // banner call succeeds; after a banner failure the page stays on the error view
                // without requesting them.
                loadRecommend();
                bannerAdapter.setBanners(bannersResponses);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, String map) {

                // Retry shows the loading view and re-runs both requests.
                progressFrameLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressFrameLayout.showLoading();
                        loadBanners();
                        loadRecommend();
                    }
                });
            }

            @Override
            public void onComplete() {
                // Ends the refresh spinner; loadRecommend's onComplete does the same, so the
                // spinner is stopped by whichever call completes.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 加载推荐数据
     */
    private void loadRecommend() {
        // The location is read again on each call, so a city stored after startup is used, as
        // happens after event 96.
        LocationBean locationBean = PreferenceHelper.getLocationInfo(activity);
        HomeRecommendBody body = new HomeRecommendBody();
        // Type 1 with a city is the mall form of the shared request body; ShopPageFragment sends
        // type 2 with a shop id.
        body.type = 1;
        body.city = locationBean.cityname;

        shopApi.queryShoppingHome(body).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<MultiTypeResponse>>() {
                    @Override
                    public void onSuccess(@javax.annotation.Nullable List<MultiTypeResponse> multiTypeResponses) {
                        recommendList.clear();
                        // A null list is shown as an empty module list.
                        if (multiTypeResponses != null) {
                            recommendList.addAll(multiTypeResponses);
                        }
                        showModules(recommendList);

                        // Content is shown only after the modules are set, so the loading view
                        // covers the list until it is filled.
                        progressFrameLayout.showContent();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, String map) {
                        progressFrameLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressFrameLayout.showLoading();
                                loadBanners();
                                loadRecommend();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void initListener() {
        super.initListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts the whole chain from banners, and a banner success then reloads
                // recommendations.
                loadBanners();
            }
        });
    }

    @Override
    public void onDetach() {
        // Released before the superclass detach runs.
        bannerAdapter.release();
        super.onDetach();
    }

    /**
     * 设置透明状态栏
     */
    @TargetApi(21)
    private void setTransparentStatusBar(boolean transparent) {
        // When resetting, the status bar mode is reset first; when going transparent, the mode is
        // set last, after the window changes below.
        if (!transparent) {
            StatusBarUtil.resetStatusBarMode(activity);
        }
        Window window = activity.getWindow();
        // Both branches clear the translucent flags, lay content out behind the status bar and
        // draw it transparent; only the mode call differs.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (transparent) {
            StatusBarUtil.setStatusBarMode(activity, transparent);
        }
    }

    @OnClick(R.id.tv_city)
    public void onCityClicked() {
        startActivity(new Intent(activity, CityChooseActivity.class));
    }

    @OnClick(R.id.tv_search)
    void onSearchClick() {
        openActivity(GoodsStoresSearchActivity.class);
    }

    @Override
    protected void onEventReceived(int flag, Object value) {
        // Flag 96 refreshes the city label and reloads recommendations only; banners are not
        // fetched again.
        if (flag == 96) {

            LocationBean locationBean = PreferenceHelper.getLocationInfo(activity);
            tvCity.setText(locationBean.subCityName);

            loadRecommend();
        }
    }
}
