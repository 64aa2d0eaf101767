/*
 * Lets the user pick a place near a point: an AMap map shows the device location, and points of
 * interest around a chosen coordinate fill a paged list. The first successful location fix, or
 * later a tap on the map, sets the selected coordinate. onRefresh then resets to page 1, and
 * requestData runs an asynchronous POI search within 1000 metres of that point, whose results go
 * to handleData. Location starts only once permissions are handled, and the map's activate and
 * deactivate calls own the listener and the client teardown. Confirming returns the checked item's
 * city, name and coordinates as an OK result.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.Location;
import com.caltatia.venue.customer.ui.activity.base.BaseRefreshAndLoadMoreRecyclerViewActivity;
import com.caltatia.venue.customer.ui.adapter.post.LocationAdapter;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：地址选择</p>
 */

public final class SelectLocationActivity extends BaseRefreshAndLoadMoreRecyclerViewActivity
        implements AMapLocationListener, AMap.OnMapLoadedListener,LocationSource {

    @BindView(R.id.mapView)
    MapView mapView;
    private AMap aMap;
    /**
     * These stay 0 until the first successful fix or a map tap, and searchPois treats a zero
     * coordinate as unset.
     */
    private double selectedLongitude;
    private double selectedLatitude;
    /**
     * The map sets this in activate and deactivate clears it, and onLocationChanged ignores fixes
     * while it is null.
     */
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;
    /**
     * True until the first successful fix, which centres the map and starts the first search;
     * after that, a successful fix stops the client instead.
     */
    private boolean firstLocate = true;
    private Marker selectedMarker;
    /**
     * Taken only from the first successful fix and reused as the search city for every later
     * search, including those started by map taps.
     */
    private String city;

    public static final String EXTRA_LOCATION = "location";
    public static final String EXTRA_CITY_NAME = "cityName";
    public static final String EXTRA_LON = "lon";
    public static final String EXTRA_LAT = "lat";

    @Override
    public void requestData() {
        // The page is read inside searchPois, so callers set it first, as onRefresh does with page
        // 1.
        searchPois(selectedLongitude, selectedLatitude, city);
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        return createLocationAdapter();
    }

    /**
     * A separate hook so a subclass can supply its own LocationAdapter; initListener and
     * onViewClicked cast the adapter to this type.
     */
    protected LocationAdapter createLocationAdapter() {
        return new LocationAdapter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_move_location;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText(R.string.title_location);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();// 获取地图
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_changg_weizhi));
        // 精度圈边框和填充均为透明
        int strokeColor = Color.argb(0, 0, 0, 0);
        int fillColor = Color.argb(0, 0, 0, 0);
        myLocationStyle.strokeColor(strokeColor);
        myLocationStyle.radiusFillColor(fillColor);
        // 设置边框宽度
        myLocationStyle.strokeWidth(2);
        // 5 * 60 * 1000 gives an interval of 300000 ms, which is five minutes.
        myLocationStyle.interval(5 * 60 * 1000);
        aMap.setMyLocationStyle(myLocationStyle);
        myLocationStyle.showMyLocation(true);
        // Registering as the location source makes the map call activate and deactivate, and fixes
        // reach the map through the listener passed to activate.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置定位按钮
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapLoadedListener(this);
        recyclerView.setLoadMoreItemLayoutResId(R.layout.item_location_search);
        // Each search asks for 15 POIs, starting from page 1.
        setPage(1);
        setPageSize(15);

    }

    @Override
    protected void initListener() {
        super.initListener();
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Only one tapped marker stays on the map, because the previous one is removed
                // before selectPoint adds a new one.
                if (selectedMarker != null) {
                    selectedMarker.remove();
                }
                selectPoint(latLng.longitude, latLng.latitude);
            }

        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // 移动地图时不请求数据
            }
        });

        ((LocationAdapter) adapter).setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            // Selection lives only in the adapter, and onViewClicked reads it back through
            // getCheckedPosition.
            @Override
            public void onItemClick(int viewType, int position, int subPosition, View itemView) {
                ((LocationAdapter) adapter).setSelectedIndex(position);
                ((LocationAdapter) adapter).notifyDataSetChanged();
            }
        });
    }

    private void selectPoint(double longitude, double latitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        final MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        selectedMarker = aMap.addMarker(markerOption);
        selectedMarker.setDraggable(true);
        selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.ic_changg_ditudianji)));
        selectedMarker.showInfoWindow();
        selectedMarker.setRotateAngle(0);
        // Storing the tapped point before onRefresh centres the new search on it, while the city
        // from the first fix is kept.
        selectedLongitude = longitude;
        selectedLatitude = latitude;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 re-enables load-more and makes the search callback clear the old
        // list before it adds the results.
        setPage(1);
        recyclerView.setLoadMoreEnabled(true);
        requestData();
    }

    private void searchPois(double longitude, double latitude, String cityName) {
        // The query has an empty keyword and type and is limited to cityName; the circular bound
        // set below supplies the geographic filter.
        PoiSearch.Query query = new PoiSearch.Query("", "", cityName);
        query.setPageNum(getPage());
        query.setPageSize(getPageSize());// 每页条数
        PoiSearch poiSearch = new PoiSearch(this, query);
        // A zero longitude or latitude means no point is chosen yet, so no request is sent and the
        // list stays as it is.
        if (longitude == 0 || latitude == 0) {
            return;
        }
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));// 搜索点周边查询范围
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rcode) {
                // A null result or an empty POI list leaves the adapter untouched, and handleData
                // is not called.
                ArrayList<PoiItem> pois = result == null ? null : result.getPois();
                if (pois != null && !pois.isEmpty()) {
                    List<Location> locations = new ArrayList<>();
                    Location location;
                    // Each POI becomes one Location, with the title as the place name, the ad name
                    // as the area, the snippet as the address, plus its coordinates.
                    for (PoiItem poiItem : pois) {
                        location = new Location();
                        location.setLocation(poiItem.getTitle());
                        location.setCityName(poiItem.getCityName());
                        location.setProvinceName(poiItem.getProvinceName());
                        location.setAreaName(poiItem.getAdName());
                        location.setAddress(poiItem.getSnippet());
                        LatLonPoint point = poiItem.getLatLonPoint();
                        location.setLatitude(point.getLatitude());
                        location.setLongitude(point.getLongitude());
                        locations.add(location);
                    }
                    // Only page 1 replaces the list; handleData appends later pages.
                    if (getPage() == 1) {
                        ((LocationAdapter) adapter).clear(true);
                    }
                    handleData(locations);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rcode) {
            }

        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected String[] getGrantPermissions() {
        // Storage is requested together with location, but onPermissionsDenied still goes ahead
        // when location alone is granted.
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    protected void onPermissionsDenied() {
        // Location alone is enough to locate, so a denied storage permission does not stop it.
        if (isLocationGranted()) {
            onPermissionsGranted();
            return;
        }
        showShortToast(R.string.tip_permissions_location_denied);
    }

    @Override
    protected void onPermissionsGranted() {
        // The client may already exist from activate, and both paths configure it the same way.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
        }
        // Location starts only here, so no fix arrives until permissions are handled.
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (locationChangedListener == null || loc == null) {
            return;
        }
        // An error code of 0 means success; any other code reports a load error with the
        // location-failure message.
        if (loc.getErrorCode() == 0) {
            locationChangedListener.onLocationChanged(loc);
            if (firstLocate) {
                selectedLongitude = loc.getLongitude();
                selectedLatitude = loc.getLatitude();
                // On the first fix the camera centres on the device at zoom 15, the city is stored
                // and the first search runs. For example, a fix at 30.5, 114.3 searches 1000 m
                // around that point.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(selectedLatitude, selectedLongitude)));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                locationChangedListener.onLocationChanged(loc);
                firstLocate = false;
                city = loc.getCity();
                requestData();
            } else {
                // The next successful fix stops updates, so the device is not tracked after the
                // first search.
                locationClient.stopLocation();// 停止定位
            }
        } else {
            handleLoadError("定位失败，请检查定位或网络是否开启。");
        }
    }

    @Override
    protected void onRequestError(String extra) {
        showShortToast("没有更多位置");
    }

    @Override
    protected void onLoadFailed(int page, int event, String errorMsg) {
        showShortToast(errorMsg);
    }

    @Override
    public void onMapLoaded() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // This only stores the listener and prepares the client; it does not start location.
        locationChangedListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);

        }
    }

    @Override
    public void deactivate() {
        // This also runs from onDestroy. It destroys the client and nulls it, so a later activate
        // or grant builds a new one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        deactivate();
    }


    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // -1 means nothing is selected. A position above 0 becomes a data index once the header
        // count is subtracted; for example, position 3 with one header reads item 2.
        int checkedPosition = ((LocationAdapter) adapter).getCheckedPosition();
        if (checkedPosition == -1) {
            showShortToast(R.string.tip_select_location);
        } else {
            Intent intent = new Intent();
            // At position 0 the result is still OK but carries no location extras.
            if (checkedPosition > 0) {
                Location location = ((LocationAdapter) adapter)
                        .getItem(checkedPosition - ((LocationAdapter) adapter).getHeaderCount());
                intent.putExtra(EXTRA_CITY_NAME, location.getCityName());
                intent.putExtra(EXTRA_LOCATION, location.getLocation());
                intent.putExtra(EXTRA_LON, location.getLongitude());
                intent.putExtra(EXTRA_LAT, location.getLatitude());
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }


}
