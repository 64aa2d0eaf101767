/*
 * Shows sport venues as AMap markers and lets the user inspect, filter and navigate to them. If
 * the intent carries exactly one location, that venue is drawn and selected at once. Otherwise the
 * first location fix is reverse-geocoded and venues are searched around it, with a radius taken
 * from the visible map width. A "lat" extra of zero or more, or result code 2 from the search
 * screen, shows the filter bar, and searches then go by the chosen kilometre range and sport type.
 * Search results fill locations, every drawn venue is appended to markerInfos, and each marker's
 * object string carries that list index so that clicks, info windows and navigation can find the
 * venue again. Selecting a marker swaps its icon and starts three nearby POI searches whose joined
 * titles fill the parking, bus and subway panel.
 */
package com.caltatia.venue.customer.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import retrofit2.Response;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.TargetLocationMapInfo;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.venue.VenueSearchBody;
import com.caltatia.venue.customer.bean.request.venue.VenueSearchBody1;
import com.alnovex.app.library.bean.RespInfo;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.bean.venue.SportTypeBean;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.ui.activity.venue.SearchVenueActivity;
import com.caltatia.venue.customer.ui.adapter.home.MapListKmAdapter;
import com.caltatia.venue.customer.ui.adapter.home.MapListTypeAdapter;
import com.caltatia.venue.customer.ui.dialog.MapNavigationDialog;
import com.caltatia.venue.customer.ui.dialog.MapSiteDialog;
import com.caltatia.venue.customer.ui.views.StatusView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.MapHelper;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.AppUtils;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The activity is its own view click listener, info window adapter and location listener.
 * initListener registers the first on the views, and setMapListeners registers the other two on
 * aMap.
 */
