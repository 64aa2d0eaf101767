/*
 * Shows the result of one step-count run: the user's avatar and nickname, a fixed map with the
 * route, start and end markers and hidden numbered point markers, summary figures, a speed view
 * and, for type 1 runs, a step-frequency line chart. The run comes either from a parcelable "DATA"
 * extra copied into a RunDetailResp or, when that extra is absent, from a network fetch by the
 * "ID" extra; both paths end in fillRunData, which draws the track before filling the text views.
 * Each finished camera move projects the stored track and points to screen coordinates for the
 * MapTrackView overlay. Sharing runs from a storage-permission grant through a map screenshot,
 * view captures and two PNG files in the cache directory to RunShareActivity.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.flexbox.FlexboxLayout;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.step.LonLatArrayReq;
import com.caltatia.venue.customer.bean.request.step.LonLatArraysReq;
import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.bean.response.step.RunDetailResp;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.ui.views.MapTrackView;
import com.caltatia.venue.customer.ui.views.StepPsView;
import com.caltatia.venue.customer.ui.views.ShareTrackDrawable;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.ViewCapture;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.util.StepUtil;
import com.caltatia.venue.customer.util.ImageUtil;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Registers itself as the map's camera listener in initMapView so the overlay can be recomputed
 * whenever the camera settles.
 */
public class StepResultActivity extends BaseActivity implements AMap.OnCameraChangeListener {

