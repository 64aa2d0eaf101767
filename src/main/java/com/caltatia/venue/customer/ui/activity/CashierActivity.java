/*
 * Cashier screen that pays for one order. It reads the order number, payer kind, order type and
 * finish mode from the intent, then loads the order details and the list of enabled payment
 * channels. A countdown runs until the payment deadline, and the user picks one of four channels.
 * Alipay, WeChat and wallet payments each end in queryPayResult, which waits two seconds, asks the
 * server for the order's pay status and turns the answer into sticky EventBus events. Member
 * payment is handed off to AssociatorPayActivity instead. initListener relies on payDialog having
 * been created in initTitle.
 */
package com.caltatia.venue.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.AssociatorPayActivity;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.pay.Pay;
import com.caltatia.venue.customer.pay.bean.PayRequest;
import com.caltatia.venue.customer.payment.PaymentApi;
import com.caltatia.venue.customer.payment.bean.resp.PayWechatResponse;
import com.caltatia.venue.customer.payment.bean.resp.RateListResponse;
import com.caltatia.venue.customer.ui.activity.circle.YqCreateActivity2;
import com.caltatia.venue.customer.ui.activity.order.MyOrderActivity;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.response.MyWalletResponse;
import com.caltatia.venue.customer.wallet.ui.dialog.PasswordDialog;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.RsaUtils;

import java.util.List;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 收银台
 */
public class CashierActivity extends BaseActivity {

    /**
     * Intent extra keys read in readExtras; pay() forwards EXTRA_ORDER_NO and EXTRA_ORDER_TYPE
     * unchanged to AssociatorPayActivity for member payment.
     */
    public static final String EXTRA_ORDER_TYPE = "order_type";
    public static final String EXTRA_FINISH = "finish";
    public static final String EXTRA_WHO_PAY = "who_pay";

    /**
     * Values for EXTRA_WHO_PAY. They choose the title in initTitle, the countdown text in
     * startCountDown and the overtime text in showOvertime, and a successful payment passes the
     * value on through sendMessage(25, whoPay).
     */
    public static final int WHO_PAY_ORDER = 0;
    public static final int WHO_PAY_SALE = 1;
    public static final int WHO_PAY_LOW = 2;
    public static final int WHO_PAY_ORDER_TIP = 3;
    public static final int WHO_PAY_RECHARGE = 4;
    public static final int WHO_PAY_EVENT = 5;//活动订单支付
    public static final int WHO_PAY_EVENT_ORDER = 6;//订单
    public static final String EXTRA_ORDER_NO = "order_no";
    /**
     * Status codes from getUserPayStatus, branched on in queryPayResult. Any other value only
     * hides the loading view.
     */
    private static final int STATE_PENDING = 0;
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_FAILURE = 2;
    /**
     * Values payType can take, set by the four selection handlers and dispatched by pay(). When
     * nothing is selected, payType is null or empty.
     */
    private static final String PAY_TYPE_ALI = "pay_type_ali";
    private static final String PAY_TYPE_WECHAT = "pay_type_wechat";
    private static final String PAY_TYPE_BALANCE = "pay_type_balance";
    private static final String PAY_TYPE_MEMBER = "pay_type_member";
    /**
     * Starts at -1, which matches no WHO_PAY_ constant; readExtras replaces it with the intent
     * value.
     */
    private int whoPay = -1;
    private String orderType = "";
    /**
     * Created in initTitle and wired in initListener. showPayPassword shows it, and it is
     * dismissed only after a wallet payment succeeds.
     */
    private PasswordDialog payDialog;
    private UserSystemApi memberApi;
    /**
     * Read from EXTRA_FINISH with default 0. When it is 0, leaving by the toolbar or back key
     * first opens MyOrderActivity.
     */
    private int finishMode;
    /**
     * Server id of the order, taken from the order details. The Alipay and WeChat requests use it,
     * while wallet payment, status polling and member payment use orderNo.
     */
    private String orderId;

    @BindView(R.id.btn_pay)
    Button btnPay;

    @BindView(R.id.iv_pay_warm)
    ImageView ivPayWarm;

