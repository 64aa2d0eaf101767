/*
 * Home screen that shows the current city, its live weather, a banner header and a list of
 * recommendation modules, and restyles its toolbar as the list scrolls. refreshData starts the
 * weather query and the banner request together, and a banner success then requests the
 * recommendations. Near the top, the banner pager colors the status view, toolbar and banner mask.
 * onScrollBy tracks the total scroll to switch to a white collapsed toolbar past a threshold,
 * slide the search box and fade the city label. Received events either re-read the stored location
 * or just refresh.
 */
package com.caltatia.venue.customer.ui.fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BannerController;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.HomeRecommendBody;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.resp.BannersResponse;
import com.caltatia.venue.customer.ui.activity.home.ServiceSearchActivity;
import com.caltatia.venue.customer.ui.activity.mine.QrCodeActivity;
import com.caltatia.venue.customer.ui.activity.system.CityChooseActivity;
import com.caltatia.venue.customer.ui.multi.MultiLayoutFragment;
import com.caltatia.venue.customer.ui.views.StatusView;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ResourceUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public final class HomeFragment extends MultiLayoutFragment
        implements WeatherSearch.OnWeatherSearchListener {

    private HomeApi homeApi;
    private ShopApi shopApi;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ib_sao)
    ImageButton ibSao;
    @BindView(R.id.status_view)
    StatusView statusView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolBar;


    private BannerController bannerHelper;
    private ImageView maskView;
    /**
     * Modules from the last successful recommendation response. The list is cleared and refilled
     * on each success and left empty when the response is null.
     */
    private List<MultiTypeResponse> modules = new ArrayList<>();
    private LocationBean location;
    /**
     * Last banner color applied to the toolbar. -1 means none has been applied yet, which
     * onVisible checks before restoring it.
     */
    private int toolbarColor = -1;
    /**
     * Sum of every vertical scroll delta, starting at 0, used as the list's distance from the top.
     */
    private int scrollOffset = 0;
    /**
     * Scroll distance at which the toolbar collapses: the dp_105 dimension minus the status bar
     * height, both in pixels.
     */
    private int collapseThreshold;
    private int topMarginMax;
    private int minTopMargin;
    private int maxRightMargin;
    private int rightMarginRange;
    /**
     * True while the toolbar is in its white collapsed style. While it holds, banner color changes
     * are ignored and the status bar is made transparent.
     */
    private boolean isCollapsed = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(@android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.initView(container, savedInstanceState);
        homeApi = ApiClient.create(HomeApi.class);
        shopApi = ApiClient.create(ShopApi.class);
        // The stored location must be read before refreshData, because both the weather query and
        // the recommendation body use its fields.
        location = PreferenceHelper.getLocationInfo(activity);
        tvCity.setText(location.subCityName);
        progressFrameLayout.showLoading();
        setupRecyclerView();

        // These pixel sizes drive onScrollBy. The search box top margin shrinks from topMarginMax
        // to minTopMargin, and its right margin grows from rightMarginRange to maxRightMargin.
        topMarginMax = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_44);
        rightMarginRange = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_15);
        minTopMargin = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_7);
        maxRightMargin = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_125);
        collapseThreshold = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_105) - StatusBarUtil.getStatusBarHeight(App.getAppContext());
        refreshData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // On return, a collapsed toolbar gets its transparent status bar back. Otherwise the last
        // banner color is reapplied to the status view.
        if (isCollapsed) {
            setImmersiveStatusBar(true);
        } else if (toolbarColor != -1) {
            statusView.setBackgroundColor(toolbarColor);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Leaving the screen always resets the status bar, so the immersive style does not carry
        // over to other screens.
        setImmersiveStatusBar(false);
    }

    private void setupRecyclerView() {
        // The banner layout is inflated against the list without being attached. It is added as a
        // list header at the end of this method.
        View bannerView = LayoutInflater.from(activity).inflate(R.layout.item_recommend_banner, recyclerView, false);
        maskView = (ImageView) bannerView.findViewById(R.id.mask);
        // The mask stays hidden until a non-empty banner list reaches showMask.
        maskView.setVisibility(View.GONE);
        bannerHelper = new BannerController((BaseActivity) activity, bannerView);
        bannerHelper.setListener(new BannerController.BannerListener() {
            @Override
            public void onBannerScrolled(String triggerColor, String nextColor, float offset) {
                ArgbEvaluator evaluator = new ArgbEvaluator();
                // Banner colors arrive as strings starting with #. Replacing # with FF adds a full
                // alpha byte, so #3366CC becomes FF3366CC, which is read in base 16. intValue
                // keeps the low 32 bits as an ARGB int.
                int colorTrigger = new BigInteger(triggerColor.replace("#", "FF"), 16).intValue();
                int colorNext = new BigInteger(nextColor.replace("#", "FF"), 16).intValue();
                applyBannerColor(colorTrigger);
                // Blends the two colors by the scroll fraction. This second call to
                // applyBannerColor overwrites whatever the first call applied.
                int targetColor = (int) evaluator.evaluate(offset, colorTrigger, colorNext);
                applyBannerColor(targetColor);
            }

            @Override
            public void onBannerSelected(BannersResponse banners) {
            }
        });

        multiTypeAdapter.addHeaderView(bannerView);
    }

    // Applies the banner color to the toolbar unless it is collapsed
    private void applyBannerColor(int color) {
        if (!isCollapsed) {
            // Storing the color lets onVisible and the expanding branch of onScrollBy restore it
            // later.
            toolbarColor = color;
            statusView.setBackgroundColor(toolbarColor);
            llToolBar.setBackgroundColor(toolbarColor);
            maskView.setColorFilter(color);
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // CODE_AMAP_SUCCESS (1000) is the success code of the AMap search service. Any other
        // code, or a missing live result, shows "未知".
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            LocalWeatherLive liveResult = localWeatherLiveResult.getLiveResult();
            if (liveResult != null) {
                // The label is the weather description followed directly by the temperature and ℃,
                // with no space between them.
                tvWeather.setText(String.format("%s%s℃", liveResult.getWeather(), liveResult.getTemperature()));
            } else {
                tvWeather.setText("未知");
            }
        } else {
            tvWeather.setText("未知");
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
        // requestWeather queries only live weather, so forecast results are not handled.
        return;
    }

    private void requestWeather() {
        // The query uses the stored city name. The result arrives asynchronously in
        // onWeatherLiveSearched, because this fragment is registered as the listener.
        WeatherSearchQuery mquery = new WeatherSearchQuery(location.cityname, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch = new WeatherSearch(activity);
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    private void loadBanners() {
        shopApi.getHomeBannerList()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<BannersResponse>>() {
                    @Override
                    public void onSuccess(@javax.annotation.Nullable List<BannersResponse> response) {
                        // The recommendation request starts only on banner success, and before the
                        // banners are set. A banner failure therefore leaves the modules untouched
                        // and shows the error view.
                        loadRecommend();
                        bannerHelper.setBanners(response);
                        // A null or empty banner list leaves the mask as it was.
                        showMask(response);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, String errSoluten) {
                        // The retry shows the loading view and runs the whole refresh again,
                        // including the weather query.
                        progressFrameLayout.showError(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        progressFrameLayout.showLoading();
                                        refreshData();
                                    }
                                });
                    }

                    @Override
                    public void onComplete() {
                        // Completion of either request stops the pull-to-refresh indicator started
                        // by a swipe.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void loadRecommend() {
        HomeRecommendBody body = new HomeRecommendBody();
        // The request body takes the city, latitude and longtitude from the stored location.
        body.city = location.cityname;
        body.lat = location.latitude;
        body.lon = location.longtitude;
        homeApi.listHomeRecommend(body)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(
                        new CallbackObserver<List<MultiTypeResponse>>() {
                            @Override
                            public void onSuccess(@javax.annotation.Nullable List<MultiTypeResponse> response) {

                            modules.clear();
                            if (response != null) {
                                modules.addAll(response);
                            }
                            // The content view is shown even when the module list is empty.
                            showModules(modules);
                            progressFrameLayout.showContent();
                            tvSearch.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg, String errSoluten) {
                            progressFrameLayout.showError(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            progressFrameLayout.showLoading();
                                            refreshData();
                                        }
                                    });
                        }

                            @Override
                            public void onComplete() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
    }

    /**
     * This only shows the mask. Nothing in this fragment hides it again once it is visible.
     */
    private void showMask(List<BannersResponse> response) {
        if (response != null && !response.isEmpty()) {
            maskView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshData();
                    }
                });

        // Only onScrolled does work; it forwards each delta to onScrollBy.
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        onScrollBy(dy);
                    }
                });
    }

    private void onScrollBy(int dy) {
        // A zero delta changes nothing, so callbacks that report no movement are skipped.
        if (dy != 0) {
            scrollOffset += dy;
            if (scrollOffset >= collapseThreshold) {
                // The selected state of tvWeather records which style is applied, so each branch
                // runs only once per crossing of collapseThreshold.
                if (!tvWeather.isSelected()) {
                    isCollapsed = true;
                    setImmersiveStatusBar(true);
                    tvWeather.setSelected(true);
                    tvSearch.setSelected(true);
                    ibSao.setSelected(true);
                    // Collapsing paints the status view and toolbar white instead of the banner
                    // color.
                    statusView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    llToolBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                }
            } else {
                if (tvWeather.isSelected()) {
                    isCollapsed = false;
                    setImmersiveStatusBar(false);
                    tvWeather.setSelected(false);
                    tvSearch.setSelected(false);
                    ibSao.setSelected(false);
                    // Expanding restores the last banner color recorded in toolbarColor.
                    statusView.setBackgroundColor(toolbarColor);
                    llToolBar.setBackgroundColor(toolbarColor);
                }
            }


            if (scrollOffset < rightMarginRange) {
                // The right margin grows linearly from rightMarginRange, the layout's margin, to
                // maxRightMargin as the offset goes from 0 to rightMarginRange. For example, with
                // 30 and 250 px, an offset of 12 gives 30+220*12/30 = 118. Multiplying before
                // dividing keeps the integer result from truncating to 0.
                int rightMargin = rightMarginRange + (maxRightMargin - rightMarginRange) * scrollOffset / rightMarginRange;
                if (rightMargin > maxRightMargin) {
                    rightMargin = maxRightMargin;
                }
                setSearchRightMargin(rightMargin);
            } else
                setSearchRightMargin(maxRightMargin);
            // Within the first topMarginMax pixels, the search box moves up one pixel per pixel
            // scrolled, stopping at minTopMargin, and the city label fades linearly. For example,
            // with topMarginMax 132 and an offset of 66, the top margin is 66 and the alpha is
            // 0.5.
            if (scrollOffset < topMarginMax) {
                int topMargin = topMarginMax - scrollOffset;
                if (topMargin <= minTopMargin) {
                    topMargin = minTopMargin;
                }
                setSearchTopMargin(topMargin);
                setCityAlpha(1 - (float) scrollOffset / (float) topMarginMax);
            } else {
                // Past that range, the search box sits at its highest position and the city label
                // is fully transparent.
                setSearchTopMargin(minTopMargin);
                setCityAlpha(0);
            }


            if (scrollOffset == 0) {
                // At the very top, the right margin is set back to the layout's rightMarginRange.
                setSearchTopMargin(topMarginMax);
                setSearchRightMargin(rightMarginRange);
                setCityAlpha(1);
            }
        }
    }

    private void setSearchTopMargin(int topMargin) {
        // The cast requires the search box's parent to be a FrameLayout. Setting the params back
        // makes the new margin take effect in the next layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvSearch.getLayoutParams();
        layoutParams.topMargin = topMargin;
        tvSearch.setLayoutParams(layoutParams);
    }

    private void setSearchRightMargin(int rightMargin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvSearch.getLayoutParams();
        layoutParams.rightMargin = rightMargin;
        tvSearch.setLayoutParams(layoutParams);
    }

    private void setCityAlpha(float alpha) {
        tvCity.setAlpha(alpha);
    }


    @Override
    protected void requestPermission() {
        // Asks for the same two permissions as the scan button.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected void onPermissionsDenied() {
        showShortToast(R.string.tip_permissions_camera_denied);
    }

    @Override
    protected void onPermissionsGranted() {
        openActivity(QrCodeActivity.class);
    }

    private void refreshData() {
        requestWeather();
        loadBanners();
    }

    @Override
    public void onDetach() {
        bannerHelper.release();
        super.onDetach();
    }

    @OnClick(R.id.tv_city)
    public void onCityClicked() {
        Intent intent = new Intent(activity, CityChooseActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.tv_search)
    void onSearchClick() {
        openActivity(ServiceSearchActivity.class);
    }

    @OnClick(R.id.ib_sao)
    void onSaoClick() {
        // Tapping scan asks for camera and storage permission. The granted and denied hooks above
        // then open the QR code screen or show a toast.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setImmersiveStatusBar(boolean showTransparent) {
        // When leaving the immersive style, the status bar mode is reset before the window flags
        // change. When entering it, the mode is set after them.
        if (!showTransparent) StatusBarUtil.resetStatusBarMode(activity);

        Window window = activity.getWindow();
        // Transparent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Draw below status bar
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds.
        // Both were added in Lollipop, hence the target API.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0x00000000);

        if (showTransparent) StatusBarUtil.setStatusBarMode(activity, showTransparent);
    }

    /**
     * Handles a received event by its id
     *
     * @param id     event id
     * @param object param the event carried
     */
    @Override
    protected void onEventReceived(int id, Object object) {
        // Event 96 re-reads the stored location, updates the city label and refreshes. Event 97
        // only refreshes, using the location already held.
        if (id == 96) {
            location = PreferenceHelper.getLocationInfo(activity);
            tvCity.setText(location.subCityName);
            refreshData();
        } else if (id == 97) {
            refreshData();
        }
    }
}
