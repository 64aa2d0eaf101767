/*
 * Shows the details of a ticket order and handles what follows: paying, showing the ticket code,
 * or cancelling. initView reads the order number and payback flag from the extras and calls
 * loadOrder. loadOrder fetches the order and hands it to showOrderDetails, which fills the text
 * views and has updateOrderStatusView choose the visible hints and buttons. Clicks on the status
 * button branch on the cached status and on the button's own label. Cancelling, message 25 and
 * closing the code dialog each reload the order.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.EntranceTicketResp;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyEntranceTicketActivity;
import com.caltatia.venue.customer.ui.dialog.AlertDialogFragment;
import com.caltatia.venue.customer.ui.dialog.venue.VenueOpenSiteQrCodeDialog;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.DateUtil;

import javax.annotation.Nullable;

/**
 * 门票详情
 */
public class EntranceTicketActivity extends BaseActivity implements VenueOpenSiteQrCodeDialog.OnCloseListener {

    /**
     * True when the screen opens right after a payment. It changes the title, relabels the status
     * button and selects the post-payment layout for status 6.
     */
    private boolean payback;
    /**
     * Order number taken from the intent. Every request uses it, and it is shown as-is in the
     * order number view instead of a value from the response.
     */
    private String orderNo;
    /**
     * Created in loadOrder and reused by cancelOrder and showTicketQrCode, so those requests rely
     * on a load having run first.
     */
    private OrderApi orderApi;
    /**
     * Status of the last loaded order. onViewClicked branches on it, so a click before the first
     * load sees the default 0 and takes the status-0 branch.
     */
    private int orderStatus;
    /**
     * Replaced on every successful reload. startPayment reads the order number, venue name and
     * card name from it.
     */
    private OrderDetailsResponse1 orderDetails;
    /**
     * Kept so that a successful cancel can dismiss the dialog that started it.
     */
    private AlertDialogFragment cancelDialog;
    /**
     * Kept so that an empty ticket-code response can dismiss a code dialog already on screen.
     */
    private VenueOpenSiteQrCodeDialog qrCodeDialog;

