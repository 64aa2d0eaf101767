/*
 * Shows the details of one card order, either a card sale (type 5) or, for any other type, a
 * recharge, and lets the user pay while the order is still unpaid. initView reads the order number
 * and type from the launching intent and calls loadOrderDetails. That method fetches the order
 * through OrderApi and passes a non-null result to bindOrderDetails. bindOrderDetails fills the
 * text views, stores the response and status for later clicks, and starts or stops the
 * TimerTextView countdown that gates payment. A click on the status button calls startPayment only
 * while the countdown runs; onCountdownEnd marks the order expired, and message 25 triggers a full
 * reload.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

import javax.annotation.Nullable;

public class SellCardOrderDetailsActivity extends BaseActivity implements TimerTextView.OnCountdownListener {
    /**
     * Keys of the intent extras read in initView; when TYPE is missing the type falls back to 5.
     */
    public interface ExtraKeys {
        String ORDER_NO = "orderNo";

        String TYPE = "type";
    }

    @BindView(R.id.tv_order_availablevenues)
    TextView tvOrderAvailablevenues; //可用场馆

    @BindView(R.id.ll_order_availablevenues)
    LinearLayout llOrderAvailablevenues;
    @BindView(R.id.tv_orderdetails_venue_name)
    TextView tvOrderdetailsVenueName;

    @BindView(R.id.tv_orderno)
    TextView tvOrderno;

    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    @BindView(R.id.tv_order_cardname)
    TextView tvOrderCardname; //卡名称

    @BindView(R.id.tv_order_cardtype)
    TextView tvOrderCardtype; //卡类型

    @BindView(R.id.tv_order_effective1)
    TextView tvOrderEffective1; //有效期标题

    @BindView(R.id.tv_order_effective)
    TextView tvOrderEffective; //有效期

    @BindView(R.id.tv_order_cardprice1)
    TextView tvOrderCardprice1; //面值标题

    @BindView(R.id.tv_order_cardprice)
    TextView tvOrderCardprice; //面值

    @BindView(R.id.tv_order_other1)
    TextView tvOrderOther1;

    @BindView(R.id.tv_order_other)
    TextView tvOrderOther;

    @BindView(R.id.tv_order_countdown)
    TimerTextView tvOrderCountdown; //倒计时

    @BindView(R.id.tv_order_faceprice1)
    TextView tvOrderFaceprice1; //支付标题

    @BindView(R.id.tv_order_faceprice)
    TextView tvOrderFaceprice; //支付金额

    @BindView(R.id.lin_bottom1)
    LinearLayout linBottom1;

    @BindView(R.id.tv_orderstatus)
    TextView tvOrderstatus;

    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;

    /**
     * 5 selects the card-sale labels and payment extras. Any other value selects the recharge
     * labels, but startPayment only launches for 6.
     */
    private int orderType;

    private String orderNo;

    /**
     * Null until the first successful load. startPayment reads it, so payment must not be
     * reachable before bindOrderDetails has run.
     */
    private OrderDetailsResponse1 orderDetails;

    private String venueId;

    /**
     * Copied from each response. 0 means awaiting payment and is the only status for which the
     * status button does anything.
     */
    private int orderStatus;

    /**
     * Without extras no request is made, and the views keep whatever the layout shows.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_orderdetails);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderType = extras.getInt(ExtraKeys.TYPE, 5);
            orderNo = extras.getString(ExtraKeys.ORDER_NO);

            loadOrderDetails();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sellcard_order_details;
    }

    /**
     * bindToLifecycle ties the request to the activity's lifecycle, so it is disposed when the
     * screen goes away instead of binding into a destroyed activity.
     */
    private void loadOrderDetails() {
        showLoading();

        ApiClient.create(OrderApi.class)
                .getOrderDetails(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<OrderDetailsResponse1>() {
                    @Override
                    public void onSuccess(@Nullable OrderDetailsResponse1 orderDetailsResponse) {
                        // A successful but empty response leaves the screen as it was.
                        if (orderDetailsResponse != null) {
                            bindOrderDetails(orderDetailsResponse);
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /**
     * Can run more than once, because a reload rebinds the same views. Each step either overwrites
     * text or is skipped, so a value that comes back empty on reload keeps its earlier text.
     */
    private void bindOrderDetails(OrderDetailsResponse1 orderDetails) {
        this.orderDetails = orderDetails;

        venueId = orderDetails.getVenueId();
        orderStatus = orderDetails.getOrderStatus();

        // Shows the number taken from the intent, not one from the response.
        tvOrderno.setText(orderNo);
        long createTime = orderDetails.getCreateTime();
        tvOrderDate.setText(DateUtil.formatDate(createTime));

        // Empty strings from the response are skipped, which leaves the view's previous text in
        // place.
        if (!StringUtils2.isEmpty(orderDetails.getCardName())) {
            tvOrderCardname.setText(orderDetails.getCardName());
            // The card name also fills the header view that is bound as tvOrderdetailsVenueName.
            tvOrderdetailsVenueName.setText(orderDetails.getCardName());
        }

        if (!StringUtils2.isEmpty(orderDetails.getCardColumnStr())) {
            tvOrderCardtype.setText(orderDetails.getCardColumnStr());
        }

        if (!StringUtils2.isEmpty(orderDetails.getExpireStr())) {
            tvOrderEffective.setText(orderDetails.getExpireStr());
        }

        if (!TextUtils.isEmpty(orderDetails.getVenueName())) {
            tvOrderAvailablevenues.setText(orderDetails.getVenueName());
        }

        tvOrderEffective1.setText(getString(R.string.text_order_validity));
        final float cardBalance = orderDetails.getCardBalance();
        // Card column 0 shows the balance as a count. -99.0 is shown as unlimited; any other value
        // is cast to int, so 12.7 becomes "12次". Any other column shows the balance as money, so
        // 50.0f becomes "50.0" inside the label_default_money string.
        if (orderDetails.getCardColumn() == 0) {
            tvOrderCardprice.setText(new StringBuilder().append(cardBalance == -99.0f ? "无限" : (int) cardBalance).append("次").toString());
        } else {
            tvOrderCardprice.setText(getString(R.string.label_default_money, String.valueOf(cardBalance)));
        }
        // Type 5 shows the bound phone in the extra row. Every other type shows the recharge
        // amount there instead, with recharge labels.
        if (orderType == 5) { //售卡
            tvOrderCardprice1.setText(getString(R.string.text_order_carddenomination));

            tvOrderOther1.setText(getString(R.string.text_order_bindphone));
            tvOrderOther.setText(orderDetails.getPhone());

            tvOrderFaceprice1.setText(getString(R.string.text_order_cardprice));
        } else { //充值
            tvOrderCardprice1.setText(getString(R.string.text_order_cardcurrent));

            tvOrderOther.setText(getString(R.string.label_default_money, String.valueOf(orderDetails.getRechargeAmount())));
            tvOrderOther1.setText(getString(R.string.text_order_rechargeamount1));

            tvOrderFaceprice1.setText(getString(R.string.text_order_status_waitpay1));
        }


        // Local copy holding the same value as the orderStatus field set above.
        final int orderStatus = orderDetails.getOrderStatus();
        tvOrderFaceprice.setText(StringUtils2.formatPrice(getString(R.string.label_default_money, String.valueOf(orderDetails.getFacePrice())), this, R.dimen.sp_11));

        // Only an unpaid order with time left shows the bottom bar and a running countdown. The
        // listener passed in is this activity, so onCountdownEnd is the callback that handles the
        // end of the countdown.
        if (orderStatus == 0) { //待付款
            final long leftTime = orderDetails.getLeftTime();
            if (leftTime > 0) { //显示倒计时
                linBottom.setVisibility(View.VISIBLE);

                tvOrderCountdown.setCountdown(leftTime, SellCardOrderDetailsActivity.this, 2);
                tvOrderCountdown.setActivity(this);
                tvOrderCountdown.start();
            } else { //订单失效
                // Stopping a running countdown matters on reload, when an order that was counting
                // down comes back expired or already handled.
                if (tvOrderCountdown.isRunning()) {
                    tvOrderCountdown.stop();
                }

                linBottom.setVisibility(View.GONE);
            }
        } else {
            if (tvOrderCountdown.isRunning()) {
                tvOrderCountdown.stop();
            }

            linBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 倒计时结束
     * 未支付时
     */
    @Override
    public void onCountdownEnd(int type) {
        // The type argument is not used, and orderStatus is left at 0, so afterwards onViewClicked
        // decides only by the countdown's isRunning state. The CANCELORDER action is posted as a
        // sticky event.
        tvOrderstatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_999999));
        tvOrderCountdown.setText(R.string.text_order_expired);
        EventBusHelper.postSticky(new ActionEvent(EventType.CANCELORDER));
    }

    /**
     * Opens PaymentActivity with the order's details as string-keyed extras. A recharge also sends
     * the card balance and the recharge amount as strings, so 50.0f is sent as "50.0". Types other
     * than 5 and 6 open nothing. Requires orderDetails to be set.
     */
    private void startPayment() {
        if (orderType == 6) { //充值
            final Intent intent = new Intent(SellCardOrderDetailsActivity.this, PaymentActivity.class);
            intent.putExtra("extra_order_type", 6);
            intent.putExtra("extra_order_no", orderDetails.getOrderNo());
            intent.putExtra("extra_venue_name", orderDetails.getVenueName());
            intent.putExtra("extra_card_name", orderDetails.getCardName());
            intent.putExtra("extra_card_balance", String.valueOf(orderDetails.getCardBalance()));
            intent.putExtra("extra_card_recharge_amount", String.valueOf(orderDetails.getRechargeAmount()));
            startActivity(intent);
        } else if (orderType == 5) { //售卡
            final Intent intent = new Intent(SellCardOrderDetailsActivity.this, PaymentActivity.class);
            intent.putExtra("extra_order_type", 5);
            intent.putExtra("extra_order_no", orderDetails.getOrderNo());
            intent.putExtra("extra_venue_name", orderDetails.getVenueName());
            intent.putExtra("extra_card_name", orderDetails.getCardName());
            startActivity(intent);
        }
    }

    @OnClick({
            R.id.tv_orderstatus,
            R.id.tv_orderdetails_venue_name
    })
    public void onViewClicked(View view) {
        // Only the status button with status 0 acts. A click on the venue-name view reaches this
        // switch but falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_orderstatus:
                switch (orderStatus) {
                    case 0:
                        // Payment is allowed only while the countdown is running; otherwise a
                        // toast says the order is no longer valid.
                        if (tvOrderCountdown.isRunning()) {
                            startPayment();
                        } else {
                            showShortToast("订单已失效");
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void showAlert(String venueId, String shopId) {
        CommonUtils.openVenueHome(this, venueId, shopId);
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Code 25 refetches and rebinds the whole order; every other code is ignored.
        if (what == 25) {
            loadOrderDetails();
        }
    }
}
