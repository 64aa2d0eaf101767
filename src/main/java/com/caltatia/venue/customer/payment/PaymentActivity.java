/*
 * Runs the payment screen for one order. It fetches the order's payment channels and card list
 * from PaymentApi, then builds the order summary, a countdown and the channel choices from that
 * reply. The reply is kept in payMethodResponse and drives most of what is shown. payType and
 * selectedCardNo hold the user's current choice; the click handlers and the card RadioGroup
 * listener write them. Paying first creates the payment on the server and passes the WeChat or
 * Alipay data to Pay, then queryPayResult checks the order status two seconds later. A confirmed
 * payment opens a success screen chosen by order type, while backing out goes through
 * finishAndNavigate, which prunes tracked activities and may open an order detail screen.
 */
package com.caltatia.venue.customer.payment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.ui.AssociatorCardRechargeActivity;
import com.caltatia.venue.customer.associator.ui.AssociatorPurchaseActivity;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.pay.Pay;
import com.caltatia.venue.customer.pay.bean.PayRequest;
import com.caltatia.venue.customer.payment.bean.OrderTypeBean;
import com.caltatia.venue.customer.payment.bean.resp.OnLinePayResponse;
import com.caltatia.venue.customer.payment.bean.resp.PayMethodResponse;
import com.caltatia.venue.customer.shop.ui.activity.WriteOrderActivity;
import com.caltatia.venue.customer.ui.activity.activity.ActivityJoinActivity;
import com.caltatia.venue.customer.ui.activity.circle.YqCreateActivity2;
import com.caltatia.venue.customer.ui.activity.order.AllOrderListActivity;
import com.caltatia.venue.customer.ui.activity.order.BallLiveDetailsActivity;
import com.caltatia.venue.customer.ui.activity.order.ConfirmEntranceOrderActivity;
import com.caltatia.venue.customer.ui.activity.order.ConfirmOrderActivity;
import com.caltatia.venue.customer.ui.activity.order.EntranceTicketActivity;
import com.caltatia.venue.customer.ui.activity.order.PlaceOrderDetailsActivity;
import com.caltatia.venue.customer.ui.activity.order.SellCardOrderDetailsActivity;
import com.caltatia.venue.customer.ui.activity.order.TicketTrainOrderDetailsActivity;
import com.caltatia.venue.customer.ui.activity.venue.FilterVenueActivity;
import com.caltatia.venue.customer.ui.activity.venue.SearchVenueActivity;
import com.caltatia.venue.customer.ui.activity.venue.SelectSessionActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueBookingSuccessActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.views.MyRadioButton;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.tencent.stat.StatService;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Overrides BaseActivity's layout, initView and initData hooks; the loading, toast, sendMessage
 * and startActivity helpers it calls are inherited.
 */
public class PaymentActivity extends BaseActivity {

    /**
     * String tags stored in payType to record the chosen channel; payCommit compares them with
     * equals, so any other value, or null, starts no payment.
     */
    private final static String ALI_PAY_TYPE = "pay_type_ali";
    private final static String WECHAT_PAY_TYPE = "pay_type_wechat";
    private final static String VIP_PAY_TYPE = "pay_type_vip";
    /**
     * Numeric channel codes: matched against the server's payTypeList in loadPayMethods and sent
     * to onlinePay, where the WeChat path passes 0 and the Alipay path 1.
     */
    private final static int TYPE_WECHAT = 0;
    private final static int TYPE_ALI = 1;
    private final static int TYPE_VIP = 2;


    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    /**
     * Holds one MyRadioButton per usable card, added at runtime; its checked-change listener is
     * the only place that sets selectedCardNo to a card number.
     */
    @BindView(R.id.rg_vip_select)
    RadioGroup rGVipSelect;

    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;

