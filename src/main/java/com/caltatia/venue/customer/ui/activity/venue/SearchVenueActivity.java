/*
 * Runs a keyword search for venues and addresses, with a list of hot venues shown before any
 * typing. initView reads the stored location and loads up to six hot venues into the tag flow
 * layout. Each non-empty text change calls searchVenues. When that succeeds, it chains an AMap
 * input-tips query, whose address tips are appended to the same result list as type 1 entries. The
 * counter searchSeq is captured by every callback so that replies from older searches are dropped.
 * Tapping a tag or venue opens the venue home, while tapping an address hands its coordinates to a
 * map screen.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.venue.VenueSearchBody;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.shop.ui.interface_view.TextEditListener;
import com.caltatia.venue.customer.ui.activity.MapListActivity;
import com.caltatia.venue.customer.ui.adapter.venue.SearchVenueResultsAdapter;
import com.caltatia.venue.customer.ui.adapter.venue.HotSearchAdapter;
import com.caltatia.venue.customer.ui.views.flowlayout.FlowLayout;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StepLocationProvider;
import com.caltatia.venue.customer.widgets.HeaderBarSearch;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.StringUtils2;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class SearchVenueActivity extends BaseActivity implements Inputtips.InputtipsListener, TextEditListener {


    @BindView(R.id.tv_hot)
    TextView tvHotSearch;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.progressFrameLayout)
    ProgressFrameLayout progressFrameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Not annotated, so it is looked up by findViewById in initView and is left untouched by the
     * binding class's unbind.
     */
    HeaderBarSearch searchBar;

    private VenueApi venueService;


    private HotSearchAdapter tagAdapter;
    /**
     * These three are read once in initView and then reused as the hot-search origin, the tip city
     * limit and the distance origin; searchVenues instead rereads the stored location on each
     * call.
     */
    private String city;
    private double longitude;
    private double latitude;


    private SearchVenueResultsAdapter resultsAdapter;

    private List<FilterResponse> hotTags;

    private List<FilterResponse> searchResults;

    /**
     * Holds the last non-empty text from textChange and highlights results in onGetInputtips;
     * textEditorAction searches without updating it.
     */
    private String keyword;
    private double selectedLat;
    private double selectedLon;
    /**
     * Bumped by each searchVenues call. For example, typing "ab" and then "abc" gives searches 1
     * and 2, so a late reply for search 1 fails the equality check and is ignored.
     */
    private int searchSeq;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_venue_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        searchBar = (HeaderBarSearch) findViewById(R.id.header_bar_search);
        searchBar.initListener(this);
        hotTags = new ArrayList<>();
        searchResults = new ArrayList<>();
        venueService = ApiClient.create(VenueApi.class);
        LocationBean locationBean = PreferenceHelper.getLocationInfo(this);
        city = locationBean.cityname;
        longitude = locationBean.longtitude;
        latitude = locationBean.latitude;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters wrap the list fields directly, so the callbacks only mutate hotTags or
        // searchResults and then notify.
        tagAdapter = new HotSearchAdapter(this, hotTags);
        tagFlowLayout.setAdapter(tagAdapter);
        resultsAdapter = new SearchVenueResultsAdapter(R.layout.item_venue_search_result, searchResults);
        recyclerView.setAdapter(resultsAdapter);
        // Must come after the adapters are set, because its success callback notifies tagAdapter.
        loadHotTags();
    }

    @Override
    protected void initListener() {
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                FilterResponse response = tagAdapter.getItem(position);
                CommonUtils.openVenueHome(SearchVenueActivity.this, response.getId(),response.getModelId());
                return false;
            }
        });
        resultsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list mixes API venues with address tips built in onGetInputtips, and only
                // the tips are tagged type 1.
                FilterResponse response = searchResults.get(position);
                if (response.getType() == 1) {
                    // Address tip: hand the location back to an open map, or open a new map
                    selectedLat = response.getLat();
                    selectedLon = response.getLon();
                    // If a MapListActivity is already on the app's activity stack, the coordinates
                    // go back as extras "lat" and "lon" with result code 2 and this screen closes;
                    // otherwise a new map screen receives them in a bundle.
                    if (ExitApplication.getInstance().hasActivity(MapListActivity.class)) {
                        Intent intent = new Intent();
                        intent.putExtra("lat", selectedLat);
                        intent.putExtra("lon", selectedLon);
                        setResult(2, intent);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("lat", selectedLat);
                        bundle.putDouble("lon", selectedLon);
                        startActivity(MapListActivity.class,bundle);
                    }

                } else {
                    FilterResponse response1 = searchResults.get(position);
                    CommonUtils.openVenueHome(SearchVenueActivity.this, response1.getId(),response1.getModelId());
                }
            }
        });

    }


    private void loadHotTags() {
        progressFrameLayout.showLoading();
        VenueSearchBody body = new VenueSearchBody();
        body.canBook = 1;
        body.city = city;
        body.lon = longitude;
        body.lat = latitude;
        body.descType = 4;
        // Requests page 0 with six items using the cached location; a null or empty reply shows
        // the empty state.
        venueService.searchVenues(0, 6, body).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<List<FilterResponse>>() {
            @Override
            public void onSuccess(List<FilterResponse> response) {
                if (response == null || response.isEmpty()) {
                    progressFrameLayout.showEmpty();
                } else {
                    hotTags.clear();
                    hotTags.addAll(response);
                    tagAdapter.notifyDataChanged();
                    progressFrameLayout.showContent();
                }
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);
                // The error view's click handler reruns the same hot-tag request.
                progressFrameLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadHotTags();
                    }
                });
            }
        });
    }

    private void searchVenues(final String keyword) {
        progressFrameLayout.showLoading();
        // Pre-increment gives this request a new number that its callback compares against the
        // current counter.
        final int seq = ++searchSeq;
        VenueSearchBody body = new VenueSearchBody();
        LocationBean locationBean = PreferenceHelper.getLocationInfo(this);
        body.city = locationBean.cityname;
        body.canBook = 1;
        body.lon = locationBean.longtitude;
        body.name = keyword;
        body.lat = locationBean.latitude;
        body.descType = 0;
        venueService.searchVenues(0, 15, body).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<List<FilterResponse>>() {
            @Override
            public void onSuccess(List<FilterResponse> response) {
                // A newer search has started since this one, so its reply must not overwrite the
                // list.
                if (seq != searchSeq) {
                    return;
                }
                tagFlowLayout.setVisibility(View.GONE);
                tvHotSearch.setVisibility(View.GONE);
                // The list is cleared but not notified here; onGetInputtips appends tips and
                // notifies, so the final order is venues followed by address tips.
                searchResults.clear();
                progressFrameLayout.setVisibility(View.VISIBLE);
                if (response != null && !response.isEmpty()) {
                    resultsAdapter.setKeyword(keyword);
                    searchResults.addAll(response);
                }
                // Tips are requested only after the venue search succeeds, so a failed venue
                // search shows the error view and no tips.
                searchInputtips(keyword);
            }

            @Override
            public void onFailure(int code, String message, String path) {
                progressFrameLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry reads the current search bar text, not the keyword that
                        // failed.
                        searchVenues(searchBar.getUserInputData().trim());
                    }
                });
            }
        });
    }


    @Override
    public void headerBackClick() {
    }

    @Override
    public void textChange(@NotNull String charSequence) {
        // Empty text hides the results container and shows the hot tags again, without touching
        // searchSeq.
        if (charSequence.length() == 0) {
            progressFrameLayout.setVisibility(View.GONE);
            tagFlowLayout.setVisibility(View.VISIBLE);
            tvHotSearch.setVisibility(View.VISIBLE);
        } else {
            keyword = charSequence;
            searchVenues(charSequence);
        }
    }

    private void searchInputtips(@NotNull String keyword) {
        progressFrameLayout.setVisibility(View.VISIBLE);
        PreferenceHelper.getLocationInfo(this);
        // Tips are restricted to the cached city through setCityLimit(true).
        InputtipsQuery query = new InputtipsQuery(keyword, city);
        query.setCityLimit(true);
        Inputtips inputtips = new Inputtips(this, query);
        // Captured without incrementing, so the tips belong to the search that triggered them and
        // are dropped if another search starts before they arrive.
        final int seq = searchSeq;
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                if (seq == searchSeq) {
                    SearchVenueActivity.this.onGetInputtips(tipList, rCode);
                }
            }
        });
        // The reply arrives through the listener above and is forwarded to onGetInputtips only if
        // it is still current.
        inputtips.requestInputtipsAsyn();

    }

    @Override
    public void textEditorAction(@NotNull TextView v, int actionId) {
        // Text is trimmed, so input made only of spaces counts as empty.
        String searchKey = v.getText().toString().trim();
        if (StringUtils2.isEmpty(searchKey)) {
            //关键字为空，提示用户
            showShortToast("请输入关键字搜索");
        } else {
            // The editor action reruns the full search, which clears the list before tips are added.
            searchVenues(searchKey);
            // The keyboard is hidden only when a search actually starts.
            KeyboardUtils.hideSoftInput(SearchVenueActivity.this);
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Uses the field keyword, which textChange set, rather than the text passed to
        // searchVenues.
        resultsAdapter.setKeyword(keyword);
        StepLocationProvider provider = new StepLocationProvider(this);
        // Offline or on a map error the SDK answers a null list with an error code.
        for (Tip tip : tipList == null ? new ArrayList<Tip>() : tipList) {
            FilterResponse response = new FilterResponse();
            response.setName(tip.getName());
            LatLonPoint point = tip.getPoint();
            // Tips without a point are skipped entirely, so they never reach the list.
            if (point != null) {
                double lat = point.getLatitude();
                double lon = point.getLongitude();

                response.setLat(lat);
                response.setLon(lon);
                response.setAddress(tip.getAddress());
                // The distance runs from the cached location to the tip, and the cast to long
                // truncates it.
                response.setDistance((long) provider.calculateDistance(longitude, latitude, lon, lat));
                response.setType(1);
                searchResults.add(response);
            }
        }
        resultsAdapter.notifyDataSetChanged();
        // The count includes the venues added earlier, so the message appears only when there are
        // no venues and no usable tips.
        if (searchResults.size() == 0) {
            progressFrameLayout.showMessage("未找到对应地址，请重新搜索");
        } else {
            progressFrameLayout.showContent();
        }
    }
}
