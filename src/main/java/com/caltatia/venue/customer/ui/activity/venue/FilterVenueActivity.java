/*
 * Lists venues that can be booked in the saved city, filtered by sort order, sport and business
 * area. The filter values live in fields. searchVenues copies them into one reused VenueSearchBody
 * before each page request. Three tab views open filter popups, and only one popup is shown at a
 * time. A choice in a popup comes back as a DataEvent in onMessageEvent, which relabels the tab,
 * stores the value and refreshes the list. Dismissing a popup returns its tab to the normal color
 * and arrow. Tapping an item opens the venue home page, and the toolbar menu opens the map list
 * for the current sport.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.venue.VenueSearchBody;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.ui.activity.MapListActivity;
import com.caltatia.venue.customer.ui.activity.base.ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity2;
import com.caltatia.venue.customer.ui.adapter.venue.VenuesAdapter;
import com.caltatia.venue.customer.ui.widget.DividerItemDecoration;
import com.caltatia.venue.customer.ui.window.VenueBusinessCitiesFilterPopupWindow;
import com.caltatia.venue.customer.ui.window.VenueOrderTypesFilterPopupWindow;
import com.caltatia.venue.customer.ui.window.VenueSportTypesFilterPopupWindow;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

public final class FilterVenueActivity extends ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity2 {

    public static final String SPORT_ID_KEY = "sportId";
    public static final String SPORT_NAME_KEY = "sportName";
    public static final String VENUE_ID_LIST_KEY = "venueIdList";
    @BindView(R.id.rb_order_type) TextView tvOrderType;
    @BindView(R.id.rb_sport_type) TextView tvSportType;
    @BindView(R.id.rb_business_city) TextView tvBusinessCity;
    private VenueOrderTypesFilterPopupWindow orderTypeFilter;
    private VenueSportTypesFilterPopupWindow sportTypeFilter;
    private VenueBusinessCitiesFilterPopupWindow businessCityFilter;
    // 根据当前城市获取所有可预订场馆和订单等 params
    private int descType = 0; // 排序方式
    /**
     * Comes from the intent, is replaced by a sport event, and is also passed to the sport popup
     * and to the map list.
     */
    private String sportId; // 运动id
    private String cityName;
    /**
     * Stays null, so no area is sent, until a business-area event sets it.
     */
    private String areaId;
    private double longitude;
    private double latitude;
    // 联网model
    private VenueSearchBody searchBody;

    /**
     * Venue ids from the intent extras; they are copied into searchBody once and sent unchanged
     * with every search.
     */
    public List<String> venueIdList; // 需要预定的场馆
    private VenueApi venueApi;

    @Override protected boolean hasWindowBackGround() {
        return false;
    }

    @Override protected int getContentViewId() {
        return R.layout.activity_venue_filter;
    }

    @Override protected int getToolbarMenuResId() {
        return R.menu.menu_dw;
    }

    @Override protected BaseQuickAdapter createAdapter() {
        return createVenuesAdapter();
    }

    /**
     * Base-class hook for fetching the current page; here every page request goes through
     * searchVenues.
     */
    @Override public void requestData() {
        searchVenues();
    }

    protected VenuesAdapter createVenuesAdapter() {
        return new VenuesAdapter(R.layout.item_venue);
    }

    @Override protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sportId = getStringExtra(SPORT_ID_KEY);
        venueIdList = getStringArrayListExtra(VENUE_ID_LIST_KEY);
        venueApi = ApiClient.create(VenueApi.class);
        setToolbarNavigationIcon(R.mipmap.ic_back_back);
        String sportName = getStringExtra(SPORT_NAME_KEY);
        // With no sport name in the intent, the tab keeps the label from the layout.
        if (!StringUtils2.isEmpty(sportName)) {
            tvSportType.setText(sportName);
        }
        // City and coordinates are read only here, so a later change to the saved location is not
        // seen by this screen.
        LocationBean locationInfo = PreferenceHelper.getLocationInfo(FilterVenueActivity.this);
        cityName = locationInfo.cityname;
        longitude = locationInfo.longtitude;
        latitude = locationInfo.latitude;
        swipeRefreshLayout.setInterceptTouchMoveEvent(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(R.dimen.dp_0_5, R.color.color_efefef, R.dimen.dp_10, false));
        // Built before requestData, because searchVenues writes into this body and would fail on a
        // null one.
        searchBody = new VenueSearchBody();
        searchBody.venueIdList = venueIdList;
        requestData();
        // The popups must exist before initListener runs, because it attaches their dismiss
        // listeners without null checks.
        orderTypeFilter = new VenueOrderTypesFilterPopupWindow(this);
        businessCityFilter = new VenueBusinessCitiesFilterPopupWindow(this);
        sportTypeFilter = new VenueSportTypesFilterPopupWindow(this);
    }

    @Override protected void initListener() {
        super.initListener();
        ((VenuesAdapter) adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterResponse itemData = (FilterResponse) adapter.getItem(position);
                CommonUtils.openVenueHome(FilterVenueActivity.this, itemData.getId(), itemData.getModelId());
            }
        });
        orderTypeFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                tvOrderType.setTextColor(ResourceUtils.getColor(FilterVenueActivity.this, R.color.color_333333));
                setTabDrawable(tvOrderType, R.mipmap.ic_down_normal);
            }
        });
        businessCityFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                tvBusinessCity.setTextColor(ResourceUtils.getColor(FilterVenueActivity.this, R.color.color_333333));
                setTabDrawable(tvBusinessCity, R.mipmap.ic_down_normal);
            }
        });
        sportTypeFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                tvSportType.setTextColor(ResourceUtils.getColor(FilterVenueActivity.this, R.color.color_333333));
                setTabDrawable(tvSportType, R.mipmap.ic_down_normal);
            }
        });
    }

    private void searchVenues() {
        // Every search asks only for bookable venues; the other fields are refreshed from the
        // current filter state, so each new choice takes effect on the next request.
        searchBody.canBook = 1;
        searchBody.city = cityName;
        searchBody.lon = longitude;
        searchBody.lat = latitude;
        // 指定运动类型搜索
        searchBody.sportId = sportId;
        searchBody.descType = descType;
        searchBody.areaId = areaId;

        // Page and page size come from the base class, so the same call serves both refresh and
        // load-more.
        venueApi.searchVenues(getPage(), getPageSize(), searchBody)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<List<FilterResponse>>responseTransformer())
                .subscribe(new CallbackObserver<List<FilterResponse>>() {
                    @Override public void onSuccess(@Nullable List<FilterResponse> data) {
                        handleData(data);
                    }

                    @Override public void onFailure(int errorType, String code, String msg) {
                        handleLoadError(msg);
                    }
                });
    }

    @OnClick(R.id.tv_search)
    public void clickSearch(){
        startActivity(SearchVenueActivity.class);
    }

    @Override protected void onToolbarMenuItemClick(MenuItem item) {
        // The menu item itself is not checked, so any toolbar menu item opens the map list.
        startActivity(MapListActivity.class, "extra_sport_id", sportId);
    }

    @Subscribe
    public void onMessageEvent(DataEvent<Bundle> dataEvent) {
        switch (dataEvent.source) {
            case FILTER_ORDER_CHANGE:
                Bundle orderBundle = dataEvent.payload;
                // A missing order key yields -1, which becomes the next descType.
                int order = orderBundle.getInt("PARAM_ORDER", -1);
                String orderName = orderBundle.getString("PARAM_ORDER_NAME");
                tvOrderType.setText(orderName);
                tvOrderType.setTextColor(ResourceUtils.getColor(FilterVenueActivity.this, R.color.color_0cb0eb));
                // The field is updated before onRefresh, so the refreshed search already sends the
                // new order.
                descType = order;
                showLoading();
                onRefresh();
                break;

            case FILTER_TYPE_CHANGE:
                Bundle typeBundle = dataEvent.payload;
                String typeName = typeBundle.getString("PARAM_TYPE");
                tvSportType.setText(typeName);
                tvSportType.setTextColor(ResourceUtils.getColor(FilterVenueActivity.this, R.color.color_0cb0eb));
                // A missing PARAM_TYPE_ID key sets sportId to null, which drops the sport filter
                // from the next search.
                sportId = typeBundle.getString("PARAM_TYPE_ID");
                showLoading();
                onRefresh();
                break;
            case FILTER_CIRCLE_CHANGE:
                Bundle circleBundle = dataEvent.payload;
                String circleName = circleBundle.getString("PARAM_CIRCLE");
                tvBusinessCity.setText(circleName);
                tvBusinessCity.setTextColor(ResourceUtils.getColor(FilterVenueActivity.this, R.color.color_0cb0eb));
                areaId = circleBundle.getString("PARAM_CIRCLE_ID");
                showLoading();
                onRefresh();
            // After a business-area change, control runs into default, which only breaks, so
            // nothing else happens.
            default:
                break;
        }
    }

    /**
     * 将drawable设置到TextView的右侧
     */
    private void setTabDrawable(TextView tv, @DrawableRes int drawableId) {
        Drawable drawable = ResourceUtils.getDrawable(this, drawableId);
        // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are set
        // to its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    @OnClick({R.id.rb_order_type, R.id.rb_sport_type, R.id.rb_business_city})
    void onFilterTabClick(View v){
        // Each tab closes the other two popups before opening its own, so only one filter list is
        // visible at a time.
        switch (v.getId()) {
            case R.id.rb_business_city:
                selectTab(v.getId());
                orderTypeFilter.dismiss();
                sportTypeFilter.dismiss();
                businessCityFilter.showAt(v);
                break;
            case R.id.rb_order_type:
                selectTab(v.getId());
                sportTypeFilter.dismiss();
                businessCityFilter.dismiss();
                orderTypeFilter.showAt(v);
                break;
            case R.id.rb_sport_type:
                selectTab(v.getId());
                orderTypeFilter.dismiss();
                businessCityFilter.dismiss();
                // The sport popup receives the current sportId before it is shown.
                sportTypeFilter.setTypeName(sportId);
                sportTypeFilter.showAt(v);
                break;
        }
    }

    /**
     * Colors the given tab red with the selected arrow and resets the other two to grey with the
     * normal arrow; an id not listed here changes nothing.
     */
    private void selectTab(int viewId) {
        switch (viewId) {
            case R.id.rb_business_city:
                tvOrderType.setTextColor(ResourceUtils.getColor(this, R.color.color_333333));
                tvBusinessCity.setTextColor(ResourceUtils.getColor(this, R.color.color_f7525a));
                tvSportType.setTextColor(ResourceUtils.getColor(this, R.color.color_333333));
                setTabDrawable(tvBusinessCity, R.mipmap.ic_down_selected);
                setTabDrawable(tvOrderType, R.mipmap.ic_down_normal);
                setTabDrawable(tvSportType, R.mipmap.ic_down_normal);
                break;
            case R.id.rb_order_type:
                tvOrderType.setTextColor(ResourceUtils.getColor(this, R.color.color_f7525a));
                tvBusinessCity.setTextColor(ResourceUtils.getColor(this, R.color.color_333333));
                tvSportType.setTextColor(ResourceUtils.getColor(this, R.color.color_333333));
                setTabDrawable(tvOrderType, R.mipmap.ic_down_selected);
                setTabDrawable(tvBusinessCity, R.mipmap.ic_down_normal);
                setTabDrawable(tvSportType, R.mipmap.ic_down_normal);
                break;
            case R.id.rb_sport_type:
                tvOrderType.setTextColor(ResourceUtils.getColor(this, R.color.color_333333));
                tvBusinessCity.setTextColor(ResourceUtils.getColor(this, R.color.color_333333));
                tvSportType.setTextColor(ResourceUtils.getColor(this, R.color.color_f7525a));
                setTabDrawable(tvSportType, R.mipmap.ic_down_selected);
                setTabDrawable(tvOrderType, R.mipmap.ic_down_normal);
                setTabDrawable(tvBusinessCity, R.mipmap.ic_down_normal);
                break;
        }
    }
}
