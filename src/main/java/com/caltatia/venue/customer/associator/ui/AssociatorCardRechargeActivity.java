/*
 * Shows a membership card's venue, name, balance and expiry taken from intent extras, and lets the
 * user type a recharge amount. On the add button it checks the amount, asks the server for a
 * recharge order, and opens PaymentActivity with the returned order number and card details.
 * bindCardInfo reads the fields that initView fills, so those extras must be read first. A
 * TextWatcher mirrors the input into the total label, and that label's text is what goes on to
 * payment. A PAY_SUCCESS event received on the main thread closes the screen.
 */
package com.caltatia.venue.customer.associator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.api.AssociatorApi;
import com.caltatia.venue.customer.associator.request.AssociatorRechargeBody;
import com.caltatia.venue.customer.associator.response.OrderResponse;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.payment.bean.OrderTypeBean;
import com.caltatia.venue.customer.ui.dialog.ConsumerNoticeFragment;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员卡充值
 */

public class AssociatorCardRechargeActivity extends BaseActivity {

    /**
     * Intent extra keys. Callers must put the balance as a string and the expiry date as a long,
     * to match the getters used in initView.
     */
    public static final String EXTRA_VENUE_NAME = "venue_name";
    public static final String EXTRA_CARD_NO = "card_no";
    public static final String EXTRA_BALANCE = "balance";
    public static final String EXTRA_SPECIFIC_NAME = "specific_name";
    public static final String EXTRA_EXPIRY_DATE = "expiry_date";

    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.tv_expiry_date)
    TextView tvExpiryDate;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.edt_recharge_price)
    EditText edtRechargePrice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.btn_add)
    TextView btnAdd;

    /**
     * Card details copied from the intent. They fill the labels and are forwarded again to
     * PaymentActivity.
     */
    private String venueName;
    private String cardNo;
    private String balance;
    private String specificName;
    /**
     * Boxed Long. bindCardInfo shows the no-limit label for both null and 0.
     */
    private Long expiryDate;

    /**
     * Created in initData and used only by submitRecharge.
     */
    private AssociatorApi associatorApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_associator_recharge;
    }

    @Override
    protected void initView(Bundle bundle) {
        setCenterTitleText(R.string.title_membership_recharge);
        venueName = getStringExtra(EXTRA_VENUE_NAME);
        cardNo = getStringExtra(EXTRA_CARD_NO);
        balance = getStringExtra(EXTRA_BALANCE);
        specificName = getStringExtra(EXTRA_SPECIFIC_NAME);
        expiryDate = getLongExtra(EXTRA_EXPIRY_DATE);
    }

    @Override
    protected void initData(Bundle bundle) {
        associatorApi = ApiClient.create(AssociatorApi.class);

        bindCardInfo();
    }

    @Override
    protected void initListener() {
        // Copies the raw input into tvAllPrice on every change, so typing 50 shows 50.
        // submitRecharge later sends that label's text as the recharge amount extra.
        edtRechargePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvAllPrice.setText(editable.toString());
            }
        });
    }

    private void bindCardInfo() {
        tvVenueName.setText(venueName);
        tvCardName.setText(specificName);
        // balance arrives as a string and is parsed with Double.valueOf before formatting, so it
        // must be a numeric string such as "120.5".
        tvBalance.setText(getString(R.string.label_associator_money, CommonUtils.formatPriceFull(Double.valueOf(balance))));
        // Both a null expiry and an expiry of 0 show the no-limit text. Any other value is
        // formatted as a date.
        if (expiryDate != null) {
            if (expiryDate == 0) {
                tvExpiryDate.setText(getString(R.string.label_associator_not_limit));
            } else {
                tvExpiryDate.setText(DateUtil.formatDate(expiryDate));
            }
        } else {
            tvExpiryDate.setText(getString(R.string.label_associator_not_limit));
        }

    }

    private void submitRecharge() {
        // With no card number there is nothing to recharge, so the method returns before the
        // loading indicator appears.
        if (TextUtils.isEmpty(cardNo))
            return;

        showLoading();

        String rechargePrice = edtRechargePrice.getText().toString();
        AssociatorRechargeBody body = new AssociatorRechargeBody();
        // Only rechargeMoney is set. rechargeType keeps its default of 1 and the other body fields
        // stay null. The text has already passed the integer parse in onViewClicked.
        body.rechargeMoney = Double.valueOf(rechargePrice);
        // onFinish hides the loading indicator shown before the call, whichever of success or
        // failure ran.
        associatorApi.rechargeCard(cardNo, body).enqueue(new ApiCallback<OrderResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<OrderResponse>> call, OrderResponse response) {
                // Hands the new order number and the card details to PaymentActivity. This screen
                // stays open until a PAY_SUCCESS event arrives.
                Intent intent = new Intent(AssociatorCardRechargeActivity.this, PaymentActivity.class);
                intent.putExtra("extra_order_type", OrderTypeBean.TYPE_ORDER_MEMBERSHIP_CARD_RECHARGE);
                intent.putExtra("extra_order_no", response.orderNo);
                intent.putExtra("extra_venue_name", venueName);
                intent.putExtra("extra_card_name", specificName);
                intent.putExtra("extra_card_balance", balance);
                // The amount forwarded is tvAllPrice's text, which the TextWatcher keeps equal to
                // the input.
                intent.putExtra("extra_card_recharge_amount", tvAllPrice.getText().toString());
                startActivity(intent);
            }

            @Override
            protected void onFailure(Call<RespInfo<OrderResponse>> call, int statusCode, String errorCode, String errorMessage) {
                showShortToast(errorMessage);
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        String rechargePrice = edtRechargePrice.getText().toString();
        if (TextUtils.isEmpty(rechargePrice)) {
            showShortToast(R.string.hint_associator_recharge_money);
        } else {
            // Parses the input as an Integer, so it must be a whole number. Amounts of 10 or less
            // are turned away with a toast: 10 is refused, while 11 goes on to submitRecharge.
            if (Integer.valueOf(rechargePrice) <= 10) {
                showShortToast(R.string.toast_associator_max_money);
            } else {
                submitRecharge();
            }
        }
    }

    @OnClick(R.id.tv_know)
    public void onNeedNnow() {
        // Shows the consumer notice dialog, created with argument 0 and tagged
        // consumerNoticeFragment in the support fragment manager.
        ConsumerNoticeFragment consumerNoticeFragment = ConsumerNoticeFragment.newInstance(0);
        consumerNoticeFragment.show(getSupportFragmentManager(), "consumerNoticeFragment");
    }

    /**
     * EventBus delivers this on the main thread. Only PAY_SUCCESS closes the screen; other event
     * sources are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        if (event.source == EventType.PAY_SUCCESS) {
            finish();
        }
    }
}
