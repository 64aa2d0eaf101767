/*
 * Shows a city picker as a three-column grid of sections: the current city, up to three recently
 * visited cities, the opened (service) cities, then every city grouped under sorted initial
 * letters, with a sticky header that follows the scroll. The list is built first from the local
 * database and rebuilt after the network lists arrive and are saved. Location permission gates
 * this: a granted permission waits for the first location fix (or failure) before loading, and a
 * denied one loads at once. Typing filters the letter-grouped rows, and tapping a city geocodes
 * it, may store it as the app's location, records it in the history and returns its id and name to
 * the caller.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.callback.GpLocationHelper;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.CityBean;
import com.caltatia.venue.customer.database.entity.OpenCityBean;
import com.caltatia.venue.customer.database.entity.VisitCityBean;
import com.caltatia.venue.customer.shop.ui.interface_view.TextEditListener;
import com.caltatia.venue.customer.ui.activity.mine.account.UserInfoActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.InformationActivity;
import com.caltatia.venue.customer.ui.adapter.system.CityChooseAdapter;
import com.caltatia.venue.customer.ui.itemdecoration.ListDividerDecoration;
import com.caltatia.venue.customer.ui.itemdecoration.stickyitemdecoration.StickyHeadContainer;
import com.caltatia.venue.customer.ui.itemdecoration.stickyitemdecoration.StickyHeadListener;
import com.caltatia.venue.customer.ui.itemdecoration.stickyitemdecoration.StickyItemDecoration;
import com.caltatia.venue.customer.util.PinyinHelper;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.widgets.HeaderBarSearch;
import com.just.agentweb.LogUtils;
import com.alnovex.app.library.network.ApiClient;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Title: CityChooseActivity
 * <p>
 * Description:城市选择
 * </p>
 */
