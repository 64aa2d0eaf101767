/*
 * Lists the current user's events in pages and opens the detail screen for events of type 1.
 * initData creates the service and an inner list manager, then loads the first page. The manager's
 * loadData sends a request with isMy set to 1 and the stored latitude and longitude. Message 14
 * and the add, modify and cancel action events only set needsRefresh. The reload waits for the
 * next onStart, so changes made on other screens appear once the user returns.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.circle.ListEventBean;
import com.caltatia.venue.customer.bean.response.circle.EventResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.ClubApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.ui.adapter.circle.EventMineAdapter;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyEventActivity extends BaseActivity {

    @BindView(R.id.view_list)
    View viewList;

    /**
     * Set by messages or events, then read and reset in onStart, so one reload covers any number
     * of changes.
     */
    private boolean needsRefresh;

    private ClubApi eventService;

    private BaseRxListManager<EventResponse> listManager;

    @Override
    protected boolean hasWindowBackGround() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_event_my;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucent(this);
        setCenterTitleText(R.string.title_yq_my);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        eventService = ApiClient.create(ClubApi.class);
        listManager = new EventListManager(this);
        listManager.loadFirstPage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag starts false, so the first onStart adds no second load to the one made in
        // initData.
        if (needsRefresh) {
            needsRefresh = false;
            listManager.loadFirstPage();
        }
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        if (what == 14) {
            needsRefresh = true;
        }
    }

    private class EventListManager extends BaseRxListManager<EventResponse> {

        public EventListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            // The manager builds its list inside viewList, which is bound from the layout.
            return viewList;
        }

        @Override
        public BaseQuickAdapter<EventResponse, BaseViewHolder> createAdapter() {
            return new EventMineAdapter(R.layout.item_event_mine);
        }

        @Override
        public void loadData(int page, int pageSize, CallbackObserver<List<EventResponse>> observer) {
            // The request body is rebuilt for every page, so each page uses the location stored at
            // that moment.
            ListEventBean requestBody = MyEventActivity.this.buildListRequest();
            eventService.listEvents(page, pageSize, requestBody)
                    .compose(MyEventActivity.this.<retrofit2.Response<com.alnovex.app.library.bean.RespInfo<List<EventResponse>>>>bindToLifecycle())
                    .compose(ResponseHandler.<List<EventResponse>>responseTransformer())
                    .subscribe(observer);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            // The position comes from the list manager and indexes its current data.
            openDetail(position);
        }
    }

    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // EVENT_ADD, EVENT_MODIFY and EVENT_CANCEL fall through to the same flag; other sources
        // leave it unchanged.
        switch (event.source) {
            case EVENT_ADD:
            case EVENT_MODIFY:
            case EVENT_CANCEL:
                needsRefresh = true;
                break;
            default:
                break;
        }
    }

    private void openDetail(int position) {
        // Only type 1 opens EventDetailActivity, passing the id under the extra key ID; other
        // types are ignored.
        EventResponse item = listManager.getData().get(position);
        switch (item.type) {
            case 1:
                Intent intent = new Intent(this, EventDetailActivity.class);
                intent.putExtra("ID", item.id);
                startActivity(intent);
                break;
            default:break;
        }
    }

    private ListEventBean buildListRequest() {
        ListEventBean requestBody = new ListEventBean();
        requestBody.isMy = 1;
        LocationBean locationInfo = PreferenceHelper.getLocationInfo(this);
        requestBody.lat = locationInfo.latitude;
        requestBody.lon = locationInfo.longtitude;
        return requestBody;
    }
}