public class MapListActivity extends BaseActivity implements View.OnClickListener, AMap.InfoWindowAdapter,
        AMap.OnMyLocationChangeListener {

    /**
     * Intent key for a parcelable list of TargetLocationMapInfo; a list of exactly one entry puts
     * the screen into single-venue mode.
     */
    public static final String EXTRA_LOCATION_LIST = "extra_location_list";
    /**
     * Intent key for the initial sport filter; a missing value becomes "", which searches send as
     * null.
     */
    public static final String EXTRA_SPORT_ID = "extra_sport_id";

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_map_back)
    ImageView mIcBack;
    @BindView(R.id.iv_location)
    ImageButton mIvLocation;
    @BindView(R.id.tv_bus)
    TextView mTvBus;
    @BindView(R.id.tv_parking)
    TextView mTvParking;
    @BindView(R.id.tv_subway)
    TextView mTvSubway;
    @BindView(R.id.lin_site)
    LinearLayout mLineSite;
    /**
     * Obtained once from mMapView in initMap; every map call in the class goes through it, so
     * nothing may touch it before initMap runs.
     */
    AMap aMap;
    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;
    @BindView(R.id.rlv_km)
    RecyclerView rlvKm;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.tv_km)
    TextView tvKm;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Used for coordinate conversion before markers, POI searches and one navigation launch, for
     * app-installed checks, and to start both external navigation apps.
     */
    private MapHelper coordConverter;
    /**
     * Latest fix from onMyLocationChange, null until the first fix arrives; the locate button and
     * the navigation built from the user's position both depend on it.
     */
    private Location myLocation;
    /**
     * Saved location info read in initView; its cityname decides whether the reverse-geocoded city
     * counts as local, and it also supplies the navigation region.
     */
    private LocationBean locationBean;
    /**
     * busName, parkingName and subwayName hold the joined POI titles written by searchNearbyPois
     * and shown in the dialogs opened from onClick; each is null until a search for a selected
     * marker returns.
     */
    private String busName;
    private String parkingName;
    /**
     * City from the last reverse geocode, or null when that lookup failed; it is used as both the
     * origin and the destination city for navigation.
     */
    private String city;
    /**
     * True when the intent carried exactly one location; markers then come only from the intent,
     * and camera-driven searches are off.
     */
    private boolean singleLocation;
    private MapListTypeAdapter typeAdapter;
    private MapListKmAdapter kmAdapter;
    /**
     * Centre of the most recent venue search. It stays -1 when no "lat"/"lon" extra was given, and
     * onMyLocationChange reads -1 as no centre yet.
     */
    private double lat;
    private double lon;
    /**
     * Track which dropdown is open; onViewClicked keeps at most one of the two visible.
     */
    private boolean kmListShown;
    private boolean typeListShown;
    private String sportId;
    /**
     * Venues waiting to be drawn; each non-empty search result replaces the whole list before
     * addAllMarkers runs.
     */
    private ArrayList<TargetLocationMapInfo> locations=new ArrayList<>();
    private String subwayName;
    /**
     * Venues that already have a marker, in drawing order. A marker's stored index points into
     * this list, so the list is only appended to, except in range-mode searchVenues, which clears
     * it together with every map marker.
     */
    private ArrayList<TargetLocationMapInfo> markerInfos=new ArrayList<>();
    private VenueApi venueService;
    /**
     * The marker showing the selected icon; deselectMarker leaves it set.
     */
    private Marker selectedMarker;
    /**
     * Range choices in kilometres shown by kmAdapter; each must parse as an int, because the click
     * handler converts it with Integer.valueOf.
     */
    private String[] kmOptions = {"1", "2", "5", "10"};

    /**
     * Range in kilometres for range-mode searches; onActivityResult resets it to 1.
     */
    private int distance = 1;
    /**
     * Last zoom seen by onCameraChangeFinish, starting at the list-mode zoom that onMapLoaded
     * applies; a search runs only when a finished camera move lands on a different zoom.
     */
    private float zoom = 13;
    /**
     * Makes the nearby load in onMyLocationChange run for the first fix only.
     */
    private boolean firstLocate = true;

    /**
     * MapView needs the activity lifecycle forwarded to it, so each override here calls the
     * matching MapView method after super.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state into the same bundle that initView later hands to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucent(this, savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_map_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra leaves an empty list, so singleLocation is false and list mode is used.
        locations = getIntent().getParcelableArrayListExtra(EXTRA_LOCATION_LIST);
        if (locations == null) {
            locations = new ArrayList<>();
        }
        sportId = getStringExtra(EXTRA_SPORT_ID, "");

        // -1 marks an absent extra; any lat of 0 or more shows the filter bar and so selects range
        // mode.
        lat = getDoubleExtra("lat", -1);
        lon = getDoubleExtra("lon", -1);

        if (lat >= 0) {
            rlCondition.setVisibility(View.VISIBLE);
        }

        // Exactly one location means single-venue mode; zero or several locations mean list mode.
        singleLocation = locations.size() == 1;
        locationBean = PreferenceHelper.getLocationInfo(this);
        // Single mode shows the map's own bar, tb_map, while list mode shows the base toolbar with
        // its search menu.
        RelativeLayout tb = (RelativeLayout) findViewById(R.id.tb_map);
        if (singleLocation) {
            tb.setVisibility(View.VISIBLE);
        } else {
            getToolbar().setVisibility(View.VISIBLE);
        }
        setCenterTitleText("地图找场");
        StatusView statusview = (StatusView) findViewById(R.id.status_view);
        if (!singleLocation) {
            statusview.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
        }
        // Must run before initMap calls getMap on the view, and it restores any state saved by
        // onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);

        rlvKm.setLayoutManager(new LinearLayoutManager(this));
        kmAdapter = new MapListKmAdapter(R.layout.item_map_list_km);
        rlvKm.setAdapter(kmAdapter);
        // Sport types are laid out four to a row.
        rlvType.setLayoutManager(new GridLayoutManager(this, 4));
        typeAdapter = new MapListTypeAdapter(R.layout.item_map_list_type);
        rlvType.setAdapter(typeAdapter);
        initMap();
    }


    /**
     * Fills the type dropdown from the server, with the request bound to this activity's
     * lifecycle. The list, possibly null, goes straight into typeAdapter, and a failure shows the
     * message as a toast. venueService must exist first; initData creates it just before calling
     * this method.
     */
    private void loadSportTypes() {
        venueService.getVenueAreaTypes().compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<List<SportTypeResponse>>() {
            @Override
            public void onSuccess(@Nullable List<SportTypeResponse> list) {
                typeAdapter.setNewData(list);
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);
                showShortToast(msg);
            }
        });
    }

    /**
     * Needs kmAdapter and typeAdapter, which initView creates.
     */
    @Override
    protected void initListener() {
        mIcBack.setOnClickListener(this);
        mTvBus.setOnClickListener(this);
        mTvParking.setOnClickListener(this);
        mTvSubway.setOnClickListener(this);
        mIvLocation.setOnClickListener(this);
        kmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The km list holds the kmOptions strings. For example, tapping "5" sets distance
                // to 5, labels the bar "5km" in the highlight colour, and closes the list.
                String km = adapter.getData().get(position).toString();
                distance = Integer.valueOf(km);
                tvKm.setText(km + "km");
                tvKm.setTextColor(ContextCompat.getColor(MapListActivity.this, R.color.color_f7525a));
                rlvKm.setVisibility(View.GONE);
                kmListShown = false;
                // The re-search uses the stored centre from the last search, not the camera
                // centre.
                searchVenues(lat, lon);
            }
        });
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the chosen type id; searchVenues sends it as sportId, or as null when it
                // is empty.
                typeAdapter.setSelectedPosition(position);
                SportTypeResponse item = (SportTypeResponse) adapter.getData().get(position);
                sportId = item.getId();
                tvType.setText(item.getName());
                tvType.setTextColor(ContextCompat.getColor(MapListActivity.this, R.color.color_f7525a));
                rlvType.setVisibility(View.GONE);
                typeListShown = false;
                searchVenues(lat, lon);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Creates the API client before loadSportTypes and any later search uses it.
        venueService = ApiClient.create(VenueApi.class);
        List<String> kms = Arrays.asList(kmOptions);
        kmAdapter.setNewData(kms);

        loadSportTypes();
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.menu_search_black;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem menuItem) {
        super.onToolbarMenuItemClick(menuItem);
        if (menuItem.getItemId() == R.id.menu_search) {
            // The search screen's answer comes back through onActivityResult, which acts only on
            // result code 2.
            startActivityForResult(SearchVenueActivity.class, 1);
        }
    }

    protected void showLocationDeniedToast() {
        showShortToast(getString(R.string.text_maplocation_no));
    }

    @Override
    protected void onPermissionsGranted() {
        enableMyLocation();
    }

    @SuppressLint("CheckResult")
    public void requestPermissions(String... permission) {
        // An empty permission list does nothing. The location grant decides between enabling
        // location and showing the denial toast.
        if (permission != null && permission.length != 0) {
            com.tbruyelle.rxpermissions2.RxPermissions rxPermission = new com.tbruyelle.rxpermissions2.RxPermissions(this);
            rxPermission.request(permission)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean || isLocationGranted()) {
                                onPermissionsGranted();
                            } else {
                                showLocationDeniedToast();
                            }
                        }
                    });
        }
    }

    private void initMap() {
        // The guard makes repeated calls reuse the same map and converter; the zoom buttons are
        // hidden.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            coordConverter = new MapHelper();
        }
        // Centres on the saved city before any location fix arrives.
        moveCameraToCity();
        // onMyLocationChange, which starts the first search, fires only after enableMyLocation
        // runs, and that happens only when location permission is granted.
        requestPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        setMapListeners();
    }

    private void setMapListeners() {
        aMap.setOnMyLocationChangeListener(this);
        aMap.setInfoWindowAdapter(this);
        // Zoom 13 in list mode and 15 for a single venue; the list-mode value equals the initial
        // zoom field.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (!singleLocation) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
                } else {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Searches follow zoom changes in list mode only, and a pan at the same zoom does
                // nothing. For example, zooming from 13 to 14 stores 14 and re-searches unless a
                // check below stops it.
                float newZoom = position.zoom;
                if (isListMode() && zoom != newZoom) {
                    zoom = newZoom;
                    // The zoom is already stored when the radius check fails, so only the toast
                    // shows and no request is sent.
                    if (isRadiusTooLarge()) {
                        showShortToast("范围太大了");
                        return;
                    }
                    // Needs a positive stored centre from an earlier search, and is skipped in
                    // range mode, where the chosen km range limits the search instead of the view.
                    if (lat > 0 && lon > 0) {
                        if (rlCondition.getVisibility() != View.VISIBLE) {
                            searchVenues(lat, lon);
                        }
                    }
                }
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only the own-location marker drawn by searchVenues has no object; returning true
                // consumes its click, so no info window opens for it.
                if (marker.getObject() == null) {
                    return true;
                }
                selectMarker(marker);
                // Returning false leaves the map's default marker-click handling in place after
                // the selection.
                return false;
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map clears the selection and hides the panel.
                deselectMarker();
            }
        });
    }

    private void moveCameraToCity() {
        // Uses the selected city's coordinates when that city differs from the current one,
        // otherwise the current coordinates; for example, currentCity A with selectCity B takes
        // selectLat and selectLon.
        LocationBean info = PreferenceHelper.getLocationInfo(this);
        double longititude = !info.currentCity.equals(info.selectCity) ?
                info.selectLon : info.longtitude;
        double latitude = !info.currentCity.equals(info.selectCity) ?
                info.selectLat : info.latitude;

        LatLng cameraTarget;

        // Only a pair of positive values is accepted; any zero or negative coordinate falls back
        // to the fixed point below.
        if (longititude > 0 && latitude > 0) {
            cameraTarget = new LatLng(latitude, longititude);
        } else {
            latitude = 22.552406;
            longititude = 113.947600;
            cameraTarget = new LatLng(latitude, longititude);
        }
        // Zoom 12 here; onMapLoaded later sets 13 or 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraTarget, 12));
    }

    private void enableMyLocation() {
        // Runs only after a permission grant; turning on the location layer starts the fixes that
        // reach onMyLocationChange.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 30 * 1000 = 30000 ms between fixes, so onMyLocationChange repeats at that interval.
        myLocationStyle.interval(30 * 1000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_changg_weizhi));// 设置小蓝点的图标
        // Alpha 0 makes both circle colours fully transparent, so only the icon is visible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(2.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Adds at most one marker per venue id; an id already in markerInfos returns early, so
     * repeated searches do not stack markers.
     */
    private void addLocationMarker(TargetLocationMapInfo item) {
        for (TargetLocationMapInfo info : markerInfos) {
            if (info.getId().equals(item.getId())) {
                return;
            }
        }
        markerInfos.add(item);
        double lat = item.getLat();
        double lon = item.getLon();
        // The marker is placed at the converted coordinates while markerInfos keeps the raw ones;
        // searchAroundVenue and navigateWithAmap convert again when they need them.
        double[] bd = coordConverter.convert(lat, lon);
        double lat2 = bd[0];
        double lon2 = bd[1];
        String name = item.getName();
        String address = item.getAddress();
        String price = item.getPrice();
        String sportTypeName = item.getSportTypeName();

        LatLng venueLatLng = new LatLng(lat2, lon2);//通过经纬度画出场馆mark
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(venueLatLng);
        markerOption.title(name);
        markerOption.draggable(false);//不够拖拽
        // The icon is chosen by sport type name; selectMarker swaps in the selected variant for
        // the same name.
        Bitmap bitmapResource = BitmapFactory.decodeResource(getResources(), SportTypeBean.getSportTypeImage(sportTypeName));
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmapResource));
        markerOption.setFlat(true);

        Marker marker = aMap.addMarker(markerOption);
        // 格式: 价格,markerInfos中的下标,运动类型,地址
        String object = price + "," + markerInfos.indexOf(item) + "," + sportTypeName + "," + address;
        // Example: price "30", index 2, type "Tennis" and address "1 Main Rd, Unit 5" give
        // "30,2,Tennis,1 Main Rd, Unit 5". getInfoWindow splits with a limit of 4, so the comma
        // inside the address stays in the last field, while selectMarker reads only fields 1 and
        // 2.
        marker.setObject(object);


        // With a single venue, the marker is centred and selected at once, which also starts the
        // nearby POI searches.
        if (singleLocation) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat2, lon2)));
            marker.showInfoWindow();
            selectMarker(marker);
        }
    }

    private void addAllMarkers() {
        // Nothing is drawn when there are no locations, and markers already on the map stay.
        if (locations == null || locations.isEmpty()) {
            return;
        }
        for (TargetLocationMapInfo info : locations) {
            addLocationMarker(info);
        }
    }


    private void loadNearby() {
        // Single mode draws only the intent's venue; list mode needs a current fix from the map
        // and returns silently without one.
        if (singleLocation) {
            addAllMarkers();
        } else {
            Location location = aMap.getMyLocation();
            if (location == null) {
                return;
            }
            searchNearbyByLocation(new LatLonPoint(location.getLatitude(), location.getLongitude()));
        }
    }


    private void selectMarker(Marker marker) {
        // Restores the previous marker's normal icon and hides its window before switching to the
        // new marker.
        if (selectedMarker != null) {
            selectedMarker.hideInfoWindow();
            String[] split = ((String) selectedMarker.getObject()).split(",");
            String sportTypeName = split[2];
            selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), SportTypeBean.getSportTypeImage(sportTypeName))));
        }
        selectedMarker = marker;
        String object = (String) marker.getObject();
        String[] split = object.split(",");
        String sportTypeName = split[2];
        // Field 1 is the markerInfos index written by addLocationMarker; it stays valid because
        // markerInfos is cleared only together with all map markers.
        int index = Integer.parseInt(split[1]);
        TargetLocationMapInfo info = markerInfos.get(index);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), SportTypeBean.getSportTypeImageSelect(sportTypeName))));
        marker.showInfoWindow();
        // Starts the three POI searches that fill the parking, bus and subway panel.
        searchAroundVenue(info);
    }

    private void deselectMarker() {
        // Acts only while the info window is open; selectedMarker stays set, so the next
        // selectMarker resets its icon once more.
        if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
            String[] split = ((String) selectedMarker.getObject()).split(",");
            String sportTypeName = split[2];
            selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), SportTypeBean.getSportTypeImage(sportTypeName))));
            selectedMarker.hideInfoWindow();
            mLineSite.setVisibility(View.GONE);
        }
    }


    private void searchNearbyByLocation(LatLonPoint latLonPoint) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // Reverse-geocodes within 100 of the fix, in the map's own coordinate type.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {
                // city is null when the search failed or returned no address, which sends control
                // to the else branch.
                String city = (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null)
                        ? result.getRegeocodeAddress().getCity() : null;
                MapListActivity.this.city = city;
                String cityname = locationBean.cityname;
                // When the fix lies in the saved city, the search centres on the fix; otherwise
                // the saved city name is geocoded and its position becomes the centre. For
                // example, a fix in city A with saved city B searches around B.
                if (city != null && city.equals(cityname)) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                            new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude())));
                    searchVenues(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                } else {

                    searchCityLocation(cityname);
                }

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
    }

    /**
     * Geocodes a city name and searches venues around the first match; non-success codes do
     * nothing, and an empty match list shows a toast.
     */
    private void searchCityLocation(String area) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int code) {
                if (code == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longititude = address.getLatLonPoint().getLongitude();
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                                new LatLng(latitude, longititude)));
                        Logger.e("地理编码", "" + address.getAdcode());
                        Logger.e("纬度latitude", "" + latitude);
                        Logger.e("经度longititude", "" + longititude);
                        searchVenues(latitude, longititude);
                    } else {
                        showShortToast("地址名出错");
                    }
                }
            }
        });
        // The name is trimmed before it is queried.
        GeocodeQuery query = new GeocodeQuery(area.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Stores the centre for later re-searches, then picks the request by mode. With the filter bar
     * visible, it clears every marker and markerInfos, draws an own-location marker without an
     * object, and searches by km distance. Otherwise it searches by the visible-map radius without
     * clearing anything.
     */
    private void searchVenues(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
        Observable<Response<RespInfo<List<FilterResponse>>>> venueList;
        if (rlCondition.getVisibility() == View.VISIBLE) {
            markerInfos.clear();
            aMap.clear(true);
            LatLng myLocation = new LatLng(lat, lon);//通过经纬度画出mark（我的定位）
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(myLocation);
            markerOption.title("定位");
            markerOption.draggable(false);//不能拖拽
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_changg_weizhi1)));
            markerOption.setFlat(true);
            aMap.addMarker(markerOption);

            VenueSearchBody1 body = new VenueSearchBody1();
            body.lat = lat;
            body.lon = lon;
            // An empty or null sportId is sent as null.
            body.sportId = TextUtils.isEmpty(sportId) ? null : sportId;
            body.distance = distance;
            venueList = venueService.searchVenuesByRange(body);
        } else {
            VenueSearchBody body = new VenueSearchBody();
            LocationBean curloctionInfo = PreferenceHelper.getLocationInfo(this);
            body.isPage = 0;
            body.city = curloctionInfo.cityname;
            body.lat = lat;
            body.lon = lon;
            body.sportId = TextUtils.isEmpty(sportId) ? null : sportId;
            // The radius follows the current zoom through getSearchRadius.
            body.distance = getSearchRadius();
            venueList = venueService.searchVenueList(body);
        }
        venueList
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<FilterResponse>>() {
                    @Override
                    public void onSuccess(List<FilterResponse> venueSearchResponse) {
                        // A null or empty result keeps the previous locations and markers on
                        // screen.
                        if (venueSearchResponse!=null&&!venueSearchResponse.isEmpty()) {
                            locations.clear();
                            for (FilterResponse response : venueSearchResponse) {
                                TargetLocationMapInfo info = new TargetLocationMapInfo();
                                info.setId(response.getId());
                                info.setModelId(response.getModelId());
                                info.setName(response.getName());
                                info.setLat(response.getLat());
                                info.setLon(response.getLon());
                                info.setPrice(StringUtils2.valueOf(response.getPriceIndex()));
                                info.setCity(response.getCity());
                                info.setAddress(response.getAddress());
                                List<SportTypeResponse> sportType = response.getSportType();
                                // Venues with no sport type get the "其他" label, and only the first
                                // type's name picks the icon.
                                String typeName = "其他";
                                if (sportType != null && !sportType.isEmpty()) {
                                    typeName = sportType.get(0).getName();
                                }
                                info.setSportTypeName(typeName);
                                locations.add(info);
                            }
                            // addAllMarkers skips venues already in markerInfos, so in list mode
                            // only new venues get markers.
                            addAllMarkers();
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        Logger.e(msg);
                        showShortToast(msg);
                    }
                });
    }

    /**
     * List mode is any case other than exactly one location.
     */
    private boolean isListMode() {
        return !singleLocation;
    }

    /**
     * Multiplies the map's scale per pixel by half the screen width; for example, a scale of 5 on
     * a screen 1080 wide gives 5 * 540 = 2700.
     */
    private float getSearchRadius() {
        //当前地图视图中心距离屏幕右方点的距离
        float scale = aMap.getScalePerPixel();
        return scale * (ScreenUtils.getScreenWidth(this) / 2);
    }


    /**
     * Example: a scale of 40 at width 1080 gives 21600, which is above 20000, so the camera-driven
     * search is skipped.
     */
    private boolean isRadiusTooLarge() {
        float radius = getSearchRadius();
        return radius > 20000;
    }


    /**
     * Opens the venue screen only for a non-empty id; the index comes from a marker's object
     * string.
     */
    private void openVenueDetail(int index) {
        String venueId = markerInfos.get(index).getId();
        if (!StringUtils2.isEmpty(venueId)) {
            CommonUtils.openVenueHome(MapListActivity.this, venueId, markerInfos.get(index).getModelId());
        }
    }


    /**
     * The index is captured for whichever app the user picks, and each choice first checks that
     * its app is installed.
     */
    private void showNavigationDialog(final int index) {
        MapNavigationDialog dialog = new MapNavigationDialog(this);
        dialog.setListener(new MapNavigationDialog.MapChoiceListener() {
            @Override
            public void onBaiduSelected() {
                navigateWithBaidu(index);
            }

            @Override
            public void onIbsSelected() {
                navigateWithAmap(index);
            }
        });
        dialog.show();
    }

    /**
     * Requires the named app and a location fix; without a fix it shows the location-denied toast.
     * The origin is the fix, and the destination is the venue's stored, unconverted coordinates
     * and address, labelled with the coordinate-type argument given below.
     */
    private void navigateWithBaidu(int index) {
        String baidu = "com.baidu.BaiduMap";
        boolean locationAppInstalled = coordConverter.isAppInstalled(MapListActivity.this, baidu);
        if (locationAppInstalled) {
            TargetLocationMapInfo info = markerInfos.get(index);
            if (myLocation == null) {
                showLocationDeniedToast();
                return;
            }
            String originLocation = "latlng:" + myLocation.getLatitude() + "," + myLocation.getLongitude() + "|name:";
            String destinationPosition = "latlng:" + info.getLat() + "," + info.getLon() + "|name:" + info.getAddress();

            // Origin and destination city both come from the last reverse geocode and can be null.
            String originCity = MapListActivity.this.city;
            String destinationCity = MapListActivity.this.city;
            String region = MapListActivity.this.locationBean.cityname;

            String channel = AppUtils.getAppName(this);

            coordConverter.openBaiduNavigation(MapListActivity.this,
                    originLocation,
                    destinationPosition,
                    "driving",
                    originCity,
                    destinationCity,
                    region,
                    "bd09",
                    ""
                    , channel);
        } else {
            showShortToast(getString(R.string.text_map_baidu_no));
        }

    }

    /**
     * Requires the named app; the destination is the venue's coordinates after convert, named by
     * the venue address, with literal values for the remaining parameters.
     */
    private void navigateWithAmap(int index) {
        String map = "com.autonavi.minimap";
        boolean isAppInstalled = coordConverter.isAppInstalled(MapListActivity.this, map);
        if (isAppInstalled) {
            TargetLocationMapInfo info = markerInfos.get(index);
            double lat = info.getLat();
            double lon = info.getLon();
            double[] bdLocation = coordConverter.convert(lat, lon);
            String targetPosition = info.getAddress();

            String sourceApplication = AppUtils.getAppName(this);
            String navigationType = "0";
            String radius = "0";
            coordConverter.openAmapNavigation(MapListActivity.this,
                    sourceApplication,
                    "BGVIS1",
                    "",
                    "",
                    "",
                    "BGVIS2",
                    bdLocation[0] + "",
                    bdLocation[1] + "",
                    targetPosition,
                    navigationType,
                    radius);
        } else {
            showShortToast(getString(R.string.text_map_ibs_no));
        }
    }


    /**
     * Looks for up to 20 POIs on page 0 that match key and type within 1000 of the point. It
     * writes their joined titles into the panel slot chosen by index: 0 for parking, 1 for bus, 2
     * for subway.
     */
    private void searchNearbyPois(double lat, double lon, String city, String key, String type, final int index) {
        PoiSearch.Query query = new PoiSearch.Query(key, type, city);
        query.setPageNum(0);//设置查询页码
        query.setPageSize(20);//设置每页最多返回多少条poiItem
        PoiSearch poiSearch = new PoiSearch(this, query);
        // A point with a zero coordinate ends here before any listener is set, so the panel keeps
        // the text from the previous selection.
        if (lat == 0 || lon == 0) {
            return;
        }
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // pois is null for a failure code or a missing result.
                ArrayList<PoiItem> pois = (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) ? result.getPois() : null;
                // Falls back to the text_notime string when nothing is found; otherwise titles are
                // joined with "、", so "North Gate" and "East Park" give "North Gate、East Park".
                String poiTitles = getString(R.string.text_notime);
                if (pois != null && pois.size() > 0) {
                    for (int i1 = 0; i1 < pois.size(); i1++) {
                        PoiItem item = pois.get(i1);
                        if (i1 == 0) {
                            poiTitles = item.getTitle();
                        } else {
                            poiTitles = poiTitles + "、" + item.getTitle();
                        }
                    }
                }
                // Each slot also stores the names that onClick later passes to MapSiteDialog.
                switch (index) {
                    case 0:
                        parkingName = poiTitles;
                        mTvParking.setText(getString(R.string.text_parking, poiTitles));
                        break;
                    case 1:
                        // Every occurrence of the text_busstop string is removed from the bus
                        // titles before display.
                        if (poiTitles.contains(getString(R.string.text_busstop))) {
                            poiTitles = poiTitles.replace(getString(R.string.text_busstop), "");
                        }
                        busName = poiTitles;
                        mTvBus.setText(getString(R.string.text_bus, poiTitles));
                        break;
                    case 2:
                        subwayName = poiTitles;
                        mTvSubway.setText(getString(R.string.text_subway, poiTitles));
                        break;
                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Shows the panel, converts the venue's raw coordinates once, and starts the parking, bus-stop
     * and subway-station searches. Their results return asynchronously and may arrive in any
     * order.
     */
    private void searchAroundVenue(TargetLocationMapInfo item) {
        if (mLineSite.getVisibility() != View.VISIBLE) {
            mLineSite.setVisibility(View.VISIBLE);
        }
        double[] coord = coordConverter.convert(item.getLat(),
                item.getLon());
        searchNearbyPois(coord[0], coord[1], item.getCity(), "停车场", "150900", 0);
        searchNearbyPois(coord[0], coord[1], item.getCity(), "公交站", "150700", 1);
        searchNearbyPois(coord[0], coord[1], item.getCity(), "地铁站", "150500", 2);
    }

    /**
     * Back finishes the activity. The three panel entries each open a MapSiteDialog with the names
     * from the last POI search and a type of 0, 1 or 2.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_map_back:
                finish();
                break;
            case R.id.tv_parking:
                MapSiteDialog parkingDialog = new MapSiteDialog(MapListActivity.this, R.style.wallet_dialog_style);
                parkingDialog.showSiteInfo(parkingName, 0);
                parkingDialog.show();
                break;
            case R.id.tv_bus:
                MapSiteDialog busDialog = new MapSiteDialog(MapListActivity.this, R.style.wallet_dialog_style);
                busDialog.showSiteInfo(busName, 1);
                busDialog.show();
                break;
            case R.id.tv_subway:
                MapSiteDialog subwayDialog = new MapSiteDialog(MapListActivity.this, R.style.wallet_dialog_style);
                subwayDialog.showSiteInfo(subwayName, 2);
                subwayDialog.show();
                break;
            case R.id.iv_location:
                // Without a fix, the locate button does nothing.
                if (myLocation != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                            new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
                    deselectMarker();
                }
                break;
        }
    }

    /**
     * Each fix is stored. In list mode the first fix loads venues, and once a centre exists, later
     * fixes re-centre and re-search there. For example, in range mode entered with lat 30, every
     * 30-second fix moves back to that centre and searches again, which also clears the markers.
     */
    @Override
    public void onMyLocationChange(Location location) {
        this.myLocation = location;
        if (firstLocate && rlCondition.getVisibility() != View.VISIBLE) {
            firstLocate = false;
            loadNearby();
        } else if (lat != -1 && lon != -1) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
            searchVenues(lat, lon);
        }
    }

    /**
     * Builds the whole info window for a venue marker; the object string must hold the four
     * comma-separated fields written by addLocationMarker.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.item_map_infowindow, null);
        TextView mapName = (TextView) view.findViewById(R.id.tv_map_name);
        TextView mapPrice = (TextView) view.findViewById(R.id.tv_map_price);
        TextView mapAddress = (TextView) view.findViewById(R.id.tv_map_address);
        final ImageButton ivMap = (ImageButton) view.findViewById(R.id.iv_map_gps);
        String markerName = marker.getTitle();
        // Titles longer than 10 characters are cut, so a 14-character name shows its first 10
        // characters followed by "...".
        mapName.setText(markerName.length() > 10 ? (markerName.substring(0, 10) + "...") : markerName);
        // The limit of 4 keeps any commas in the address inside field 3.
        String[] split = ((String) marker.getObject()).split(",", 4);
        String address = split[3];
        String price = split[0];
        final int index = Integer.parseInt(split[1]);
        mapAddress.setText(address);
        mapPrice.setText(getString(R.string.label_default_price, price + ""));
        // The inner button opens the navigation choice, and a tap elsewhere on the window opens
        // the venue screen, both for the same index.
        ivMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNavigationDialog(index);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openVenueDetail(index);
            }
        });
        return view;
    }

    /**
     * getInfoWindow always returns a view, so no contents view is supplied.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Handles only result code 2 from the search screen. It switches to range mode by hiding the
     * locate button and showing the filter bar, and resets the filters to all sports and 1 km with
     * grey labels. It then centres on the returned point and searches there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            mIvLocation.setVisibility(View.GONE);
            rlCondition.setVisibility(View.VISIBLE);
            // Missing extras default to 0.
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("lon", 0);
            sportId = null;
            tvType.setText("全部");
            distance = 1;
            tvKm.setText(distance + "km");
            tvKm.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tvType.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                    new LatLng(lat, lon)));
            searchVenues(lat, lon);
        }
    }

    /**
     * Toggles the type or km dropdown; opening one closes the other, so at most one is visible.
     */
    @OnClick({R.id.rl_type, R.id.rl_km})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                if (!typeListShown) {
                    rlvKm.setVisibility(View.GONE);
                    kmListShown = false;
                    rlvType.setVisibility(View.VISIBLE);
                    typeListShown = true;
                } else {
                    rlvType.setVisibility(View.GONE);
                    typeListShown = false;
                }
                break;
            case R.id.rl_km:

                if (!kmListShown) {
                    rlvType.setVisibility(View.GONE);
                    typeListShown = false;
                    rlvKm.setVisibility(View.VISIBLE);
                    kmListShown = true;
                } else {
                    rlvKm.setVisibility(View.GONE);
                    kmListShown = false;
                }
                break;
        }
    }
}
