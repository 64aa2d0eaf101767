/*
 * Shows a sport fragment under a fixed title, plus a live-weather line for the user's stored city.
 * The weather query is sent from onStart and again on message code 96. Its asynchronous callback
 * writes the result into tv_weather or shows a toast, and forecast results are ignored.
 */
package com.caltatia.venue.customer.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.fragment.step.SportFragment;
import com.caltatia.venue.customer.util.PreferenceHelper;

public class SportsActivity extends BaseActivity implements WeatherSearch.OnWeatherSearchListener {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sport_single;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    /**
     * An alias of this, used as the context for the preference lookup and the weather search.
     */
    private SportsActivity activity = this;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tv_title.setText("运动");

        SportFragment sportFragment = new SportFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fr, sportFragment).commit();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Querying in onStart refreshes the weather each time the screen becomes visible again.
        loadWeather();
    }

    private void loadWeather() {
        // The city is read from the stored location info rather than from a fresh location fix.
        String city = PreferenceHelper.getLocationInfo(activity).cityname;
        WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        WeatherSearch mweathersearch = new WeatherSearch(activity);
        // The activity itself receives the callback, and each query builds a new WeatherSearch.
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Any code other than success shows the failure toast. A success with no live data shows
        // the no-result toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
            if (weatherlive != null) {
                // Weather text and temperature are joined by two spaces. For example, weather
                // "Cloudy" with temperature "21" shows as "Cloudy  21℃".
                tv_weather.setText(weatherlive.getWeather() + "  " + weatherlive.getTemperature() + "℃");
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
    protected void onMessageReceived(int what, Object obj) {
        super.onMessageReceived(what, obj);
        // Codes other than 96 need nothing here beyond the base class handling.
        switch (what) {
            // 重新查询天气
            case 96:
                loadWeather();
                break;
        }
    }
}
