/*
 * Shows a paged, pull-to-refresh list of all activities. ActivitiesListManager supplies its
 * BaseRxListManager base with the SwipeRefreshLayout as root, an AllActivitiesAdapter and a loader
 * that forwards each page request to loadActivities, which subscribes the given observer to the
 * API call. initView creates the manager and starts a load with page size 10, and message 14
 * repeats that reload. Tapping an item opens ActivityDetailActivity with the item's ID.
 */
package com.caltatia.venue.customer.ui.activity.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.response.activity.ActivitiesResponse;
import com.caltatia.venue.customer.data.api.ActivityApi;
import com.caltatia.venue.customer.ui.adapter.activity.AllActivitiesAdapter;
import com.caltatia.venue.customer.util.RxSchedulers;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

public final class AllActivitiesActivity extends BaseActivity {

    @BindView(R.id.srl)
    SwipeRefreshLayout sflPlace;

    private ActivitiesListManager mActivitiesListManager;

    private ActivityApi activityService;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText("所有活动");

        activityService = ApiClient.create(ActivityApi.class);

        mActivitiesListManager = new ActivitiesListManager(this);
        // The same page size 10 is used by the message 14 reload.
        mActivitiesListManager.reloadWithPageSize(10);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Inner class so it can reach sflPlace and loadActivities of the enclosing activity.
     */
    private class ActivitiesListManager extends BaseRxListManager<ActivitiesResponse> {

        public ActivitiesListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return sflPlace;
        }

        @Override
        public BaseQuickAdapter<ActivitiesResponse, BaseViewHolder> createAdapter() {
            return new AllActivitiesAdapter(R.layout.item_activity);
        }

        @Override
        public void loadData(int page, int pageSize, CallbackObserver<List<ActivitiesResponse>> subscriber) {
            loadActivities(page, pageSize, subscriber);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            ActivitiesResponse response = (ActivitiesResponse) adapter.getItem(position);
            // The tapped item's ID is passed under the extra key "id".
            AllActivitiesActivity.this.startActivity(ActivityDetailActivity.class, "id", response.getId());
        }
    }

    /**
     * The caller's observer is subscribed directly, so success and failure handling stays in the
     * list manager.
     */
    private void loadActivities(int page, int pageSize, CallbackObserver<List<ActivitiesResponse>> subscriber) {
        activityService.getActivities(page, pageSize)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        switch (what) {
            case 14:
                // The null check covers a message arriving before initView created the manager.
                if (mActivitiesListManager != null) {
                    mActivitiesListManager.reloadWithPageSize(10);
                }
                break;
            default:
                break;
        }
    }
}
