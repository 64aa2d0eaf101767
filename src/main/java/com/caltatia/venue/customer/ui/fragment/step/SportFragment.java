/*
 * Hosts three sport pages, running, walking and riding, in a ViewPager kept in step with a radio
 * group. The bottom button and the share button act on whichever page is current. While the
 * fragment is visible the status bar is made translucent, and it is reset when the fragment is
 * hidden. initView builds the pager, starts on walking, creates the target dialog and the StepApi
 * client, requests live AMap weather for the stored city, and uploads cached location data.
 * Confirming a target in the dialog posts it to the server and then sends event 1020; event 96
 * refreshes the weather.
 */
package com.caltatia.venue.customer.ui.fragment.step;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.step.SportTypeTargetSettingsBody;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.ui.activity.SportsActivity;
import com.caltatia.venue.customer.ui.activity.step.StepCountingActivity;
import com.caltatia.venue.customer.ui.activity.step.StepResultActivity;
import com.caltatia.venue.customer.ui.activity.step.StepShareActivity;
import com.caltatia.venue.customer.ui.dialog.WalkingSettingsDialog;
import com.caltatia.venue.customer.ui.fragment.base.ArgumentFragment;
import com.caltatia.venue.customer.ui.views.StatusView;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.util.StepLocationProvider;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.TabPagerAdapter;
import com.alnovex.app.library.util.IntParser;