    /**
     * loadRates can only make these two rows visible, never hide them, so each keeps its layout
     * state unless the rate list names its pay type.
     */
    @BindView(R.id.ll_ali)
    LinearLayout llAi;

    @BindView(R.id.ll_wx)
    LinearLayout llWx;

    @BindView(R.id.ll_balance)
    LinearLayout llBalance;

    /**
     * Shown only for VIP orders of certain order types; see loadOrder.
     */
    @BindView(R.id.ll_member)
    LinearLayout llMember;

    @BindView(R.id.iv_member_pay)
    ImageView ivMemberPay;

    @BindView(R.id.tv_member_pay)
    TextView tvMemberPay;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.tv_count_down_date)
    TextView tvCountDownDate;

    @BindView(R.id.tv_order_name)
    TextView tvOrderName;

    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;

    @BindView(R.id.tv_pay_name)
    TextView tvPayName;

    @BindView(R.id.tv_pay_overtime)
    TextView tvPayOvertime;

    /**
     * The chosen channel is recorded by each button's selected state. Selecting one clears the
     * other three.
     */
    @BindView(R.id.cb_balance)
    ImageButton cbBalance;

    @BindView(R.id.cb_ali)
    ImageButton cbAli;

    @BindView(R.id.cb_member)
    ImageButton cbMember;

    @BindView(R.id.cb_wx)
    ImageButton cbWx;

    /**
     * Order number from the intent. loadOrder does nothing when it is empty, and it keys wallet
     * payment, status polling and the success handler.
     */
    private String orderNo;
    /**
     * Set only when loadOrder succeeds; checkBalance does nothing while it is null.
     */
    private OrderDetailsResponse orderDetails;

    private String payType;

    /**
     * Cancelled in onDestroy so that ticks stop updating views after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    private PaymentApi payApi;
    private OrderApi orderApi;
    private WalletApi walletApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cashier;
    }

    /**
     * readExtras must run first, because initTitle reads orderNo and whoPay.
     */
    @Override
    protected void initView(Bundle bundle) {
        readExtras();
        initTitle();
    }

    /**
     * All four API clients must exist before any call is enqueued. loadRates and loadOrder run
     * independently, so either may finish first.
     */
    @Override
    protected void initData(Bundle bundle) {
        payApi = ApiClient.create(PaymentApi.class);
        orderApi = ApiClient.create(OrderApi.class);
        walletApi = ApiClient.create(WalletApi.class);
        memberApi = ApiClient.create(UserSystemApi.class);
        loadRates(); //获取充值比率
        loadOrder();
    }

    @Override
    protected void initListener() {
        // The password is never sent as typed. Each entry fetches a fresh public key and
        // RSA-encrypts the password with the returned modulus and publicKey before payByBalance. A
        // null key response sends nothing and leaves the dialog open.
        payDialog.setListener(new PasswordDialog.PasswordListener() {

            @Override
            public void onPasswordEntered(final String password) {
                memberApi.getPublicKey().enqueue(new ApiCallback<PublicKeyResponse>(CashierActivity.this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<PublicKeyResponse>> call, PublicKeyResponse response) {
                        if (response != null) {
                            payByBalance(RsaUtils.encrypt(password, response.modulus, response.publicKey));
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<PublicKeyResponse>> call, int errCode, String tip, String message) {
                        showShortToast(message);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Creates payDialog here so that it exists before initListener runs. The order number shown
     * comes from the intent until loadOrder replaces it with the server's value, and only
     * WHO_PAY_LOW also changes the payment label.
     */
    private void initTitle() {

        payDialog = new PasswordDialog(this);

        tvOrderNo.setText(orderNo);

        if (whoPay == WHO_PAY_ORDER) {
            setCenterTitleText(getString(R.string.title_order_pay));
        } else if (whoPay == WHO_PAY_SALE) {
            setCenterTitleText(getString(R.string.title_sale_pay));
        } else if (whoPay == WHO_PAY_LOW) {
            setCenterTitleText(getString(R.string.title_low_pay));
            tvPayName.setText(getString(R.string.label_low_pay));
        } else if (whoPay == WHO_PAY_ORDER_TIP) {
            setCenterTitleText(getString(R.string.title_order_pay));
        } else if (whoPay == WHO_PAY_RECHARGE) {
            setCenterTitleText(getString(R.string.title_order_pay));
        } else if (whoPay == WHO_PAY_EVENT) {
            setCenterTitleText(R.string.title_order_event);
        } else if (whoPay == WHO_PAY_EVENT_ORDER) {
            setCenterTitleText(R.string.title_order_event);
        } else {
            setCenterTitleText(getString(R.string.title_order_pay));
        }
    }

    /**
     * 获取充值比率
     */
    private void loadRates() {
        // The rate list decides which third-party channels appear. The GONE check makes repeated
        // entries of the same type harmless, and a failure leaves both rows unchanged.
        payApi.getRateList().enqueue(new ApiCallback<List<RateListResponse>>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<List<RateListResponse>>> call, List<RateListResponse> responseList) {
                if (responseList != null && !responseList.isEmpty()) {
                    for (RateListResponse response : responseList) {
                        // 0: WeChat, 1: Alipay
                        if (response.payType == 0 && llWx.getVisibility() == View.GONE) {
                            llWx.setVisibility(View.VISIBLE);
                        }

                        if (response.payType == 1 && llAi.getVisibility() == View.GONE) {
                            llAi.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<List<RateListResponse>>> call, int errCode, String tip, String message) {
                showShortToast(message);
            }
        });
    }

    private void loadWallet() {
        // Fetched each time wallet payment is chosen, so the balance check uses the current
        // balance. A null response does nothing.
        walletApi.getMyWallet().enqueue(new ApiCallback<MyWalletResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<MyWalletResponse>> call, MyWalletResponse response) {
                if (response != null) {
                    checkBalance(response);
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<MyWalletResponse>> call, int errCode, String tip, String message) {
                showShortToast(message);
            }
        });
    }

    /**
     * finishMode defaults to 0, so without EXTRA_FINISH the orders list opens on exit.
     */
    private void readExtras() {
        orderNo = getStringExtra(EXTRA_ORDER_NO);
        whoPay = getIntExtra(EXTRA_WHO_PAY);
        orderType = getStringExtra(EXTRA_ORDER_TYPE);
        finishMode = getIntExtra(EXTRA_FINISH, 0);
    }

    private void loadOrder() {
        // With an empty order number no request is made, so the screen keeps its layout defaults
        // and orderDetails stays null.
        if (!TextUtils.isEmpty(orderNo)) {
            showLoading();
            orderApi.getBusinessOrderDetails(orderNo, orderType).enqueue(new ApiCallback<OrderDetailsResponse>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<OrderDetailsResponse>> call, OrderDetailsResponse response) {
                    hideLoading();
                    if (response != null) {
                        orderDetails = response;
                        // An isDelete of 0 means the order is still payable. Any other value shows
                        // the overtime state immediately.
                        if (response.getIsDelete() == 0) {
                            // The left time is a string of milliseconds. "0" hides the countdown,
                            // overtime and warning views. Any other value is parsed and counted
                            // down; for example, "90000" gives a 90-second countdown ticking each
                            // second.
                            if (response.getOrderLeftTime().equals("0")) {
                                tvCountDownDate.setVisibility(View.GONE);
                                tvPayOvertime.setVisibility(View.GONE);
                                ivPayWarm.setVisibility(View.GONE);
                            } else {
                                //开启倒计时
                                startCountDown(Long.valueOf(response.getOrderLeftTime()));
                                ivPayWarm.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //已超时
                            showOvertime();
                        }
                        // These fields are set whether or not the order has timed out, so payment
                        // can still be attempted from the overtime state.
                        orderId = response.getId();
                        tvOrderNo.setText(response.getOrderNo());
                        tvOrderName.setText(response.getOrderName());
                        // The displayed price is the face price, while checkBalance compares the
                        // wallet against the total price.
                        tvOrderPrice.setText(getString(R.string.label_default_price, String.valueOf(response.getFacePrice())));

                        String orderType = orderDetails.getOrderType();
                        String vipType = orderDetails.getVipType();

                        // The member row appears only when vipType is "1" and the order type is
                        // "0", "1", "2" or "15". It is hidden again while YqCreateActivity2 is in
                        // the application's activity list.
                        if (!TextUtils.isEmpty(vipType) && vipType.equals("1")) {
                            if (!TextUtils.isEmpty(orderType) && (orderType.equals("0") || orderType.equals("1") || orderType.equals("2") || orderType.equals("15"))) {
                                if (ExitApplication.getInstance().hasActivity(YqCreateActivity2.class)) {
                                    llMember.setVisibility(View.GONE);
                                } else {
                                    llMember.setVisibility(View.VISIBLE);
                                }

                                // A positive voucher price disables the row, icon and button.
                                // Disabled views do not deliver clicks, so member payment cannot
                                // be selected, and the label is greyed and drawn in two sizes.
                                if (orderDetails.getVoucherPrice() > 0) {
                                    llMember.setEnabled(false);
                                    ivMemberPay.setEnabled(false);
                                    cbMember.setEnabled(false);
                                    String text = getString(R.string.label_pay_member_not_use);
                                    SpannableString spanText = new SpannableString(text);
                                    // The fixed offsets 0–5 and 6–21 require
                                    // label_pay_member_not_use to be at least 21 characters long.
                                    spanText.setSpan(new AbsoluteSizeSpan(13, true), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    //设置字体大小 true表示前面的字体大小单位为dip
                                    spanText.setSpan(new AbsoluteSizeSpan(8, true), 6, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    tvMemberPay.setTextColor(getResources().getColor(R.color.color_a8a8a8));
                                    tvMemberPay.setText(spanText);
                                } else {
                                    tvMemberPay.setText(getString(R.string.label_pay_member));
                                }
                            }
                        }

                    }
                }

                // On failure the screen keeps its layout defaults and orderDetails stays null.
                @Override
                protected void onFailure(Call<RespInfo<OrderDetailsResponse>> call, int errCode, String tip, String message) {
                    showShortToast(message);
                    hideLoading();
                }
            });
        }
    }

    /**
     * 已超时
     */
    private void showOvertime() {
        // Reached either when the order arrives already timed out or when the countdown finishes.
        // Only WHO_PAY_SALE and WHO_PAY_LOW replace the overtime text; other kinds keep the
        // layout's text.
        tvCountDownDate.setVisibility(View.GONE);
        tvPayOvertime.setVisibility(View.VISIBLE);
        ivPayWarm.setVisibility(View.VISIBLE);
        if (whoPay == WHO_PAY_SALE) {
            tvPayOvertime.setText(getString(R.string.label_sale_pay_overtime));
        } else if (whoPay == WHO_PAY_LOW) {
            tvPayOvertime.setText(getString(R.string.label_low_pay_overtime));
        }
    }

    private void pay() {
        // Reports a toast and does nothing when no channel is selected. Member payment opens a
        // separate screen, and no result is polled here for it.
        if (TextUtils.isEmpty(payType)) {
            showShortToast(getString(R.string.toast_pay_platform));
        } else if (payType.equals(PAY_TYPE_ALI)) {
            payAli();
        } else if (payType.equals(PAY_TYPE_WECHAT)) {
            payWechat();
        } else if (payType.equals(PAY_TYPE_BALANCE)) {
            payBalance();
        } else if (payType.equals(PAY_TYPE_MEMBER)) {
            Intent intent = new Intent(this, AssociatorPayActivity.class);
            intent.putExtra(EXTRA_ORDER_NO, orderNo);
            intent.putExtra(EXTRA_ORDER_TYPE, orderType);
            startActivity(intent);
        }
    }

    private void payWechat() {
        showLoading();
        // The prepay response is serialised to JSON with Gson and passed to Pay as order info with
        // code 0. The callback ignores the SDK's reported code and message and always asks the
        // server for the real status.
        payApi.getWechatPrepayId(orderId).enqueue(new ApiCallback<PayWechatResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<PayWechatResponse>> call, PayWechatResponse response) {
                hideLoading();
                if (response != null) {
                    String orderInfo = new Gson().toJson(response);
                    new Pay(CashierActivity.this, new Pay.PayCallback() {
                        @Override
                        public void onPayResult(String payType, int code, String msg) {
                            queryPayResult();
                        }
                    }).startPay(new PayRequest(orderId, orderInfo, 0));
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<PayWechatResponse>> call, int errCode, String tip, String message) {
                showShortToast(message);
                hideLoading();
            }
        });
    }

    private void payAli() {
        showLoading();
        // The returned string is passed unchanged to Pay as order info with code 1, and the result
        // is likewise confirmed through queryPayResult rather than the SDK callback.
        payApi.queryAlipayResult(orderId).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, final String response) {
                hideLoading();
                if (response != null) {
                    new Pay(CashierActivity.this, new Pay.PayCallback() {
                        @Override
                        public void onPayResult(String payType, int code, String msg) {
                            queryPayResult();
                        }
                    }).startPay(new PayRequest(orderId, response, 1));
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int errCode, String tip, String message) {
                showShortToast(message);
                hideLoading();
            }
        });
    }

    private void payBalance() {
        // Wallet payment always begins by reloading the wallet; checkBalance continues the flow
        // when that call succeeds.
        loadWallet();
    }

    private void checkBalance(MyWalletResponse wallet) {
        if (!TextUtils.isEmpty(orderNo) && orderDetails != null) {

            // For example, with a balance of 20.0 and a total price of "25.50", 20.0 < 25.5 shows
            // the not-enough toast. With a balance of 30.0 the payment proceeds.
            double money = Double.valueOf(orderDetails.getTotalPrice());

            if (wallet.balance < money) {
                showShortToast(getString(R.string.toast_pay_balance_not_enough));
            } else {
                // A password flag of "1" opens the password dialog, whose listener later calls
                // payByBalance with the encrypted text. Any other value pays straight away without
                // a password.
                if (wallet.password.equals("1")) {
                    showPayPassword();
                } else {
                    payByBalance("");
                }
            }
        }
    }

    private void payByBalance(String password) {
        showLoading();
        // The dialog is dismissed only on success, so after a failure it stays open for another
        // try.
        walletApi.payByWallet(password, orderNo).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, String response) {
                hideLoading();
                if (response != null) {
                    payDialog.dismiss();
                    queryPayResult();
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int errCode, String tip, String message) {
                showShortToast(message);
                hideLoading();
            }
        });
    }

    private void queryPayResult() {
        showLoading();
        // The loading view appears at once, but the status request is sent only after 2000 ms.
        // onFinish hides the loading view whichever way the request ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                payApi.getUserPayStatus(orderNo).enqueue(new ApiCallback<Integer>(CashierActivity.this) {

                    @Override
                    protected void onSuccess(Call<RespInfo<Integer>> call, Integer response) {
                        if (response != null) {
                            // A pending payment still leaves this screen: it posts PAY_WAIT, opens
                            // the orders list and finishes.
                            if (response == STATE_PENDING) {
                                //待支付
                                showShortToast(getString(R.string.toast_pay_wait));
                                EventBusHelper.postSticky(new ActionEvent(EventType.PAY_WAIT));
                                startActivity(MyOrderActivity.class);
                                finish();
                            } else if (response == STATE_SUCCESS) {
                                //支付成功
                                showShortToast(R.string.toast_pay_success);
                                // The success and failure events are sticky, so subscribers that
                                // register later also receive them; this class handles both in
                                // onMessageEvent.
                                EventBusHelper.postSticky(new ActionEvent(EventType.PAY_SUCCESS));
                                sendMessage(25, whoPay);
                            } else if (response == STATE_FAILURE) {
                                //支付失败
                                showShortToast(R.string.toast_pay_failure);
                                EventBusHelper.postSticky(new ActionEvent(EventType.PAY_FAILURE));
                                sendMessage(26);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<Integer>> call, int errCode, String tip, String message) {
                        showShortToast(message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });

            }
        }, 2000);

    }

    private void startCountDown(long millisInFuture) {
        // Ticks every 1000 ms with the remaining time formatted by DateUtil. whoPay values not
        // listed below leave the countdown text unchanged, and finishing switches to the overtime
        // state.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String time = DateUtil.formatCountDownTime(millisUntilFinished);
                // WHO_PAY_ORDER, the two event kinds and WHO_PAY_ORDER_TIP share the same order
                // tip text.
                if (whoPay == WHO_PAY_ORDER || whoPay == WHO_PAY_EVENT || whoPay == WHO_PAY_EVENT_ORDER) {
                    tvCountDownDate.setText(getString(R.string.label_order_pay_tip, time));
                } else if (whoPay == WHO_PAY_SALE) {
                    tvCountDownDate.setText(getString(R.string.label_sale_pay_tip, time));
                } else if (whoPay == WHO_PAY_LOW) {
                    tvCountDownDate.setText(getString(R.string.label_low_pay_tip, time));
                } else if (whoPay == WHO_PAY_ORDER_TIP) {
                    tvCountDownDate.setText(getString(R.string.label_order_pay_tip, time));
                } else if (whoPay == WHO_PAY_RECHARGE) {
                    tvCountDownDate.setText(getString(R.string.label_recharge_pay_tip, time));
                }
            }

            @Override
            public void onFinish() {
                showOvertime();
            }
        };
        countDownTimer.start();
    }

    /**
     * Dispatches on whatever payType the selection handlers last set.
     */
    @OnClick({R.id.btn_pay})
    public void onViewClicked() {
        pay();
    }

    /**
     * Clicking either the button or its row toggles the selection. A second click clears payType,
     * and selecting this channel clears the other three buttons.
     */
    @OnClick({R.id.cb_ali, R.id.ll_ali})
    public void onAliCheckChange() {
        if (cbAli.isSelected()) {
            cbAli.setSelected(false);
            payType = "";
        } else {
            cbAli.setSelected(true);
            payType = PAY_TYPE_ALI;

            cbWx.setSelected(false);
            cbBalance.setSelected(false);
            cbMember.setSelected(false);
        }
    }

    @OnClick({R.id.cb_wx, R.id.ll_wx})
    public void onWechatCheckChange() {
        if (cbWx.isSelected()) {
            cbWx.setSelected(false);
            payType = "";
        } else {
            cbWx.setSelected(true);
            payType = PAY_TYPE_WECHAT;

            cbAli.setSelected(false);
            cbBalance.setSelected(false);
            cbMember.setSelected(false);
        }
    }

    @OnClick({R.id.cb_balance, R.id.ll_balance})
    public void onBalanceCheckChange() {
        if (cbBalance.isSelected()) {
            cbBalance.setSelected(false);
            payType = "";
        } else {
            cbBalance.setSelected(true);
            payType = PAY_TYPE_BALANCE;

            cbAli.setSelected(false);
            cbWx.setSelected(false);
            cbMember.setSelected(false);
        }
    }

    @OnClick({R.id.cb_member, R.id.ll_member})
    public void onMemberCheckChange() {
        if (cbMember.isSelected()) {
            cbMember.setSelected(false);
            payType = "";
        } else {
            cbMember.setSelected(true);
            payType = PAY_TYPE_MEMBER;

            cbAli.setSelected(false);
            cbWx.setSelected(false);
            cbBalance.setSelected(false);
        }
    }

    /**
     * Guarded because the dialog is created only in initTitle.
     */
    private void showPayPassword() {
        if (payDialog != null) {
            payDialog.showDialog();
        }
    }

    @Override
    protected void onToolbarNavigationClick() {
        // With finishMode 0 the orders list is opened before the default navigation behaviour
        // runs.
        if (finishMode == 0) {
            startActivity(MyOrderActivity.class);
        }
        super.onToolbarNavigationClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen, after first opening the orders list when finishMode is
        // 0, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (finishMode == 0) {
                startActivity(MyOrderActivity.class);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        // Event types other than PAY_FAILURE and PAY_SUCCESS are ignored.
        switch (event.source) {
            case PAY_FAILURE: //接收到支付失败的消息
                startActivity(MyOrderActivity.class);
                finish();

                break;
            case PAY_SUCCESS: //接收到支付成功的消息
                // The success handler receives orderNo together with the order type from the
                // loaded details.
                CommonUtils.handlePaySuccess(this, orderNo, orderDetails.getOrderType());
                break;
        }
    }
}
