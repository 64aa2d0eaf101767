/*
 * Serves the step-counting map screen: it acts as the map's LocationSource, runs the AMap location
 * client, watches GPS satellite status, and calls the step API to upload step records and to read
 * or set the step target. Results go back through StepCountCallback, which the two-argument
 * constructor takes from the activity only when that activity is a StepCountingActivity. That
 * constructor also checks GPS and, when GPS is on, registers the satellite listener and installs
 * this object on the map, after which the map calls activate and deactivate to start and stop the
 * client. Network calls are bound to the activity's lifecycle when there is an activity.
 */
package com.caltatia.venue.customer.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.bean.request.step.StepUpdateTargetReq;
import com.caltatia.venue.customer.bean.response.step.StepGetTargetResp;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.ui.activity.step.StepCountingActivity;
import com.caltatia.venue.customer.ui.activity.step.StepResultActivity;
import com.caltatia.venue.customer.ui.dialog.StepCountingGpsDialog;
import com.alnovex.app.library.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class StepLocationProvider implements LocationSource {

    /**
     * Context for the location client; the Context and two-argument constructors set it, while the
     * BaseActivity-only constructor leaves it null.
     */
    private Context context;
    /**
     * Null when built from a bare Context; the upload path checks its type first, while
     * updateTarget, loadTarget and checkGpsEnabled use it directly.
     */
    private BaseActivity activity;

    private LocationManager locationManager;
    /**
     * registerGpsStatusListener sets one of these two, chosen by API level, and
     * removeGpsStatusListener clears whichever is present.
     */
    private GpsStatus.Listener gpsStatusListener;
    private GnssStatus.Callback gnssStatusCallback;

    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * Set only by the two-argument constructor for a StepCountingActivity, yet every network,
     * satellite and location path reads it.
     */
    private StepCountCallback callback;

    /**
     * Equatorial earth radius in kilometres, so calculateDistance works in kilometres.
     */
    private final double earthRadius = 6378.137;
    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;
    /**
     * Fixes from the location client go to the callback, not to locationChangedListener; the map's
     * listener is reached only through getLocationListener.
     */
    public AMapLocationListener amapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            callback.onLocationChanged(amapLocation);
        }
    };

    /**
     * Handed over by the map in activate; deactivate does not clear it.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;

    private AMap aMap;


    private StepApi repository;

    /**
     * Builds the step API client; uploadStepData calls this again when the Context constructor
     * left it unset.
     */
    private void initRepository() {
        repository = ApiClient.create(StepApi.class);
    }

    /**
     * Lets a request end with the activity's lifecycle when there is one; without an activity the
     * identity transformer passes the stream through unchanged.
     */
    private <T> ObservableTransformer<T, T> bindLifecycle() {
        if (activity != null) {
            return activity.bindToLifecycle();
        }
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream;
            }
        };
    }

    public StepLocationProvider(BaseActivity activity) {
        this.activity = activity;
        initRepository();
    }

    /**
     * Main constructor for the counting screen: the callback wiring and the GPS check both run
     * here, so the GPS dialog or the map setup happens as soon as the provider is built.
     */
    public StepLocationProvider(BaseActivity activity, AMap aMap) {
        this.activity = activity;
        this.context = activity;
        this.aMap = aMap;
        initRepository();
        if (this.activity instanceof StepCountingActivity) {
            callback = (StepCountCallback) activity;
            checkGpsEnabled();
        }
    }


    /**
     * Leaves repository unset; uploadStepData builds it on first use.
     */
    public StepLocationProvider(Context context) {
        this.context = context;
    }

    /**
     * 上传缓存的步数
     */
    public void uploadCachedData() {
        // Only index 0 is sent per call, and an empty table sends nothing.
        List<StepCountUploadDataRequest> dataRequests = DbUtil.getStepCountUploadDbHelper().queryAll();
        if (!dataRequests.isEmpty()) {
            uploadStepData(dataRequests.get(0));
        }
    }

    /**
     * 上传步数数据
     */
    public void uploadStepData(final StepCountUploadDataRequest data) {

        // Covers the Context constructor, which does not build the API client.
        if (repository == null) {
            initRepository();
        }
        if (data == null || repository == null) {
            return;
        }

        if (activity instanceof StepCountingActivity) {
            activity.showLoading();
        }

        try {
            repository.syncStepDataByTime(data)
                    .compose(bindLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(new CallbackObserver<String>() {

                        @Override
                        public void onSuccess(String s) {

                            // On the counting screen success opens the result page and leaves the
                            // cache alone. Elsewhere success removes only the sent row from the
                            // upload table; the other cached records wait for later calls.
                            if (activity instanceof StepCountingActivity) {
                                activity.startActivity(StepResultActivity.class, "DATA", data);
                                callback.onUploadSucceeded();
                            } else {
                                DbUtil.getStepCountUploadDataRequestDao().delete(data);
                            }

                        }

                        @Override
                        public void onFailure(int errorCode, String message, String detailMessage) {

                            if (activity instanceof StepCountingActivity) {
                                // On the counting screen a failed upload is handed to the upload
                                // database helper, and the result page opens with the record it
                                // passes back, so the user reaches the same page as on success.
                                DbUtil.getStepCountUploadDbHelper().updateToSavaData(data, new io.reactivex.functions.Consumer<StepCountUploadDataRequest>() {
                                    @Override
                                    public void accept(StepCountUploadDataRequest dataRequest) throws Exception {
                                        activity.startActivity(StepResultActivity.class, "DATA", dataRequest);
                                        callback.onUploadSucceeded();

                                    }
                                });
                            }

                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();

                            // Loading was shown only for the counting screen, so it is hidden
                            // under the same condition.
                            if (activity instanceof StepCountingActivity) {
                                activity.hideLoading();
                            }

                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * 更新目标步数
     */
    public void updateTarget(final int target, final int type) {

        // Uses activity and callback directly, so this needs the two-argument constructor with a
        // StepCountingActivity.
        activity.showLoading();

        StepUpdateTargetReq stepUpdateTargetReq = new StepUpdateTargetReq();
        stepUpdateTargetReq.setTarget(target);
        // The API takes the type as a string, so type 2 is sent as "2".
        stepUpdateTargetReq.setType(type + "");

        repository.updateStepTarget(stepUpdateTargetReq)
                .compose(activity.bindToLifecycle())
                .compose(ResponseHandler.<String>responseTransformer())
                .subscribe(new CallbackObserver<String>() {

                    @Override
                    public void onSuccess(@Nullable String s) {
                        callback.onTargetUpdated();
                    }

                    @Override
                    public void onFailure(int errorCode, String message, String detailMessage) {
                        super.onFailure(errorCode, message, detailMessage);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        activity.hideLoading();
                    }
                });

    }


    /**
     * 加载目标步数
     */
    public void loadTarget(final int type) {

        repository.getStepTarget(type + "")
                .compose(activity.bindToLifecycle())
                .compose(ResponseHandler.<List<StepGetTargetResp>>responseTransformer())
                .subscribe(new CallbackObserver<List<StepGetTargetResp>>() {

                    @Override
                    public void onSuccess(@Nullable List<StepGetTargetResp> list) {
                        if (list != null && list.size() > 0) {

                            // Each entry whose type matches reports its own target, and a matching
                            // entry with a zero or negative target falls back to the default; a
                            // non-empty list with no matching type reports nothing.
                            for (StepGetTargetResp target : list) {
                                if (target.getType() == type) {
                                    int value = target.getTarget();
                                    if (value > 0) {
                                        callback.onTargetLoaded(value);
                                    } else {
                                        onTargetLoadFailed(type);
                                    }
                                }
                            }
                        } else {
                            onTargetLoadFailed(type);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message, String detailMessage) {
                        // Request errors also fall back to the default, so the screen still
                        // receives a target.
                        onTargetLoadFailed(type);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });

    }


    /**
     * Default target when none can be read: 1 for type 2, 4 for any other type.
     */
    private void onTargetLoadFailed(int type) {
        if (type == 2) {
            callback.onTargetLoaded(1);
        } else {
            callback.onTargetLoaded(4);
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // An existing client is reused rather than replaced, so a repeated activate does not start
        // a second client.
        this.locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            startLocation();
        }
    }


    @Override
    public void deactivate() {
        // stopLocation destroys the client, so the next activate builds a new one.
        stopLocation();
    }


    /**
     * 获取当前时间
     */
    public String getCurrentTime() {
        Date date = new Date();
        // A new formatter on each call because SimpleDateFormat is not thread-safe; the text uses
        // the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    private void checkGpsEnabled() {

        // Reached only from the two-argument constructor, after callback has been set.
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        //检测是否开启了GPS
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // With GPS on, the satellite listener and the map style are set up at once; with it off
        // the user is sent to the system location settings, and the activity gets request code 100
        // back in its activity result.
        if (gpsEnabled) {
            registerGpsStatusListener();
            callback.onGpsEnabledChanged(true);
            initMyLocationStyle();
        } else {
            callback.onGpsEnabledChanged(false);
            new StepCountingGpsDialog(activity)
                    .setOpenListener(new StepCountingGpsDialog.GpsOpenListener() {
                        @Override
                        public void onOpenGps(StepCountingGpsDialog dialog) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            activity.startActivityForResult(intent, 100);
                            dialog.dismiss();
                        }
                    }).show();

        }
    }


    @SuppressLint("MissingPermission")
    private void registerGpsStatusListener() {
        // GpsStatus is deprecated since API 24 and refused on newer systems: use GnssStatus there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gnssStatusCallback = new GnssStatus.Callback() {
                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    // Counts satellites whose carrier-to-noise density exceeds 30 dB-Hz; for
                    // example, 12 such satellites out of 20 visible gives 12, which falls in the
                    // good band.
                    int count = 0;
                    for (int i = 0; i < status.getSatelliteCount(); i++) {
                        if (status.getCn0DbHz(i) > 30) {
                            count++;
                        }
                    }
                    onSatellitesCounted(count);
                }
            };
            locationManager.registerGnssStatusCallback(gnssStatusCallback);
            return;
        }

        gpsStatusListener = new GpsStatus.Listener() {
            @Override
            public void onGpsStatusChanged(int event) {

                int maxSatellites;
                int count;

                // Reads the latest status on every event type, not only satellite updates; passing
                // null makes the framework allocate a new GpsStatus.
                GpsStatus gpsStatus = locationManager.getGpsStatus(null);
                maxSatellites = gpsStatus.getMaxSatellites();
                Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
                count = 0;
                // Uses the same threshold of 30 as the GNSS path, here on SNR, and also stops once
                // count passes maxSatellites.
                while (iterator.hasNext() && count <= maxSatellites) {
                    GpsSatellite gpsSatellite = iterator.next();
                    if (gpsSatellite.getSnr() > 30) {
                        count++;
                    }
                }

                onSatellitesCounted(count);
            }
        };

        locationManager.addGpsStatusListener(gpsStatusListener);
    }

    private void onSatellitesCounted(int count) {
        // Status callbacks can still arrive while the screen is closing; they are dropped so that
        // no callback reaches a finishing activity.
        if (activity.isFinishing()) {
            return;
        }
        // Bands: 0 to 3 is no signal, 4 to 10 weak, 11 to 16 good, and 17 or more strong; for
        // example, a count of 9 reports weak.
        if (count < 4) {
            //无信号
            callback.onGpsNoSignal();
        } else if (count >= 4 && count < 11) {
            //弱信号
            callback.onGpsWeak();
        } else if (count >= 11 && count < 17) {
            //信号良好
            callback.onGpsSignalGood();
        } else if (count >= 17) {
            //信号强
            callback.onGpsSignalStrong();
        }

    }


    /**
     * Implemented by StepCountingActivity, which the two-argument constructor casts to; calls come
     * from network observers, satellite status callbacks and the location listener.
     */
    public interface StepCountCallback {

        void onTargetLoaded(int target);

        void onGpsEnabledChanged(boolean enabled);

        void onTargetUpdated();

        void onGpsWeak();

        void onGpsNoSignal();

        void onGpsSignalGood();

        void onGpsSignalStrong();

        void onUploadSucceeded();

        void onLocationChanged(AMapLocation aMapLocation);

    }


    /**
     * Haversine distance with longitude first in each pair; the result is in kilometres, rounded
     * to two decimals.
     */
    public double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double a, b, r;
        //地球半径（单位千米)
        r = earthRadius;
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        a = radLat1 - radLat2;
        b = toRadians(lng1) - toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(
                Math.pow(Math.sin(a / 2), 2) +
                        Math.cos(radLat1) * Math.cos(radLat2) *
                                Math.pow(Math.sin(b / 2), 2)
        ));
        s = s * r;
        // Rounds to four decimals first and then to two: 1.23456 km becomes 1.2346, then 123.46,
        // then 123, and finally 1.23.
        s = Math.round(s * 10000) / 10000.0;
        //保留两位小数（千米）
        s = s * 1000 / 10;
        s = Math.round(s);
        s = s / 100;
        return s;
    }

    /**
     * 计算经纬度角度
     */
    private static double toRadians(double dot) {
        // Degrees to radians; for example, 180 gives pi.
        return dot * Math.PI / 180;
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(context);
        // Replaces locationClient on every call; activate calls this only when no client exists.
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(amapLocationListener);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式

        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(true);// 设置优先使用gps
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();

    }

    /**
     * Restarts a client that was stopped but not destroyed; after stopLocation the field is null
     * and this does nothing.
     */
    public void resumeLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * False while there is no client (before activate or after stopLocation).
     */
    public boolean isLocationStarted() {
        return locationClient != null && locationClient.isStarted();
    }

    /**
     * Clearing the field after destroy lets activate build a fresh client and makes
     * isLocationStarted report false.
     */
    public void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Gives callers the map's listener so they can pass fixes to the map themselves, since
     * amapLocationListener does not.
     */
    public OnLocationChangedListener getLocationListener() {
        return locationChangedListener;
    }

    public void initMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);
        // Both circle colours have zero alpha, so only the custom icon is drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(2.0f);// 设置圆形的边框粗细
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_stepcount_location));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // Together with setLocationSource(this) below, enabling the location layer is what makes
        // the map call activate and deactivate.
        aMap.setMyLocationEnabled(true);
        //隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置定位监听
        aMap.setLocationSource(this);
        //设置为true表示系统定位按钮显示并响应点击
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Nulls each listener after removing it, so repeated calls do nothing; when GPS was off at
     * construction, neither listener is set.
     */
    public void removeGpsStatusListener() {
        if (gnssStatusCallback != null) {
            locationManager.unregisterGnssStatusCallback(gnssStatusCallback);
            gnssStatusCallback = null;
        }
        if (gpsStatusListener != null) {
            locationManager.removeGpsStatusListener(gpsStatusListener);
            gpsStatusListener = null;
        }
    }

}
