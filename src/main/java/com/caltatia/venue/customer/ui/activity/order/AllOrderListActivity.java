/*
 * Shows a paged, pull-to-refresh list of the user's orders and turns each row's action buttons
 * into cancel, refund, pay, review, map, call or ticket-code flows. initView reads the order type
 * from the intent. OrderListManager then pages data through requestOrderPage into the adapter it
 * builds, and the click handlers read rows from that adapter. Row buttons go through onButtonClick
 * to dispatchOrderAction, which opens a dialog, makes a network call or starts another screen.
 * Successful cancels, the code dialog closing, tab changes, bus events and some handler messages
 * end in a list reload, and orderStatusFilter carries the selected tab into every page request.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.TargetLocationMapInfo;
import com.caltatia.venue.customer.bean.request.order.AllOrderRq;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.bean.response.order.EntranceTicketResp;
import com.caltatia.venue.customer.bean.response.order.LiveOrderVenueResponse;
import com.caltatia.venue.customer.bean.response.order.OpenSiteCodeRp;
import com.caltatia.venue.customer.bean.response.order.PlaceOrderResponse;
import com.caltatia.venue.customer.bean.response.order.StartPlaceResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.ui.activity.MapListActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyEntranceTicketActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueBookingSuccessActivity;
import com.caltatia.venue.customer.ui.adapter.order.AllOrderDetailsAdapter;
import com.caltatia.venue.customer.ui.dialog.AlertDialogFragment;
import com.caltatia.venue.customer.ui.dialog.order.CancelOrderDialog;
import com.caltatia.venue.customer.ui.dialog.venue.VenueOpenSiteQrCodeDialog;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PhoneCallHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部订单
 */
