/*
 * Shows a paged list of motility entries whose type comes from the EXTRA_TYPE intent extra.
 * loadData requests pages of pageSize entries and appends each result to dataList, which the
 * adapter shares. Load-more advances pageIndex, while refresh and error retry reset it to 0. After
 * each page the empty or content state is chosen, and a short or null page turns load-more off.
 * isFirstLoad limits the full-screen loader to the first page load.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.My.MotilityListResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.adapter.mine.my.MotilityAdapter;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class StrengthoOfMovementActivity extends BaseActivity {

    /**
     * Intent key for the list type; when it is absent, type defaults to 0.
     */
    public static final String EXTRA_TYPE = "type";

    @BindView(R.id.rlv_sof)
    RecyclerViewCompat rlvSof;
    @BindView(R.id.sfl_sof)
    SwipeRefreshLayout sflSof;
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;

    private MotilityAdapter adapter;
    private List<MotilityListResponse> dataList;
    private UserApi2 api;
    /**
     * pageIndex is zero-based and each request asks for 10 entries.
     */
    private int pageIndex = 0, pageSize = 10;
    private int type;
    /**
     * When true, loading page 0 shows the full-screen loader. The refresh and load-more listeners
     * clear it so those loads use their own indicators, and onDataLoaded sets it back.
     */
    private boolean isFirstLoad = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_strengtho_of_movement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_strengthofmovement);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        dataList = new ArrayList<>();
        // The swipe gesture starts disabled, so the page opens without pull-to-refresh.
        sflSof.setEnabled(false);
        sflSof.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_f7525a));
        adapter = new MotilityAdapter(this, dataList);
        rlvSof.setLayoutManager(new LinearLayoutManager(this));
        rlvSof.setAdapter(adapter);
        api = ApiClient.create(UserApi2.class);
        rlvSof.setLoadMoreEnabled(true);
        loadData();
    }

    @Override
    protected void initListener() {
        sflSof.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                if (dataList != null) {
                    // Empties the list in place; the adapter holds this same instance, so it must
                    // not be replaced with a new list.
                    dataList.removeAll(dataList);
                }
                rlvSof.setLoadMoreEnabled(true);
                isFirstLoad = false;
                loadData();
            }
        });
        rlvSof.setOnLoadMoreListener(new RecyclerViewCompat.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                isFirstLoad = false;
                loadData();
            }
        });
    }

    private void loadData() {
        // The loader appears only for page 0 when the load did not come from refresh or load-more.
        if (isFirstLoad) {
            if (pageIndex == 0) {
                showLoading();
            }
        }
        api.getMotilityList(pageIndex, pageSize, type)
                .enqueue(new ApiCallback<List<MotilityListResponse>>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<List<MotilityListResponse>>> call, List<MotilityListResponse> result) {
                        onDataLoaded(result);
                        hideLoading();
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<List<MotilityListResponse>>> call, int status, String code, String message) {
                        // Stops both indicators before showing the error, whose retry clears the
                        // list and reloads from page 0.
                        sflSof.setRefreshing(false);
                        hideLoading();
                        pfl.showError(message, "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageIndex = 0;
                                dataList.clear();
                                // Notifies the adapter before reloading so the cleared rows
                                // disappear right away.
                                adapter.notifyDataSetChanged();
                                loadData();
                            }
                        });
                    }
                });
    }

    /**
     * A null result leaves the list as it is but still updates the empty state, the spinner and
     * load-more.
     */
    private void onDataLoaded(List<MotilityListResponse> result) {
        if (result != null) {
            dataList.addAll(result);
            adapter.notifyDataSetChanged();
        }
        updateEmptyState();
        sflSof.setRefreshing(false);
        isFirstLoad = true;
        updateLoadMore(result);
    }

    private void updateEmptyState() {
        if (dataList != null&&dataList.size()>0) {
            pfl.showContent();
        } else {
            pfl.showEmpty();
        }
    }

    /**
     * Marks the current load-more as done, then decides on the next one. With pageSize 10, a page
     * of 7 or a null result disables load-more, while a full page of 10 keeps it on.
     */
    private void updateLoadMore(List<MotilityListResponse> result) {
        rlvSof.setLoadMoreFinished(true);
        if (result == null || result.size() < pageSize) {
            rlvSof.disableLoadMore();
        } else {
            rlvSof.setLoadMoreEnabled(true);

        }
    }
}
