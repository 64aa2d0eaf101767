/*
 * Lets the user pick a sub-range and then a business circle within it, and returns the choice to
 * the caller. The sub-ranges are fetched once for the city in the saved location info and shown in
 * one list. Tapping a range records its id and name, clears the circle list and fetches that
 * range's circles. Tapping a circle sets RESULT_OK with the range and circle names and ids, then
 * finishes. The click listeners index straight into the subRanges and circles lists, which are the
 * same lists given to the adapters.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.response.home.BusinessCircleResponse;
import com.caltatia.venue.customer.bean.response.home.SubRangeResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.ui.adapter.home.BusinessCircleFilterAdapter;
import com.caltatia.venue.customer.ui.adapter.home.SubRangeFilterAdapter;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BusinessCircleActivity extends BaseActivity {
    @BindView(R.id.rv_region)
    protected RecyclerView mRvRegion;
    @BindView(R.id.rv_circle)
    protected RecyclerView mRvCircle;


    private HomeApi circleApi;
    /**
     * Null until the first fetch succeeds; loadSubRanges treats null as "not loaded yet".
     */
    private List<SubRangeResponse> subRanges;
    /**
     * Replaced by an empty list before each fetch and by the reply on success. The circle click
     * listener indexes it by position.
     */
    private List<BusinessCircleResponse> circles;
    private SubRangeFilterAdapter rangeAdapter;
    private BusinessCircleFilterAdapter circleAdapter;
    /**
     * Holds the most recently tapped range. loadCircles compares replies against it, and the
     * circle result reports it.
     */
    private String rangeId;
    private String rangeName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business_circle;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_business_circle);

        mRvRegion.setLayoutManager(new LinearLayoutManager(this));
        rangeAdapter = new SubRangeFilterAdapter(this);
        mRvRegion.setAdapter(rangeAdapter);

        mRvCircle.setLayoutManager(new LinearLayoutManager(this));
        circleAdapter = new BusinessCircleFilterAdapter(this);
        mRvCircle.setAdapter(circleAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        circleApi = ApiClient.create(HomeApi.class);
        // loadSubRanges uses rangeAdapter, which initView creates, so initView has to have run
        // before this.
        loadSubRanges();
    }

    @Override
    protected void initListener() {
        rangeAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int gId, int position, int cId, View view) {
                rangeAdapter.setSelectedPosition(position);
                rangeAdapter.notifyDataSetChanged();

                // position is used directly as an index into subRanges, the list handed to
                // rangeAdapter.
                rangeId = subRanges.get(position).getId();
                rangeName = subRanges.get(position).getName();

                loadCircles(rangeId);
            }
        });
        circleAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int gId, int position, int cId, View view) {
                circleAdapter.setSelectedPosition(position);
                circleAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes circles, the list currently set in circleAdapter.
                String name = circles.get(position).getName();
                // The result carries four extras. BaseYqOpeActivity1 reads only PARAM_CIRCLE and
                // PARAM_CIRCLE_ID.
                bundle.putString("PARAM_RANGE", rangeName);
                bundle.putString("PARAM_RANGE_ID", rangeId);
                bundle.putString("PARAM_CIRCLE", name);
                bundle.putString("PARAM_CIRCLE_ID", circles.get(position).getId());
                intent.putExtras(bundle);
                // The result is set before finish so the caller's onActivityResult receives
                // RESULT_OK with these extras.
                setResult(RESULT_OK, intent);

                BusinessCircleActivity.this.finish();
            }
        });
    }

    private void loadSubRanges() {
        // Once loaded, the list is only redrawn and no new request is sent.
        if (subRanges != null) {
            rangeAdapter.notifyDataSetChanged();
        } else {
            // The city name for the request comes from the saved location info.
            LocationBean locationBean = PreferenceHelper.getLocationInfo(this);

            circleApi.listSubRangesByName(locationBean.cityname).enqueue(new ApiCallback<List<SubRangeResponse>>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<List<SubRangeResponse>>> call, List<SubRangeResponse> data) {
                    subRanges = data;
                    rangeAdapter.setData(subRanges);
                    rangeAdapter.notifyDataSetChanged();
                }

                @Override
                protected void onFailure(Call<RespInfo<List<SubRangeResponse>>> call, int status, String code, String message) {
                    // A failed fetch leaves subRanges null, so a later call to loadSubRanges
                    // requests again.
                    showShortToast(message);
                }
            });
        }
    }


    private void loadCircles(final String subRangeId) {
        // The circle highlight and the old list are cleared before the new range's list arrives.
        // Otherwise the old position and circles would stay shown against a different range.
        circleAdapter.setSelectedPosition(-1);
        circles = new ArrayList<BusinessCircleResponse>();
        circleAdapter.setData(circles);
        circleAdapter.notifyDataSetChanged();
        // For example, tap range A and then range B; rangeId is now B. If A's reply lands
        // afterwards, subRangeId A differs from rangeId B, so that reply is dropped and B's list
        // is kept.
        circleApi.listBusinessCircles(subRangeId)
                .enqueue(new ApiCallback<List<BusinessCircleResponse>>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<List<BusinessCircleResponse>>> call, List<BusinessCircleResponse> data) {
                        // A reply for a range other than the most recently tapped one is ignored.
                        if (!TextUtils.equals(subRangeId, rangeId)) {
                            return;
                        }
                        circles = data;
                        circleAdapter.setData(circles);
                        circleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<List<BusinessCircleResponse>>> call, int status, String code, String message) {
                        // Failures are not checked against rangeId, so a stale request's error is
                        // still toasted. The list stays empty.
                        showShortToast(message);
                    }
                });
    }
}
