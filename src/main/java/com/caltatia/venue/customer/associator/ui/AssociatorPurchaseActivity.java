/*
 * Confirms a membership card purchase. It reads the card, price and venue details from intent
 * extras and shows them along with the phone number from PreferenceHelper's user info. On the add
 * button it creates the order on the server and opens PaymentActivity with the returned order
 * number. The userColumn extra decides whether the default row shows a use count or a money
 * amount. A non-empty availableVenue switches the venue row to the all-venues text and shows the
 * venue list. A PAY_SUCCESS event closes the screen.
 */
package com.caltatia.venue.customer.associator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.api.AssociatorApi;
import com.caltatia.venue.customer.associator.request.AssociatorPurchaseCardBody;
import com.caltatia.venue.customer.associator.response.OrderResponse;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.ui.dialog.ConsumerNoticeFragment;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员卡购买的订单确认
 */
public class AssociatorPurchaseActivity extends BaseActivity {

    /**
     * Intent extra keys. money and price are read as numeric strings, user_column and
     * user_default_count as ints, and the rest as strings.
     */
    public static final String EXTRA_VENUE_NAME = "venue_name";
    public static final String EXTRA_VENUE_ID = "venue_id";
    public static final String EXTRA_SPECIFIC_ID = "specific_id";
    public static final String EXTRA_MONEY = "money";
    public static final String EXTRA_PRICE = "price";
    public static final String EXTRA_SPECIFIC_NAME = "specific_name";
    public static final String EXTRA_TYPE_NAME = "type_name";
    public static final String EXTRA_EXPIRY_DATE = "expiry_date";
    public static final String EXTRA_USER_COLUMN = "user_column";
    public static final String EXTRA_USER_DEFAULT_COUNT = "user_default_count";
    public static final String EXTRA_AVAILABLE_VENUE = "available_venue";

    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_expiry_date)
    TextView tvExpiryDate;
    @BindView(R.id.tv_default_price)
    TextView tvDefaultPrice;
    @BindView(R.id.tv_default_price_title)
    TextView tvDefaultPriceTitle;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.view_divider_venue)
    View viewDividerVenue;
    @BindView(R.id.ll_available)
    LinearLayout llAvailable;
    @BindView(R.id.tv_available_venues)
    TextView tvAvailableVenue;
    @BindView(R.id.cb_show_select)
    CheckBox cbShowSelect;

    /**
     * Values copied from the intent in initView. bindOrderInfo displays them, and submitOrder
     * sends only specificId and venueId.
     */
    private String venueName;
    private String venueId;
    private String specificId;
    private String money;
    private String price;
    private String specificName;
    private String typeName;
    /**
     * Unlike the recharge screen, the expiry date here is a string and is shown as-is.
     */
    private String expiryDate;
    private int userColumn;
    private int userDefaultCount;
    private String availableVenue;

    private AssociatorApi associatorApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_associator_purchase;
    }

    @Override
    protected void initView(Bundle bundle) {
        setCenterTitleText(R.string.title_associator_commit_order);

        venueId = getStringExtra(EXTRA_VENUE_ID);
        venueName = getStringExtra(EXTRA_VENUE_NAME);
        specificId = getStringExtra(EXTRA_SPECIFIC_ID);
        money = getStringExtra(EXTRA_MONEY);
        price = getStringExtra(EXTRA_PRICE);
        specificName = getStringExtra(EXTRA_SPECIFIC_NAME);
        typeName = getStringExtra(EXTRA_TYPE_NAME);
        expiryDate = getStringExtra(EXTRA_EXPIRY_DATE);
        userColumn = getIntExtra(EXTRA_USER_COLUMN);
        userDefaultCount = getIntExtra(EXTRA_USER_DEFAULT_COUNT);
        availableVenue = getStringExtra(EXTRA_AVAILABLE_VENUE);
    }

    @Override
    protected void initData(Bundle bundle) {
        associatorApi = ApiClient.create(AssociatorApi.class);
        bindOrderInfo();
    }

    private void bindOrderInfo(){
        // The phone number comes from PreferenceHelper's user info, not from the intent.
        tvPhone.setText(PreferenceHelper.getUserInfo(this).mobilePhone);
        tvCardName.setText(specificName);
        tvCardType.setText(typeName);
        // When userColumn is 0 the row shows a count, with -99 standing for unlimited: 10 shows 10
        // and -99 shows 无限. Any other userColumn shows the amount parsed from money instead.
        if (userColumn == 0) {
            tvDefaultPriceTitle.setText(getString(R.string.label_associator_purchase_once));
            tvDefaultPrice.setText(getString(R.string.label_associator_once, userDefaultCount == -99 ? "无限" : String.valueOf(userDefaultCount)));
        } else {
            tvDefaultPriceTitle.setText(getString(R.string.label_associator_purchase_money));
            tvDefaultPrice.setText(getString(R.string.label_associator_money, CommonUtils.formatPriceFull(Double.valueOf(money))));
        }
        // price is parsed as a double and shown with formatPrice, whereas the money row uses
        // formatPriceFull.
        tvAllPrice.setText(CommonUtils.formatPrice(Double.valueOf(price)));
        tvExpiryDate.setText(expiryDate);

        // When availableVenue is non-empty, the venue row shows the all-venues text and the
        // divider, list and checkbox become visible. Otherwise only the single venue name is set,
        // and those views keep the visibility the layout gives them.
        if (!TextUtils.isEmpty(availableVenue)) {
            tvVenueName.setText(getString(R.string.membership_all_venue_use));
            viewDividerVenue.setVisibility(View.VISIBLE);
            llAvailable.setVisibility(View.VISIBLE);
            tvAvailableVenue.setText(availableVenue);
            cbShowSelect.setVisibility(View.VISIBLE);
        } else {
            tvVenueName.setText(venueName);
        }
    }

    private void submitOrder() {
        // With no card spec id no order can be made, so the method returns before the loading
        // indicator appears.
        if (TextUtils.isEmpty(specificId)) return;
        showLoading();
        AssociatorPurchaseCardBody body = new AssociatorPurchaseCardBody();
        body.cardSpecificId = specificId;
        // Only cardSpecificId and venueId are sent; the remaining body fields stay null.
        body.venueId = venueId;
        associatorApi.purchaseCard(body).enqueue(new ApiCallback<OrderResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<OrderResponse>> call, OrderResponse response) {
                Intent intent = new Intent(AssociatorPurchaseActivity.this, PaymentActivity.class);
                // The order type here is the literal 5, while the recharge screen uses an
                // OrderTypeBean constant. No balance or amount extras are passed for a purchase.
                intent.putExtra("extra_order_type", 5);
                intent.putExtra("extra_order_no", response.orderNo);
                intent.putExtra("extra_venue_name", venueName);
                intent.putExtra("extra_card_name", specificName);
                startActivity(intent);
            }

            @Override
            protected void onFailure(Call<RespInfo<OrderResponse>> call, int statusCode, String errorCode, String errorMessage) {
                showShortToast(errorMessage);
            }

            // Hides the loading indicator shown before the request.
            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }


    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // No input checks happen here; submitOrder needs only specificId.
        submitOrder();
    }

    @OnClick(R.id.tv_know)
    public void onNeedKnow() {
        ConsumerNoticeFragment consumerNoticeFragment = ConsumerNoticeFragment.newInstance(0);
        consumerNoticeFragment.show(getSupportFragmentManager(), "consumerNoticeFragment");
    }

    /**
     * Closes the confirmation once a PAY_SUCCESS event arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        if (event.source == EventType.PAY_SUCCESS) {
            finish();
        }
    }
}
