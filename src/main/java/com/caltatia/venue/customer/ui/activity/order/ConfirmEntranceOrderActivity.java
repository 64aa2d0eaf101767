/*
 * Shows a confirmation screen for buying an entrance ticket, in one of two modes chosen by whether
 * the launching Intent carries an order number. Without one, it reads a door ticket from the
 * Intent and lets the user pick a quantity, capped by stock and a fixed maximum. It re-queries the
 * number of usable vouchers for each new quantity, lets a voucher be picked in a result-returning
 * activity, then submits a new order and goes to payment or to the success screen. With an order
 * number, it loads that order, shows it read-only with a payment countdown, and sends it to
 * payment. The fields ticketCount, voucherId and totalAmount are shared by the text watcher, the
 * plus/minus clicks, the voucher result and the submit call.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.AddTicketOrderInfo;
import com.caltatia.venue.customer.bean.response.order.EntranceTicketResp;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailResponse;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.payment.TicketPaySuccessActivity;
import com.caltatia.venue.customer.ui.dialog.ConsumerNoticeFragment;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.DecimalCalculator;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.voucher.request.UseInfo;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse_new;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.ui.VoucherAvailableActivity;
import com.ta.utdid2.android.utils.StringUtils;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import retrofit2.Call;

public class ConfirmEntranceOrderActivity extends BaseActivity implements TimerTextView.OnCountdownListener {
    /**
     * Intent keys this screen reads; an ORDER_NO_KEY value switches the screen into existing-order
     * mode.
     */
    public interface Extras {
        final static String ORDER_NO_KEY = "orderNo";
    }

    /**
     * Computes price times quantity for the new-order total; the existing-order path multiplies
     * doubles directly instead.
     */
    DecimalCalculator priceCalculator;
    @BindView(R.id.tv_venue_name)
    TextView tvVenue;
    @BindView(R.id.tv_entrance_type)
    TextView tvType;
    @BindView(R.id.tv_entrance_hour)
    TextView tvHour;
    @BindView(R.id.tv_entrance_name)
    TextView tvName;
    @BindView(R.id.tv_entrance_price)
    TextView tvPrice;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.rlv_order_use)
    RelativeLayout rlvOrderUse;
    @BindView(R.id.tv_rules)
    TextView tvRules;

    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_order_use)
    TextView tvOrderUse;
    @BindView(R.id.tv_order_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_num)
    EditText etNum;

    @BindView(R.id.ll_notes)
    LinearLayout llNotes;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_order_countdown)
    TimerTextView tvOrderCountdown;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Created in initView for a new order, or in loadOrderDetails for an existing one, so it is
     * set before any request that uses it.
     */
    private OrderApi orderApi;
    /**
     * Id of the voucher picked in the voucher activity, sent with the new order; it is reset to
     * null whenever the usable-voucher list is re-queried or the picker returns no data.
     */
    private String voucherId;

    /**
     * Filled only in existing-order mode, from the loaded order details; payExistingOrder does
     * nothing while it is still null.
     */
    private EntranceTicketResp ticketResp;
    private String orderNo;
    /**
     * Set only in new-order mode; it stays null when viewing an existing order, which is what
     * loadVoucherCount and openVoucherPicker check.
     */
    private VenueDetailResponse.DoorTicketsBean doorTicket;

    private int ticketCount = 1;// 购票张数
    /**
     * Kept so the "available" label can be restored when the picker returns without a voucher.
     */
    private int voucherCount;// 可用优惠券数目
    /**
     * Holds the undiscounted price times quantity; a voucher discount is only shown in the label,
     * not stored here.
     */
    private float totalAmount;
    /**
     * Upper bound on quantity when stock is -1 or larger than this; for example, a stock of 2000
     * still caps the quantity at 999.
     */
    private int maxCount = 999;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm_entrance_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        orderNo = getIntent().getStringExtra(Extras.ORDER_NO_KEY);
        priceCalculator = new DecimalCalculator();
        // An empty order number means a new order built from the DOOR_TICKET parcelable; otherwise
        // the order is fetched by number.
        if (StringUtils2.isEmpty(orderNo)) {// 确认新订单
            setCenterTitleText(R.string.title_confirmorder);
            llNotes.setVisibility(View.VISIBLE);
            orderApi = ApiClient.create(OrderApi.class);
            doorTicket = getParcelableExtra("DOOR_TICKET");
            tvType.setText(doorTicket.getSportName() + "票");
            tvName.setText(doorTicket.getTicketName());
            tvVenue.setText(doorTicket.getVenueName());
            tvPrice.setText(String.valueOf(doorTicket.getSellPrice()));
            String hour = "/";
            // Builds the validity suffix: types 1 to 3 append the number with a minute, hour or
            // day unit, type 4 appends the date, and any other type leaves only "/".
            switch (doorTicket.getTimeOffectType()) {
                case 1:
                    hour = "/" + doorTicket.getTimeOffectNum() + "分钟";
                    break;
                case 2:
                    hour = "/" + doorTicket.getTimeOffectNum() + "小时";
                    break;
                case 3:
                    hour = "/" + doorTicket.getTimeOffectNum() + "天";
                    break;
                case 4:
                    hour = "/" + doorTicket.getTimeOffectDate();
                    break;
                default:
                    break;
            }
            tvHour.setText(hour);
            // Shows the total for the starting quantity of 1 before any input.
            updateTotalAmount();
        } else {// 确认现有订单
            setCenterTitleText(R.string.title_orderdetails);
            llNotes.setVisibility(View.GONE);
            loadOrderDetails();
        }
        String rules = getString(R.string.text_retreat_reform_rules);
        String rulesDetail = getString(R.string.text_retreat_reform_rules_detail);
        tvRules.setText(rules + rulesDetail);
        tvPhone.setText(PreferenceHelper.getUserInfo(this).mobilePhone);
        tvOffer.setText(getString(R.string.label_default_money, "0"));
        // In existing-order mode doorTicket is null, so this call sends no request.
        loadVoucherCount();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Quantity editing is wired only for a new order; an existing order's field is disabled in
        // showOrderDetails.
        if (StringUtils2.isEmpty(orderNo)) {
            etNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int value;
                    // An empty field counts as quantity 0; the confirm button refuses to submit 0.
                    if (StringUtils.isEmpty(s.toString())) {
                        value = 0;
                    } else {
                        value = Integer.valueOf(s.toString());
                    }
                    // A stock of -1 leaves only maxCount as the cap; otherwise the cap is the
                    // smaller of stock and maxCount.
                    if (doorTicket.getStock() != -1) {
                        if (doorTicket.getStock() > maxCount) {
                            if (value > maxCount) {
                                ToastUtils2.show(ConfirmEntranceOrderActivity.this,
                                        getString(R.string.text_stock_most, "" + maxCount));
                                // Clamps to the cap; for example, with stock 5, typing 8 sets
                                // ticketCount to 5 and rewrites the field to "5".
                                ticketCount=maxCount;
                                loadVoucherCount();
                                updateTotalAmount();
                                // Rewriting the field fires this watcher again; on that pass value
                                // equals ticketCount, so no second voucher query is made and only
                                // the total is refreshed.
                                etNum.setText(String.valueOf(ticketCount));
                                return;
                            }
                        } else {
                            if (value > doorTicket.getStock()){
                                ToastUtils2.show(ConfirmEntranceOrderActivity.this,
                                        getString(R.string.text_stock_no_more, "" + doorTicket.getStock()));
                                ticketCount=doorTicket.getStock();
                                loadVoucherCount();
                                updateTotalAmount();
                                etNum.setText(String.valueOf(ticketCount));
                                return;
                            }
                        }
                    } else {
                        if (value > maxCount) {
                            ToastUtils2.show(ConfirmEntranceOrderActivity.this,
                                    getString(R.string.text_stock_most, "" + maxCount));
                            ticketCount=maxCount;
                            loadVoucherCount();
                            updateTotalAmount();
                            etNum.setText(String.valueOf(ticketCount));
                            return;
                        }
                    }
                    // The usable-voucher list is re-queried only when the quantity really changes,
                    // since vouchers depend on the number of tickets.
                    if (value != ticketCount) {
                        ticketCount = value;
                        loadVoucherCount();
                    }
                    updateTotalAmount();
                }
            });
            etNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // When focus leaves an emptied field, it is filled with "0" so the field
                    // matches ticketCount.
                    if (!hasFocus && ticketCount == 0) {
                        etNum.setText(String.valueOf(0));
                    }
                }
            });
        }
    }

    @Override
    public void onCountdownEnd(int key) {
        // Fired when the countdown started in showOrderDetails reaches zero; the key passed there
        // is 2.
        tvOrderCountdown.setText(R.string.text_order_expired);
    }

    @OnClick({R.id.iv_plus, R.id.iv_reduce, R.id.tv_order_confirm, R.id.rlv_order_use, R.id.tv_notes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_plus:
                // Same cap rule as the text watcher: stop at maxCount, or at stock when stock is
                // not -1 and not above maxCount; for example, with stock 3 and 3 tickets chosen, a
                // tap only shows a toast.
                if (doorTicket.getStock()!=-1){
                    if (doorTicket.getStock()>maxCount){
                        if (ticketCount >= maxCount) {
                            ToastUtils2.show(ConfirmEntranceOrderActivity.this,
                                    getString(R.string.text_stock_most, "" + maxCount));
                            return;
                        }
                    }else{
                        if (ticketCount >= doorTicket.getStock()) {
                            ToastUtils2.show(ConfirmEntranceOrderActivity.this,
                                    getString(R.string.text_stock_no_more, "" + doorTicket.getStock()));
                            return;
                        }
                    }
                }else {
                    if (ticketCount >= maxCount) {
                        ToastUtils2.show(ConfirmEntranceOrderActivity.this,
                                getString(R.string.text_stock_most, "" + maxCount));
                        return;
                    }
                }
                // The field is updated before the voucher and total refresh; the watcher then sees
                // an unchanged count and only refreshes the total.
                ticketCount = ticketCount + 1;
                etNum.setText(String.valueOf(ticketCount));

                loadVoucherCount();
                updateTotalAmount();
                break;
            case R.id.iv_reduce:
                // The minus button never takes the quantity below 1, although typing can still set
                // it to 0.
                if (ticketCount > 1) {
                    ticketCount = ticketCount - 1;
                    etNum.setText(String.valueOf(ticketCount));

                    loadVoucherCount();
                    updateTotalAmount();
                }
                break;
            case R.id.tv_order_confirm:
                // A new order is created on the server first; an existing order goes straight to
                // payment with its stored details.
                if (StringUtils2.isEmpty(orderNo)) {
                    if (ticketCount > 0) {
                        submitOrder();
                    } else {
                        ToastUtils2.show(ConfirmEntranceOrderActivity.this, "购买数量不能为0");
                    }
                } else {
                    payExistingOrder();
                }
                break;
            case R.id.rlv_order_use:
                openVoucherPicker();
                break;
            case R.id.tv_notes:
                ConsumerNoticeFragment consumerNoticeFragment = ConsumerNoticeFragment.newInstance(0);
                consumerNoticeFragment.show(getSupportFragmentManager(), "consumerNoticeFragment");
                break;
            default:
                break;
        }
    }

    private void updateTotalAmount() {
        // Only price times quantity; any voucher discount shown earlier is replaced by the
        // undiscounted total whenever the quantity changes.
        totalAmount = priceCalculator.multiply2(doorTicket.getSellPrice(), ticketCount);
        tvTotalAmount.setText(String.valueOf(totalAmount));
    }

    @Override
    protected void onMessageReceived(int action, Object data) {

    }

    private void submitOrder() {
        // voucherId may be null when no voucher is picked; the server response decides whether
        // payment is still needed.
        orderApi.addTicketOrder(doorTicket.getId(), ticketCount, voucherId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<AddTicketOrderInfo>responseTransformer())
                .subscribe(new CallbackObserver<AddTicketOrderInfo>() {
                    @Override
                    public void onSuccess(@Nullable AddTicketOrderInfo data) {
                        // 1:不需要支付,跳转到支付成功;否则去支付
                        if (data.getPayStatus() == 1) {
                            Intent intent = new Intent(ConfirmEntranceOrderActivity.this, TicketPaySuccessActivity.class);
                            intent.putExtra("order_no", data.getOrderNo());
                            startActivity(intent);
                        } else {
                            goToPayment(data.getOrderNo());
                        }
                    }
                });
    }

    /**
     * Passes order type 3 plus the display details PaymentActivity needs, taken from the door
     * ticket and the current quantity.
     */
    private void goToPayment(String orderNo) {
        Intent intent = new Intent(ConfirmEntranceOrderActivity.this, PaymentActivity.class);
        intent.putExtra("extra_order_type", 3);
        intent.putExtra("extra_order_no", orderNo);
        intent.putExtra("extra_venue_name", doorTicket.getVenueName());
        intent.putExtra("extra_entrance_ticket_name", doorTicket.getTicketName());
        intent.putExtra("extra_entrance_ticket_sale", String.valueOf(doorTicket.getSellPrice()));
        intent.putExtra("extra_entrance_ticket_count", String.valueOf(ticketCount));
        startActivity(intent);
    }

    /**
     * Mirrors goToPayment but takes the details from the loaded order; a tap before the details
     * arrive is ignored.
     */
    private void payExistingOrder() {
        if (ticketResp == null) {
            return;
        }
        Intent intent = new Intent(ConfirmEntranceOrderActivity.this, PaymentActivity.class);
        intent.putExtra("extra_order_type", 3);
        intent.putExtra("extra_order_no", orderNo);
        intent.putExtra("extra_venue_name", ticketResp.getVenueName());
        intent.putExtra("extra_entrance_ticket_name", ticketResp.getTicketName());
        intent.putExtra("extra_entrance_ticket_sale", String.valueOf(ticketResp.getSellPrice()));
        intent.putExtra("extra_entrance_ticket_count", String.valueOf(ticketCount));
        startActivity(intent);
    }

    private void loadOrderDetails() {
        showLoading();
        orderApi = ApiClient.create(OrderApi.class);
        // The loading indicator shown above is hidden in onComplete; a null response leaves the
        // screen as initView set it.
        orderApi.getOrderDetails(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<OrderDetailsResponse1>responseTransformer())
                .subscribe(new CallbackObserver<OrderDetailsResponse1>() {
                    @Override
                    public void onSuccess(@Nullable OrderDetailsResponse1 data) {
                        if (data != null) {
                            showOrderDetails(data);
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

    private void showOrderDetails(OrderDetailsResponse1 response) {
        // Turns the screen read-only: payment replaces order creation and the quantity buttons are
        // hidden.
        tvConfirm.setText("立即支付");
        ivPlus.setVisibility(View.GONE);
        ivReduce.setVisibility(View.GONE);

        long leftTime = response.getLeftTime();
        tvOrderCountdown.setVisibility(View.VISIBLE);
        // A positive remaining time starts the countdown, with onCountdownEnd as its listener;
        // otherwise any running countdown is stopped and the order is shown as expired.
        if (leftTime > 0) {
            tvOrderCountdown.setCountdown(leftTime, this, 2);
            tvOrderCountdown.setActivity(this);
            if (!tvOrderCountdown.isRunning()) {
                tvOrderCountdown.start();
            }
        } else {
            if (tvOrderCountdown.isRunning()) {
                tvOrderCountdown.stop();
            }
            tvOrderCountdown.setText(R.string.text_order_expired);
        }
        ticketResp = response.getTicketResp();
        if (ticketResp != null) {
            String venueName = ticketResp.getVenueName();
            if (!StringUtils2.isEmpty(venueName)) {
                tvVenue.setText(venueName);
            }
            etNum.setEnabled(false);

            // The quantity comes from the order itself; the field is disabled and no watcher is
            // attached in this mode.
            ticketCount = ticketResp.getSellNum();
            etNum.setText(String.valueOf(ticketCount));

            double sellPrice = ticketResp.getSellPrice();
            tvPrice.setText(String.valueOf(sellPrice));

            // Total is the stored price times the sold count, for example 25.0 times 2 shows 50
            // formatted by formatPrice; no voucher is applied here.
            double amount = sellPrice * ticketCount;
            tvTotalAmount.setText(CommonUtils.formatPrice(amount));

            String sportName = ticketResp.getSportName();
            if (!StringUtils2.isEmpty(sportName)) {
                tvType.setText(sportName + "票");
            }
            String ticketName = ticketResp.getTicketName();
            if (!StringUtils2.isEmpty(ticketName)) {
                tvName.setText(ticketName);
            }
            String hour = "/";
            // Same validity-suffix rule as in initView, read from the order instead of the door
            // ticket.
            switch (ticketResp.getTimeOffectType()) {
                case 1:
                    hour = "/" + ticketResp.getTimeOffectNum() + "分钟";
                    break;
                case 2:
                    hour = "/" + ticketResp.getTimeOffectNum() + "小时";
                    break;
                case 3:
                    hour = "/" + ticketResp.getTimeOffectNum() + "天";
                    break;
                case 4:
                    hour = "/" + ticketResp.getTimeOffectDate();
                    break;
                default:
                    break;
            }
            tvHour.setText(hour);
        }
    }

    private void openVoucherPicker() {
        // Vouchers can be picked only for a new order, since the request needs the door ticket's
        // id.
        if (doorTicket == null) {
            return;
        }
        Intent intent = new Intent(this, VoucherAvailableActivity.class);
        intent.putExtra("venue_id", doorTicket.getId());
        intent.putExtra("voucherType", "3");
        intent.putExtra("goods_num", ticketCount);
        intent.putExtra("select_voucher_id", voucherId);
        // Request code 1 is matched in onActivityResult; the current voucherId is passed so the
        // picker can mark it.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return with data applies the voucher; a successful return without data
        // clears the selection and restores the undiscounted total.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                double money = data.getDoubleExtra("money", 0);
                double amount = 0;
                int type = data.getIntExtra("type", 0);
                voucherId = data.getStringExtra("id");
                // The discount always starts again from the undiscounted total for the current
                // quantity.
                totalAmount = priceCalculator.multiply2(doorTicket.getSellPrice(), ticketCount);
                switch (type) {
                    case 1:
                    case 2:
                        // Money vouchers subtract a fixed amount, floored at zero; for example, a
                        // total of 90 with money 20 shows 70, and with money 100 shows 0.
                        amount = totalAmount - money < 0 ? 0 : totalAmount - money;
                        tvOrderUse.setTextColor(ContextCompat.getColor(this, R.color.color_ff530f));
                        tvOrderUse.setText("-" + CommonUtils.formatPrice(money));
                        tvOffer.setText(getString(R.string.label_default_money, CommonUtils.formatPrice(money)));

                        break;
                    case 3:
                        // This type removes the price of one ticket; for example, 3 tickets at 30
                        // show 60, and a single ticket shows 0 because amount stays 0.
                        if (ticketCount > 1) {
                            amount = priceCalculator.multiply2(doorTicket.getSellPrice(), (ticketCount - 1));
                        }
                        tvOrderUse.setTextColor(ContextCompat.getColor(this, R.color.color_ff530f));
                        tvOrderUse.setText(1 + "次");
                        tvOffer.setText(getString(R.string.label_times, "1"));
                        break;
                }
                // Only the label shows the discounted amount; totalAmount keeps the undiscounted
                // value.
                tvTotalAmount.setText(CommonUtils.formatPrice(amount));
            } else {
                voucherId = null;
                tvOffer.setText(getString(R.string.label_default_money, "0"));
                updateTotalAmount();
                if (voucherCount > 0) {
                    tvOrderUse.setTextColor(ContextCompat.getColor(this, R.color.color_ff530f));
                    tvOrderUse.setText(getString(R.string.text_available, voucherCount));
                }
            }
        }
    }

    private void loadVoucherCount() {
        // 查看现有订单时没有门票信息
        if (doorTicket != null && !TextUtils.isEmpty(doorTicket.getId())) {
            showLoading();
            // The earlier voucher choice is dropped because it was matched to the old quantity.
            voucherId = null;

            UseInfo useInfo = new UseInfo();
            useInfo.ticketId = doorTicket.getId();
            // Vouchers are looked up for this ticket and this quantity.
            useInfo.num = ticketCount;
            VoucherApi voucherApi = ApiClient.create(VoucherApi.class);
            HashMap<String, Object> map = new HashMap<>();
            map.put("useType", 3);
            map.put("pageNo", 0);
            // Integer.MAX_VALUE as page size asks for all usable vouchers in a single page, so the
            // list size is the full count.
            map.put("pageSize", Integer.MAX_VALUE);
            map.put("useInfo", useInfo);
            voucherApi.getUsableVouchers(map).enqueue(new ApiCallback<VoucherListResponse_new>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<VoucherListResponse_new>> apiCall, VoucherListResponse_new response) {
                    // A null response or an empty list both count as no vouchers and grey out the
                    // label.
                    if (response != null && !response.getVoucherList().isEmpty()) {
                        voucherCount = response.getVoucherList().size();
                        tvOrderUse.setTextColor(ContextCompat.getColor(ConfirmEntranceOrderActivity.this, R.color.color_ff530f));
                        tvOrderUse.setText(getString(R.string.text_available, voucherCount));
                    } else {
                        voucherCount = 0;
                        tvOrderUse.setTextColor(ContextCompat.getColor(ConfirmEntranceOrderActivity.this, R.color.color_999999));
                        tvOrderUse.setText(getString(R.string.text_no_coupons_available));
                    }
                }

                // A failed lookup leaves voucherCount and the label as they were; the loading
                // indicator is still hidden in onFinish.
                @Override
                protected void onFailure(Call<RespInfo<VoucherListResponse_new>> apiCall, int errorCode, String message, String content) {
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    hideLoading();
                }
            });
        }
    }
}
