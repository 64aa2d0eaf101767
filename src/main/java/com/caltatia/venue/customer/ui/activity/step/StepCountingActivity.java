/*
 * Runs one outdoor running or cycling session on a map: it starts and pauses recording, turns
 * location fixes into distance, calories, pace and drawn route segments, and uploads the result
 * when the end button is held. The session moves from idle to in motion, to paused and back, then
 * to ended or reset. Location fixes feed onLocationChanged, and each fix goes to addStartMarker or
 * updateTrack and then recordSplit. Time advances only on an "ACTION_TIME_COUNT" broadcast caught
 * by the screen receiver. StepLocationProvider reports GPS state, the loaded target and a finished
 * upload back through the StepCountCallback methods. locationTracker exists only after
 * onPermissionsGranted, so anything that calls it assumes permission was handled first.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.step.LonLatArrayReq;
import com.caltatia.venue.customer.bean.request.step.LonLatArraysReq;
import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.bean.step.StepCountingBean;
import com.caltatia.venue.customer.pedometer.RunCounterManager;
import com.caltatia.venue.customer.pedometer.service.GpsService;
import com.caltatia.venue.customer.ui.views.DistancePicker;
import com.caltatia.venue.customer.ui.views.StepCountCircleButtonView;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.StepLocationProvider;
import com.caltatia.venue.customer.util.StepUtil;
import com.alnovex.app.library.util.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the whole session state in fields, so every callback (location, broadcast, message, click)
 * reads and writes the same distance, time and point lists on the main thread.
 */
