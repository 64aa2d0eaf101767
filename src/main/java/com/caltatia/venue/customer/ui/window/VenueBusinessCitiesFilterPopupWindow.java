/*
 * Shows the districts of the saved city as a list and, on a pick, posts a sticky
 * FILTER_CIRCLE_CHANGE event with the district's name and id, then closes. onViewCreated creates
 * the HomeApi client and the adapter and starts the only request; setupListeners, run afterwards
 * by the base constructor, wires the item clicks. The list gets an extra first row standing for
 * all districts.
 */
package com.caltatia.venue.customer.ui.window;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.response.home.SubRangeResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.adapter.venue.SubRangeAdapter;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.network.HostLifecycle;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.ToastUtils2;

import java.util.List;

/**
 * @名称：VenueBusinessCitiesFilterPopupWindow
 * @描述：筛选中的行政区域选择
 */
public final class VenueBusinessCitiesFilterPopupWindow extends BasePopupWindow {

    /**
     * Bundle keys read by whoever receives the filter event; in this popup only CIRCLE_KEY and
     * CIRCLE_ID_KEY are filled.
     */
    public static final String RANGE_ID_KEY = "PARAM_RANGE_ID";
    public static final String RANGE_KEY = "PARAM_RANGE";

    public static final String CIRCLE_ID_KEY = "PARAM_CIRCLE_ID";
    public static final String CIRCLE_KEY = "PARAM_CIRCLE";

    @BindView(R.id.rv_region)
    RecyclerView mRvRegion;

    private SubRangeAdapter regionAdapter;
    private HomeApi rangeApi;

    public VenueBusinessCitiesFilterPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onViewCreated(View contentView) {
        rangeApi = ApiClient.create(HomeApi.class);
        regionAdapter = new SubRangeAdapter(context);

        mRvRegion.setLayoutManager(new LinearLayoutManager(context));
        mRvRegion.setAdapter(regionAdapter);

        loadRegions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_venue_business_city_filter;
    }

    @Override
    protected void setupListeners() {
        regionAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position, int positionInData, View itemView) {
                // Marks the clicked row and redraws the list so the highlight moves; the same
                // position is passed to getItem, so 0 is the added all-districts row.
                regionAdapter.setSelectedPosition(position);
                regionAdapter.notifyDataSetChanged();
                if (position == 0){
                    regionAdapter.setSelectedPosition(0);
                    regionAdapter.notifyDataSetChanged();
                }
                Bundle bundle = new Bundle();
                String cityName = regionAdapter.getItem(position).getName();

                // Names of five or more characters are cut to their first four, so a six-character
                // name keeps characters 0 to 3, while a four-character name passes unchanged.
                bundle.putString(CIRCLE_KEY,cityName.length() >= 5 ? cityName.substring(0,4) : cityName);
                // The added first row only had its name set, so its id is whatever a freshly
                // constructed SubRangeResponse holds.
                bundle.putString(CIRCLE_ID_KEY, regionAdapter.getItem(position).getId());
                EventBusHelper.postSticky(new DataEvent(EventType.FILTER_CIRCLE_CHANGE, bundle));


                dismiss();
            }
        });
    }

    private void loadRegions() {
        // Regions are requested by the city name from the saved location info. They load once per
        // popup, so the answer is taken even while the popup is closed; only the screen's end drops it.
        LocationBean locationBean = PreferenceHelper.getLocationInfo(context);
        rangeApi.listSubRangesByName(locationBean.cityname)
            .enqueue(new ApiCallback<List<SubRangeResponse>>((HostLifecycle) context) {
                @Override
                protected void onSuccess(retrofit2.Call<RespInfo<List<SubRangeResponse>>> call,
                    List<SubRangeResponse> data) {
                    // On success the adapter is cleared, then an all-districts row is put in front
                    // of the returned list, so that row is index 0 and server rows start at 1.
                    regionAdapter.clear();
                    SubRangeResponse subRangeResponse = new SubRangeResponse();
                    subRangeResponse.setName("全部区域");
                    data.add(0, subRangeResponse);
                    regionAdapter.setData(data, true);
                }

                @Override
                protected void onFailure(retrofit2.Call<RespInfo<List<SubRangeResponse>>> call, int code,
                    String bussinessCode, String message) {
                    // Regions load only once per popup, so after a failure the list stays empty
                    // and only the server message appears as a toast.
                    ToastUtils2.show(context, message);
                }
            });
    }

    /**
     * Tapping the mask view closes the popup without posting any event.
     */
    @OnClick(R.id.mask)
    void onMaskClick() {
        dismiss();
    }
}
