/*
 * Drives a two-level area filter: sub-ranges of the saved city in one list, and the business
 * circles of the tapped sub-range in the other. refresh() creates the API client and loads the
 * sub-ranges, and tapping a sub-range fetches its circles. Tapping a circle or either "all" label
 * posts a sticky FILTER_CIRCLE_CHANGE DataEvent whose Bundle uses the keys below. rangeList and
 * circleList hold the last responses, and click positions index straight into them, so they must
 * match what the adapters show.
 */
package com.caltatia.venue.customer.ui.controller.filter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseView;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.response.home.BusinessCircleResponse;
import com.caltatia.venue.customer.bean.response.home.SubRangeResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.adapter.home.BusinessCircleFilterAdapter;
import com.caltatia.venue.customer.ui.adapter.home.SubRangeFilterAdapter;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.network.HostLifecycle;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.ToastUtils2;

import retrofit2.Call;

import java.util.List;

/**
 * 筛选商圈
 */

public class FilterCircleController extends BaseView {


    @BindView(R.id.rv_region)

    protected RecyclerView mRvRegion;
    @BindView(R.id.rv_circle)
    protected RecyclerView mRvCircle;
    @BindView(R.id.tv_region)
    TextView tvAllRegion;
    @BindView(R.id.tv_addr)
    TextView tvAllCircle;


    private SubRangeFilterAdapter rangeAdapter;
    private BusinessCircleFilterAdapter circleAdapter;

    private HomeApi apiService;

    /**
     * These are the last loaded responses, indexed by click position. A non-empty rangeList makes
     * loadRanges skip the request.
     */
    private List<SubRangeResponse> rangeList;
    private List<BusinessCircleResponse> circleList;
    /**
     * Holds the id of the most recently requested sub-range. Each circle response compares its own
     * id against it, so only the newest request fills the circle list.
     */
    private String pendingRangeId;

    /**
     * Bundle keys for the circle filter event: CIRCLE_KEY carries the display name and
     * CIRCLE_ID_KEY the circle id.
     */
    public static final String RANGE_KEY = "PARAM_RANGE";
    public static final String RANGE_ID_KEY = "PARAM_RANGE_ID";
    public static final String CIRCLE_KEY = "PARAM_CIRCLE";
    public static final String CIRCLE_ID_KEY = "PARAM_CIRCLE_ID";