public final class CityChooseActivity extends BaseActivity implements TextEditListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.shc)
    StickyHeadContainer container;

    /**
     * Built over cityList itself, so clearing and refilling cityList and calling
     * notifyDataSetChanged redraws the grid.
     */
    private CityChooseAdapter adapter;

    /**
     * City name reported by the location helper; stays empty until a fix succeeds, so
     * findCityByName then yields an empty entry.
     */
    private String locationCityName = "";
    /**
     * Current city read from the saved location in initView, empty if none was saved; it must be
     * set before buildCityList runs because the first section and the isLocationCity flags depend
     * on it.
     */
    private String cityName = "";
    private UserSystemApi cityService;
    /**
     * Holds the database read started by buildCityList and is disposed in onDestroy; each reload
     * replaces it.
     */
    private Disposable subscription;
    /**
     * 定位帮助类
     */
    private GpLocationHelper locationHelper;
    /**
     * 按标题分组的城市
     */
    private LinkedHashMap<String, List<GetCitysResponse>> groupedCities = new LinkedHashMap<>();

    /**
     * 列表的城市List
     */
    private List<GetCitysResponse> cityList = new ArrayList<>();
    /**
     * 服务城市list
     */
    private List<GetCitysResponse> openCities = new ArrayList<>();
    /**
     * 历史访问城市list
     */
    private List<GetCitysResponse> visitCities = new ArrayList<>();
    /**
     * 字母排序城市List
     */
    private List<GetCitysResponse> allCities = new ArrayList<>();

    /**
     * True while the search text is non-empty; the sticky header listener checks it so the
     * floating header stays hidden over filtered results.
     */
    private boolean searching = false;

    private PinyinHelper pinyinHelper;
    private SortComparator sortComparator;

    /**
     * Lets only the first location success or failure trigger reloadCities; later fixes just
     * refresh locationCityName.
     */
    private boolean firstLocate = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_city_choose;
    }

    @Override
    public void setStatusBar(Activity mActivity, Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this, savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    /**
     * Sets up the API client, current city, adapter, sticky header and grid; later list building
     * relies on cityService, cityName and pinyinHelper being ready.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        HeaderBarSearch headerBar = (HeaderBarSearch) findViewById(R.id.header_bar_search);
        headerBar.initListener(this);
        // 网络请求
        cityService = ApiClient.create(UserSystemApi.class);
        LocationBean locationBean = PreferenceHelper.getLocationInfo(this);
        String cityname = locationBean.cityname;
        cityName = TextUtils.isEmpty(cityname) ? "" : cityname;
        pinyinHelper = PinyinHelper.getInstance();
        sortComparator = new SortComparator();
        // 适配器
        adapter = new CityChooseAdapter(cityList);
        // 顶部悬浮
        container.setDataCallback(new StickyHeadContainer.StickyDataCallback() {
            @Override
            public void onDataChange(int position) {
                TextView mTitle = (TextView) container.findViewById(R.id.tv_city_title);
                // Position comes from the sticky decoration and is read from the full cityList,
                // whose header rows carry typeTitle set to their group key.
                String typeTitle = cityList.get(position).typeTitle;
                mTitle.setText(typeTitle);
                // Letter groups get the small grey style (15dp sides, 10dp top and bottom); the
                // three named sections get the larger dark style.
                if (!typeTitle.equals(CityChooseAdapter.CityTitles.CURRENT_CITY_TITLE) && !typeTitle.equals(CityChooseAdapter.CityTitles.OPENED_CITY_TITLE)
                        && !typeTitle.equals(CityChooseAdapter.CityTitles.LOCATION_CITY_TITLE)) {
                    int paddingLeft = getResources().getDimensionPixelSize(R.dimen.dp_15);
                    int paddingTop = getResources().getDimensionPixelSize(R.dimen.dp_10);
                    mTitle.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
                    mTitle.setTextColor(ContextCompat.getColor(CityChooseActivity.this, R.color.color_999999));
                } else {
                    int paddingLeft = getResources().getDimensionPixelSize(R.dimen.dp_12);
                    int paddingTop = getResources().getDimensionPixelSize(R.dimen.dp_20);
                    // Bottom padding reuses the 12dp side value, so named section headers are 20dp
                    // on top and 12dp below.
                    mTitle.setPadding(paddingLeft, paddingTop, paddingLeft, paddingLeft);
                    mTitle.setTextColor(ContextCompat.getColor(CityChooseActivity.this, R.color.color_333333));
                }
            }
        });
        // The header layout is copied into container for the row at the given position when a
        // header scrolls under the top.
        StickyItemDecoration decoration = new StickyItemDecoration(container, 2);
        decoration.setStickyHeadListener(new StickyHeadListener() {
            @Override
            public void onShow(int position) {
                // During a search the filtered list has no header rows, so the floating header is
                // kept hidden instead of shown.
                if (searching) {
                    if (container.getVisibility() == View.VISIBLE) {
                        container.setVisibility(View.GONE);
                    }

                } else {
                    container.showSticky(position);
                    container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHide() {
                // INVISIBLE rather than GONE keeps the container's space in the layout when no
                // header is pinned.
                container.reset();
                container.setVisibility(View.INVISIBLE);
            }
        });
        // Three columns hold the short city tiles; any row that spans the full width depends on
        // the adapter's span settings.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(decoration);
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int itemViewType = baseQuickAdapter.getItemViewType(position);
                GetCitysResponse item = (GetCitysResponse) baseQuickAdapter.getItem(position);
                // Only rows of type 1 (current, visited and opened cities) and type 3
                // (letter-grouped cities) react; header rows get whatever type getTitleType
                // returns.
                if ((itemViewType == 3 || itemViewType == 1) && item != null) {
                    onCityClicked(item);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a database read still in progress so its callback does not touch views after
        // destruction; the network calls are bound to the lifecycle instead.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
        if (locationHelper != null) {
            locationHelper.release();
            locationHelper = null;
        }
    }

    @Override
    protected String[] getGrantPermissions() {
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
    }

    @Override
    protected void onPermissionsGranted() {
        // Loading waits for the location callback so the current and visited sections can mark the
        // located city.
        startLocation();
    }

    @Override
    protected void onPermissionsDenied() {
        showShortToast(R.string.toast_denied_location);
        // Without location, locationCityName stays empty and the list is built straight away.
        reloadCities();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The helper is kept in a field so onDestroy can release it.
        locationHelper = new GpLocationHelper(this);
        locationHelper.setCallback(new GpLocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess() {
                locationCityName = locationHelper.getCity();
                // Success and failure both clear the flag first, so whichever arrives first loads
                // the list exactly once.
                if (firstLocate) {
                    firstLocate = false;
                    reloadCities();
                }
            }

            @Override
            public void onLocationFailure() {
                if (firstLocate) {
                    firstLocate = false;
                    reloadCities();
                }
            }
        });
    }

    /**
     * 重新加载城市
     */
    private void reloadCities() {
        // The database pass shows cached data at once; fetchCities then replaces the caches and
        // calls buildCityList again.
        buildCityList();
        fetchCities();
    }

    /**
     * 从数据库读取城市列表
     */
    private void buildCityList() {
        // The three database reads run together on an io thread and the merged flat list is
        // applied on the main thread; the apply step also overwrites the shared city fields.
        subscription = Observable.zip(
                DbUtil.getOpenCitydHelper().getOpenCity(),
                DbUtil.getVisitCitydHelper().getVisitCity(),
                DbUtil.getCitydHelper().getCity(),
                new Function3<List<OpenCityBean>, List<VisitCityBean>, List<CityBean>, List<GetCitysResponse>>() {
                    @Override
                    public List<GetCitysResponse> apply(List<OpenCityBean> openBeans, List<VisitCityBean> visitBeans, List<CityBean> cityBeans) throws Exception {
                        // A list is replaced only when its read is non-empty, so an empty table
                        // keeps whatever the field already holds, for example the lists just
                        // copied in by fetchCities.
                        if (openBeans != null && !openBeans.isEmpty()) {
                            openCities.clear();
                            for (OpenCityBean bean : openBeans) {
                                GetCitysResponse cityResponse = new GetCitysResponse(bean);
                                openCities.add(cityResponse);
                            }
                        }

                        if (visitBeans != null && !visitBeans.isEmpty()) {
                            visitCities.clear();
                            for (VisitCityBean bean : visitBeans) {
                                GetCitysResponse cityResponse = new GetCitysResponse(bean);
                                visitCities.add(cityResponse);
                            }
                        }

                        if (cityBeans != null && !cityBeans.isEmpty()) {
                            allCities.clear();
                            for (CityBean bean : cityBeans) {
                                GetCitysResponse cityResponse = new GetCitysResponse(bean);
                                allCities.add(cityResponse);
                            }
                        }

                        // Insertion order of this map is the display order: current city, visited,
                        // opened, then letter groups as added from the sorted list.
                        groupedCities.clear();
                        // 处理已经定位的城市
                        if (!groupedCities.containsKey(CityChooseAdapter.CityTitles.CURRENT_CITY_TITLE)) {
                            List<GetCitysResponse> locateCities = new ArrayList<>();
                            // findCityByName returns a copy, so setting type here leaves the entry
                            // in allCities untouched; with no match it is an empty entry.
                            GetCitysResponse cityResponse = findCityByName(cityName);
                            cityResponse.type = 1;
                            // Marked as located only when the saved current city is also where the
                            // device is.
                            cityResponse.isLocationCity = cityName.equals(locationCityName);
                            locateCities.add(cityResponse);
                            groupedCities.put(CityChooseAdapter.CityTitles.CURRENT_CITY_TITLE, locateCities);
                        }

                        // 处理历史访问的城市
                        if (!groupedCities.containsKey(CityChooseAdapter.CityTitles.LOCATION_CITY_TITLE)) {
                            List<GetCitysResponse> visitCities = new ArrayList<>();
                            // Any stored history that is not exactly three entries is rebuilt as
                            // three: slot 0 is the located city, slots 1 and 2 have no name.
                            if (CityChooseActivity.this.visitCities == null || CityChooseActivity.this.visitCities.size() != 3) {
                                for (int i = 0; i < 3; i++) {
                                    GetCitysResponse cityResponse = new GetCitysResponse();
                                    if (i == 0) {
                                        // Slot 0 flags the located city only when it differs from
                                        // the current city, matching isLocationCity.
                                        cityResponse = findCityByName(locationCityName);
                                        cityResponse.isLocationCity = !cityName.equals(locationCityName);
                                    } else {
                                        // Here visitCities is the local list, so slot 0 is already
                                        // in it; ids are Strings, so an id "A" yields "A1" and
                                        // "A2".
                                        cityResponse.id = visitCities.get(0).id + i;
                                    }
                                    cityResponse.type = 1;
                                    visitCities.add(cityResponse);
                                }
                                // 当前的历史城市
                                CityChooseActivity.this.visitCities.clear();
                                CityChooseActivity.this.visitCities.addAll(visitCities);
                                saveVisitCities();
                            } else {
                                // With three stored entries, each is reused in place and may be
                                // reordered for display only; the field keeps its stored order,
                                // which addVisitCity later relies on.
                                for (int i = 0; i < CityChooseActivity.this.visitCities.size(); i++) {
                                    GetCitysResponse cityResponse = CityChooseActivity.this.visitCities.get(i);
                                    cityResponse.type = 1;
                                    String name = cityResponse.name;
                                    // 如果第一个位置为空，用定位城市重新设置
                                    if (i == 0 && TextUtils.isEmpty(name)) {
                                        // Fills an empty first slot from the located city,
                                        // changing the field entry too; name still holds the old
                                        // empty value, so the entry is appended below.
                                        GetCitysResponse resp = findCityByName(locationCityName);
                                        cityResponse.name = resp.name;
                                        cityResponse.id = resp.id;
                                    }

                                    if (!TextUtils.isEmpty(name)) {
                                        cityResponse.isLocationCity = isLocationCity(name);
                                        // Moving the located city to the front: stored A, B, L
                                        // with L located shows as L, A, B.
                                        if (name.equals(locationCityName)) {
                                            // 使定位城市在第一个
                                            visitCities.add(0, cityResponse);
                                        } else {
                                            visitCities.add(cityResponse);
                                        }
                                    } else {
                                        visitCities.add(cityResponse);
                                    }
                                }
                            }
                            groupedCities.put(CityChooseAdapter.CityTitles.LOCATION_CITY_TITLE, visitCities);
                        }

                        // 处理已经开通的城市
                        if (!groupedCities.containsKey(CityChooseAdapter.CityTitles.OPENED_CITY_TITLE)) {
                            // Opened cities are tiles of type 1 like the current and visited ones.
                            if (openCities != null && !openCities.isEmpty()) {
                                for (GetCitysResponse response : openCities) {
                                    response.type = 1;
                                }
                            }
                            groupedCities.put(CityChooseAdapter.CityTitles.OPENED_CITY_TITLE, openCities);
                        }

                        // 处理所有的城市列表
                        if (allCities != null && !allCities.isEmpty()) {
                            // Sort letters must be set before sorting because the comparator reads
                            // only them.
                            assignSortLetters(allCities);
                            Collections.sort(allCities, sortComparator);// 按字典顺序排序
                            for (GetCitysResponse response : allCities) {
                                response.type = 3;
                                String groupKey = response.getSortLetters();
                                // Because the list is sorted, each new letter opens a new group at
                                // the end of the map, so groups follow letter order with "#" last.
                                if (!groupedCities.containsKey(groupKey)) {
                                    List<GetCitysResponse> citys = new ArrayList<>();
                                    citys.add(response);
                                    groupedCities.put(groupKey, citys);
                                } else {
                                    groupedCities.get(groupKey).add(response);
                                }
                            }
                        }

                        // 生成城市数组
                        List<GetCitysResponse> responses = new ArrayList<>();
                        // Flattens the map into one list: for each key a header row whose
                        // typeTitle and id are the key, followed by that group's cities.
                        for (String key : groupedCities.keySet()) {
                            GetCitysResponse response = new GetCitysResponse();
                            response.type = CityChooseAdapter.CityTitles.getTitleType(key);
                            response.typeTitle = key;
                            response.id = key;
                            responses.add(response);
                            responses.addAll(groupedCities.get(key));
                        }

                        return responses;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<GetCitysResponse>>() {
            @Override
            public void accept(List<GetCitysResponse> responses) throws Exception {
                // Refilled in place rather than reassigned, because the adapter and the sticky
                // callback both hold this list.
                cityList.clear();
                cityList.addAll(responses);
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable Throwable) throws Exception {
                LogUtils.e(TAG, Throwable + "\n");
            }
        });
    }

    /**
     * 网络获取城市列表
     */
    private void fetchCities() {
        // Both requests are tied to the activity lifecycle, unwrapped by the shared response
        // transformer and run on io threads.
        Observable<List<GetCitysResponse>> open = cityService.getHomeOpenCitys()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribeOn(Schedulers.io());

        Observable<List<GetCitysResponse>> all = cityService.getCitys()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribeOn(Schedulers.io());

        Observable.zip(open, all, new BiFunction<List<GetCitysResponse>, List<GetCitysResponse>, List<GetCitysResponse>>() {
            @Override
            public List<GetCitysResponse> apply(List<GetCitysResponse> open, List<GetCitysResponse> all) throws Exception {
                // 保存已开通的城市
                openCities.clear();
                // Runs once both lists arrive; the in-memory lists and the database tables are
                // updated before buildCityList reads the tables again.
                openCities.addAll(open);
                saveOpenCities();

                // 保存所有的城市
                allCities.clear();
                allCities.addAll(all);
                saveAllCities();
                return open;
            }
        }).subscribe(new CallbackObserver<List<GetCitysResponse>>() {
            @Override
            public void onSuccess(@Nullable List<GetCitysResponse> cities) {
                // The emitted list is not used; the rebuild reads the freshly saved tables.
                buildCityList();
            }

            // A network failure leaves the list as built from the database.
            @Override
            public void onFailure(int errorCode, String errorMsg, String subErrorcode) {

            }
        });
    }

    /**
     * 根据关键字过滤城市
     *
     * @param text 搜索的文字
     */
    private void filterCities(String text) {
        // Empty text restores the full sectioned list and re-enables the sticky header.
        if (TextUtils.isEmpty(text)) {
            searching = false;
            container.setVisibility(View.VISIBLE);
            recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
            adapter.setNewData(cityList);
        } else {
            searching = true;
            container.setVisibility(View.GONE);
            List<GetCitysResponse> filterList = new ArrayList<>();
            if (cityList != null && !cityList.isEmpty()) {
                for (GetCitysResponse response : cityList) {
                    if (response.type == 3) {
                        // Only type-3 rows, the letter-grouped cities, are searched, so section
                        // tiles and headers never show in results; a match is by substring of the
                        // name or by the pinyin prefix.
                        if (response.name.contains(text) || pinyinHelper.getPinyin(response.name).startsWith(text)) {
                            filterList.add(response);
                        }
                    }
                }
                // If cityList is empty nothing here runs, so the adapter keeps its previous data
                // and background.
                recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f6f6f6));
                adapter.setNewData(filterList);
            }
        }
    }

    /**
     * 城市项点击事件
     *
     * @param city 城市
     */
    private void onCityClicked(GetCitysResponse city) {
        // Null items are ignored; every valid click goes through geocoding in selectCity.
        if (city != null) {
            selectCity(city);
        }
    }

    /**
     * 添加访问过的城市
     *
     * @param city 城市
     */
    private void addVisitCity(GetCitysResponse city) {
        // A clone is stored so changing type and the location flag does not affect the row shown
        // in the letter groups.
        GetCitysResponse visit = city.clone();
        visit.type = 1;
        String name = visit.name;
        visit.isLocationCity = isLocationCity(name);
        // A city already in the history leaves it unchanged and nothing is saved.
        for (GetCitysResponse response : visitCities) {
            if (!TextUtils.isEmpty(response.name)) {
                if (name.equals(response.name)) {
                    return;
                }
            }
        }

        // Assumes three history entries, as buildCityList sets up; the first slot with an empty
        // name is filled in place.
        GetCitysResponse first = visitCities.get(0);
        GetCitysResponse second = visitCities.get(1);
        GetCitysResponse third = visitCities.get(2);
        if (TextUtils.isEmpty(first.name)) {
            visitCities.remove(0);
            visitCities.add(0, visit);
        } else {
            if (TextUtils.isEmpty(second.name)) {
                visitCities.remove(1);
                visitCities.add(1, visit);
            } else {
                if (TextUtils.isEmpty(third.name)) {
                    visitCities.remove(2);
                    visitCities.add(2, visit);
                } else {
                    // With all three filled, the first entry is dropped and the new one appended:
                    // A, B, C plus D gives B, C, D.
                    visitCities.remove(0);
                    visitCities.add(2, visit);
                }
            }
        }
        saveVisitCities();
    }

    /**
     * 保存历史访问的城市
     */
    private void saveVisitCities() {
        // Deleting first makes the table hold exactly the current in-memory history.
        DbUtil.getVisitCitydHelper().deleteAll();
        List<VisitCityBean> visitBeans = new ArrayList<>();
        for (GetCitysResponse city : visitCities) {
            VisitCityBean bean = new VisitCityBean(city);
            visitBeans.add(bean);
        }

        DbUtil.getVisitCitydHelper().saveOrUpdate(visitBeans);
    }

    /**
     * 保存已开通的城市
     */
    private void saveOpenCities() {
        // Unlike saveVisitCities, no deleteAll runs before writing.
        List<OpenCityBean> openBeans = new ArrayList<>();
        for (GetCitysResponse city : openCities) {
            OpenCityBean bean = new OpenCityBean(city);
            openBeans.add(bean);
        }
        DbUtil.getOpenCitydHelper().saveOrUpdate(openBeans);
    }

    /**
     * 保存所有的城市
     */
    private void saveAllCities() {
        List<CityBean> cityBeans = new ArrayList<>();
        for (GetCitysResponse city : allCities) {
            CityBean bean = new CityBean(city);
            cityBeans.add(bean);
        }
        DbUtil.getCitydHelper().saveOrUpdate(cityBeans);
    }

    /**
     * 为城市设置排序字母
     *
     * @param allCities 城市集合
     */
    private void assignSortLetters(List<GetCitysResponse> allCities) {
        //给每一个对象的sortLetter的属性赋值
        for (GetCitysResponse contactModel : allCities) {
            // The sort letter comes from the first character of initial, upper-cased: "bj" gives
            // "B", while null, empty or a non-letter like "1" gives "#".
            String sortString = contactModel.initial;
            String sortLetter = "";
            if (sortString != null && sortString.length() > 0) {
                sortLetter = sortString.substring(0, 1).toUpperCase();
            }
            contactModel.setSortLetters(sortLetter);
            // setSortLetters runs again so anything outside A to Z is grouped under "#".
            if (sortLetter.matches("[A-Z]")) {
                //对获取到的contactModel.getSortLetter()判断，给sortLetter重新赋值，统一管理
                contactModel.setSortLetters(sortLetter.toUpperCase());
            } else {
                contactModel.setSortLetters("#");
            }
        }
    }

    /**
     * 选择城市
     *
     * @param city 城市
     */
    private void selectCity(final GetCitysResponse city) {
        // The tapped city's name is geocoded first; everything after, including returning to the
        // caller, happens in the callback.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Only a successful result with at least one address updates the saved location;
                // the first address supplies the selected coordinates.
                if (AMapException.CODE_AMAP_SUCCESS == rCode) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                            && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = geocodeAddress.getLatLonPoint().getLatitude();
                        double longitude = geocodeAddress.getLatLonPoint().getLongitude();
                        LocationBean bean = new LocationBean();
                        bean.cityname = city.name;
                        bean.selectCity = city.name;
                        // The device coordinates are carried over from the saved location, while
                        // the selected city and its geocoded point replace the rest.
                        bean.latitude = PreferenceHelper.getLocationInfo(CityChooseActivity.this).latitude;
                        bean.longtitude= PreferenceHelper.getLocationInfo(CityChooseActivity.this).longtitude;
                        bean.selectLat= latitude ;
                        bean.selectLon = longitude;

                        // When the chooser was opened with either of these screens in the stack,
                        // the saved location is left alone and no message is sent; only the picked
                        // city is returned.
                        if (!ExitApplication.getInstance().hasActivity(UserInfoActivity.class) &&
                                !ExitApplication.getInstance().hasActivity(InformationActivity.class)) {
                            PreferenceHelper.setLocationInfo(CityChooseActivity.this, bean);
                            sendMessage(96, city.name);
                        }

                    } else {
                        showShortToast("");
                    }
                }
                // Runs for every geocode outcome, so the caller always receives the city id as
                // "pid" and its name, and the city always enters the history.
                String cityName = city.name;
                String pid = city.id;
                Intent intent = new Intent();
                //执行返回时，携带一个键值对
                intent.putExtra("pid", pid);
                intent.putExtra("name", cityName);
                setResult(RESULT_OK, intent);
                addVisitCity(city);
                finish();

            }
        });

        // The city name is trimmed before the lookup; the result arrives in onGeocodeSearched
        // above.
        GeocodeQuery query = new GeocodeQuery(city.name.trim(), "29");// 第一个参数表示地址，第二个参数表示查询城市
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 根据城市名称获得城市对象
     *
     * @param cityName 城市名
     * @return 城市对象
     */
    private GetCitysResponse findCityByName(String cityName) {
        GetCitysResponse city = new GetCitysResponse();

        // Never returns null: an empty name, an empty city list or no exact match yields a new
        // empty entry, otherwise a clone of the first match.
        if (!TextUtils.isEmpty(cityName) && allCities != null && !allCities.isEmpty()) {
            for (GetCitysResponse response : allCities) {
                if (cityName.equals(response.name)) {
                    city = response.clone();
                    break;
                }
            }
        }
        return city;
    }

    /**
     * 是否定位城市
     *
     * @param name 名称
     * @return 是否定为城市
     */
    private boolean isLocationCity(String name) {
        // A city is flagged as located only when it matches the device's city and the current city
        // is elsewhere: with current X and located Y, Y is flagged and X is not.
        return name.equals(locationCityName) && !cityName.equals(locationCityName);
    }

    /**
     * 城市排序比较器
     */
    private class SortComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareByLetters((GetCitysResponse) lhs, (GetCitysResponse) rhs);
        }

        /**
         * 按排序字母比较
         *
         * @param lhs lhs
         * @param rhs rhs
         * @return 比较结果
         */
        public int compareByLetters(GetCitysResponse lhs, GetCitysResponse rhs) {
            // "@" sorts before everything and "#" after everything; other letters compare as
            // strings, so "B" comes before "S".
            if (lhs.getSortLetters().equals("@") || rhs.getSortLetters().equals("#")) {
                return -1;
            } else if (lhs.getSortLetters().equals("#") || rhs.getSortLetters().equals("@")) {
                return 1;
            } else {
                return lhs.getSortLetters().compareTo(rhs.getSortLetters());
            }
        }
    }

    @Override
    public void headerBackClick() {
        finish();
    }

    @Override
    public void textChange(@NotNull String text) {
        // Filters on every text change, so clearing the field restores the full list.
        filterCities(text);
    }

    /**
     * Editor actions need no handling because filtering already follows each text change.
     */
    @Override
    public void textEditorAction(@NotNull TextView view, int actionCode) {

    }
}
