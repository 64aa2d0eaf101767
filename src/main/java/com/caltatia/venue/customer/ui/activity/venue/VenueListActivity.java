/*
 * Shows a venue browsing screen: a swipe-to-refresh list of venues near the stored location,
 * topped by header views for sport types, a banner of activities, a recent section and a two-way
 * sort switch. FilterListManager builds the adapter with those headers. Each of its loadData calls
 * reruns loadAll for sport types and activities, then posts a VenueSearchBody built from the
 * stored location and filterMode. Scrolling the list feeds toggleSportTypesBar, which shows a
 * pinned horizontal sport-type bar once the accumulated offset passes a threshold. Sport-type taps
 * from either adapter go through openSportType, and a location-change message refreshes the city
 * label and the first page.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.venue.VenueSearchBody;
import com.caltatia.venue.customer.bean.response.activity.ActivitiesResponse;
import com.caltatia.venue.customer.bean.response.activity.TodayActivitiesResponse;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.data.api.ActivityApi;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.ui.activity.MapListActivity;
import com.caltatia.venue.customer.ui.activity.activity.ActivityDetailActivity;
import com.caltatia.venue.customer.ui.activity.activity.AllActivitiesActivity;
import com.caltatia.venue.customer.ui.activity.system.CityChooseActivity;
import com.caltatia.venue.customer.ui.adapter.venue.RecommendVenuesAdapter;
import com.caltatia.venue.customer.ui.adapter.venue.SportTypesAdapter;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.SportBackgroundMapper;
import com.caltatia.venue.customer.util.CommonUtils;
import com.tencent.stat.StatService;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class VenueListActivity extends BaseActivity {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv_sport_types_hor)
    RecyclerView rvSportTypesHor;
    @BindView(R.id.view_list)
    SwipeRefreshLayout viewList;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Assigned only in addRecommendHeader when the list adapter is built, and null until then;
     * loadActivities, loadTodayActivities and setupBanner all read them.
     */
    ConstraintLayout layoutBanner;
    TextView tvMore;
    ImageView ivMask;
    View lineMask;
    Banner banner;

    private VenueApi venueService;
    private ActivityApi activityService;
    private FilterListManager listManager;

    /**
     * The first adapter lives in the list header and the second in the pinned bar; loadSportTypes
     * fills both with the same list.
     */
    private SportTypesAdapter headerSportTypesAdapter;
    private SportTypesAdapter sportTypesHorAdapter;

    private int thresholdHeight;//下滑超过改高度后显示固定运动类型栏
    /**
     * Running sum of every nonzero dy that rv reports; nothing resets it, not even a first-page
     * reload.
     */
    private int scrollOffset;

    /**
     * Sent as descType in loadData; the title header's two labels change it and reload only when
     * the value really changes.
     */
    private int filterMode = 0;//0筛选距离，1筛选条件

    @Override
    protected int getContentViewId() {
        return R.layout.activity_venue_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both services are created before the list manager so that its first loadData can use
        // them.
        venueService = ApiClient.create(VenueApi.class);
        activityService = ApiClient.create(ActivityApi.class);

        // Converted once to pixels so that toggleSportTypesBar compares it with RecyclerView's
        // pixel deltas.
        thresholdHeight = ResourceUtils.getDimensionPixelSize(getApplicationContext(), R.dimen.dp_90);
        // The label uses subCityName, while loadData sends cityname in the search body, so both
        // fields of the stored location matter.
        LocationBean locationBean = PreferenceHelper.getLocationInfo(App.getAppContext());
        String cityName = locationBean.subCityName;
        tvCity.setText(cityName);

        sportTypesHorAdapter = new SportTypesAdapter(R.layout.item_venue_filter_sport_type_hor);
        rvSportTypesHor.setAdapter(sportTypesHorAdapter);

        listManager = new FilterListManager(this, true);
        // 15 is the page size handed to the list manager, which requests pages through its
        // loadData override.
        listManager.reloadWithPageSize(15);

    }

    @Override
    protected void initListener() {

        // Every vertical scroll delta of the main list feeds the pinned-bar toggle.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                toggleSportTypesBar(dy);
            }
        });

        // Taps on the pinned bar and on the header grid both go through openSportType; a null item
        // is ignored.
        sportTypesHorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SportTypeResponse response = sportTypesHorAdapter.getItem(position);
                if (response != null) {
                    openSportType(response);
                }
            }
        });

    }

    /**
     * Shows the pinned bar while the absolute accumulated offset is at least thresholdHeight.
     * Example: with a threshold of 270 px, deltas of 100, 100 and 100 give 300 and show the bar; a
     * later dy of -50 leaves 250 and hides it. Zero deltas return early, and visibility is set
     * only when it differs from the current state.
     */
    private void toggleSportTypesBar(int dy) {
        if (dy == 0) {
            return;
        }
        scrollOffset += dy;

        if (Math.abs(scrollOffset) >= thresholdHeight) {
            if (rvSportTypesHor.getVisibility() != View.VISIBLE) {
                rvSportTypesHor.setVisibility(View.VISIBLE);
            }
        } else {
            if (rvSportTypesHor.getVisibility() == View.VISIBLE) {
                rvSportTypesHor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 运动类型
     */
    private void addSportTypesHeader(BaseQuickAdapter adapter) {
        // Inflating against rv's parent with attachToRoot false gives the header layout params
        // without attaching it there; the adapter adds it instead.
        ViewGroup parentView = (ViewGroup) rv.getParent();
        View headerSportTypes = getLayoutInflater().inflate(R.layout.item_recycler_seek_bar, parentView, false);
        RecyclerView rvSportTypes = headerSportTypes.findViewById(R.id.rv_sport_types);

        headerSportTypesAdapter = new SportTypesAdapter(R.layout.item_venue_filter_sport_type, true);
        headerSportTypesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SportTypeResponse response = headerSportTypesAdapter.getItem(position);
                if (response != null) {
                    openSportType(response);
                }
            }
        });
        rvSportTypes.setAdapter(headerSportTypesAdapter);

        // The seek bar acts as a scroll indicator for the horizontal sport list; zeroing padding
        // and thumb offset lines progress 0 and max up with the track ends.
        SeekBar seekBar = headerSportTypes.findViewById(R.id.seek_bar);
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        rvSportTypes.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Max is the scrollable distance, range minus extent. Example: a range of 1000 and
                // an extent of 400 give a max of 600, and an offset of 300 puts the thumb halfway.
                int extend = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();
                int offset = recyclerView.computeHorizontalScrollOffset();
                seekBar.setMax(range - extend);
                // onScrolled with dx 0 comes from layout passes, so the bar keeps the current offset.
                if (dx == 0) {
                    seekBar.setProgress(offset);
                } else if (dx > 0) {
                    seekBar.setProgress(offset);
                } else {
                    seekBar.setProgress(offset);
                }
            }
        });
        adapter.addHeaderView(headerSportTypes);

    }

    /**
     * 推荐活动
     */
    private void addRecommendHeader(BaseQuickAdapter adapter) {
        // The banner views are stored in activity fields so that the activity loaders can switch
        // them later.
        ViewGroup parentView = (ViewGroup) rv.getParent();
        View headerRecommend = getLayoutInflater().inflate(R.layout.item_recommend_activity, parentView, false);
        banner = headerRecommend.findViewById(R.id.banner);
        layoutBanner = headerRecommend.findViewById(R.id.layout_banner);
        tvMore = headerRecommend.findViewById(R.id.tv_more);
        ivMask = headerRecommend.findViewById(R.id.iv_mask);
        lineMask = headerRecommend.findViewById(R.id.line_mask);

        // Opens the full activity list; this link stays hidden in the layout until loadActivities
        // finds at least one activity.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AllActivitiesActivity.class);
            }
        });
        adapter.addHeaderView(headerRecommend);
    }

    /**
     * A static section with no data or listeners attached.
     */
    private void addRecentHeader(BaseQuickAdapter adapter) {
        ViewGroup parentView = (ViewGroup) rv.getParent();
        View headerRecent = getLayoutInflater().inflate(R.layout.item_venu_recent, parentView, false);
        adapter.addHeaderView(headerRecent);
    }

    private void addFilterTitleHeader(BaseQuickAdapter adapter) {
        ViewGroup parentView = (ViewGroup) rv.getParent();
        View headerTitle = getLayoutInflater().inflate(R.layout.item_venue_filter_title, parentView, false);
        TextView tvDistance = headerTitle.findViewById(R.id.tv_distance);
        TextView tvOption = headerTitle.findViewById(R.id.tv_option);
        // Each label reloads the first page only when it selects a different mode. It highlights
        // itself and greys the other label; loadData then reads the new filterMode.
        headerTitle.findViewById(R.id.tv_distance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterMode != 0) {
                    tvDistance.setTextColor(ContextCompat.getColor(VenueListActivity.this, R.color.color_fc2b35));
                    tvOption.setTextColor(ContextCompat.getColor(VenueListActivity.this, R.color.color_999999));
                    filterMode = 0;
                    listManager.loadFirstPageRefresh();
                }

            }
        });

        headerTitle.findViewById(R.id.tv_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterMode != 1) {
                    tvDistance.setTextColor(ContextCompat.getColor(VenueListActivity.this, R.color.color_999999));
                    tvOption.setTextColor(ContextCompat.getColor(VenueListActivity.this, R.color.color_fc2b35));
                    filterMode = 1;
                    listManager.loadFirstPageRefresh();
                }

            }
        });
        adapter.addHeaderView(headerTitle);
    }

    /**
     * The two requests run independently; neither waits for the other or for the venue search.
     */
    private void loadAll() {
        loadSportTypes();
        loadActivities();

    }

    private void loadSportTypes() {
        // bindToLifecycle ties the request to the activity's lifecycle, so a response arriving
        // after the screen is gone reaches neither adapter.
        venueService.getAllSportTypes()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<List<SportTypeResponse>>responseTransformer())
                .subscribe(new CallbackObserver<List<SportTypeResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<SportTypeResponse> response) {
                        // Both adapters receive the same list object.
                        headerSportTypesAdapter.setNewData(response);
                        sportTypesHorAdapter.setNewData(response);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        // Failures are reported only as a toast; both adapters keep their previous
                        // data.
                        showShortToast(msg);
                    }
                });
    }

    private void loadActivities() {
        // Only emptiness is checked. A non-empty result reveals the banner area and the more link,
        // then fetches today's list. A null or empty result changes nothing here.
        activityService.getActivities(0, 2)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<List<ActivitiesResponse>>responseTransformer())
                .subscribe(new CallbackObserver<List<ActivitiesResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<ActivitiesResponse> response) {
                        if (response != null && !response.isEmpty()) {//有活动效果
                            layoutBanner.setVisibility(View.VISIBLE);
                            tvMore.setVisibility(View.VISIBLE);
                            loadTodayActivities();
                        }

                    }
                });
    }


    private void loadTodayActivities() {
        // A non-empty result shows the banner and hides the two mask views; an empty result or a
        // failure does the reverse, so the mask takes the banner's place.
        activityService.getActivityAdverToday()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<List<TodayActivitiesResponse>>responseTransformer())
                .subscribe(new CallbackObserver<List<TodayActivitiesResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<TodayActivitiesResponse> response) {
                        if (response != null && !response.isEmpty()) {//今天有活动
                            layoutBanner.setVisibility(View.VISIBLE);
                            ivMask.setVisibility(View.GONE);
                            lineMask.setVisibility(View.GONE);
                            banner.setVisibility(View.VISIBLE);
                            setupBanner(response);
                        } else {//今天没有活动
                            ivMask.setVisibility(View.VISIBLE);
                            lineMask.setVisibility(View.VISIBLE);
                            banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorTitle, String errorMsg) {
                        ivMask.setVisibility(View.VISIBLE);
                        lineMask.setVisibility(View.VISIBLE);
                        banner.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Parallel lists filled by setupBanner: index i holds the image path and the sport name of the
     * same entry, and BannerImageLoader reads both.
     */
    private List<String> bannerUrls;
    private List<String> bannerSportNames;
    private void setupBanner(List<TodayActivitiesResponse> response) {
        if (response == null || response.isEmpty()) {
            return;
        }
        // The lists are rebuilt on every call, so a repeat load replaces the old entries instead
        // of appending to them.
        bannerUrls = new ArrayList<>();
        bannerSportNames = new ArrayList<>();
        List<TodayActivitiesResponse> bannerItems = new ArrayList<>();
        // Entries without an activity bean are left out of all three lists, so bannerItems
        // positions match banner image positions for the click handler.
        for (TodayActivitiesResponse item : response) {
            TodayActivitiesResponse.ActivityBeanBean bean = item.getActivityBean();
            if (bean != null) {
                bannerItems.add(item);
                String url = bean.getBannerUrl();
                // Fallback name used when the bean lists no sport types; otherwise the first
                // listed sport is used.
                String sportTypeName = "其他";
                if (bean.getSportTypeNames() != null && bean.getSportTypeNames().size() > 0) {
                    sportTypeName = bean.getSportTypeNames().get(0);
                }
                bannerSportNames.add(sportTypeName);
                if (!StringUtils2.isEmpty(url)) {
                    bannerUrls.add(url);
                } else {
                    // no banner url: the loader falls back to the sport's background image
                    bannerUrls.add(sportTypeName);

                }
            }
        }
        // Some paths in bannerUrls are sport names instead of URLs; BannerImageLoader turns those
        // into the matching sport background.
        banner.setImageLoader(new BannerImageLoader());
        banner.setOffscreenPageLimit(3);
        banner.setImages(bannerUrls);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {
                // position indexes bannerItems, which holds the same entries in the same order as
                // bannerUrls.
                TodayActivitiesResponse item = bannerItems.get(position);
                startActivity(ActivityDetailActivity.class, "id", item.getActivityId());
            }
        });
        banner.start();

    }

    private void openSportType(SportTypeResponse response) {
        // Each known sport name sends its own custom event through StatService. Any other name,
        // null included, sends the fallback key, and navigation follows in every case.
        if ("健身".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_js", null);
        } else if ("篮球".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_lq", null);
        } else if ("足球".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_zq", null);
        } else if ("台球".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_tq", null);
        } else if ("羽毛球".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_ymq", null);
        } else if ("游泳".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_yy", null);
        } else if ("乒乓球".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_ppq", null);
        } else if ("棒球".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_bq", null);
        } else if ("保龄球".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_blq", null);
        } else if ("溜冰".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_lb", null);
        } else if ("网球".equals(response.getName())) {
            StatService.trackCustomKVEvent(this, "lg_app_venue_wq", null);
        } else {
            StatService.trackCustomKVEvent(this, "lg_app_venue_qt", null);
        }
        // The sport's id and name travel as extras under the keys sportId and sportName.
        Intent intent = new Intent(this, FilterVenueActivity.class);
        intent.putExtra("sportId", response.getId());
        intent.putExtra("sportName", response.getName());
        startActivity(intent);
    }

    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, String path, View imageView) {

            loadBannerImage(context, path, (ImageView) imageView);
        }

        /**
         * Finds the path in bannerUrls to get its sport name and maps that name to a background
         * resource, used as both placeholder and error image. With no match, the default
         * background stays. The loop does not stop at a match, so for duplicate paths the last
         * index wins. When the path is a sport name that Glide cannot load, the error image shows
         * that sport's background.
         */
        public void loadBannerImage(Context context, String imageUrl, ImageView imageView) {
            int errorImgRes = R.mipmap.bg_at_other;
            for (int i = 0; i < bannerUrls.size(); i++) {
                if (StringUtils2.isEqual(imageUrl, bannerUrls.get(i))) {
                    errorImgRes = SportBackgroundMapper.getSportBackgroundRes(bannerSportNames.get(i));
                }
            }

            Glide.with(context).load(imageUrl)
                    .placeholder(errorImgRes)
                    .error(errorImgRes)
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Every banner page gets an RCImageView whose radius is dp_5 converted to pixels.
            RCImageView imageView = new RCImageView(context);
            imageView.setRadius(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_5));
            return imageView;
        }
    }

    @OnClick(R.id.tv_city)
    public void onCityClicked() {
        startActivity(CityChooseActivity.class);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.iv_location)
    public void onLocationClick() {
        // Opens the map screen with an empty list under extra_location_list.
        startActivity(MapListActivity.class, "extra_location_list", new ArrayList());
    }

    @OnClick(R.id.rl_search)
    public void onSearchClicked() {
        startActivity(SearchVenueActivity.class);
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        switch (what) {
            case 96: // location changed
                // Rereads the stored location, updates the label and reloads the first page;
                // loadData then picks up the new city and coordinates.
                LocationBean locationBean = PreferenceHelper.getLocationInfo(App.getAppContext());
                String cityName = locationBean.subCityName;
                tvCity.setText(cityName);
                listManager.loadFirstPageRefresh();
                break;

        }
    }

    /**
     * Fits BaseRxListManager to this screen: viewList is the refresh root, the adapter carries the
     * four headers, and every page request goes to searchVenues.
     */
    private class FilterListManager extends BaseRxListManager<FilterResponse> {


        private FilterListManager(Context context, boolean useful) {
            super(context, useful);
        }

        public void setPageSize(int pageSize) {
            // Writes the inherited pageSize field directly.
            this.pageSize = pageSize;
        }

        @Override
        public View createRootView() {
            return viewList;
        }

        @Override
        public BaseQuickAdapter<FilterResponse, BaseViewHolder> createAdapter() {
            // Headers stack in call order: sport types, recommended activities, recent, then the
            // filter title.
            adapter = new RecommendVenuesAdapter(R.layout.item_venue_list, 1);
            addSportTypesHeader(adapter);
            addRecommendHeader(adapter);
            addRecentHeader(adapter);
            addFilterTitleHeader(adapter);
            return adapter;
        }

        @Override
        public void loadData(int pageNum, int pageSize, CallbackObserver<List<FilterResponse>> divider) {
            // loadAll runs on every page request, refreshes and later pages alike, so sport types
            // and activities are fetched again each time.
            loadAll();
            VenueSearchBody body = new VenueSearchBody();
            // The location is read on each call, so a location change followed by
            // loadFirstPageRefresh searches the new area.
            LocationBean locationBean = PreferenceHelper.getLocationInfo(App.getAppContext());
            body.city = locationBean.cityname;
            body.lat = locationBean.latitude;
            body.lon = locationBean.longtitude;
            body.descType = filterMode;
            body.canBook = 1;//仅预订

            // divider is the manager's observer; subscribing it directly lets the base class apply
            // the page result or the error.
            venueService.searchVenues(pageNum, pageSize, body)
                    .compose(VenueListActivity.this.bindToLifecycle())
                    .compose(ResponseHandler.<List<FilterResponse>>responseTransformer())
                    .subscribe(divider);

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Opens the venue home with the venue's id and model id; a null item is ignored.
            FilterResponse response = (FilterResponse) adapter.getItem(position);
            if (response != null) {
                CommonUtils.openVenueHome(VenueListActivity.this, response.getId(), response.getModelId());
            }
        }

        @Override
        protected void handleRefreshData(List<FilterResponse> response) {
            // After the base class applies the refreshed data, the activity's loading indicator is
            // hidden; the error path below does the same.
            super.handleRefreshData(response);
            VenueListActivity.this.hideLoading();
        }

        @Override
        protected void handleRefreshError(int errorCode, String errorTitle, String errorMsg) {
            super.handleRefreshError(errorCode, errorTitle, errorMsg);
            VenueListActivity.this.hideLoading();
        }
    }
}
