/*
 * Runs one single-shot, high-accuracy, GPS-first location request on the AMap client, started from
 * the constructor, and keeps the result in plain fields read through getters. On success,
 * onLocationChanged fills latitude, longitude, province, city, city code and a composed address,
 * then notifies the optional LocationCallback. On failure it notifies, logs the error code and
 * releases the client. Only the failure path releases by itself, so callers call release after
 * success to stop and destroy the client.
 */
package com.caltatia.venue.customer.callback;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.alnovex.app.library.util.Logger;

/**
 * 功能：高德定位
 */
public class GpLocationHelper implements AMapLocationListener {

    public static final String TAG = "GpLocationListener";

    private double latitude;//纬度

    private double longitude;//经度

    private String province;//省

    private String city;//市

    private String cityCode;//市编码

    private String address;//地址

    private AMapLocationClientOption locationOption;

    private AMapLocationClient locationClient;

    private Context context;

    private LocationCallback callback;

    public GpLocationHelper(Context context) {
        // Only the application context is kept, so the helper holds no activity reference for as
        // long as the client lives.
        this.context = context.getApplicationContext();
        initLocation();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Logger.d(TAG, "onLocationChanged");
        // A null location and any non-zero error code both take the failure branch.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {//定位成功
            latitude = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();
            province = amapLocation.getProvince();
            city = amapLocation.getCity();
            cityCode = amapLocation.getCityCode();
            // Example: country China, province Guangdong and city Shenzhen give "China  Guangdong
            // Shenzhen", with two spaces between parts; a null part prints as "null".
            address = amapLocation.getCountry() + "  " + province + "  " + city;
            if (callback != null) {
                callback.onLocationSuccess();
            }
        } else {//定位失败
            if (callback != null) {
                callback.onLocationFailure();
            }
            if (amapLocation != null) {
                Logger.d("定位失败:" + amapLocation.getErrorCode());
            }
            // initLocation runs only from the constructor, so once the client is destroyed here
            // this instance cannot locate again; a retry needs a new instance.
            release();
        }
    }

    /**
     * 注册定位状态回调接口
     */
    public void setCallback(LocationCallback callback) {
        // The request is already running when this is called, so a result delivered while the
        // callback is still null only updates the fields or releases the client.
        this.callback = callback;
    }

    public void release() {
        // The null check makes repeated calls harmless: the first call nulls the client and
        // option, and later calls do nothing.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 初始化定位设置
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(context);
        locationOption = new AMapLocationClientOption();
        //设置为单次定位
        locationOption.setOnceLocation(true);
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置为高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置GPS优先
        locationOption.setGpsFirst(true);
        //关闭定位缓存
        locationOption.setLocationCacheEnable(false);
        //设置是否使用传感器
        locationOption.setSensorEnable(false);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 定位监听
     */
    public interface LocationCallback {

        /**
         * 定位成功
         */
        void onLocationSuccess();

        /**
         * 定位失败
         */
        void onLocationFailure();
    }
}