public class AllOrderListActivity extends BaseActivity implements VenueOpenSiteQrCodeDialog.OnCloseListener,
        TimerTextView.OnCountdownListener {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_refunds)
    TextView tvRefunds;
    @BindView(R.id.srl)
    SwipeRefreshLayout sflPlace;
    @BindView(R.id.lin_head)
    LinearLayout liHead;
    /**
     * Backing list handed to the adapter when OrderListManager builds it.
     */
    private List<PlaceOrderResponse> orders;
    private OrderListManager listManager;
    private OrderApi orderService;
    private AllOrderDetailsAdapter adapter;
    /**
     * Kept so onPermissionsGranted can reuse the helper made by the contact-venue action instead
     * of making another.
     */
    private PhoneCallHelper locationHelper;//拨打电话
    private List<SportTypeResponse> sportTypes;
    /**
     * Order category from the intent extra. It decides whether the status tabs show, whether the
     * status filter is sent and which extras gotoPayment passes.
     */
    private int orderType;
    /**
     * Created on first use and reused for every later code, so repeated taps reshow one dialog.
     */
    private VenueOpenSiteQrCodeDialog qrCodeDialog;
    /**
     * Only the refund confirmation assigns this, which lets cancelOrder close it after a
     * successful cancel.
     */
    private AlertDialogFragment alertDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // A missing extra falls back to 1, the only type that shows the status tabs.
        orderType = bundle.getInt(ExtraKeys.EXTRA_TYPE, 1);
        setCenterTitleText(bundle.getString(ExtraKeys.EXTRA_TITLE));
        if (orderType == 1) {
            liHead.setVisibility(View.VISIBLE);
            tvAll.setSelected(true);
        } else {
            liHead.setVisibility(View.GONE);
        }
        orders = new ArrayList<>();
        sportTypes = new ArrayList<>();
        sendMessage(95);
        orderService = ApiClient.create(OrderApi.class);
        listManager = new OrderListManager(this);
        // Starts the first load at ten orders per page. Every load fetches its data through
        // requestOrderPage.
        listManager.reloadWithPageSize(10);
    }


    /**
     * 处理不同状态下按钮的点击事件
     */
    private void onButtonClick(int position, int btnType) {

        List<Integer> buttons = adapter.getItem(position).getButtons();

        // Rows with no button list ignore the tap.
        if (buttons == null) {
            return;
        }

        int type = 0;

        // The right button always uses the first code. The left button uses the second code when
        // there are two, or the only code when there is one. For codes [4, 1], the right button
        // pays and the left cancels. With three or more codes, type stays 0, which
        // dispatchOrderAction ignores.
        switch (btnType) {
            case R.id.btn_order_left:
                if (buttons.size() == 1) {
                    type = buttons.get(0);
                } else if (buttons.size() == 2) {
                    type = buttons.get(1);
                }
                dispatchOrderAction(position, type);
                break;

            case R.id.btn_order_right:
                type = buttons.get(0);
                dispatchOrderAction(position, type);
                break;
        }
    }

    /**
     * Maps a button code to its action. Codes with no case here, such as 0 or 2, do nothing.
     */
    private void dispatchOrderAction(int position, int type) {
        switch (type) {
            case 1://取消订单
                // Status 0 gets the plain cancel dialog and any other status gets the refund
                // confirmation. Both end in cancelOrder.
                if (adapter.getData().get(position).getOrderStatus() == 0) {
                    showCancelOrderDialog(position);
                } else {
                    showRefundConfirmDialog(position);
                }
                break;
            case 3://门票码
                showOpenSiteQrCode(position);
                break;
            case 4://去付款
                gotoPayment(position);
                break;
            case 5://买家评价
                gotoComment(position);
                break;
            case 6://查看地图
                // Builds a one-entry list for the map screen from the row's activity and venue. If
                // the activity info or its venue is absent, the NullPointerException is swallowed
                // and no map opens.
                ArrayList<TargetLocationMapInfo> infos = new ArrayList<>();
                TargetLocationMapInfo targetLocationMapInfo = new TargetLocationMapInfo();
                try {
                    LiveOrderVenueResponse activityInfo = adapter.getData().get(position).getActivityInfo();
                    targetLocationMapInfo.setName(adapter.getData().get(position).getVenueName());
                    targetLocationMapInfo.setLat(activityInfo.getVenue().getLat());
                    targetLocationMapInfo.setLon(activityInfo.getVenue().getLon());
                    targetLocationMapInfo.setPrice(String.valueOf(activityInfo.getSignUpPrice()));
                    targetLocationMapInfo.setAddress(activityInfo.getAddress());
                    targetLocationMapInfo.setSportTypeName(activityInfo.getVenue().getSportName());
                    infos.add(targetLocationMapInfo);
                    startActivity(MapListActivity.class, "extra_location_list", infos);
                } catch (NullPointerException e) {
                }
                break;
            case 7://联系场馆
                // Only creates the helper. onPermissionsGranted reuses it to place the call.
                locationHelper = new PhoneCallHelper(this);
                break;
            case 8://我的门票
                startActivity(MyEntranceTicketActivity.class);
                break;
        }
    }

    /**
     * 场馆门票申请开门的二维码
     */

    private void showOpenSiteQrCode(int position) {

        // Captured so the callback can hand the same order number to the dialog, which passes it
        // back through onClose.
        final String orderNo = adapter.getData().get(position).getOrderNo();

        orderService.getOpenSiteCode(orderNo)
                .compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<OpenSiteCodeRp>() {
                    @Override
                    public void onSuccess(@Nullable OpenSiteCodeRp response) {
                        // An absent or empty code closes any dialog already showing instead of
                        // opening one.
                        if (response == null || StringUtils2.isEmpty(response.getRqCode())) {
                            if (qrCodeDialog != null) {
                                qrCodeDialog.dismissAllowingStateLoss();
                            }
                            return;
                        }

                        if (qrCodeDialog == null) {
                            qrCodeDialog = new VenueOpenSiteQrCodeDialog();
                        }

                        qrCodeDialog.setCodeArgs(response.getRqCode(), orderNo);
                        qrCodeDialog.setListener(AllOrderListActivity.this);
                        // Closing this dialog runs onClose, which either reloads the list or calls
                        // startPlace.
                        qrCodeDialog.show(getSupportFragmentManager(), "code_dialog");

                    }

                    @Override
                    public void onFailure(int code, @Nullable String message, @Nullable String errorMessage) {
                        super.onFailure(code, message, errorMessage);
                    }
                });
    }

    /**
     * 场馆预订开始打球
     *
     * @param orderNo 订单id
     */

    private void startPlace(String orderNo) {
        // Only a returned status of 3 reloads the list and posts a sticky STARTPLACESUCCESS event.
        // Any other status leaves the screen unchanged.
        orderService.getTicketStatus(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<StartPlaceResponse>responseTransformer())
                .subscribe(new CallbackObserver<StartPlaceResponse>() {
                    @Override
                    public void onSuccess(@Nullable StartPlaceResponse response) {
                        if (response != null && response.getStatus() == 3) {
                            listManager.reloadRefreshing();
                            EventBusHelper.postSticky(new ActionEvent(EventType.STARTPLACESUCCESS));
                        }
                    }

                    @Override
                    public void onFailure(int code, @Nullable String message, @Nullable String errorMessage) {
                        super.onFailure(code, message, errorMessage);
                    }
                });
    }

    /**
     * 门票的qrcode
     */

    private void showEntranceCode(int position) {

        final String orderNo = adapter.getData().get(position).getOrderNo();

        orderService.getTicketCode(orderNo)
                .compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        if (!StringUtils2.isEmpty(response)) {
                            if (qrCodeDialog == null) {
                                qrCodeDialog = new VenueOpenSiteQrCodeDialog();
                            }
                            qrCodeDialog.setTitle("您的门票码为");
                            qrCodeDialog.setCodeArgs(response, orderNo);
                            qrCodeDialog.setListener(AllOrderListActivity.this);
                            qrCodeDialog.show(getSupportFragmentManager(), "code_dialog");
                        } else {
                            if (qrCodeDialog != null) {
                                qrCodeDialog.dismissAllowingStateLoss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, @Nullable String message, @Nullable String errorMessage) {
                        super.onFailure(code, message, errorMessage);
                    }
                });
    }

    /**
     * The positive button cancels the order. The dialog is kept in alertDialog so a successful
     * cancel can dismiss it.
     */
    private void showRefundConfirmDialog(int position) {
        alertDialog = new AlertDialogFragment();
        alertDialog.setTitle(getString(R.string.text_order_confirmcancel));
        alertDialog.setMessage(getString(R.string.text_order_expectedrefunded1));
        alertDialog.setNegativeButtonText(getString(R.string.text_order_closewindow));
        alertDialog.setPositiveButtonText(getString(R.string.text_order_cancleorder));
        alertDialog.setOnConfirmListener(new AlertDialogFragment.OnConfirmListener() {
            @Override
            public boolean onClick() {
                cancelOrder(position);
                return false;
            }
        });
        alertDialog.show(getSupportFragmentManager(), "order");
    }

    @Override
    protected void onPermissionsGranted() {
        // Reuses the helper from the contact-venue action when one exists.
        if (locationHelper == null)
            locationHelper = new PhoneCallHelper(this);
        locationHelper.callPhone();
    }

    /**
     * onCarryOn is empty, so choosing to keep the order simply closes the dialog.
     */
    private void showCancelOrderDialog(int position) {
        new CancelOrderDialog(this).setListener(new CancelOrderDialog.OnCancelOrderListener() {
            @Override
            public void onCancel() {
                cancelOrder(position);
            }

            @Override
            public void onCarryOn() {

            }
        }).setButtonTexts(getString(R.string.text_order_cancleorder), getString(R.string.text_order_closewindow),
                getString(R.string.text_order_confirmcancel)).show();
    }

    /**
     * 取消订单
     */
    private void cancelOrder(int position) {

        // A missing row or an empty order number sends no request.
        PlaceOrderResponse item = adapter.getItem(position);

        if (item == null) {
            return;
        }

        String orderNo = item.getOrderNo();

        if (StringUtils2.isEmpty(orderNo)) {
            return;
        }

        orderService.cancelOrder(orderNo).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        // After a cancel, the list reloads and other screens get a sticky
                        // CANCELORDER event. If a refund dialog was ever created, it is dismissed.
                        listManager.reloadRefreshing();
                        EventBusHelper.postSticky(new ActionEvent(EventType.CANCELORDER));
                        if (alertDialog != null) {
                            alertDialog.dismissAllowingStateLoss();
                        }
                        showShortToast(R.string.text_order_cancleorder);
                    }

                    @Override
                    public void onFailure(int code, @Nullable String message, @Nullable String errorMessage) {
                        super.onFailure(code, message, errorMessage);
                    }
                });
    }


    /**
     * Each order category sends PaymentActivity its own extras. Type 1 sends only the order
     * number. Type 4 adds the activity name. Types 5 and 6 add venue and card names, and 6 also
     * adds balance and recharge amount. Type 3 adds ticket name, price and count. Any other type
     * opens nothing.
     */
    private void gotoPayment(int position) {
        PlaceOrderResponse item = adapter.getItem(position);

        if (orderType == 4) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("extra_order_type", 4);
            intent.putExtra("extra_order_no", item.getOrderNo());
            intent.putExtra("extra_activity_name", item.getActivityInfo().getName());
            startActivity(intent);
        } else if (orderType == 1) {
            startActivity(PaymentActivity.class, "extra_order_no",
                    item.getOrderNo());
        } else if (orderType == 6) {//st卡续费
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("extra_order_type", 6);
            intent.putExtra("extra_order_no", item.getOrderNo());
            intent.putExtra("extra_venue_name", item.getVenueName());
            intent.putExtra("extra_card_name", item.getCardName());
            intent.putExtra("extra_card_balance", String.valueOf(item.getCardBalance()));
            intent.putExtra("extra_card_recharge_amount", String.valueOf(item.getRechargeAmount()));
            startActivity(intent);
        } else if (orderType == 5) {//购买st卡
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("extra_order_type", 5);
            intent.putExtra("extra_order_no", item.getOrderNo());
            intent.putExtra("extra_venue_name", item.getVenueName());
            intent.putExtra("extra_card_name", item.getCardName());
            startActivity(intent);
        } else if (orderType == 3) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("extra_order_type", 3);
            intent.putExtra("extra_order_no", item.getOrderNo());
            intent.putExtra("extra_venue_name", item.getVenueName());
            EntranceTicketResp ticketInfo = item.getTicketInfo();
            intent.putExtra("extra_entrance_ticket_name", ticketInfo.getTicketName());
            intent.putExtra("extra_entrance_ticket_sale", String.valueOf(ticketInfo.getSellPrice()));
            intent.putExtra("extra_entrance_ticket_count", String.valueOf(ticketInfo.getSellNum()));
            startActivity(intent);
        }
    }

    private void gotoComment(int position) {
        Bundle bundle = new Bundle();
        // The review screen gets the order and venue ids inside a bundle stored under the "bundle"
        // key.
        bundle.putString("orderNo", adapter.getItem(position).getOrderNo());
        bundle.putString("venueId", adapter.getItem(position).getVenueId());
        startActivity(GoCommentActivity.class, "bundle", bundle);
    }

    private void requestOrderPage(int pageNo, int pageSize, CallbackObserver<List<PlaceOrderResponse>> callback) {
        AllOrderRq rq = new AllOrderRq();
        // The tab filter is sent only for order type 1, the type that shows tabs. For example,
        // after tapping the second tab, every page request carries orderStatus 5 along with the
        // given page number and size.
        if (orderType == 1) {
            rq.setOrderStatus(orderStatusFilter);
        }
        rq.setType(orderType);
        rq.setPageNo(pageNo);
        rq.setPageSize(pageSize);
        orderService.getOrders(rq).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer())
                .subscribe(callback);
    }


    /**
     * Reloads the list when bus events report a cancel, a confirmed order, a started place or a
     * sent comment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListEvent(ActionEvent event) {
        if (event.source == EventType.CANCELORDER ||
                event.source == EventType.CONFIRM_ORDER_SUCCESS
                || event.source == EventType.STARTPLACESUCCESS) {
            Logger.d("onListEvent");
            listManager.reloadRefreshing();
        }
        if (event.source == EventType.SEND_COMMENT_SUCCESS) {
            listManager.reloadRefreshing();
        }
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        if (what == 14) {
            listManager.reloadRefreshing();
        } else if (what == 25) {
            sendMessage(95);
            listManager.reloadRefreshing();
        }
    }

    /**
     * All three tabs share this handler. "All" maps to -1, meaning no filter, and the other two
     * tabs map to 5 and 6.
     */
    @OnClick({R.id.tv_all, R.id.tv_no, R.id.tv_refunds})
    public void onViewClicked(View view) {
        int select = -1;
        switch (view.getId()) {
            case R.id.tv_all:
                selectTab(tvAll);
                break;
            case R.id.tv_no:
                select = 5;
                selectTab(tvNo);
                break;
            case R.id.tv_refunds:
                select = 6;
                selectTab(tvRefunds);
                break;
        }
        // Only a changed filter reloads from the first page, so tapping the tab already selected
        // sends no request.
        if (orderStatusFilter != select) {
            orderStatusFilter = select;
            listManager.loadFirstPage();
        }
    }

    /**
     * Clears all three tabs first so exactly one stays selected.
     */
    private void selectTab(TextView textView) {
        tvAll.setSelected(false);
        tvNo.setSelected(false);
        tvRefunds.setSelected(false);
        textView.setSelected(true);
    }

    /**
     * Status filter used when order type is 1. -1 stands for the "all" tab, and every page request
     * reads it.
     */
    private int orderStatusFilter = -1;


    @Override
    public void onCountdownEnd(int position) {

        // Clearing the buttons removes the row's actions. onItemClick then treats a status 0 row
        // with no buttons as timed out. An IllegalStateException from the update is ignored.
        try {
            PlaceOrderResponse item = adapter.getData().get(position);
            item.getButtons().clear();
            adapter.setData(position, item);
            sendMessage(95);
        } catch (IllegalStateException ignored) {

        }
    }

    private void showMessage(String id) {
        showTipDialog(id, "");
    }

    private void showTipDialog(String id, String title) {
        // Opens the venue's home page for the given venue id.
        CommonUtils.openVenueHome(this, id, "");
    }

    @Override
    public void onClose(String orderNo) {
        // Called when the code dialog closes. Ticket orders (type 3) just reload, and other types
        // check the ticket status through startPlace first.
        if (orderType == 3) {
            listManager.reloadRefreshing();
        } else
            startPlace(orderNo);
    }


    /**
     * Connects the shared paging base to this screen by supplying its root view, adapter, page
     * loader and row click routing.
     */
    private final class OrderListManager extends BaseRxListManager<PlaceOrderResponse> {

        public OrderListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return sflPlace;
        }

        @Override
        public BaseQuickAdapter<PlaceOrderResponse, BaseViewHolder> createAdapter() {

            // The outer adapter field is only assigned here, so every click handler depends on
            // this having run. The adapter also gets this activity as its countdown listener,
            // which drives onCountdownEnd.
            AllOrderListActivity.this.adapter = new AllOrderDetailsAdapter(orders);
            AllOrderListActivity.this.adapter.setTimerContext(AllOrderListActivity.this, AllOrderListActivity.this);

            return AllOrderListActivity.this.adapter;
        }

        @Override
        public void loadData(int pageNo, int pageSize, CallbackObserver<List<PlaceOrderResponse>> callback) {
            requestOrderPage(pageNo, pageSize, callback);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);

            PlaceOrderResponse item = AllOrderListActivity.this.adapter.getData().get(position);

            String orderNo = item.getOrderNo();
            int type = item.getType();

            // A status 0 order whose buttons were cleared, for example by onCountdownEnd, only
            // shows a timed-out toast and opens nothing.
            if (item.getButtons().size() == 0 && item.getOrderStatus() == 0) {
                showShortToast("订单已超时");
            } else {
                int orderStatus = item.getOrderStatus();
                // Routes by order type. Venue bookings and ticket orders also pick their screen by
                // status, and types without a case do nothing.
                switch (type) {
                    case 1://场馆预订
                        if (orderStatus == 2) {
                            startActivity(VenueBookingSuccessActivity.class, "orderNo", orderNo);
                        } else {
                            startActivity(PlaceOrderDetailsActivity.class, "orderNo", orderNo);
                        }
                        break;
                    case 3://门票订单
                        if (orderStatus == 0) {
                            startActivity(ConfirmEntranceOrderActivity.class, "orderNo", orderNo);
                        } else {
                            startActivity(EntranceTicketActivity.class, "orderNo", orderNo);
                        }
                        break;
                    case 4://live
                        startActivity(BallLiveDetailsActivity.class, "orderNo", orderNo);
                        break;
                    // Both card order types share one detail screen, told apart by the "type" int
                    // in the bundle.
                    case 5:
                    case 6:
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", orderNo);
                        bundle.putInt("type", type);
                        startActivity(SellCardOrderDetailsActivity.class, bundle);
                        break;
                }
            }

        }


        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            // The two action buttons go to onButtonClick, and the order name opens the venue home
            // page.
            switch (view.getId()) {
                case R.id.btn_order_left:
                case R.id.btn_order_right:
                    onButtonClick(position, view.getId());
                    break;
                //点击查看场馆主页
                case R.id.tv_order_name:
                    showMessage(AllOrderListActivity.this.adapter.getItem(position).getVenueId());
                    break;

            }
        }
    }

    /**
     * Intent extra keys callers use to start this screen with an order type and a title.
     */
    public interface ExtraKeys {
        String EXTRA_TYPE = "type";
        String EXTRA_TITLE = "title";
    }
}