    @BindView(R.id.ll_way)
    LinearLayout llWay;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;


    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_pay_method)
    TextView tvpPayMethod;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.ib_wx)
    ImageButton ibWx;

    @BindView(R.id.ib_ali)
    ImageButton ibAli;
    @BindView(R.id.divider_ali)
    View dividerAli;
    @BindView(R.id.divider_vip)
    View dividerVip;

    /**
     * Shows either the activity no-refund notice or the card-visibility notice; showFacePrice
     * hides it for every order type except activity orders.
     */
    @BindView(R.id.tv_card_pay_warn)
    TextView tvCardPayWarn;
    @BindView(R.id.tv_card_money)
    TextView tvCardMoney;

    private String orderNo;
    // 一级订单类型
    private int productType;
    private String facePrice;
    private String orderName;
    /**
     * Starts as the intent extra so handleBack can branch before the network reply, then
     * loadPayMethods overwrites it with the server's type, which every later branch reads.
     */
    private int orderType;
    /**
     * One of the three *_PAY_TYPE tags, or null until a channel or card is chosen; payCommit
     * refuses to proceed while it is empty.
     */
    private String payType;
    private PaymentApi paymentService;
    /**
     * Card number of the checked radio button; cleared when either channel button is tapped or the
     * group is cleared, and payByVip needs it to be non-empty.
     */
    private String selectedCardNo;
    private String cardName;
    private String cardBalance;
    private View detailView;
    private View membershipRechargeView;
    private View membershipBuyView;
    private String cardRechargeAmount;
    /**
     * Created only when the server's leftTime is positive; cancelled in onDestroy so no tick
     * touches views after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Server reply kept for later handlers; startCountdown, showMarkPrice, showFacePrice and
     * selectCard dereference it, so they must not run before loadPayMethods succeeds.
     */
    private PayMethodResponse payMethodResponse;
    private View activityView;
    private String activityName;
    private PayOffDialog exitDialog;
    private View entranceTicketView;
    private String entranceTicketName, entranceTicketSale, entranceTicketCount;
    private String venueName;
    private Integer payTypeCode = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initData(Bundle state) {
        // loadPayMethods sends orderNo, so it depends on initView having already read that extra
        // from the intent.
        paymentService = ApiClient.create(PaymentApi.class);
        loadPayMethods();
    }


    @Override
    protected void initView(Bundle state) {
        setCenterTitleText(R.string.payment_toolbar_title);
        // The default of "0" for balance and sale price lets fillRechargeView and fillEntranceView
        // parse them with Double.valueOf when no extra was supplied.
        orderNo = getStringExtra("extra_order_no");
        productType = getIntExtra("extra_product_type", 0);
        orderType = getIntExtra("extra_order_type");
        venueName = getStringExtra("extra_venue_name");
        cardName = getStringExtra("extra_card_name");
        cardBalance = getStringExtra("extra_card_balance", "0");
        cardRechargeAmount = getStringExtra("extra_card_recharge_amount", "");
        activityName = getStringExtra("extra_activity_name");
        entranceTicketName = getStringExtra("extra_entrance_ticket_name", "");
        entranceTicketSale = getStringExtra("extra_entrance_ticket_sale", "0");
        entranceTicketCount = getStringExtra("extra_entrance_ticket_count", "0");
        // Confirming the dialog does what handleBack does for the other order types: send message
        // 26, then call finishAndNavigate(true).
        exitDialog = new PayOffDialog(this);
        exitDialog.setListener(new PayOffDialog.PayOffListener() {
            @Override
            public void onConfirm() {
                sendMessage(26);
                finishAndNavigate(true);
            }
        });
    }

    /**
     * 完成Activity，按需跳转订单详情页面
     */
    private void finishAndNavigate(boolean payback) {
        // Each check below assigns finished outright, so later checks override earlier ones.
        // Example: with ConfirmOrderActivity and PlaceOrderDetailsActivity both tracked, finished
        // becomes true at the first check, then false at the detail-screen check, so no detail
        // page opens.
        boolean finished = false;

        // Each entry screen that led here is removed from ExitApplication's tracking by simple
        // name, and its presence marks that an order detail screen should open.
        if (ExitApplication.getInstance().hasActivity(ConfirmOrderActivity.class)) {
            ExitApplication.getInstance().removeActivityByName(ConfirmOrderActivity.class.getSimpleName());
            finished = true;
        }

        if (ExitApplication.getInstance().hasActivity(AssociatorPurchaseActivity.class)) {
            ExitApplication.getInstance().removeActivityByName(AssociatorPurchaseActivity.class.getSimpleName());
            finished = true;
        }

        if (ExitApplication.getInstance().hasActivity(AssociatorCardRechargeActivity.class)) {
            ExitApplication.getInstance().removeActivityByName(AssociatorCardRechargeActivity.class.getSimpleName());
            finished = true;
        }

        if (ExitApplication.getInstance().hasActivity(ActivityJoinActivity.class)) {
            ExitApplication.getInstance().removeActivityByName(ActivityJoinActivity.class.getSimpleName());
            finished = true;
        }


        if (ExitApplication.getInstance().hasActivity(WriteOrderActivity.class)) {
            ExitApplication.getInstance().removeActivityByName(WriteOrderActivity.class.getSimpleName());
            finished = true;
        }
        // The order list screen is left in place; its presence alone requests the detail screen.
        if (ExitApplication.getInstance().hasActivity(AllOrderListActivity.class)) {
            finished = true;
        }
        // An already open detail screen of these kinds cancels opening another one, whatever was
        // set above.
        if (ExitApplication.getInstance().hasActivity(PlaceOrderDetailsActivity.class)
                || ExitApplication.getInstance().hasActivity(BallLiveDetailsActivity.class)
                || ExitApplication.getInstance().hasActivity(SellCardOrderDetailsActivity.class)) {
            finished = false;
        }
        // When payback is true the entrance confirm screen is kept and no detail screen opens;
        // after payment (payback false) it is removed and a detail screen is opened.
        if (ExitApplication.getInstance().hasActivity(ConfirmEntranceOrderActivity.class)) {
            if (!payback) {
                ExitApplication.getInstance().removeActivityByName(ConfirmEntranceOrderActivity.class.getSimpleName());
                finished = true;
            } else {
                finished = false;
            }
        }
        // When YqCreateActivity2 and ConfirmOrderActivity are both tracked, the venue filter,
        // home, search and session screens plus ConfirmOrderActivity are removed by name, and
        // finished is cleared.
        if (ExitApplication.getInstance().hasActivity(YqCreateActivity2.class)) {
            if (ExitApplication.getInstance().hasActivity(ConfirmOrderActivity.class)) {
                ExitApplication.getInstance().removeActivityByName(FilterVenueActivity.class.getSimpleName());
                ExitApplication.getInstance().removeActivityByName(VenueHomeActivity.class.getSimpleName());
                ExitApplication.getInstance().removeActivityByName(SearchVenueActivity.class.getSimpleName());
                ExitApplication.getInstance().removeActivityByName(SelectSessionActivity.class.getSimpleName());
                ExitApplication.getInstance().removeActivityByName(ConfirmOrderActivity.class.getSimpleName());
                finished = false;
            }
        }

        if (finished) {
            openOrderDetail(payback);
        }
        // This screen finishes in every case, whether or not a detail screen was started.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onToolbarNavigationClick() {
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void showDetailLayout() {
        // Inflates exactly one detail layout into llOrderDetail, chosen by orderType; each fill
        // method checks its own view field for null, so this choice decides which of them writes
        // anything.
        if (orderType == OrderTypeBean.TYPE_ORDER_MEMBERSHIP_CARD_RECHARGE) {
            inflateRechargeView();
        } else if (orderType == OrderTypeBean.TYPE_ORDER_MEMBERSHIP_CARD_BUY) {
            inflateBuyView();
        } else if (orderType == OrderTypeBean.TYPE_ORDER_ACTIVITY) {
            inflateActivityView();
        } else if (orderType == OrderTypeBean.TYPE_ORDER_ENTRANCE_TICKET) {
            inflateEntranceView();
        } else {
            inflateDetailView();
        }
    }

    private void showExitDialog() {
        // The isShowing check keeps repeated back presses from calling show again on a dialog that
        // is already open.
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    private void handleBack() {
        // Ticket, train and mall orders ask for confirmation before leaving; every other type
        // leaves at once with the same message and navigation that the dialog's confirm uses.
        if (orderType == OrderTypeBean.TYPE_ORDER_TRAIN || orderType == OrderTypeBean.TYPE_ORDER_TICKET || orderType == OrderTypeBean.TYPE_ORDER_MALL) {
            showExitDialog();
        } else {
            sendMessage(26);
            finishAndNavigate(true);
        }
    }

    /**
     * 获取可用的支付方式，决定显示的支付列表
     */
    private void loadPayMethods() {

        showLoading();
        // bindToLifecycle ties the request to this activity's lifecycle, and the reply passes
        // through ResponseHandler's transformer before CallbackObserver's callbacks run.
        paymentService.getPayMethod(orderNo).compose(bindToLifecycle()).compose(ResponseHandler.<PayMethodResponse>responseTransformer())
                .subscribe(new CallbackObserver<PayMethodResponse>() {
                    @Override
                    public void onSuccess(PayMethodResponse payMethodResponse) {
                        // A null body skips all setup below: no summary, no countdown and no
                        // payment options.
                        if (payMethodResponse != null) {
                            PaymentActivity.this.payMethodResponse = payMethodResponse;
                            orderName = payMethodResponse.orderName;
                            facePrice = payMethodResponse.facePrice;
                            // orderType is replaced before showDetailLayout and the other show
                            // methods run, because each of them branches on it.
                            orderType = payMethodResponse.type;
                            List<PayMethodResponse.CardInfoListBean> cardInfoList = payMethodResponse.getCardInfoList();
                            //默认选择卡支付，进入详情页的原原价
                            final String facePriceText = payMethodResponse.getFacePrice();
                            // Order matters here. The detail layout must be inflated before
                            // showOrderInfo fills it, and payMethodResponse must already be stored
                            // because startCountdown and the price methods read it.
                            showDetailLayout();
                            startCountdown();
                            showMarkPrice();
                            showWarnText();
                            showOrderInfo();
                            showFacePrice();
                            // A checked card keeps payType on the card whatever its place in
                            // payTypeList. Alipay selects itself only while no card is checked,
                            // and checking the first card button fires the listener, which
                            // switches payType to the card.
                            for (Integer payType : payMethodResponse.payTypeList) {
                                payTypeCode = payType;
                                // Codes other than 0, 1 and 4 match no case and are ignored. A
                                // repeated code hits its case again: the visibility checks stop
                                // views from being set up twice, but for code 4 the listener is
                                // set again and the first button is checked again.
                                switch (payType) {
                                    case TYPE_WECHAT:
                                        if (llWx.getVisibility() == View.GONE) llWx.setVisibility(View.VISIBLE);
                                        break;
                                    case TYPE_ALI:
                                        if (llAli.getVisibility() == View.GONE) {
                                            llAli.setVisibility(View.VISIBLE);
                                            dividerAli.setVisibility(View.VISIBLE);
                                        }
                                        if (rGVipSelect.getCheckedRadioButtonId() == -1) selectAliPay();
                                        break;
                                    // Code 4 builds the card list, and adds buttons only while
                                    // rlVip is still GONE, that is, on the first pass.
                                    case 4:
                                        if (rlVip.getVisibility() == View.GONE) {
                                            rlVip.setVisibility(View.VISIBLE);
                                            dividerVip.setVisibility(View.VISIBLE);
                                            //会员选择支付部分特殊处理

                                            //可用卡的数量
                                            int cardValidSize = 0;
                                            // Only cards with a positive cardPayStatus get a
                                            // button; cardValidSize counts them to decide whether
                                            // ll_vip shows.
                                            for (int i = 0; i < cardInfoList.size(); i++) {
                                                PayMethodResponse.CardInfoListBean cardInfoListBean = cardInfoList.get(i);
                                                int cardPayStatus = cardInfoListBean.getCardPayStatus();
                                                String cardName = cardInfoListBean.getCardName();
                                                if (cardPayStatus > 0) {
                                                    cardValidSize++;
                                                    //动态加载单选按钮
                                                    int cardPayType = cardInfoListBean.getCardPayType();
                                                    int giveNum = cardInfoListBean.getGiveNum();
                                                    String cardPrice = cardInfoListBean.getCardPrice();
                                                    String cardNo = cardInfoListBean.getCardNo();
                                                    // Each button is inflated from its own layout and
                                                    // carries its CardInfoListBean and card number,
                                                    // which the checked-change listener reads back.
                                                    MyRadioButton radioButton = (MyRadioButton) View.inflate(PaymentActivity.this, R.layout.activity_payment_card_item, null);
                                                    radioButton.setCardBean(cardInfoListBean);
                                                    radioButton.setCardNo(cardNo);
                                                    String discount = cardInfoListBean.getDiscount();
                                                    String orderPrice = cardInfoListBean.getCredit();
                                                    final float[] discountFloat = new float[1];

                                                    // cardPayType 3 shows a money balance, 4 a balance
                                                    // with a discount, and any other value a count. In
                                                    // each case a null or zero credit picks the shorter
                                                    // string resource that leaves the credit out.
                                                    // Example: credit "0" uses payment_balance_1, while
                                                    // credit "5" uses payment_balance with 5 as its
                                                    // second argument.
                                                    if (cardPayType == 3) {
                                                        if (orderPrice == null) {
                                                            radioButton.setTexts(cardName + "", getString(R.string.payment_balance_1, CommonUtils.formatPriceFull(Double.valueOf(cardPrice))));
                                                        } else {
                                                            if (Float.parseFloat(orderPrice) == 0) {
                                                                radioButton.setTexts(cardName + "", getString(R.string.payment_balance_1, CommonUtils.formatPriceFull(Double.valueOf(cardPrice))));
                                                            } else {
                                                                radioButton.setTexts(cardName + "", getString(R.string.payment_balance, CommonUtils.formatPriceFull(Double.valueOf(cardPrice)), orderPrice));
                                                            }
                                                        }
                                                    } else if (cardPayType == 4) {
                                                        // A missing discount counts as 0. Values below 1 are
                                                        // scaled by ten, so "0.8" shows as 8.0, while "8"
                                                        // stays 8.0.
                                                        discountFloat[0] = discount == null ? 0 : Float.parseFloat(discount);
                                                        discountFloat[0] = discountFloat[0] < 1 ? discountFloat[0] * 10 : discountFloat[0];
                                                        if (orderPrice == null) {
                                                            radioButton.setTexts(cardName + "", getString(R.string.payment_balance_discount_1, CommonUtils.formatPriceFull(Double.valueOf(cardPrice)), discountFloat[0] + ""));
                                                        } else {
                                                            if (Float.parseFloat(orderPrice) == 0) {
                                                                radioButton.setTexts(cardName + "", getString(R.string.payment_balance_discount_1, CommonUtils.formatPriceFull(Double.valueOf(cardPrice)), discountFloat[0] + ""));
                                                            } else {
                                                                radioButton.setTexts(cardName + "", getString(R.string.payment_balance_discount, CommonUtils.formatPriceFull(Double.valueOf(cardPrice)), discountFloat[0] + "", orderPrice + ""));
                                                            }
                                                        }
                                                    } else {
                                                        // The count is cast to int, which truncates: "12.0"
                                                        // and "12.9" both show 12. A count of -99 shows a
                                                        // fixed literal text instead of the formatted count.
                                                        int cardPriceInt = (int) Float.parseFloat(cardPrice);
                                                        if (orderPrice == null) {
                                                            radioButton.setTexts(cardName + "", cardPriceInt != -99 ? getString(R.string.payment_balance_times_1, cardPriceInt + "") : "余额无限");
                                                        } else {
                                                            if (Float.parseFloat(orderPrice) == 0) {
                                                                radioButton.setTexts(cardName + "", cardPriceInt != -99 ? getString(R.string.payment_balance_times_1, cardPriceInt + "") : "余额无限");
                                                            } else {
                                                                radioButton.setTexts(cardName + "", cardPriceInt != -99 ? getString(R.string.payment_balance_times, cardPriceInt + "", orderPrice + "") : "余额无限");
                                                            }
                                                        }
                                                    }


                                                    // Each button spans the group's width and is 61 dp
                                                    // tall, converted to pixels by DisplayUtil.dip2px.
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.uuzuche.lib_zxing.DisplayUtil.dip2px(PaymentActivity.this, 61));
                                                    rGVipSelect.addView(radioButton, layoutParams);
                                                }
                                            }
                                            // ll_vip is hidden when no card qualified, even though
                                            // rlVip was made visible above.
                                            if (cardValidSize > 0) {
                                                ll_vip.setVisibility(View.VISIBLE);
                                            } else {
                                                ll_vip.setVisibility(View.GONE);
                                            }
                                        }
                                        // The listener is registered before the first button is
                                        // checked, so the default check already runs selectCard
                                        // and sets selectedCardNo.
                                        rGVipSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                                                // A cleared group reports an id of -1, for which
                                                // findViewById returns null, so the else branch
                                                // resets selectedCardNo.
                                                MyRadioButton radioButton = (MyRadioButton) findViewById(checkId);
                                                if (radioButton != null) {
                                                    PayMethodResponse.CardInfoListBean cardInfoListBean = radioButton.getCardBean();
                                                    //选中
                                                    selectCard(cardInfoListBean);
                                                    //如果是折扣卡，就展示优惠信息
                                                    if (cardInfoListBean.getCardPayType() == 4) {
                                                        // selectCard has just drawn the face price;
                                                        // showCardDiscount then overwrites the price, the
                                                        // commit text and the warn line with the card's
                                                        // discounted amount, so this call must come second.
                                                        showCardDiscount(cardInfoListBean, facePriceText);
                                                    }
                                                    selectedCardNo = radioButton.getCardNo();
                                                } else {
                                                    selectedCardNo = null;
                                                }
                                            }
                                        });
                                        //默认选中首个单选按钮
                                        MyRadioButton radioButton = (MyRadioButton) rGVipSelect.getChildAt(0);
                                        if (radioButton != null) {
                                            radioButton.setChecked(true);
                                        }
                                        break;
                                }
                            }
                            // Any usable code in payTypeList counts. An empty list, or one with
                            // no usable code, shows the no-method text.
                            if (payMethodResponse.payTypeList.contains(TYPE_WECHAT) || payMethodResponse.payTypeList.contains(TYPE_ALI) || payMethodResponse.payTypeList.contains(4)) {
                            } else {
                                tvpPayMethod.setText("暂无可用的支付方式");
                            }
                        }

                    }

                    @Override
                    public void onFailure(int code, String message, String raw) {
                        // Shows the raw reply text as a toast after the base handling.
                        super.onFailure(code, message, raw);
                        showShortToast(raw);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    private void startCountdown() {
        // leftTime is handed to CountDownTimer, which treats it as milliseconds.
        long expire = payMethodResponse.leftTime;
        startCountdown(expire);
    }

    private void startCountdown(long expire) {
        // The label is drawn once straight away; with zero or a negative value it shows the
        // expired text and no timer is created.
        updateLeftTime(expire);
        if (expire > 0) {
            // Ticks every 1000 ms, so the label updates each second until the time runs out.
            this.countDownTimer = new CountDownTimer(expire, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateLeftTime(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // On expiry the label switches to the expired text, and the commit button is
                    // greyed and disabled so no payment can start from this screen.
                    Logger.d(TAG, "订单支付超时");
                    updateLeftTime(0);
                    tvCommit.setBackgroundColor(ContextCompat.getColor(PaymentActivity.this, R.color.color_999999));
                    tvCommit.setEnabled(false);
                }
            };
            countDownTimer.start();
        }
    }


    private void updateLeftTime(long expire) {
        if (expire > 0) {
            // The resource is formatted with the remaining time as mm:ss, and the characters from
            // index 6 to the end are coloured, so where the highlight starts depends on the length
            // of the resource's text before the time.
            String text = getString(R.string.payment_expiry_date, DateUtil.format(expire, "mm:ss"));
            tvLeftTime.setText(highlightRange(text, 6, text.length()));
        } else {
            tvLeftTime.setText(R.string.payment_expired);
        }
    }

    /**
     * 显示具体支付金额
     */
    private void showMarkPrice() {
        // Uses the server's face price; the first two characters of the formatted string get the
        // accent colour and the sp_16 size.
        String text = getString(R.string.payment_mark_price, CommonUtils.formatPriceFull(Double.valueOf(payMethodResponse.facePrice)));
        tvPrice.setText(highlightRangeSized(text, 0, 2));
    }

    private void showWarnText() {
        // Clears any strike-through left by showCardDiscount before the text is reset.
        tvWarn.setPaintFlags(tvWarn.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        tvWarn.setText("");
        // Later branches overwrite earlier ones: a venue name replaces the price tip, and an
        // activity order replaces both with the registration-fee text.
        if (orderType == OrderTypeBean.TYPE_ORDER_TRAIN || orderType == OrderTypeBean.TYPE_ORDER_TICKET || orderType == OrderTypeBean.TYPE_ORDER_MALL) {
            tvWarn.setText(getString(R.string.payment_commit_price_over_tip));
        }

        if (!TextUtils.isEmpty(venueName)) {
            tvWarn.setText(venueName);
        }
        //竞赛订单
        if (orderType == OrderTypeBean.TYPE_ORDER_ACTIVITY) {
            tvWarn.setText(getString(R.string.payment_registery_fee));
        }
    }

    /**
     * 根据订单类型显示对应的格式
     */
    private void showOrderInfo() {
        // Only the fill that matches the inflated view writes anything, since each fill checks its
        // view for null.
        if (orderType == OrderTypeBean.TYPE_ORDER_MEMBERSHIP_CARD_RECHARGE) {
            fillRechargeView();
        } else if (orderType == OrderTypeBean.TYPE_ORDER_MEMBERSHIP_CARD_BUY) {
            fillBuyView(orderNo, orderName);
        } else if (orderType == OrderTypeBean.TYPE_ORDER_ACTIVITY) {
            fillActivityView(orderNo, orderName);
        } else if (orderType == OrderTypeBean.TYPE_ORDER_ENTRANCE_TICKET) {
            fillEntranceView(orderNo, orderName);
        }
        if (orderType == OrderTypeBean.TYPE_ORDER_ACTIVITY) {
            showCardPayWarn();
        }
        // These three run for every type, but each does nothing unless its view was inflated; for
        // buy and activity orders they repeat the fill using payMethodResponse's order number and
        // name.
        fillDetailView(payMethodResponse.orderNo, payMethodResponse.orderName);
        fillBuyView(payMethodResponse.orderNo, payMethodResponse.orderName);
        fillActivityView(payMethodResponse.orderNo, payMethodResponse.orderName);
    }

    private void showCardPayWarn() {
        tvCardPayWarn.setVisibility(View.VISIBLE);
        // Passes the character range 3 to 8 of the fixed text to StringUtils2.setColorSpan, with
        // the accent colour.
        StringUtils2.setColorSpan(tvCardPayWarn, "活动暂不支持退款", 3, 8, ContextCompat.getColor(this, R.color.color_ff530f));
    }

    // 将range内的字符串高亮显示
    private SpannableStringBuilder highlightRange(String text, int start, int end) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking the
        // colour; start and end must lie within the text or setSpan throws.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF530F")), start, end, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    private SpannableStringBuilder highlightRangeSized(String text, int start, int end) {
        // Applies the same colour span plus an absolute size from the sp_16 dimension over the
        // same range.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF530F")), start, end, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16)), start, end, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 放大尾部字符串
     */
    private SpannableStringBuilder enlargeTail(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Everything from index 6 to the end gets the sp_28 size; text shorter than 6 characters
        // makes setSpan throw.
        ssb.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_28)), 6, ssb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 只放大倒数第3到倒数第2个字符
     */
    private SpannableStringBuilder enlargeTailSmall(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_28)), ssb.length() - 3,
                ssb.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    @OnClick({R.id.ll_ali, R.id.ib_ali})
    public void onAliSelect() {
        // Clearing the group fires its listener with no checked id, which also nulls
        // selectedCardNo; the explicit reset keeps it null when no listener was registered, which
        // happens when code 4 never appeared.
        rGVipSelect.clearCheck();
        selectedCardNo = null;
        // Tapping Alipay when it is already selected does nothing more; otherwise the selection
        // moves and the price returns to the face price, replacing any card discount display.
        if (!ibAli.isSelected()) {
            selectAliPay();
            showFacePrice();
        }

    }

    @OnClick({R.id.ib_wx, R.id.ll_wx})
    public void onWxSelect() {
        rGVipSelect.clearCheck();
        selectedCardNo = null;
        // Works like onAliSelect, but sets the WeChat tag and deselects Alipay inline.
        if (!ibWx.isSelected()) {
            ibWx.setSelected(true);
            payType = WECHAT_PAY_TYPE;
            ibAli.setSelected(false);
            showFacePrice();
        }
    }

    @OnClick(R.id.tv_commit)
    public void onPayOrder() {
        payCommit();
    }


    /**
     * 支付提交，可根据选择支付平台执行对应支付操作
     */
    private void payCommit() {
        // payType is still empty when neither a channel button nor a card has been selected.
        if (TextUtils.isEmpty(payType)) {
            showShortToast(getString(R.string.toast_pay_platform));
        } else {
            // Records an analytics event for every attempt, before the channel-specific request.
            StatService.trackCustomKVEvent(this, "lg_app_area_order_pay", null);

            if (payType.equals(ALI_PAY_TYPE)) {
                payByAli();
            } else if (payType.equals(WECHAT_PAY_TYPE)) {
                payByWechat();
            } else if (payType.equals(VIP_PAY_TYPE)) {
                payByVip();
            }
        }
    }

    private void payByVip() {
        // Without a checked card this returns silently: no request, no loading indicator and no
        // toast.
        if (!TextUtils.isEmpty(selectedCardNo)) {
            showLoading();
            // The card path sends channel code 4 plus the card number; on success the body is
            // ignored and the payment status is queried.
            paymentService.onlinePayWithCard(orderNo, 4, selectedCardNo).compose(bindToLifecycle())
                    .compose(ResponseHandler.<OnLinePayResponse>responseTransformer())
                    .subscribe(new CallbackObserver<OnLinePayResponse>() {
                        @Override
                        public void onSuccess(@Nullable OnLinePayResponse onLinePayResponse) {
                            queryPayResult();
                        }

                        @Override
                        public void onFailure(int code, String message, String raw) {
                            showShortToast(raw);
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                        }
                    });

        }

    }


    private void payByWechat() {
        showLoading();
        paymentService.onlinePay(orderNo, TYPE_WECHAT).compose(bindToLifecycle()).compose(ResponseHandler.<OnLinePayResponse>responseTransformer()).subscribe(new CallbackObserver<OnLinePayResponse>() {
            @Override
            public void onSuccess(@Nullable OnLinePayResponse onLinePayResponse) {
                if (onLinePayResponse != null) {
                    // The whole WeChat reply is serialised with Gson and handed to Pay with
                    // channel 0, whereas Alipay sends only payUrl with channel 1.
                    String data = new Gson().toJson(onLinePayResponse);
                    new Pay(PaymentActivity.this, new Pay.PayCallback() {
                        @Override
                        public void onPayResult(String orderNo, int code, String message) {
                            queryPayResult();
                        }
                    }).startPay(new PayRequest(orderNo, data, 0));
                }
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }


    private void payByAli() {
        showLoading();
        paymentService.onlinePay(orderNo, TYPE_ALI).compose(bindToLifecycle()).compose(ResponseHandler.<OnLinePayResponse>responseTransformer()).subscribe(new CallbackObserver<OnLinePayResponse>() {
            @Override
            public void onSuccess(@Nullable OnLinePayResponse onLinePayResponse) {
                if (onLinePayResponse != null) {
                    new Pay(PaymentActivity.this, new Pay.PayCallback() {
                        @Override
                        public void onPayResult(String orderNo, int code, String message) {
                            queryPayResult();
                        }
                    }).startPay(new PayRequest(orderNo, onLinePayResponse.payUrl, 1));
                }
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    // 支付完成后延迟2s开始查询支付结果
    private void queryPayResult() {
        // The indicator shows at once; the status request starts 2000 ms later on a Handler bound
        // to the calling thread's looper.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                paymentService.getVeOrderPayStatus(orderNo).compose(bindToLifecycle())
                        .compose(ResponseHandler.<Integer>responseTransformer()).subscribe(new CallbackObserver<Integer>() {
                    @Override
                    public void onSuccess(@Nullable Integer integer) {
                        if (integer != null) {
                            // Status 1 leads to the success routing, with message 25 carrying the
                            // order number. Any other non-null status shows a failure toast, sends
                            // message 26 and stays on this screen. A null status does nothing.
                            if (integer == 1) {
                                sendMessage(25, orderNo);

                                // Ticket, train and mall orders go to PaySuccessActivity with the
                                // order details; entrance tickets and venue bookings get their own
                                // success screens; other types go through
                                // finishAndNavigate(false).
                                if (orderType == OrderTypeBean.TYPE_ORDER_TICKET || orderType == OrderTypeBean.TYPE_ORDER_TRAIN || orderType == OrderTypeBean.TYPE_ORDER_MALL) {
                                    Intent intent = new Intent(PaymentActivity.this, PaySuccessActivity.class);
                                    intent.putExtra("extra_product_type", productType);
                                    intent.putExtra("extra_order_no", orderNo);
                                    intent.putExtra("extra_order_name", orderName);
                                    intent.putExtra("extra_order_price", facePrice);
                                    intent.putExtra("extra_order_type", orderType);
                                    startActivity(intent);
                                } else if (orderType == OrderTypeBean.TYPE_ORDER_ENTRANCE_TICKET) {
                                    Intent intent = new Intent(PaymentActivity.this, TicketPaySuccessActivity.class);
                                    intent.putExtra("order_no", orderNo);
                                    startActivity(intent);
                                } else if (orderType == OrderTypeBean.TYPE_ORDER_PLACE) {
                                    startActivity(VenueBookingSuccessActivity.class, "orderNo", orderNo);
                                } else {
                                    finishAndNavigate(false);
                                }
                                // finish runs after every routing branch, so this screen does not
                                // stay behind the success screen.
                                finish();
                            } else {
                                showShortToast(R.string.toast_pay_failure);
                                sendMessage(26);
                                // 支付失败,继续停留在当前页
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
            }
        }, 2000);

    }


    private void selectAliPay() {
        // Acts only when Alipay is not already selected, so repeated calls leave payType
        // unchanged; it does not touch the card group, so callers either clear it or check that no
        // card is selected.
        if (!ibAli.isSelected()) {
            ibAli.setSelected(true);
            payType = ALI_PAY_TYPE;
            ibWx.setSelected(false);
        }
    }

    //选择卡支付
    private void selectCard(PayMethodResponse.CardInfoListBean cardInfoListBean) {
        // Any checked card sets the VIP tag and deselects both channel buttons.
        payType = VIP_PAY_TYPE;
        ibWx.setSelected(false);
        ibAli.setSelected(false);
        int cardPayType = cardInfoListBean.getCardPayType();
        // Card types 1 and 2 show the face price, then replace the commit text with the order
        // price as a count, truncated to int: "3.0" gives 3.
        if (cardPayType == 1 || cardPayType == 2) {
            showFacePrice();
            //显示次数
            int cardPriceValue = (int) Float.parseFloat(cardInfoListBean.getOrderPrice());
            tvCommit.setText(getString(R.string.payment_commit_price_times, cardPriceValue + ""));
            // The extra notice depends on payMethodResponse.cardInfo, not on the selected card;
            // status 2 shows it with the range 10 to 15 coloured.
            if (payMethodResponse.cardInfo.cardPayStatus == 2) {
                StringUtils2.setColorSpan(tvCardPayWarn, getString(R.string.payment_not_visibile_card), 10, 15, ContextCompat.getColor(this, R.color.color_ff530f));
                tvCardPayWarn.setVisibility(View.VISIBLE);
            }
        } else {
            showFacePrice();
        }
    }

    private void inflateRechargeView() {
        // Inflating with llOrderDetail as parent and attachToRoot false gives the view that
        // parent's layout params; addView then attaches it.
        membershipRechargeView = LayoutInflater.from(this).inflate(R.layout.view_payment_membership_card_recharge, llOrderDetail, false);
        llOrderDetail.addView(membershipRechargeView);
    }

    private void inflateDetailView() {
        detailView = LayoutInflater.from(this).inflate(R.layout.view_payment_detail, llOrderDetail, false);
        llOrderDetail.addView(detailView);
    }

    private void inflateBuyView() {
        membershipBuyView = LayoutInflater.from(this).inflate(R.layout.view_payment_membership_card_buy, llOrderDetail, false);
        llOrderDetail.addView(membershipBuyView);
    }

    private void inflateActivityView() {
        activityView = LayoutInflater.from(this).inflate(R.layout.view_payment_activity, llOrderDetail, false);
        llOrderDetail.addView(activityView);
    }

    private void inflateEntranceView() {
        entranceTicketView = LayoutInflater.from(this).inflate(R.layout.view_payment_entrance_ticket, llOrderDetail, false);
        llOrderDetail.addView(entranceTicketView);
    }

    private void fillDetailView(String orderNo, String orderName) {
        // detailView is null unless inflateDetailView ran, which happens only for order types
        // without a dedicated layout.
        if (detailView != null) {
            TextView tvOrderNo = detailView.findViewById(R.id.tv_order_no);
            TextView tvOrderName = detailView.findViewById(R.id.tv_order_name);
            tvOrderNo.setText(orderNo);
            tvOrderName.setText(orderName);
        }
    }


    private void fillRechargeView() {
        if (membershipRechargeView != null) {
            TextView tvCardName = membershipRechargeView.findViewById(R.id.tv_order_no);
            TextView tvBalance = membershipRechargeView.findViewById(R.id.tv_order_name);
            tvCardName.setText(cardName);
            // Balance and recharge amount are parsed with Double.valueOf and formatted through
            // payment_mark_price, the same template the main price uses.
            tvBalance.setText(getString(R.string.payment_mark_price, CommonUtils.formatPriceFull(Double.valueOf(cardBalance))));
            TextView tvRechargeAmount = membershipRechargeView.findViewById(R.id.tv_recharge_money);
            tvRechargeAmount.setText(getString(R.string.payment_mark_price, CommonUtils.formatPriceFull(Double.valueOf(cardRechargeAmount))));
        }
    }

    private void fillBuyView(String orderNo, String orderName) {
        if (membershipBuyView != null) {
            TextView tvCardNo = membershipBuyView.findViewById(R.id.tv_order_no);
            TextView tvCardName = membershipBuyView.findViewById(R.id.tv_order_name);
            TextView tvBuyName = membershipBuyView.findViewById(R.id.tv_card_name);

            tvCardNo.setText(orderNo);
            tvCardName.setText(orderName);
            tvBuyName.setText(cardName);
        }
    }

    private void fillActivityView(String orderNo, String orderName) {
        if (activityView != null) {
            TextView tvOrderNo = activityView.findViewById(R.id.tv_order_no);
            TextView tvOrderName = activityView.findViewById(R.id.tv_order_name);
            TextView tvActivityName = activityView.findViewById(R.id.tv_name);
            tvOrderNo.setText(orderNo);
            tvOrderName.setText(orderName);
            tvActivityName.setText(activityName);

        }
    }

    private void fillEntranceView(String orderNo, String orderName) {
        if (entranceTicketView != null) {
            TextView tvOrderNo = entranceTicketView.findViewById(R.id.tv_order_no);
            TextView tvOrderName = entranceTicketView.findViewById(R.id.tv_order_name);
            TextView tvEntranceName = entranceTicketView.findViewById(R.id.tv_ticket_name);
            TextView tvEntranceSale = entranceTicketView.findViewById(R.id.tv_ticket_sale);
            TextView tvEntranceCount = entranceTicketView.findViewById(R.id.tv_buy_count);
            tvOrderNo.setText(orderNo);
            tvOrderName.setText(orderName);
            tvEntranceName.setText(entranceTicketName);
            // The sale price is parsed and formatted as money, while the count goes as text
            // straight into payment_entrance_ticket_sheet.
            tvEntranceSale.setText(getString(R.string.payment_mark_price, CommonUtils.formatPriceFull(Double.valueOf(entranceTicketSale))));
            tvEntranceCount.setText(getString(R.string.payment_entrance_ticket_sheet, entranceTicketCount));

        }
    }

    //展示会员卡支付
    private void showCardDiscount(PayMethodResponse.CardInfoListBean cardInfoListBean, String originPrice) {
        // The card's orderPrice is the amount shown; originPrice is the face price captured when
        // the server reply arrived.
        String orderPrice = cardInfoListBean.getOrderPrice();
        String text = getString(R.string.payment_mark_price, CommonUtils.formatPriceFull(Double.valueOf(orderPrice)));
        tvPrice.setText(highlightRangeSized(text, 0, 2));
        // The commit text gets its large tail from enlargeTail, the same format showFacePrice
        // uses.
        tvCommit.setText(enlargeTail(getString(R.string.payment_commit_price, CommonUtils.formatPriceFull(Double.valueOf(orderPrice)))));
        tvWarn.setText(getString(R.string.payment_origin_price, CommonUtils.formatPrice(Double.valueOf(originPrice))));
        // Adds strike-through to the existing paint flags. showWarnText removes it
        // again when switching back to the face price.
        tvWarn.setPaintFlags(tvWarn.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    //展示原价支付
    private void showFacePrice() {
        // Activity orders keep the card-pay notice, which holds their no-refund text; other types
        // hide it when returning to the face price.
        if (orderType != OrderTypeBean.TYPE_ORDER_ACTIVITY) {
            if(tvCardPayWarn.getVisibility() == View.VISIBLE){
                tvCardPayWarn.setVisibility(View.GONE);
            }
        }
        // showWarnText resets the strike-through and the warn text before the face price is drawn.
        showWarnText();
        String text = getString(R.string.payment_mark_price, CommonUtils.formatPriceFull(Double.valueOf(payMethodResponse.facePrice)));
        tvPrice.setText(highlightRangeSized(text, 0, 2));
        tvCommit.setText(enlargeTail(getString(R.string.payment_commit_price, CommonUtils.formatPriceFull(Double.valueOf(payMethodResponse.facePrice)))));
    }


    /**
     * 启动订单详情
     */
    private void openOrderDetail(boolean payback) {
        // Routes by the server's orderType; types without a case start nothing, and
        // finishAndNavigate still finishes this screen.
        switch (orderType) {
            //场馆订单
            case OrderTypeBean.TYPE_ORDER_PLACE:
                startActivity(PlaceOrderDetailsActivity.class, "orderNo", orderNo);

                break;
            // 入场券订单
            case OrderTypeBean.TYPE_ORDER_ENTRANCE_TICKET:
                // After payment (payback false) the entrance ticket screen opens with a payback
                // flag of true; on back or exit the confirm screen reopens instead.
                if (!payback) {
                    Bundle extras = new Bundle();
                    extras.putString("orderNo", orderNo);
                    extras.putBoolean("payback", true);
                    startActivity(EntranceTicketActivity.class, extras);
                } else {
                    startActivity(ConfirmEntranceOrderActivity.class, "orderNo", orderNo);
                }
                break;
            //竞赛订单详情
            case OrderTypeBean.TYPE_ORDER_ACTIVITY:
                startActivity(BallLiveDetailsActivity.class, "orderNo", orderNo);
                break;
            //卡销售订单详情
            case OrderTypeBean.TYPE_ORDER_MEMBERSHIP_CARD_BUY:
            // Buy and recharge orders share one detail screen and are told apart by the type
            // extra.
            case OrderTypeBean.TYPE_ORDER_MEMBERSHIP_CARD_RECHARGE:
                Bundle extras = new Bundle();
                extras.putString("orderNo", orderNo);
                extras.putInt("type", orderType);
                startActivity(SellCardOrderDetailsActivity.class, extras);
                break;
            //二级订单
            case OrderTypeBean.TYPE_ORDER_TICKET:
            case OrderTypeBean.TYPE_ORDER_TRAIN:
            case OrderTypeBean.TYPE_ORDER_MALL:
                Bundle extra = new Bundle();
                extra.putString("orderNo", orderNo);
                // The detail screen for these types also receives productType, which was read from
                // the intent.
                extra.putInt("ProductType", productType);
                startActivity(TicketTrainOrderDetailsActivity.class, extra);
                break;
            default:
                break;
        }
    }


}
