/*
 * Shows the user's consumption records as a paged list with pull-to-refresh and load-more.
 * initView creates the WalletApi service, wires the recycler view to the shared consumptions list
 * and fetches page 0. onRefresh re-fetches page 0 and onLoadMore fetches the next page, each
 * asking for 10 items. All three request paths share pageIndex and consumptions: a non-empty first
 * page replaces the list, a later page appends to it, and the adapter is notified afterwards. A
 * failed request puts pageIndex back to where it was before the request.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.adapter.UserConsumptionAdapter;
import com.caltatia.venue.customer.wallet.response.UserConsumptionResponse;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.ResourceUtils;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the refresh and load-more listener; it is registered with the swipe
 * layout in initListener and with the recycler view in setupRecyclerView.
 */
public class UserConsumptionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewCompat.OnLoadMoreListener {


    /**
     * These three views are filled in by UserConsumptionActivity_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.rcv_detail)
    RecyclerViewCompat rcvDetail;
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 请求service
     */
    private WalletApi consumptionService;

    /**
     * 消费列表适配器
     */
    private UserConsumptionAdapter adapter;

    /**
     * This is the same list instance handed to the adapter; the callbacks change it in place with
     * clear and addAll, then call notifyDataSetChanged.
     */
    private List<UserConsumptionResponse> consumptions = new ArrayList<>();

    /**
     * 请求数据的页码
     */
    private int pageIndex = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_consumption;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.label_revenue_expenditure_details);
        setToolbarBackgroundColor(ResourceUtils.getColor(this, R.color.transparent));

        // The service must exist before loadConsumptions runs a few lines below.
        consumptionService = ApiClient.create(WalletApi.class);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_f7525a));
        setupRecyclerView();

        // The first load comes after setupRecyclerView because its callback uses the adapter.
        loadConsumptions();
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 设置recycler view相关
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvDetail.setLayoutManager(layoutManager);
        adapter = new UserConsumptionAdapter(this, consumptions);
        rcvDetail.setAdapter(adapter);
        rcvDetail.setOnLoadMoreListener(this);
    }

    /**
     * 加载消费信息
     */
    private void loadConsumptions() {
        // The loading state covers the list until onSuccess or onFailure switches the layout to
        // content, empty or error.
        pfl.showLoading();
        consumptionService.getUserConsumption(pageIndex, 10)
                .enqueue(new ApiCallback<List<UserConsumptionResponse>>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<List<UserConsumptionResponse>>> call, List<UserConsumptionResponse> data) {
                        // A null or empty first page shows the empty state and leaves consumptions
                        // unchanged.
                        if (data == null || data.isEmpty()) {
                            pfl.showEmpty();
                        } else {
                            pfl.showContent();
                            consumptions.clear();
                            consumptions.addAll(data);
                            adapter.notifyDataSetChanged();
                        }

                        // The flag passed to finishLoadMore is true when the page is short. For
                        // example, 7 items gives true and a full 10 gives false.
                        CommonUtils.finishLoadMore(rcvDetail, data == null || data.size() < 10);
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<List<UserConsumptionResponse>>> call, int code, String errCode, String message) {
                        CommonUtils.finishLoadMore(rcvDetail, false);
                        pfl.showError(message, "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry restarts from the first page, whatever page had been
                                // reached.
                                pageIndex = 0;
                                loadConsumptions();
                            }
                        });
                    }
                });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The index is advanced before the request so that page N+1 is fetched; onFailure steps it
        // back so the same page is asked for again next time.
        pageIndex++;
        consumptionService.getUserConsumption(pageIndex, 10)
                .enqueue(new ApiCallback<List<UserConsumptionResponse>>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<List<UserConsumptionResponse>>> call, List<UserConsumptionResponse> data) {
                        // A null page appends nothing, but the adapter is still notified and
                        // load-more is still finished with true.
                        if (data != null) {
                            consumptions.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                        CommonUtils.finishLoadMore(rcvDetail, data == null || data.size() < 10);
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<List<UserConsumptionResponse>>> call, int code, String errCode, String message) {
                        showShortToast(message);
                        pageIndex--;
                        CommonUtils.finishLoadMore(rcvDetail, false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Kept so that a failed refresh does not lose the position. For example, with pages 0 to 2
        // loaded, pageIndex is 2; if the refresh fails it returns to 2, and the next load-more
        // asks for page 3.
        final int previousPageIndex = pageIndex;
        pageIndex = 0;
        consumptionService.getUserConsumption(pageIndex, 10)
                .enqueue(new ApiCallback<List<UserConsumptionResponse>>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<List<UserConsumptionResponse>>> call, List<UserConsumptionResponse> data) {
                        if (data == null || data.isEmpty()) {
                            pfl.showEmpty();
                        } else {
                            pfl.showContent();
                            consumptions.clear();
                            consumptions.addAll(data);
                            adapter.notifyDataSetChanged();
                        }

                        CommonUtils.finishLoadMore(rcvDetail, data == null || data.size() < 10);
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<List<UserConsumptionResponse>>> call, int code, String errCode, String message) {
                        showShortToast(message);
                        pageIndex = previousPageIndex;
                    }

                    @Override
                    protected void onFinish() {
                        // This stops the spinner started by the pull gesture; the two outcome
                        // handlers do not touch it themselves.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

}