    public FilterCircleController(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.controller_business_circle, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRvRegion.setLayoutManager(new LinearLayoutManager(context));
        rangeAdapter = new SubRangeFilterAdapter(context);
        mRvRegion.setAdapter(rangeAdapter);

        mRvCircle.setLayoutManager(new LinearLayoutManager(context));
        circleAdapter = new BusinessCircleFilterAdapter(context);
        mRvCircle.setAdapter(circleAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        rangeAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int itemPosition, int positionInData, View itemView) {
                // Marks the tapped sub-range and clears the "all" label's selected state, then
                // loads that range's circles.
                rangeAdapter.setSelectedPosition(itemPosition);
                rangeAdapter.notifyDataSetChanged();
                tvAllRegion.setSelected(false);

                String rangeId = rangeList.get(itemPosition).getId();
                loadCircles(rangeId);
            }
        });
        circleAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int itemPosition, int positionInData, View itemView) {
                circleAdapter.setSelectedPosition(itemPosition);
                circleAdapter.notifyDataSetChanged();
                tvAllCircle.setSelected(false);

                Bundle bundle = new Bundle();
                // Names of 5 or more characters are cut to their first 4 for the label. A
                // 6-character name becomes 4 characters, a 5-character name becomes 4, and a
                // 4-character name is kept whole, while the id is always sent in full.
                String name = circleList.get(itemPosition).getName();
                // 名称过长时只取前4个字
                bundle.putString(CIRCLE_KEY, name.length()>=5?name.substring(0,4):name);
                bundle.putString(CIRCLE_ID_KEY, circleList.get(itemPosition).getId());
                EventBusHelper.postSticky(new DataEvent(EventType.FILTER_CIRCLE_CHANGE, bundle));
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void refresh() {
        // The API client is only created here, so loadRanges and loadCircles rely on refresh()
        // having run before any tap reaches them.
        apiService = ApiClient.create(HomeApi.class);
        loadRanges();
    }

    /**
     * Either "all" label resets both lists to no selection (-1), marks both labels selected and
     * posts a bundle holding only CIRCLE_KEY with the tab_region text. With no CIRCLE_ID_KEY
     * present, Bundle.getString on the receiving side returns null for the id.
     */
    @OnClick({R.id.tv_region, R.id.tv_addr})
    public void clickAll(View view) {
        rangeAdapter.setSelectedPosition(-1);
        rangeAdapter.notifyDataSetChanged();

        circleAdapter.setSelectedPosition(-1);
        circleAdapter.notifyDataSetChanged();

        tvAllRegion.setSelected(true);
        tvAllCircle.setSelected(true);

        Bundle bundle = new Bundle();
        bundle.putString(CIRCLE_KEY, ResourceHelper.getString(R.string.tab_region));
        EventBusHelper.postSticky(new DataEvent(EventType.FILTER_CIRCLE_CHANGE, bundle));
    }

    private void loadRanges() {
        // Cached sub-ranges are redrawn instead of fetched again. Once reset() empties the list,
        // the next refresh requests it anew.
        if(rangeList != null && !rangeList.isEmpty()) {
            rangeAdapter.notifyDataSetChanged();
            return;
        }

        // The request is keyed by the city name stored in preferences. The context must also be a
        // HostLifecycle, or the cast for the callback throws.
        LocationBean locationBean = PreferenceHelper.getLocationInfo(context);
        apiService.listSubRangesByName(locationBean.cityname)
                .enqueue(new ApiCallback<List<SubRangeResponse>>((HostLifecycle) context) {
                    @Override
                    protected void onSuccess(Call<RespInfo<List<SubRangeResponse>>> call, List<SubRangeResponse> data) {
                        // The response list itself is kept and handed to the adapter, so clicks
                        // and rows read the same list.
                        rangeList = data;
                        rangeAdapter.setData(rangeList);
                        rangeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<List<SubRangeResponse>>> call,
                                     int status, String code, String message) {
                        // The toast shows the failure's message, not its code.
                        ToastUtils2.show(context, message);
                    }
                });
    }

    private void loadCircles(final String rangeId) {
        // Recording the id before enqueueing lets a slower earlier response detect that it is
        // stale. After tapping range A then B, A's reply finds pendingRangeId equal to B and is
        // dropped.
        pendingRangeId = rangeId;
        // Clears the circle highlight because positions from the previous range's list no longer
        // apply. The adapter is only notified when a matching response arrives.
        circleAdapter.setSelectedPosition(-1);
        apiService.listBusinessCircles(rangeId)
                .enqueue(new ApiCallback<List<BusinessCircleResponse>>((HostLifecycle) context) {
                    @Override
                    protected void onSuccess(Call<RespInfo<List<BusinessCircleResponse>>> call, List<BusinessCircleResponse> data) {
                        if (!rangeId.equals(pendingRangeId)) {
                            return;
                        }
                        circleList = data;
                        circleAdapter.setData(circleList);
                        circleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<List<BusinessCircleResponse>>> call,
                                     int status, String code, String message) {
                        ToastUtils2.show(context, message);
                    }
                });
    }

    /**
     * Empties the cached lists in place and drops both selections, so the next refresh() fetches
     * sub-ranges again. It does not notify the adapters.
     */
    public void reset() {
        if (rangeList != null) {
            rangeList.clear();
        }
        if (circleList != null) {
            circleList.clear();
        }
        rangeAdapter.setSelectedPosition(-1);
        circleAdapter.setSelectedPosition(-1);
    }

}
