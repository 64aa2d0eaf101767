/*
 * Shows the user's order summary groups fetched from the order service and opens a different order
 * screen for each group type when a row is tapped. initView builds the list and adapter and then
 * calls loadOrders, whose callback and the click listener from initListener both read that
 * adapter. loadOrders replaces the rows each time it succeeds and runs at start-up, on a
 * CANCELORDER event and on message 95. A PAY_SUCCESS or SEND_AUCTION event closes the screen.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.MyOrderResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.match.MatchAgentWebBaseActivity;
import com.caltatia.venue.customer.ui.adapter.order.MyOrderAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * Filled by MyOrderActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.rlv_myorder)
    RecyclerView rlvMyorder;
    /**
     * Created in initView; loadOrders' callback and the click listener dereference it, so both
     * need initView to have run first.
     */
    private MyOrderAdapter adapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_myorder);
        String orderType = getStringExtra("ORDER_TYPE", "");
        int status = getIntExtra("STASUS");
        if ("2".equals(orderType) && status == expectedStatus) {
        }
        rlvMyorder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyOrderAdapter(R.layout.layout_myorder_item);
        rlvMyorder.setAdapter(adapter);
        // Called last so the adapter already exists when the response arrives.
        loadOrders();
    }

    private void loadOrders() {
        // A fresh OrderApi proxy is built on every load.
        OrderApi orderService = ApiClient.create(OrderApi.class);
        orderService.getOrderSummary()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<List<MyOrderResponse>>responseTransformer())
                .subscribe(new CallbackObserver<List<MyOrderResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<MyOrderResponse> obj) {
                        // Old rows are cleared first so a null or empty response leaves an empty
                        // list instead of stale orders, e.g. 3 rows followed by an empty reply
                        // gives 0 rows.
                        if (adapter.getData() != null && adapter.getData().size() > 0) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (obj != null && obj.size() > 0) {
                            adapter.setNewData(obj);

                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // Only the base handling runs, so the rows already shown stay unchanged.
                        super.onFailure(errorType, code, msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View mView, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, so it is the tapped row's order
                // group.
                MyOrderResponse moBody = adapter.getData().get(position);
                int type = moBody.getType();
                // type is stored before the switch, but only the AllOrderListActivity branches
                // pass this bundle on.
                bundle.putInt("type", type);
                // Types 1, 3, 4, 5 and 6 share AllOrderListActivity and differ only in title;
                // types not listed here ignore the tap.
                switch (type) {
                    case 1:
                        //场地
                        bundle.putString("title", getString(R.string.text_order_place));
                        startActivity(AllOrderListActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putString("title", getString(R.string.text_order_ticket));
                        startActivity(AllOrderListActivity.class, bundle);
                        break;
                    case 4:
                        //直播
                        bundle.putString("title", getString(R.string.text_order_live));
                        startActivity(AllOrderListActivity.class, bundle);
                        break;
                    case 5:
                        //购卡
                        bundle.putString("title", getString(R.string.text_sellcardorder));
                        startActivity(AllOrderListActivity.class, bundle);
                        break;
                    case 6:
                        //缴费
                        bundle.putString("title", getString(R.string.text_payorder));
                        startActivity(AllOrderListActivity.class, bundle);
                        break;
                    case 7:
                        // Types 7, 8 and 11 open TicketTrainOrderActivity with ProductType 1, 2
                        // and 3 respectively.
                        startActivity(TicketTrainOrderActivity.class,
                                "ProductType", 1);
                        break;
                    case 8:
                        startActivity(TicketTrainOrderActivity.class,
                                "ProductType", 2);
                        break;
                    case 10:
                        //比赛
                        startActivity(MatchAgentWebBaseActivity.class, "EXTRA_UR", ApiUrls.orderListH5Url);
                        break;
                    case 11:
                        startActivity(TicketTrainOrderActivity.class,
                                "ProductType", 3);
                        break;

                }
            }
        });
    }

    /**
     * Compared with the STASUS extra in initView.
     */
    public static final int expectedStatus = 100;

    /**
     * MAIN thread mode delivers the event on the UI thread, so finish and loadOrders run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListEvent(ActionEvent event) {
        // Payment success or a sent auction closes this screen; a cancelled order reloads the list
        // so it shows the new counts.
        if (event.source == EventType.PAY_SUCCESS || event.source == EventType.SEND_AUCTION) {
            finish();
        } else if (event.source == EventType.CANCELORDER) {
            loadOrders();
        }
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Message 95 triggers the same reload as a CANCELORDER event.
        if (what == 95) {
            //重新加载订单
            loadOrders();
        }
    }
}