    @BindView(R.id.flex_map)
    FlexboxLayout flexMap;
    @BindView(R.id.view_track)
    MapTrackView mapTrackView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_step_total)
    TextView tvStepTotal;
    @BindView(R.id.tv_per)
    TextView tvPer;
    @BindView(R.id.tv_fast)
    TextView tvFast;
    @BindView(R.id.tv_stride)
    TextView tvStride;
    @BindView(R.id.tv_spped_h)
    TextView tvSppedH;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_heat)
    TextView tvHeat;
    @BindView(R.id.view_speed)
    StepPsView stepPsView;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.btn_layer)
    Button btnLayer;
    @BindView(R.id.constraint_bp)
    ConstraintLayout constraintLayoutBp;
    @BindView(R.id.tv_map_flat)
    TextView tvMapFlat;
    @BindView(R.id.tv_map_satellite)
    TextView tvMapSatellite;
    @BindView(R.id.constraint_track)
    ConstraintLayout constraintLayoutTrack;


    /**
     * Created in initView before loadRunDetail uses it.
     */
    private StepApi runDetailModel;
    MapView mapView = null;
    AMap aMap;
    private UiSettings uiSettings;
    /**
     * Both frequency figures are filled in fillRunData; avgFrequency first holds the running sum
     * and is then divided down to the integer average.
     */
    private int maxFrequency;
    private int avgFrequency;
    /**
     * Single source for every figure, chart and map element on the screen; set either from the
     * intent extra or from the network response.
     */
    private RunDetailResp runDetail;
    /**
     * One list of points per track segment; stays null until drawTrackOnMap finds a non-empty
     * first segment, which onCameraChangeFinish checks for.
     */
    private List<List<LatLng>> trackPoints;
    private LatLngBounds bounds;
    /**
     * Numbered point markers, added hidden by drawTrackOnMap and shown or hidden together by the
     * km checkbox.
     */
    private List<Marker> markers;

    {
        // Instance initializer so the list exists before drawTrackOnMap or onKmChecked touch it.
        markers = new ArrayList<Marker>();
    }

    /**
     * AMap's MapView needs each activity lifecycle event forwarded to it; mapView is assigned in
     * initView, so these rely on initView having run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its state into the same bundle that initMapView later passes to
        // MapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this
                , savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_step_result;
    }

    @OnClick({R.id.iv_back, R.id.btn_share, R.id.btn_layer, R.id.tv_map_flat, R.id.tv_map_satellite})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                // Sharing only asks for storage permission here; the screenshot and file writing
                // happen in onPermissionsGranted once it is granted.
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                break;
            case R.id.btn_layer:
                // The layer button's selected state mirrors whether the map-type panel is shown,
                // so one click opens it and the next closes it.
                if (btnLayer.isSelected()) {
                    btnLayer.setSelected(false);
                    flexMap.setVisibility(View.GONE);
                } else {
                    btnLayer.setSelected(true);
                    flexMap.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_map_flat:
                // Picking a map type marks that option, closes the panel and clears the layer
                // button before switching the map's tile type.
                tvMapFlat.setSelected(true);
                tvMapSatellite.setSelected(false);
                btnLayer.setSelected(false);
                flexMap.setVisibility(View.GONE);
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            case R.id.tv_map_satellite:
                tvMapFlat.setSelected(false);
                tvMapSatellite.setSelected(true);
                btnLayer.setSelected(false);
                flexMap.setVisibility(View.GONE);
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
            default:
        }
    }

    @Override
    protected void onPermissionsGranted() {
        super.onPermissionsGranted();
        // The loading indicator stays up until the subscriber's onComplete runs, which is called
        // by hand from both the success and error paths.
        showLoading();


        // Turns the callback-based screenshot into an Observable; the emitter is driven from
        // inside the listener, not from subscribe itself, and never gets onComplete.
        Observable.create(new ObservableOnSubscribe<Bundle>() {
            @Override
            public void subscribe(final ObservableEmitter<Bundle> emitter) throws Exception {
                // Of the two callbacks, only the one with a status argument does any work.
                AMap.OnMapScreenShotListener listener = new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {
                    }

                    @Override
                    public void onMapScreenShot(Bitmap mapBitmap, int status) {
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
                        // A null screenshot ends the capture with an error and returns.
                        if (null == mapBitmap) {
                            emitter.onError(new Throwable(getString(R.string.step_toast_run_capture)));
                            return;
                        }

                        // The status value only chooses a log message; the capture continues
                        // either way.
                        if (status != 0) {
                            Logger.d(TAG, "地图渲染完成，截屏无网格");
                        } else {
                            Logger.d(TAG, "地图未渲染完成，截屏有网格\"");
                        }
                        Bitmap trackBitmap = ViewCapture.captureView(constraintLayoutTrack);
// When the position overlay is shown, its capture replaces the map screenshot as the base image,
// so the shared image matches what the overlay shows.
if(mapTrackView.getVisibility()==View.VISIBLE){
    mapBitmap=ViewCapture.captureView(mapTrackView);
}
                        Bitmap iconBitmap = ViewCapture.captureView(ivIcon);
                        Bitmap detailBitmap = ViewCapture.captureView(llDetail);

                        // The short image pairs the base image with the track summary panel, the
                        // long one with the detail layout; both get the avatar capture.
                        ShareTrackDrawable shortDrawable = new ShareTrackDrawable(StepResultActivity.this, mapBitmap, trackBitmap, iconBitmap);
                        ShareTrackDrawable longDrawable = new ShareTrackDrawable(StepResultActivity.this, mapBitmap, detailBitmap, iconBitmap);

                        Bitmap shortBitmap = ImageUtil.drawableToBitmap(shortDrawable);
                        Bitmap longBitmap = ImageUtil.drawableToBitmap(longDrawable);

                        String shortPath = saveBitmapToFile(shortBitmap);
                        String longPath = saveBitmapToFile(longBitmap);

                        // Both files must have been written; if either save returned null or empty
                        // the whole share fails with the capture message.
                        if (!TextUtils.isEmpty(shortPath) && !StringUtils2.isEmpty(longPath)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("EXTRA_SHORT", shortPath);
                            bundle.putString("EXTRA_LONG", longPath);
                            emitter.onNext(bundle);
                        } else {
                            emitter.onError(new Throwable(getString(R.string.step_toast_run_capture)));
                        }
                    }
                };

                // The request returns at once; the listener is called when the screenshot is
                // ready.
                aMap.getMapScreenShot(listener);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                onShareReady((Bundle) o);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            // Calls onComplete first so the loader is gone before the share screen opens with the
            // two paths.
            public void onShareReady(Bundle bundle) {
                onComplete();
                startActivity(RunShareActivity.class, bundle);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onComplete();
                showShortToast(getString(R.string.step_toast_run_capture));
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Builds the same two share images as onPermissionsGranted, but directly inside the screenshot
     * callback, without the loader or a scheduler, and opens the share screen from there.
     */
    private void shareRunImage() {
        AMap.OnMapScreenShotListener listener = new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap mapBitmap, int status) {
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
                if (null == mapBitmap) {
                    showShortToast(R.string.step_toast_run_capture);
                    return;
                }

                if (status != 0) {
                    Logger.d(TAG, "地图渲染完成，截屏无网格");
                } else {
                    Logger.d(TAG, "地图未渲染完成，截屏有网格\"");
                }
                Bitmap trackBitmap = ViewCapture.captureView(constraintLayoutTrack);
                Bitmap iconBitmap = ViewCapture.captureView(ivIcon);
                Bitmap detailBitmap = ViewCapture.captureView(llDetail);

                ShareTrackDrawable shortDrawable = new ShareTrackDrawable(StepResultActivity.this, mapBitmap, trackBitmap, iconBitmap);
                ShareTrackDrawable longDrawable = new ShareTrackDrawable(StepResultActivity.this, mapBitmap, detailBitmap, iconBitmap);

                Bitmap shortBitmap = ImageUtil.drawableToBitmap(shortDrawable);
                Bitmap longBitmap = ImageUtil.drawableToBitmap(longDrawable);

                String shortPath = saveBitmapToFile(shortBitmap);
                String longPath = saveBitmapToFile(longBitmap);

                if (!TextUtils.isEmpty(shortPath) && !StringUtils2.isEmpty(longPath)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_SHORT", shortPath);
                    bundle.putString("EXTRA_LONG", longPath);
                    startActivity(RunShareActivity.class, bundle);
                } else {
                    showShortToast(R.string.step_toast_run_capture);
                }
            }
        };

        aMap.getMapScreenShot(listener);
    }

    @OnCheckedChanged(R.id.km_box)
    public void onKmChecked(boolean checked) {
        if (checked) {
            for (Marker marker : markers) {
                marker.setVisible(true);
                mapTrackView.setKmVisible(true);
            }
        } else {
            for (Marker marker : markers) {
                marker.setVisible(false);
                mapTrackView.setKmVisible(false);
            }
        }
    }

    @OnCheckedChanged(R.id.position_box)
    public void onPositionChecked(boolean checked){
        // Showing this overlay also changes the share images, since its capture then replaces the
        // map screenshot.
        if(checked){
            mapTrackView.setVisibility(View.VISIBLE);
        }else {
            mapTrackView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Logger.d(TAG, "onCameraChangeFinish");
        // The map settles once before the run is loaded, and a run without a track draws none.
        if (trackPoints == null) {
            return;
        }
        List<List<Point>> screenPointLines = new ArrayList<>();
        for (List<LatLng> trackPoint : trackPoints) {
            List<Point> points = new ArrayList<>();
            for (LatLng latLng : trackPoint) {
                Point point = aMap.getProjection().toScreenLocation(latLng);
                points.add(point);
            }
            screenPointLines.add(points);
        }
        // Point markers may be absent; an empty list is used so the overlay still gets the track
        // lines.
        List<LonLatArrayReq> lonLatPointArray = runDetail.lonLatPointArray;

        ArrayList<Point> screenPoints = new ArrayList<>();
        for (LonLatArrayReq req : lonLatPointArray != null ? lonLatPointArray : new ArrayList<LonLatArrayReq>()) {
            Point point = aMap.getProjection().toScreenLocation(new LatLng(req.getLat(), req.getLon()));
            screenPoints.add(point);
        }
        mapTrackView.setTrackData(screenPointLines, screenPoints);
    }

    /**
     * Labels the chart's left axis: the float value is cut to a whole number and the step unit is
     * appended, e.g. 150.7 becomes "150 步".
     */
    public class StepAxisValueFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return (long) value + " 步";
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        tvMapFlat.setSelected(true);

        initMapView(savedInstanceState);

        runDetailModel = ApiClient.create(StepApi.class);

        String photoUrl = PreferenceHelper.getUserInfo(this).photoUrl;
        ImageLoader2.getInstance().reloadImage(ImageLoader2.buildOptions(ivIcon, photoUrl));
        String nickname = PreferenceHelper.getUserInfo(this).nickname;
        tvName.setText(nickname);

        // A "DATA" extra carries a run already held on the device; without it the run is fetched
        // by id.
        StepCountUploadDataRequest requestBean = (StepCountUploadDataRequest) getParcelableExtra("DATA");

        if (null==requestBean) {
            loadRunDetail();
        } else {

            runDetail=new RunDetailResp();
            runDetail.step=requestBean.getStep();
            runDetail.metre=requestBean.getMetre();
            // Times arrive as text in this pattern; if either fails to parse, the error is only
            // printed and the fields keep whatever RunDetailResp gave them.
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:s");

            try {
                runDetail.startTime=format.parse(requestBean.getStartTime()).getTime();
                runDetail.endTime=format.parse(requestBean.getEndTime()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            runDetail.lonLatArrays=requestBean.getLonLatArrays();
            runDetail.lonLatPointArray=requestBean.getLonLatPointArray();
            runDetail.time=requestBean.getTime();
            runDetail.type=requestBean.getType();
            runDetail.speedArray=requestBean.getSpeedArray();
            runDetail.frequencyArray=requestBean.getFrequencyArray();
            // The calorie value is cast to int for the response object's field.
            runDetail.calorie= (int) requestBean.getCalorie();

            fillRunData();

        }

    }

    private void loadRunDetail() {
        String id = getStringExtra("ID");
        // bindToLifecycle ties the request to the activity's lifecycle, and the response
        // transformer hands the unwrapped body to onSuccess.
        runDetailModel.getRunDetail(id)
                .compose(bindToLifecycle()).compose(ResponseHandler.<RunDetailResp>responseTransformer())
                .subscribe(new CallbackObserver<RunDetailResp>() {
                    @Override
                    public void onSuccess(@Nullable RunDetailResp detailResp) {
                        runDetail = detailResp;
                        fillRunData();
                    }
                });
    }

    /**
     * drawTrackOnMap runs first: it fills trackPoints and moves the camera, and the resulting
     * camera-finish callback projects those points for the overlay.
     */
    private void fillRunData() {

        drawTrackOnMap();

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        String timeText = format.format(new Date(runDetail.endTime));
        tvTime.setText(timeText);

        // Distance is shown with two decimals, e.g. 3.456 becomes "3.46".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String distance = decimalFormat.format(runDetail.metre);
        tvDistance.setText(distance);
        // time is held in seconds; formatDuration receives milliseconds.
        tvDuration.setText(StepUtil.formatDuration(runDetail.time * 1000L));
        String paceText = StepUtil.calculatePace(runDetail.time, runDetail.metre);
        tvSpeed.setText(paceText);

        tvHeat.setText("" + runDetail.calorie);

        stepPsView.setData(runDetail.speedArray);


        List<Long> frequencyList = runDetail.frequencyArray;

        // The step-frequency block is only shown for type 1 runs that have frequency samples;
        // otherwise it is hidden.
        if(runDetail.type==1
                && null!=frequencyList && !frequencyList.isEmpty()){
            constraintLayoutBp.setVisibility(View.VISIBLE);
            // For samples [150, 170, 160] this gives a max of 170 and a sum of 480, which the next
            // step turns into an average of 160 using integer division.
            for (int i = 0; i < frequencyList.size(); i++) {
                Long aLong = frequencyList.get(i);
                maxFrequency = (int) Math.max(maxFrequency, aLong);
                avgFrequency+=aLong;
            }

            avgFrequency=frequencyList.isEmpty()?0:avgFrequency/frequencyList.size();

            // Must run after the loop, because configureAxes sizes the Y axis from maxFrequency.
            setupChart();

            tvFast.setText("" + maxFrequency);
            tvPer.setText("" + avgFrequency);

            tvStepTotal.setText(StepUtil.formatThousands(runDetail.step));

            // Stride is metre times 1000 times 100 divided by steps, rounded: metre 3.2 with 4000
            // steps gives 80; with zero steps it stays 0.
            int strideResult=0;
            if(runDetail.step!=0){
                double stride=runDetail.metre*1000.0*100.0/runDetail.step;
                strideResult= (int) Math.round(stride);
            }
            tvStride.setText(""+strideResult);
            // Seconds become hours: 1800 s is 0.5 h, so metre 3.2 gives a speed of "6.40"; an
            // exact zero is shown as "0" rather than "0.00".
            double time=runDetail.time/60f/60f;
            DecimalFormat df = new DecimalFormat("0.00");
            Double speedH=runDetail.metre/time;
            String sppedHText = df.format(runDetail.metre/time);
            if(speedH==0.0){
                tvSppedH.setText("0");
            }else {
                tvSppedH.setText("" + sppedHText);
            }
        }else {
            constraintLayoutBp.setVisibility(View.GONE);
        }


    }


    /**
     * Sets the chart's look and gestures, then adds the frequency data and axis ranges through
     * setupLineData; the legend is turned off.
     */
    private void setupChart() {

        // background color
        mChart.setBackgroundColor(Color.WHITE);

        // disable description text
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        mChart.setDrawGridBackground(false);

        // enable dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();
        // Only the left axis is drawn, labelled with step counts by StepAxisValueFormatter.
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(new StepAxisValueFormatter());


        setupLineData();

        Legend l = mChart.getLegend();

        // draw legend entries as lines
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);


    }

    private void setupLineData() {
        ArrayList<Entry> values = new ArrayList<Entry>();



        List<Long> frequencyList = runDetail.frequencyArray;



        // An entry at (0, 0) goes first so the curve starts at the origin; sample i is then placed
        // at x = i + 1, so 3 samples give x values 0 to 3.
        values.add(new Entry(0, 0,getResources().getDrawable(R.drawable.ic_chart_point)));
        for (int i = 0; i < frequencyList.size(); i++) {
            long value=frequencyList.get(i);
            values.add(new Entry(i+1, value,getResources().getDrawable(R.drawable.ic_chart_point)));
        }


        LineDataSet lineDataSet;

        // If the chart already holds a data set, only its values are replaced and the chart is
        // told to refresh; the axis ranges are then left as they were.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            lineDataSet = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values);
            lineDataSet.notifyDataSetChanged();
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {

            lineDataSet = new LineDataSet(values, "dataset1");

            lineDataSet.setDrawIcons(true);

            lineDataSet.setDrawValues(false);
            lineDataSet.setColor(getResources().getColor(R.color.color_0cb0eb));

            lineDataSet.setLineWidth(4f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setFormLineWidth(1f);
            lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            lineDataSet.setFormSize(15.f);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
            lineDataSet.setDrawFilled(true);
            // The fill under the curve reaches down to the left axis minimum, which configureAxes
            // sets to 0.
            lineDataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mChart.getAxisLeft().getAxisMinimum();
                }
            });
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            lineDataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.bj_gradient_chart));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            dataSets.add(lineDataSet);

            LineData data = new LineData(dataSets);

            // Axis ranges are set before the data is handed to the chart.
            configureAxes(values);

            // set data
            mChart.setData(data);
        }


    }

    private void configureAxes(ArrayList<Entry> values) {

        XAxis xAxis = mChart.getXAxis();

        // The X range is the sample count rounded up to a multiple of 4, split into four steps: 10
        // samples give 11 entries, size 10, rounded to 12 with granularity 3.
        int size=values.size()-1;
        if(size%4==0){
        }else {
            size=(size/4+1)*4;
        }
        int granularity=size/4;
        xAxis.setAxisMaximum(size);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(granularity);



         // The Y maximum is the next hundred above the highest sample, split into four steps: 170
         // gives 200 with steps of 50, and an exact 200 gives 300.
         int max=(maxFrequency/100+1)*100;
         int granularityY=max/4;
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(granularityY);

    }

    /**
     * Returns without setting trackPoints when there are no segments or the first is empty, so the
     * overlay then draws nothing.
     */
    private void drawTrackOnMap() {
        List<LonLatArraysReq> lonLats = runDetail.lonLatArrays;
        if (null == lonLats || lonLats.isEmpty()) {
            return;
        }

        List<LonLatArrayReq> lonLatArray = lonLats.get(0).getLonLatArray();
        if (null == lonLatArray || lonLatArray.isEmpty()) {
            return;
        }

        trackPoints = new ArrayList<>();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Segments are read in order until the first empty one; any segments after it are left out
        // of the track and bounds.
        for (LonLatArraysReq lonLat : lonLats) {
            List<LonLatArrayReq> requestList = lonLat.getLonLatArray();
            if (null == requestList || requestList.isEmpty()) {
                break;
            }
            ArrayList<LatLng> points = new ArrayList<>();
            for (LonLatArrayReq req : requestList) {
                LatLng point = new LatLng(req.getLat(), req.getLon());
                points.add(point);
                builder.include(point);
            }
            trackPoints.add(points);
        }
        bounds = builder.build();

        // Fits the camera to every included point with padding values of 160, 160, 200 and 160
        // pixels, which triggers onCameraChangeFinish.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 160, 160, 200, 160));

        // Each segment is drawn as its own polyline, so gaps between segments stay unjoined.
        for (List<LatLng> latLngList : trackPoints) {
            aMap.addPolyline(new PolylineOptions().
                    addAll(latLngList).width(24).color(Color.argb(255, 83, 225, 225)));
        }

        // The start marker sits on the first point of the first segment and the end marker on the
        // last point of the last segment; both exist because every stored segment is non-empty.
        LatLng startPoint = trackPoints.get(0).get(0);
        addPositionMarker(startPoint.latitude, startPoint.longitude,
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_go));

        List<LatLng> endLine = trackPoints.get(trackPoints.size() - 1);
        LatLng endPoint = endLine.get(endLine.size() - 1);
        addPositionMarker(endPoint.latitude, endPoint.longitude,
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_end));

        // Each point gets a marker built from an inflated layout labelled 1, 2, 3 and so on; they
        // start hidden and are kept in markers for the km checkbox.
        for (int i = 0; runDetail.lonLatPointArray != null && i < runDetail.lonLatPointArray.size(); i++) {
            LonLatArrayReq lonLatPoint = runDetail.lonLatPointArray.get(i);
             View view=LayoutInflater.from(this).inflate(R.layout.item_point_map,null);
            TextView tvIndex = (TextView) view.findViewById(R.id.tv_index);
            tvIndex.setText(""+(i+1));

            Marker marker = addPositionMarker(lonLatPoint.getLat(), lonLatPoint.getLon(),
                    BitmapDescriptorFactory.fromView(view));
            marker.setVisible(false);
            markers.add(marker);
        }

    }


    /**
     * Places a flat marker at the given position and returns it so callers can keep it and toggle
     * its visibility.
     */
    public Marker addPositionMarker(double lat, double lng, BitmapDescriptor bitmap) {
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions options = new MarkerOptions();
        options.icon(bitmap);
        options.position(latLng);
        options.setFlat(true);
        return aMap.addMarker(options);
    }


    private void initMapView(@android.support.annotation.Nullable Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map);
        // MapView.onCreate must receive the saved state before getMap is called.
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // Every gesture and zoom control is turned off, so the map only moves when the code moves
        // the camera.
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        aMap.setOnCameraChangeListener(this);
    }

    /**
     * Writes the bitmap as a PNG named after the current time in milliseconds and returns its
     * path, or null if writing failed, which the share code checks for.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        File file = getImageCacheDir(this, "bitmap");
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".png"; //图片名字
        File postFile = new File(file, fileName);//图片文件
        String path = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(postFile);//图片写入
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            path = postFile.getPath();//图片绝对路径
        } catch (IOException e) {
            Logger.e(e.getMessage());
        } finally {
            // The stream is closed in every case, including after a failed write.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return path;
    }

    /**
     * Uses the external cache when external storage is mounted or not removable, otherwise the
     * internal cache, and appends dirName as a subfolder such as ".../cache/bitmap".
     */
    public File getImageCacheDir(Context context, String dirName) {
        String cacheDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir().getPath();
        } else {
            cacheDir = context.getCacheDir().getPath();
        }
        return new File(cacheDir + File.separator + dirName);
    }

}
