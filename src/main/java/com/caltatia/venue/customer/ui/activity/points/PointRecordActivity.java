/*
 * Shows the user's points history as a paged, swipe-to-refresh list. initView creates the
 * PointsApi client and a PointRecordListManager and asks it for the first page. The manager
 * renders into the bound viewList with PointRecordAdapter and answers each page request through
 * loadData, which calls getAccountBills.
 */
package com.caltatia.venue.customer.ui.activity.points;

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
import com.caltatia.venue.customer.bean.response.mine.My.MotilityListResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.PointsApi;
import com.caltatia.venue.customer.ui.adapter.points.PointRecordAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

public class PointRecordActivity extends BaseActivity {

    @BindView(R.id.view_list)
    SwipeRefreshLayout viewList;
    /**
     * Must exist before loadFirstPage, since loadData uses it.
     */
    private PointsApi pointService;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_point_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_fetchdetails);
        pointService = ApiClient.create(PointsApi.class);

        // createRootView returns viewList, so the view must already be bound when the manager is
        // created here.
        PointRecordListManager recordH=new PointRecordListManager(this);
        recordH.loadFirstPage();
    }

    private class PointRecordListManager extends BaseRxListManager<MotilityListResponse> {

        private PointRecordListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return viewList;
        }

        @Override
        public BaseQuickAdapter<MotilityListResponse, BaseViewHolder> createAdapter() {
            return new PointRecordAdapter();
        }

        /**
         * page and pageSize go straight to getAccountBills; the stream is tied to the activity's
         * lifecycle and unwrapped by ResponseHandler before reaching the subscriber supplied by
         * the base class.
         */
        @Override
        public void loadData(int page, int pageSize, CallbackObserver<List<MotilityListResponse>> subscriber) {
            pointService.getAccountBills(page, pageSize)
                    .compose(PointRecordActivity.this.bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(subscriber);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
        }
    }
}