    /**
     * 通知img
     */
    @BindView(R.id.iv_order_hint)
    ImageView ivOrderHint;
    /**
     * 通知text
     */
    @BindView(R.id.tv_order_hint)
    TextView tvOrderHint;
    /**
     * 通知ll
     */
    @BindView(R.id.lin_order_refundhint)
    LinearLayout linOrderRefundhint;
    /**
     * 馆名
     */
    @BindView(R.id.tv_orderdetails_venue_name)
    TextView tvOrderdetailsVenueName;
    /**
     * 订单号
     */
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    /**
     * 下单时间
     */
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    /**
     * 预约人
     */
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    /**
     * 购买门票
     */
    @BindView(R.id.tv_order_ticketname)
    TextView tvOrderTicketname;
    /**
     * 门票金额
     */
    @BindView(R.id.tv_order_ticketprice)
    TextView tvOrderTicketprice;
    /**
     * 购买张数
     */
    @BindView(R.id.tv_order_ticketnum)
    TextView tvOrderTicketnum;
    /**
     * 支付方式
     */
    @BindView(R.id.tv_order_mean)
    TextView tvOrderMean;
    /**
     * 订单总额
     */
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    /**
     * 支付倒计时
     */
    @BindView(R.id.tv_order_countdown)
    TimerTextView tvOrderCountdown;
    /**
     * 按键
     */
    @BindView(R.id.tv_orderstatus)
    TextView tvOrderstatus;
    /**
     * cancel按键
     */
    @BindView(R.id.tv_cancelorder)
    TextView tvCancelorder;
    /**
     * 按钮底ll
     */
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_entrance_ticket;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without extras no order is loaded and only the title is set, so the detail views keep
        // their layout defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNo = extras.getString(ExtraKeys.orderNoKey);
            payback = extras.getBoolean(ExtraKeys.paybackKey, false);
            loadOrder();
        }
        // The status button label set below is compared later in onViewClicked. With that label, a
        // status-6 click shows the ticket code instead of opening the ticket list.
        if (!payback) {
            setCenterTitleText(R.string.title_orderdetails);
        } else {
            setCenterTitleText(R.string.toast_pay_success);
            tvOrderstatus.setText("门票码");
        }
    }

    private void loadOrder() {
        showLoading();
        // A new API client is made on each load and replaces the previous one.
        orderApi = ApiClient.create(OrderApi.class);
        orderApi.getOrderDetails(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<OrderDetailsResponse1>() {
                    @Override
                    public void onSuccess(@Nullable OrderDetailsResponse1 orderDetails) {
                        // A null body leaves the screen unchanged; the loading indicator is still
                        // hidden in onComplete.
                        if (orderDetails != null) {
                            showOrderDetails(orderDetails);
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        EntranceTicketActivity.this.hideLoading();
                    }
                });

    }

    private void showOrderDetails(OrderDetailsResponse1 orderDetails) {
        this.orderDetails = orderDetails;
        // Cached so that click handling uses the same status that drove the layout.
        orderStatus = orderDetails.getOrderStatus();
        tvOrderno.setText(orderNo);
        long createTime = orderDetails.getCreateTime();
        tvOrderDate.setText(DateUtil.formatDateTime(createTime));
        // Optional texts are written only when non-empty, so a missing value keeps what the view
        // already shows instead of blanking it.
        if (!StringUtils2.isEmpty(orderDetails.getCardName())) {
            tvOrderTicketname.setText(orderDetails.getCardName());
        }
        if (!StringUtils2.isEmpty(orderDetails.getCardColumnStr())) {
            tvOrderTicketnum.setText(orderDetails.getCardColumnStr());
        }
        if (!StringUtils2.isEmpty(orderDetails.getExpireStr())) {
            tvOrderTicketprice.setText(orderDetails.getExpireStr());
        }
        tvOrderdetailsVenueName.setText(orderDetails.getVenueName());
        String payTypeStr = orderDetails.getPayTypeStr();
        if (!StringUtils2.isEmpty(payTypeStr)) {
            tvOrderMean.setText(payTypeStr);
        }
        EntranceTicketResp ticketResp = orderDetails.getTicketResp();
        String orderName = orderDetails.getOrderName();
        if (!StringUtils2.isEmpty(orderName)) {
            tvOrderName.setText(orderName);
        }
        String facePrice = orderDetails.getFacePrice();
        // The face price is inserted into the money format as text, without numeric parsing.
        tvOrderMoney.setText(getString(R.string.label_default_money, String.valueOf(facePrice)));
        // Ticket fields are written after the card fields. When a ticket record is present, its
        // name, sell price and count replace the card name, expiry text and column text set above.
        if (ticketResp != null) {
            String ticketName = ticketResp.getTicketName();
            if (!StringUtils2.isEmpty(ticketName)) {
                tvOrderTicketname.setText(ticketName);
            }
            tvOrderTicketprice.setText(getString(R.string.label_default_money, new StringBuffer().append(
                    ticketResp.getSellPrice())));
            tvOrderTicketnum.setText(String.valueOf(ticketResp.getSellNum()));
        }
        updateOrderStatusView(orderDetails);

    }

    private void updateOrderStatusView(OrderDetailsResponse1 orderDetails) {
        int orderStatus = orderDetails.getOrderStatus();
        // Hides the bottom bar, the refund hint and the countdown first, so every status starts
        // from the same state. A status with no case below leaves all three hidden.
        linBottom.setVisibility(View.GONE);
        linOrderRefundhint.setVisibility(View.GONE);
        tvOrderCountdown.setVisibility(View.INVISIBLE);
        switch (orderStatus) {

            case 4:
                // The highlight offsets 4 and 8 are fixed for this string resource, so changing
                // its text means changing the offsets.
                StringUtils2.setColorSpan(tvOrderHint, getString(R.string.text_order_expectedrefunded2), 4, 8,
                        ContextCompat.getColor(this, R.color.color_ff530f));
                linOrderRefundhint.setVisibility(View.VISIBLE);
                break;
            case 5:
                linOrderRefundhint.setVisibility(View.VISIBLE);
                ivOrderHint.setImageResource(R.mipmap.ic_order_hint1);
                // The end offset grows with the price text: a face price of 12.50 (five
                // characters) gives the range 5 to 11. The face price must be non-null here
                // because its length is read.
                StringUtils2.setColorSpan(tvOrderHint, getString(R.string.text_order_refunddoubt1, orderDetails.getFacePrice()), 5,
                        orderDetails.getFacePrice().length() + 6, ContextCompat.getColor(this, R.color.color_ff530f));

                break;
            case 6:
                // Normally the cancel button shows and the countdown is hidden. After payment, the
                // countdown view is reused to show the prompt to present the ticket code, and
                // cancel is hidden.
                if (!payback) {
                    tvOrderCountdown.setVisibility(View.GONE);
                    tvCancelorder.setVisibility(View.VISIBLE);
                } else {
                    tvOrderCountdown.setVisibility(View.VISIBLE);
                    tvCancelorder.setVisibility(View.GONE);
                    StringUtils2.setColorSpan(tvOrderCountdown, "请向商家出示门票码进行开场", 6, 9, ContextCompat.getColor(this, R
                            .color.color_ff530f));
                }
                linBottom.setVisibility(View.VISIBLE);
                break;
            // Status 2 shows the ticket-code prompt and the bottom bar whatever the payback flag
            // is.
            case 2:
                StringUtils2.setColorSpan(tvOrderCountdown, "请向商家出示门票码进行开场", 6, 9, ContextCompat.getColor(this, R.color
                        .color_ff530f));
                tvOrderCountdown.setVisibility(View.VISIBLE);
                linBottom.setVisibility(View.VISIBLE);

                break;
        }

    }

    /**
     * Needs orderDetails from a completed load. Order type 3 (ticket) and the extra keys must match
     * what PaymentActivity reads.
     */
    private void startPayment() {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("extra_order_type", 3);
        intent.putExtra("extra_order_no", orderDetails.getOrderNo());
        intent.putExtra("extra_venue_name", orderDetails.getVenueName());
        intent.putExtra("extra_card_name", orderDetails.getCardName());
        startActivity(intent);
    }

    @OnClick({R.id.tv_orderdetails_venue_name, R.id.tv_orderstatus, R.id.tv_cancelorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_orderstatus:
                // Only statuses 0 and 6 react to the status button; other statuses ignore it.
                switch (orderStatus) {
                    case 0:
                        // Payment is offered only while the countdown is running; otherwise a
                        // toast is shown instead.
                        if (tvOrderCountdown.isRunning()) {
                            startPayment();
                        } else {
                            showShortToast("订单已失效");
                        }
                        break;
                    case 6:
                        // The button's label doubles as state. It carries the ticket-code label in
                        // payback mode or after message 25, and only then does a click fetch the
                        // code.
                        if (TextUtils.equals(tvOrderstatus.getText().toString(), "门票码")) {
                            showTicketQrCode();
                        } else {
                            startActivity(MyEntranceTicketActivity.class);
                        }
                        break;
                }
                break;
            case R.id.tv_cancelorder:
                showCancelDialog();
                break;
        }
    }

    private void showCancelDialog() {
        cancelDialog = new AlertDialogFragment();
        cancelDialog.setTitle(getString(R.string.text_order_confirmcancel));
        cancelDialog.setMessage(getString(R.string.text_order_expectedrefunded1));
        cancelDialog.setNegativeButtonText(getString(R.string.text_order_closewindow));
        cancelDialog.setPositiveButtonText(getString(R.string.text_order_cancleorder));
        cancelDialog.setOnConfirmListener(new AlertDialogFragment.OnConfirmListener() {
            @Override
            public boolean onClick() {
                cancelOrder();
                return false;
            }
        });
        cancelDialog.show(getSupportFragmentManager(), "order");
    }

    private void cancelOrder() {
        orderApi.cancelOrder(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // Reloads so that the screen shows the new status, and posts a sticky
                        // cancel event for other screens before closing the dialog.
                        loadOrder();
                        EventBusHelper.postSticky(new ActionEvent(EventType.CANCELORDER));
                        if (cancelDialog != null)
                            cancelDialog.dismissAllowingStateLoss();
                        showShortToast(R.string.text_order_cancleorder);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }
                });
    }

    private void showTicketQrCode() {
        orderApi.getTicketCode(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // An empty code opens no dialog and closes any code dialog left from an
                        // earlier call.
                        if (!StringUtils2.isEmpty(s)) {
                            qrCodeDialog = new VenueOpenSiteQrCodeDialog();
                            qrCodeDialog.setCodeArgs(s, orderNo);
                            qrCodeDialog.setTitle("您的门票码为");
                            // This activity is the close listener, so closing the dialog triggers
                            // a reload through onClose.
                            qrCodeDialog.setListener(EntranceTicketActivity.this);
                            qrCodeDialog.show(getSupportFragmentManager(), "code_dialog");
                        } else {
                            if (qrCodeDialog != null)
                                qrCodeDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }
                });
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // On message 25 the button is relabelled before the reload, so the next status-6 click
        // shows the ticket code.
        if (what == 25) {
            tvOrderstatus.setText("门票码");
            loadOrder();
        }
    }

    @Override
    public void onClose(String codeArgs) {
        // The code argument is ignored; closing the dialog only refreshes the order.
        loadOrder();
    }

    /**
     * Keys that starters of this activity must use for the order number and the payback flag;
     * initView reads only these two.
     */
    public interface ExtraKeys {

        String orderNoKey = "orderNo";
        String paybackKey = "payback";
    }
}