public class StepCountingActivity extends BaseActivity implements AMapLocationListener, StepLocationProvider.StepCountCallback {
    @BindView(R.id.mymap)
    MapView mMymap;
    @BindView(R.id.tv_gps1)
    TextView tvGps1;
    @BindView(R.id.tv_gps2)
    TextView tvGps2;
    @BindView(R.id.tv_gps3)
    TextView tvGps3;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.btn_target)
    Button btnTarget;
    @BindView(R.id.btn_startgo)
    Button btnStartgo;
    @BindView(R.id.btn_setting)
    Button btnSetting;
    @BindView(R.id.rlv_start)
    RelativeLayout rlvStart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_heat)
    TextView tvHeat;
    @BindView(R.id.tv_stopgo)
    StepCountCircleButtonView tvStopgo;
    @BindView(R.id.ll_stopgo)
    LinearLayout llStopgo;
    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.tv_carryon)
    StepCountCircleButtonView tvCarryon;
    @BindView(R.id.ll_carryon)
    LinearLayout llCarryon;
    @BindView(R.id.li_gps)
    LinearLayout liGps;
    @BindView(R.id.tv_newsearch)
    TextView tvNewsearch;
    @BindView(R.id.tv_end)
    StepCountCircleButtonView tvEnd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Map taken from mMymap in initTracking; used for the camera, the polylines and the start
     * marker.
     */
    private AMap aMap;

    /**
     * sportType
     */
    public static final String SPORT_TYPE_KEY = "SPORTTYPE";

    /**
     * accumulated distance
     */
    private double distance = 0;

    /**
     * Session time in milliseconds; each timer broadcast adds exactly 1000, and only while
     * inMotion.
     */
    private long elapsedMillis = 0L;

    /**
     * True between start or resume and pause or reset; location fixes and timer ticks are ignored
     * while it is false.
     */
    private boolean inMotion = false;

    /**
     * Ensures only one start marker is drawn per session, even though every resume begins a new
     * segment; it is set true again only by resetRecording.
     */
    private boolean firstMarker = true;

    /**
     * Target distance taken from the picker or from onTargetLoaded; it defaults to 0 until one of
     * them sets it.
     */
    private int targetValue = 0;

    /**
     * lastLatitude and lastLongitude both at 0 mean there is no previous fix, so the next fix
     * starts a new segment instead of adding distance; pauseRecording puts them back to 0.
     */
    private double lastLatitude = 0;

    private double lastLongitude = 0;

    /**
     * Elapsed time and distance at the last recorded split; a split's pace is measured from these
     * marks.
     */
    private long lastSplitTime = 0L;

    private double lastSplitDistance = 0;

    /**
     * Elapsed time at the last location-restart check in onTimerTick.
     */
    private long lastReportTime = 0L;

    protected StepLocationProvider locationTracker;

    /**
     * Points of the segment currently being drawn; cleared on resume so a new polyline does not
     * join across a pause.
     */
    private List<LatLng> routePoints;

    private boolean gpsEnabled;

    private RunCounterManager stepCounter;

    private String speedText;

    private String startTime;

    private double calories = 0;

    private int sportType;

    private int gender;

    /**
     * Points of the current segment for upload; pauseRecording hands this list to
     * lonLatArraysList, so it must be replaced, not cleared, afterwards.
     */
    private List<LonLatArrayReq> segmentPoints;

    /**
     * One entry per finished segment; submitRecord uses it to decide whether there is enough to
     * upload.
     */
    private List<LonLatArraysReq> lonLatArraysList;

    /**
     * Positions at which each split was recorded, uploaded as the point array.
     */
    private List<LonLatArrayReq> lonLatPointList;

    /**
     * Formatted pace per split, kept in the same order as the split points.
     */
    private List<String> speedList;

    private DistancePicker targetDialog;

    /**
     * Kept so onDestroy can stop the service started by startGpsService.
     */
    private Intent gpsServiceIntent;

    private BroadcastReceiver receiver;

    /**
     * Snapshot of the live figures; it is sent as message 101 on each tick and passed to the
     * screen-saver activity when the screen turns off.
     */
    private StepCountingBean stepBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // MapView requires its lifecycle calls to be forwarded; this one pairs with
        // mMymap.onDestroy in onDestroy.
        mMymap.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTracking();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Ending needs a completed long press on the end button; a short tap does nothing.
        tvEnd.setOnLongClickListener(new StepCountCircleButtonView.LongPressListener() {
            @Override
            public void onPressStart() {

            }

            @Override
            public void onPressCancel() {

            }

            @Override
            public void onLongPressComplete() {
                submitRecord();
            }
        });
    }

    /**
     * 结束运动上传数据
     */
    private void submitRecord() {
        // Segments reach lonLatArraysList only on pause, so a run that was never paused has none
        // here and is not uploaded.
        int lonlatCount = lonLatArraysList.size();
        boolean hasRightData = false;
        if (lonlatCount > 0) {
            for (int i = 0; i < lonlatCount; i++) {
                // Data counts as valid if at least one segment holds more than 3 points.
                if (lonLatArraysList.get(i).getLonLatArray().size() > 3) {
                    hasRightData = true;
                }
            }
        }
        if (hasRightData) {
            // Closes the last partial split: for example 30000 ms over 0.5 distance units gives a
            // pace of 60000 ms, which is formatted and added to speedList. With no distance since
            // the last split, no pace is added and the newest split point is dropped instead.
            double splitDistance = distance - lastSplitDistance;
            if (splitDistance > 0) {
                long splitMillis = elapsedMillis - lastSplitTime;
                double pace = splitMillis / splitDistance;
                String paceText = StepUtil.formatMinuteSecond((long) pace);
                speedList.add(paceText);
            } else if (splitDistance == 0 && lonLatPointList.size() > 0) {
                lonLatPointList.remove(lonLatPointList.size() - 1);
            }
            // The request object comes from the step counter when it stops; the fields set below
            // fill in the location and timing data before upload.
            StepCountUploadDataRequest recordSubmit = stepCounter.stopRun();
            recordSubmit.setStartTime(startTime);
            recordSubmit.setLonLatPointArray(lonLatPointList);
            recordSubmit.setLonLatArrays(lonLatArraysList);
            recordSubmit.setSpeedArray(speedList);
            // sportType is 2 for outdoor running by default, so the uploaded type is one lower, 1
            // in that case.
            recordSubmit.setType(sportType - 1);
            // Sent in whole seconds, so 125000 ms becomes 125.
            recordSubmit.setTime(elapsedMillis / 1000);
            recordSubmit.setEndTime(locationTracker.getCurrentTime());
            recordSubmit.setMetre(distance);
            recordSubmit.setCalorie(calories);
            locationTracker.uploadStepData(recordSubmit);
        } else {
            // Without a usable segment, the session is discarded and the screen goes back to its
            // start state.
            showShortToast(R.string.step_exercise_not_record);
            resetRecording();
        }
    }

    /**
     * 设置三个GPS信号
     */
    private void setGpsIndicators(int gps1Background, int gps2Background, int gps3Background) {
        // Shows the three dots and hides the searching text; each argument is the background of
        // one dot.
        tvNewsearch.setVisibility(View.GONE);
        liGps.setVisibility(View.VISIBLE);
        tvGps1.setBackgroundResource(gps1Background);
        tvGps2.setBackgroundResource(gps2Background);
        tvGps3.setBackgroundResource(gps3Background);
    }

    private void initTracking() {
        // Defaults to 2 when the intent has no type; 2 selects the outdoor running title and any
        // other value selects cycling.
        sportType = getIntent().getIntExtra(SPORT_TYPE_KEY, 2);
        if (sportType == 2) {
            setCenterTitleText(R.string.step_running_outdoors);
        } else {
            setCenterTitleText(R.string.step_title_cycling);
        }
        //获取用户信息
        gender = PreferenceHelper.getUserInfo(this).gender;

        aMap = mMymap.getMap();

        LatLng latLng = new LatLng(22.552406, 113.9476);
        // Starts the camera at a fixed position at zoom 18 until location fixes arrive.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        // Lists are created before permissions are requested because the permission callbacks and
        // later fixes write to them.
        segmentPoints = new ArrayList<>();
        lonLatArraysList = new ArrayList<>();
        lonLatPointList = new ArrayList<>();
        speedList = new ArrayList<>();
        routePoints = new ArrayList<>();
        stepCounter = RunCounterManager.getInstance(this);

        requestLocationPermissions();

        // Picking a distance stores it and passes it to locationTracker, so the picker must not be
        // confirmed before permission created the tracker.
        targetDialog = new DistancePicker(this, new DistancePicker.DistanceListener() {
            @Override
            public void onDistanceSelected(int distanceMeters) {
                targetValue = distanceMeters;
                locationTracker.updateTarget(targetValue, sportType);
            }
        }, sportType);

        registerScreenReceiver();
    }

    public void requestLocationPermissions() {
        String[] locationPermis = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The result arrives in onPermissionsGranted or onPermissionsDenied.
        requestPermissions(locationPermis);
    }

    @Override
    protected void onPermissionsDenied() {
        super.onPermissionsDenied();
        // Location alone is enough to count a run, so a denied storage or phone permission does not stop it.
        if (isLocationGranted()) {
            onPermissionsGranted();
            return;
        }
        showShortToast(getString(R.string.text_maplocation_no));
        // Without location the target and start buttons stay hidden, so no session can begin.
        setButtonsVisible(View.GONE);
    }

    @Override
    protected void onPermissionsGranted() {
        super.onPermissionsGranted();
        // The tracker is built only here; after this it loads the saved target, which comes back
        // through onTargetLoaded.
        locationTracker = new StepLocationProvider(this, aMap);
        locationTracker.loadTarget(sportType);
        setButtonsVisible(View.VISIBLE);
    }

    private void setButtonsVisible(int visibility) {
        btnTarget.setVisibility(visibility);
        btnStartgo.setVisibility(visibility);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a long press on the end button that is still being held when the activity is
        // paused.
        if (tvEnd.getIsPressed()) {
            tvEnd.cancelPress();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes are used only when the tracker has a location listener and the fix has error code
        // 0; a nonzero code is logged with its info text.
        if (locationTracker.getLocationListener() != null && location != null) {
            if (location != null && location.getErrorCode() == 0) {
                // Forwards the fix to the tracker's own listener before this activity uses it for
                // the route.
                locationTracker.getLocationListener().onLocationChanged(location);
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                Logger.d("location");
                if (inMotion) {
                    LatLng loc = new LatLng(latitude, longitude);
                    // A 0,0 last point means this is the first fix after start or resume, so it
                    // opens a new segment.
                    if (lastLatitude == 0 && lastLongitude == 0) {
                        addStartMarker(latitude, longitude, loc);
                    } else {
                        updateTrack(latitude, longitude, loc);
                    }
                    // Each fix adds a new polyline built from every point in routePoints; the
                    // earlier polylines stay on the map.
                    drawRoute();
                }
            } else {
                String errText = "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 地图绘制
     */
    private void drawRoute() {
        if (routePoints.size() > 0) {
            PolylineOptions mPolylineOptions = new PolylineOptions()
                    .addAll(routePoints)
                    .width(24)
                    .color(ContextCompat.getColor(this, R.color.color_53e1e1));
            aMap.addPolyline(mPolylineOptions);
        }
    }

    /**
     * 更新轨迹
     */
    private void updateTrack(double latitude, double longitude, LatLng loc) {
        Logger.d("huaxian");
        // Distance from the previous stored point; a fix that yields 0 or less is ignored, and the
        // previous point is kept.
        double mileage = locationTracker.calculateDistance(lastLongitude, lastLatitude, longitude, latitude);
        if (mileage > 0) {
            distance = distance + mileage;
            BigDecimal b = new BigDecimal(distance);
            // Keeps the total at two decimals, rounding half up: 1.23 plus 0.016 gives 1.246,
            // stored as 1.25.
            distance = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Logger.d(distance + "");
            routePoints.add(loc);
            Logger.d("huaxian1");
            tvDistance.setText(distance + "");
            // Weight is 70 when gender is 0 and 50 otherwise; sport type 3 uses factor 1.05 and
            // the rest use 1.036. For example, 1.036 × 70 × 2.5 = 181.3, rounded to 181.
            int weight = gender == 0 ? 70 : 50;
            if (sportType == 3) {
                calories = 1.05 * weight * distance;
            } else {
                calories = 1.036 * weight * distance;
            }
            BigDecimal b1 = new BigDecimal(calories);
            calories = b1.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            Logger.d(calories + "");
            Log.i("fffjjdd", calories + "");
            tvHeat.setText((int) calories + "");

            // Only fixes that added distance become the new reference point for the next
            // calculation.
            lastLatitude = latitude;
            lastLongitude = longitude;
            LonLatArrayReq lonLatArrayReq = new LonLatArrayReq();
            lonLatArrayReq.setLat(latitude);
            lonLatArrayReq.setLon(longitude);
            segmentPoints.add(lonLatArrayReq);
            recordSplit(latitude, longitude);
            if (distance >= targetValue) {

            }
        }
    }

    /**
     * Starts a segment: the fix becomes the reference point and the first point of both segment
     * lists; the marker is drawn only once per session.
     */
    private void addStartMarker(double latitude, double longitude, LatLng latLng) {
        //记录第一个点的经度纬度
        lastLatitude = latitude;
        lastLongitude = longitude;
        LonLatArrayReq lonLatArrayReq = new LonLatArrayReq();
        lonLatArrayReq.setLat(latitude);
        lonLatArrayReq.setLon(longitude);
        segmentPoints.add(lonLatArrayReq);
        routePoints.add(latLng);
        if (firstMarker) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(false);
            markerOptions.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_stepcount_gomaker)));
            markerOptions.setFlat(true);
            aMap.addMarker(markerOptions);
            firstMarker = false;
        }
    }

    /**
     * A split is recorded when at least 1 unit has been covered since the last one. For example,
     * from 1.00 at 240000 ms to 2.03 at 600000 ms, it stores this point and the pace for 360000
     * ms, then moves both marks.
     */
    private void recordSplit(double latitude, double longitude) {
        Double splitDistance = distance - lastSplitDistance;
        if (splitDistance >= 1) {
            LonLatArrayReq lonLatArrayReq = new LonLatArrayReq();
            lonLatArrayReq.setLat(latitude);
            lonLatArrayReq.setLon(longitude);
            lonLatPointList.add(lonLatArrayReq);
            long splitMillis = elapsedMillis - lastSplitTime;
            String paceText = StepUtil.formatMinuteSecond(splitMillis);
            speedList.add(paceText);
            lastSplitTime = elapsedMillis;
            lastSplitDistance = distance;
        }
        // The average figure is total elapsed ms divided by total distance, for example 600000 /
        // 2.03 ≈ 295566 ms per unit before formatting.
        speedText = StepUtil.formatMinuteSecond((long) (elapsedMillis / distance));
        tvSpeed.setText(speedText);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The intent is set only once the service has been started, so this stop is skipped if no
        // session began.
        if (gpsServiceIntent != null) {
            stopService(gpsServiceIntent);
        }

        // Pairs with registerScreenReceiver in initTracking, which runs on every creation.
        unregisterReceiver(receiver);

        if (locationTracker != null) {
            locationTracker.removeGpsStatusListener();
            locationTracker.deactivate();
        }
        if (mMymap != null) {
            mMymap.onDestroy();
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_step_counting;
    }

    @OnClick({R.id.btn_target, R.id.btn_startgo, R.id.btn_setting, R.id.ll_stopgo, R.id.ll_carryon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //设置目标
            case R.id.btn_target:
                // Opens the picker with the current target preselected.
                targetDialog.selectDistance(targetValue);
                targetDialog.show();
                break;
            //开始运动
            case R.id.btn_startgo:
                // gpsEnabled is set by onGpsEnabledChanged or by the result for request 100; a
                // second tap while already moving does nothing.
                if (gpsEnabled) {
                    if (!inMotion) {
                        startRecording();
                    }
                } else {
                    showLongToast(R.string.text_opengpsservice);
                }
                break;
            //设置
            case R.id.btn_setting:
                break;
            // Stop and carry-on are separate views; pause and resume each check or set inMotion
            // themselves.
            case R.id.ll_stopgo:
                pauseRecording();
                break;
            case R.id.ll_carryon:
                resumeRecording();
                break;
        }
    }

    /**
     * 恢复记录
     */
    private void resumeRecording() {
        // Old polylines stay on the map; clearing the list only keeps the next polyline from
        // connecting to them.
        routePoints.clear();
        // A new list is needed because pauseRecording handed the old one to lonLatArraysList.
        segmentPoints = new ArrayList<>();
        setControlVisibility(View.VISIBLE, View.GONE, View.GONE);
        inMotion = true;
        stepCounter.resumeRun();  //继续
    }

    /**
     * 开始记录
     */
    private void startRecording() {
        stepBean = new StepCountingBean();
        // The service is started before the start time is read and before inMotion lets fixes and
        // ticks through.
        startGpsService();
        startTime = locationTracker.getCurrentTime();
        setPanelVisibility(View.GONE, View.VISIBLE);
        inMotion = true;
        stepCounter.startRun();     // 开始
    }

    /**
     * 记录暂停
     */
    private void pauseRecording() {
        if (inMotion) {
            // Resetting the reference point makes the first fix after resume start a new segment,
            // so no distance is counted across the pause.
            lastLongitude = 0;
            lastLatitude = 0;
            // An empty segment, such as a pause before any fix arrived, is not saved.
            if (null != segmentPoints && segmentPoints.size() > 0) {
                LonLatArraysReq item = new LonLatArraysReq();
                item.setLonLatArray(segmentPoints);// 保存经纬度到lonLatArraysList中
                lonLatArraysList.add(item);
            }
            inMotion = false;
            stepBean.setStop(inMotion);
            // While paused, stop is hidden and carry-on and end are shown; end can only be reached
            // from this state.
            setControlVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
            stepCounter.pauseRun();
        }
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        super.onMessageReceived(what, obj);
        switch (what) {
            // Message 103 resumes and message 102 pauses, the same as the on-screen controls.
            case 103:
                resumeRecording();
                break;
            case 102:
                pauseRecording();
                break;
            default:
                break;
        }
    }

    private void onTimerTick() {
        if (inMotion) {
            // No message 45 here: 45 is the app-wide logged-out code, and the post lists refresh
            // on it.
            String temDuration = StepUtil.formatDuration(elapsedMillis);
            tvTime.setText(temDuration);
            stepBean.setHeat(calories);
            stepBean.setTime(elapsedMillis);
            stepBean.setSpeed(speedText);
            stepBean.setDistance(distance);
            stepBean.setStop(inMotion);
            sendMessage(101, stepBean);
            elapsedMillis = elapsedMillis + 1000L;
            // every 3 seconds, restart location if it is not running
            if (elapsedMillis - lastReportTime == 3000L) {
                if (!locationTracker.isLocationStarted()) {
                    locationTracker.startLocation();
                }
                lastReportTime = elapsedMillis;
            }
        }
    }

    /**
     * 点击返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果正在计时不能直接退出，并提示先结束计时
        boolean needFinish = true;
        // While moving, the base class handling is skipped and false is returned, and the user is
        // told to end the session first.
        if (inMotion) {
            needFinish = !inMotion;
            showShortToast(R.string.step_no_quit_while_in_motion);
        } else {
            needFinish = super.onKeyDown(keyCode, event);
        }
        return needFinish;
    }

    @Override
    public void onTargetUpdated() {
        // Each of these callbacks comes from StepLocationProvider; a saved target is sent out as
        // message 89.
        sendMessage(89);
    }

    @Override
    public void onTargetLoaded(int targetDistance) {
        this.targetValue = targetDistance;
    }

    @Override
    public void onGpsEnabledChanged(boolean enable) {
        this.gpsEnabled = enable;
    }

    @Override
    public void onGpsWeak() {
        // Weak signal colors one dot, good colors two and strong colors all three; no signal hides
        // the dots and shows the searching text.
        setGpsIndicators(R.drawable.shape_circle_ff4444, R.drawable.shape_circle_d3d3d3, R.drawable.shape_circle_d3d3d3);
    }

    @Override
    public void onGpsNoSignal() {  //未连接

        liGps.setVisibility(View.GONE);
        tvNewsearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGpsSignalGood() { //连接中
        setGpsIndicators(R.drawable.shape_circle_ff8f44, R.drawable.shape_circle_ff8f44, R.drawable.shape_circle_d3d3d3);

    }

    @Override
    public void onGpsSignalStrong() { //连接成功
        setGpsIndicators(R.drawable.shape_circle_ocboeb, R.drawable.shape_circle_ocboeb, R.drawable.shape_circle_ocboeb);

    }

    @Override
    public void onUploadSucceeded() {
        // Message 90 is sent before the activity closes.
        sendMessage(90);
        finish();
    }

    /**
     * Returns everything to the state before start: counters, marks, lists, map overlays and the
     * start marker flag, and it also stops the step counter.
     */
    private void resetRecording() {
        setPanelVisibility(View.VISIBLE, View.GONE);
        inMotion = false;
        calories = 0;
        distance = 0;
        elapsedMillis = 0L;
        lastSplitDistance = 0;
        lastSplitTime = 0L;
        lastReportTime = 0L;
        tvSpeed.setText("0");
        setControlVisibility(View.VISIBLE, View.GONE, View.GONE);
        tvHeat.setText((int) calories + "");
        tvDistance.setText(distance + "");
        segmentPoints = new ArrayList<>();
        speedList.clear();
        lonLatPointList.clear();
        routePoints.clear();
        lonLatArraysList.clear();
        stepCounter.stopRun();
        firstMarker = true;
        // Removes every marker and polyline, including the start marker, which is why firstMarker
        // is set back to true.
        aMap.clear();
    }

    /**
     * startVisibility sets the toolbar and start panel; processingVisibility sets the
     * in-progress panel.
     */
    private void setPanelVisibility(int startVisibility, int processingVisibility) {
        // The toolbar and the start panel are always shown or hidden together.
        toolbar.setVisibility(startVisibility);
        llProcessing.setVisibility(processingVisibility);
        rlvStart.setVisibility(startVisibility);
    }

    /**
     * stopVisibility sets stop, carryOnVisibility carry-on and endVisibility end.
     */
    private void setControlVisibility(int stopVisibility, int carryOnVisibility, int endVisibility) {
        llStopgo.setVisibility(stopVisibility);
        llCarryon.setVisibility(carryOnVisibility);
        llEnd.setVisibility(endVisibility);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Request 100 is treated as GPS now being available whatever the result code is,
                // and the location dot style is set up if the tracker exists.
                gpsEnabled = true;
                if (locationTracker != null) {
                    locationTracker.initMyLocationStyle(); //初始化定位蓝点样式类
                }
                break;
        }
    }


    private void registerScreenReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Besides the system screen actions, the filter takes the app's timer action and the
        // service action.
        intentFilter.addAction("ACTION_TIME_COUNT");
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SHUTDOWN);
        intentFilter.addAction("ACTION_SERVICE_COLLAPSE");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    // The screen saver opens only after the session has counted at least one tick,
                    // and it receives the current stepBean.
                    if (elapsedMillis > 0) {
                        startActivity(ScreenSaverActivity.class, ScreenSaverActivity.STEP_DATA_EXTRA, stepBean);
                    }
                } else if (Intent.ACTION_USER_PRESENT.equals(action) || Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
                } else if ("ACTION_TIME_COUNT".equals(intent.getAction())) {
                    // Each timer broadcast is one second of session time.
                    onTimerTick();
                } else if ("ACTION_SERVICE_COLLAPSE".equals(intent.getAction())) {
                    // Starts the GPS service again and replaces the stored intent.
                    startGpsService();
                }
            }
        };
        registerReceiver(receiver, intentFilter);
    }

    public void startGpsService() {
        gpsServiceIntent = new Intent(this, GpsService.class);
        // ContextCompat calls startForegroundService on API 26 and up and startService on older
        // versions.
        ContextCompat.startForegroundService(this, gpsServiceIntent);
    }

}
