/*
 * Shows a paged list of events filtered by sort order, circle and sport type, each chosen from a
 * drop-down panel under a three-tab strip. initView builds the filter controllers, and initData
 * creates the API client, the request bean and the list manager. Every time the fragment becomes
 * visible, the first page is reloaded. Filter choices arrive as bus events: each one writes into
 * the shared request bean, relabels the matching tab and reloads page one. The inner list manager
 * reads that same bean on every load, so later pages keep the current filters.
 */
package com.caltatia.venue.customer.ui.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.circle.ListEventBean;
import com.caltatia.venue.customer.bean.response.circle.EventResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.ClubApi;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.ui.activity.circle.EventDetailActivity;
import com.caltatia.venue.customer.ui.adapter.circle.EventSquareAdapter;
import com.caltatia.venue.customer.ui.controller.filter.FilterCircleController;
import com.caltatia.venue.customer.ui.controller.filter.FilterOrderController;
import com.caltatia.venue.customer.ui.controller.filter.FilterTabsController;
import com.caltatia.venue.customer.ui.controller.filter.FilterTypeController;
import com.caltatia.venue.customer.ui.views.FilterTabView;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 活动广场
 */

public class EventSquareFragment extends BaseFragment implements FilterTabView.OnTabSelectedListener {
    /**
     * Container that receives the tabs controller's panel view in initFilters.
     */
    @BindView(R.id.fl_filter)
    FrameLayout flFilter;
    /**
     * Root view handed to the list manager through createRootView.
     */
    @BindView(R.id.view_list)
    View viewList;
    /**
     * Tab strip whose indexes 0, 1 and 2 stand for order, circle and type, both in onTabSelected
     * and in every setTabText call.
     */
    @BindView(R.id.view_tabs)
    FilterTabView filterTabView;

    private FilterTabsController tabsController;
    private FilterOrderController orderFilter;
    private FilterCircleController circleFilter;
    private FilterTypeController typeFilter;
    private ClubApi eventApi;
    /**
     * Single request bean shared by the filter handlers and loadData. It is changed in place
     * rather than replaced, so each load sends the latest filters.
     */
    private ListEventBean listRequest;

    private BaseRxListManager<EventResponse> listManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_event_square;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initFilters();
    }

    @Override
    protected void initData() {
        // The API client is created once here and reused for every page load.
        eventApi = ApiClient.create(ClubApi.class);
        initRequest();
        listManager = new EventListManager(context);
    }

    @Override
    protected void initListener() {
        filterTabView.setChildClickListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // listManager is only created in initData, so this call needs initData to have run before
        // the fragment first becomes visible.
        listManager.loadFirstPage();
    }

    @Override
    public void onTabSelected(int index) {
        // An index other than 0 to 2 falls through, and no panel is shown.
        switch (index) {
            case 0:
                tabsController.showTab(orderFilter);
                break;

            case 1:
                tabsController.showTab(circleFilter);
                break;

            case 2:
                tabsController.showTab(typeFilter);
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(DataEvent<Bundle> event) {//修改过滤条件请求
        // Events are dropped while the fragment is not visible, so a hidden instance leaves its
        // request and list untouched.
        if (!isFragmentVisible()) {
            return;
        }
        switch (event.source) {
            case FILTER_ORDER_CHANGE://修改排列条件
                // Each case closes the panel, relabels its tab, stores the new value in the
                // request and reloads from the first page.
                tabsController.hide(true);
                Bundle orderData = event.payload;
                // A missing key yields -1, which is written straight into the request's sort.
                int orderConditions = orderData.getInt("PARAM_ORDER", -1);
                String orderName = orderData.getString("PARAM_ORDER_NAME");
                filterTabView.setTabText(orderName, 0);
                listRequest.sort = orderConditions;
                listManager.loadFirstPage();
                break;
            case FILTER_TYPE_CHANGE:
                tabsController.hide(true);
                Bundle typeData = event.payload;
                String typeName = typeData.getString("PARAM_TYPE");
                filterTabView.setTabText(typeName, 2);
                // The sport type id goes into sportsId, while its label goes on tab 2.
                listRequest.sportsId = typeData.getString("PARAM_TYPE_ID");
                listManager.loadFirstPage();
                break;
            case FILTER_CIRCLE_CHANGE:
                tabsController.hide(true);
                Bundle areaData = event.payload;
                String areaText = areaData.getString("PARAM_CIRCLE");
                filterTabView.setTabText(areaText, 1);
                // The circle id goes into circlesId, while its label goes on tab 1.
                listRequest.circlesId = areaData.getString("PARAM_CIRCLE_ID");
                listManager.loadFirstPage();
                break;
        }
    }

    @Override
    protected void onEventReceived(int command, Object data) {
        switch (command) {
            // Command 96 clears the circle filter: the controller is reset, tab 1 shows the
            // default region label again and circlesId is nulled. No reload starts here, so the
            // cleared filter only applies on the next load.
            case 96://重置圈子筛选
                circleFilter.reset();
                filterTabView.setTabText(getString(R.string.tab_region), 1);
                listRequest.circlesId = null;
                break;
        }
    }

    /**
     * 初始化排列、圈子、类型筛选
     */
    private void initFilters() {
        // The tabs controller wraps filterTabView, and the three filter controllers below are the
        // panels it switches between.
        tabsController = new FilterTabsController(context, filterTabView);
        circleFilter = new FilterCircleController(context);
        typeFilter = new FilterTypeController(context);
        // Order choices come from the event order string array.
        orderFilter = new FilterOrderController(context, R.array.array_event_order);

        // The panel view lives inside flFilter. setData(null) and hide(false) then give it its
        // starting state before any tab is tapped.
        flFilter.addView(tabsController.getView());
        //默认配置
        tabsController.setData(null);
        tabsController.hide(false);
    }

    /**
     * 初始化请求参数
     */
    private void initRequest() {
        listRequest = new ListEventBean();
        // isMy is fixed at 0 here. The coordinates are read once from the saved location, so later
        // loads keep the position from initialisation.
        listRequest.isMy = 0;

        LocationBean locationInfo = PreferenceHelper.getLocationInfo(context);
        listRequest.lat = locationInfo.latitude;
        listRequest.lon = locationInfo.longtitude;
    }

    /**
     * A non-static inner class, so it can reach the enclosing fragment's viewList, eventApi and
     * listRequest. The base manager drives paging and calls loadData with a page and a size.
     */
    private class EventListManager extends BaseRxListManager<EventResponse> {

        private EventListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return viewList;
        }

        @Override
        public BaseQuickAdapter<EventResponse, BaseViewHolder> createAdapter() {
            return new EventSquareAdapter(R.layout.item_event_square);
        }

        @Override
        public void loadData(int page, int pageSize, CallbackObserver<List<EventResponse>> observer) {
            // Sends the current listRequest with the given page and size. The result passes
            // through the lifecycle binding and the shared response transformer before it reaches
            // the observer supplied by the base manager.
            eventApi.listEvents(page, pageSize, listRequest)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(observer);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            EventResponse eventListData = getAdapter().getItem(position);
            // Only items of type 1 open the detail screen, with the event id in the ID extra.
            // Other types get only the base handling.
            switch (eventListData.type) {
                case 1://进入活动详情
                    Intent intent = new Intent(EventSquareFragment.this.context, EventDetailActivity.class);
                    intent.putExtra("ID", eventListData.id);
                    startActivity(intent);
                    break;
            }
        }
    }
}
