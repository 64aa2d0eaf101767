/*
 * Lists the user's own activities page by page. The inner ActivityListManager supplies the
 * swipe-refresh root, the adapter and a loadData hook. reloadWithPageSize(10) starts loading. Each
 * page request goes through loadActivities, which calls getMyActivities, binds it to the activity
 * lifecycle and passes it through the shared response transformer before it reaches the manager's
 * observer. Tapping an item opens ActivityDetailActivity with the item's id under the key "id".
 */
package com.caltatia.venue.customer.ui.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.response.activity.ActivitiesResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserCenterApi;
import com.caltatia.venue.customer.ui.activity.activity.ActivityDetailActivity;
import com.caltatia.venue.customer.ui.adapter.activity.AllActivitiesAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

/**
 * 我的活动Activity
 */
public final class UserActivitiesActivity extends BaseActivity {

    @BindView(R.id.srl) SwipeRefreshLayout sflPlace;

    private UserCenterApi activityApi;
    private ActivityListManager listManager;

    @Override protected int getContentViewId() {
        return R.layout.activity_all_activity;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText("我的活动");
        // The API is created before the manager, because any load the manager starts ends in
        // loadActivities, which uses activityApi.
        activityApi = ApiClient.create(UserCenterApi.class);
        listManager = new ActivityListManager(this);
        listManager.reloadWithPageSize(10);
    }

    @Override protected void initListener() {
        super.initListener();
    }

    private void loadActivities(int page, int pageSize, CallbackObserver<List<ActivitiesResponse>> observer) {
        // bindToLifecycle ties the subscription to this activity, so results stop arriving once
        // the activity is destroyed.
        activityApi.getMyActivities(page, pageSize)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<List<ActivitiesResponse>>responseTransformer())
                .subscribe(observer);
    }

    /**
     * Inner, not static, so it can return the outer sflPlace, call loadActivities and start
     * activities from the outer class.
     */
    private class ActivityListManager extends BaseRxListManager<ActivitiesResponse> {

        public ActivityListManager(Context context) {
            super(context);
        }

        @Override public View createRootView() {
            return sflPlace;
        }

        @Override public BaseQuickAdapter<ActivitiesResponse, BaseViewHolder> createAdapter() {
            return new AllActivitiesAdapter(R.layout.item_activity);
        }

        @Override public void loadData(int page, int pageSize, CallbackObserver<List<ActivitiesResponse>> callback) {
            loadActivities(page, pageSize, callback);
        }

        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            // The raw adapter returns Object, so the item is cast to the type that
            // AllActivitiesAdapter holds.
            ActivitiesResponse itemData = (ActivitiesResponse) adapter.getItem(position);
            startActivity(ActivityDetailActivity.class, "id", itemData.getId());
        }
    }
}