public final class SportFragment extends ArgumentFragment implements WeatherSearch.OnWeatherSearchListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.ib_share)
    ImageButton ibShare;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.sv)
    StatusView sv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;
    /**
     * Created in initView, while initListener attaches its listener, so initView must run first or
     * setListener hits null.
     */
    private WalkingSettingsDialog targetDialog;
    private StepApi stepService;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sport;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Paired with onInvisible, so the status bar styling follows the fragment's visibility.
        setFullScreen(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        setFullScreen(false);
    }

    @TargetApi(21)
    private void setFullScreen(boolean full) {
        // When leaving full screen, the status bar mode is reset first. The Lollipop window flags
        // below are applied in both directions.
        if(!full){
            StatusBarUtil.resetStatusBarMode(activity);
        }
        // @TargetApi only silences lint; this runtime check keeps the API 21 window calls off
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if(full){
            // Translucency is added last, only when entering full screen, after the window flags
            // are in place.
            StatusBarUtil.setTranslucent(activity, full);
        }
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(container, savedInstanceState);
        // Inside SportsActivity, this fragment hides its own status view and toolbar.
        if (activity instanceof SportsActivity) {
            sv.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }

        // The page order 0 running, 1 walking, 2 riding must match the position switches in
        // initListener, onShareClick and the radio handlers.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new SportRunningFragment(), "asdf");
        pagerAdapter.addFragment(new SportWalkingFragment(), "sdf");
        pagerAdapter.addFragment(new SportRidingFragment(), "sdafsdf");
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two neighbours a three-page pager needs, so every page
        // stays alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        radioGroup.check(R.id.rb_walking);
        // The walking radio is checked and the pager moved to page 1 by hand, because check does
        // not run the click handlers.
        onWalkingClick();
        targetDialog = new WalkingSettingsDialog(activity);
        stepService = ApiClient.create(StepApi.class);
        requestWeather();
        // Casts the host to BaseActivity, so a host of any other type throws ClassCastException
        // here.
        new StepLocationProvider((BaseActivity) activity).uploadCachedData();
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page sets the button label, shows the share button only on walking, and
                // checks the matching radio. RadioGroup.check does not fire the click handlers, so
                // this cannot loop back into setCurrentItem.
                switch (position) {
                    case 0:
                        tvGo.setText("开始跑步");
                        ibShare.setVisibility(View.INVISIBLE);
                        radioGroup.check(R.id.rb_running);
                        break;
                    case 1:
                        tvGo.setText("设置目标");
                        ibShare.setVisibility(View.VISIBLE);
                        radioGroup.check(R.id.rb_walking);
                        break;
                    case 2:
                        tvGo.setText("开始骑行");
                        ibShare.setVisibility(View.INVISIBLE);
                        radioGroup.check(R.id.rb_riding);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Running and riding open StepCountingActivity with SPORTTYPE 2 and 3. Walking
                // opens the target dialog instead.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        openActivity(StepCountingActivity.class, "SPORTTYPE", 2);
                        break;
                    case 1:
                        targetDialog.show();
                        break;
                    case 2:
                        openActivity(StepCountingActivity.class, "SPORTTYPE", 3);
                        break;
                }
            }
        });
        targetDialog.setListener(new WalkingSettingsDialog.WalkingSettingsListener() {
            // Only the confirm button saves the target; cancel keeps the current one (the dialog
            // always reports its first item, 2000步, on cancel).
            @Override
            public void onCancel(int which, String target) {
            }

            @Override
            public void onSure(int which, String target) {
                // Drops the last character and trims; for example, "5000步" has length 5,
                // substring(0, 4) gives "5000", and that parses to 5000. An empty target makes
                // substring throw.
                String text = target.substring(0, target.length() - 1).trim();
                final int intTarget = IntParser.parse(text);
                saveTarget(intTarget);
            }
        });
    }

    private void requestWeather() {
        // The city comes from the stored location info, so a refresh after that info changes picks
        // up the new city.
        String cityName = PreferenceHelper.getLocationInfo(activity).cityname;
        WeatherSearchQuery mQuery = new WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实况天气为WEATHER _TYPE_LIVE、天气预报为WEATHER_TYPE_FORECAST
        WeatherSearch mWeatherSearch = new WeatherSearch(activity);
        mWeatherSearch.setOnWeatherSearchListener(this);
        mWeatherSearch.setQuery(mQuery);
        // Results arrive through onWeatherLiveSearched, because this fragment is the registered
        // listener.
        mWeatherSearch.searchWeatherAsyn(); //异步搜索
    }

    private void saveTarget(final int target) {
        // The loading dialog shown here is dismissed in onComplete.
        showLoadingDialog("");
        SportTypeTargetSettingsBody body = new SportTypeTargetSettingsBody();
        body.target = target;
        // The type is always "1" here, whatever page is showing.
        body.type = "1";
        stepService.updateSportTypeTarget(body)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<Object>() {

                    @Override
                    public void onSuccess(@javax.annotation.Nullable Object result) {
                        // After a successful save, event 1020 carries the new target value to the
                        // event listeners.
                        sendEvent(1020, target);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });

    }

    @OnClick(R.id.rb_running)
    void onRunningClick() {
        // Only moves the pager; onPageSelected then updates the label, share button and radio.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.rb_walking)
    void onWalkingClick() {
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.rb_riding)
    void onRidingClick() {
        viewPager.setCurrentItem(2);
    }

    @OnClick(R.id.ib_share)
    void onShareClick() {
        // The walking page opens the share screen, and any other page opens the result screen.
        if (viewPager.getCurrentItem() == 1) {
            openActivity(StepShareActivity.class);
        } else {
            openActivity(StepResultActivity.class);
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult result, int code) {
        // Only CODE_AMAP_SUCCESS (1000) counts as success, and any other code shows a failure
        // toast. A live result is shown as the weather text, two spaces, then the temperature
        // followed by ℃.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            LocalWeatherLive live = result.getLiveResult();
            // A success code can still carry no live record, and that case shows its own toast.
            if (live != null) {
                tvWeather.setText(live.getWeather() + "  " + live.getTemperature() + "℃" );
            } else {
                showShortToast("没有查询到天气情况。");
            }
        } else {
            showShortToast("获取天气失败。");
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    @Override
    protected void onEventReceived(int what, Object obj) {
        // Event 96 repeats the weather request, which reads the stored city again.
        if (what == 96) {
            requestWeather();
        }
    }


}
