/*
 * Shows an order while it is being confirmed: initView reads the order number, order type and
 * product type from the launching intent, then loadOrder fetches the order's details and showOrder
 * fills the labels and drives the countdown. The toolbar arrow, the back key and the look-order
 * button all go through openOrderDetails, which picks a details screen from the order type. The
 * insurance text and icon open a web page instead.
 */
package com.caltatia.venue.customer.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.ui.activity.WebActivity;
import com.caltatia.venue.customer.ui.activity.order.BallLiveDetailsActivity;
import com.caltatia.venue.customer.ui.activity.order.PlaceOrderDetailsActivity;
import com.caltatia.venue.customer.ui.activity.order.SellCardOrderDetailsActivity;
import com.caltatia.venue.customer.ui.activity.order.TicketTrainOrderDetailsActivity;
import com.caltatia.venue.customer.ui.views.MediumTextView;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;

import javax.annotation.Nullable;

/**
 * 订单确认中
 */

public class OrderConfirmingActivity extends BaseActivity {
    @BindView(R.id.tv_order_countdown)
    TimerTextView tvOrderCountdown;
    @BindView(R.id.tv_tip_points)
    TextView tvTipPoints;
    @BindView(R.id.tv_order_name)
    MediumTextView tvOrderName;
    @BindView(R.id.tv_get_order_time)
    MediumTextView tvGetOrderTime;
    @BindView(R.id.tv_order_number)
    MediumTextView tvOrderNumber;
    @BindView(R.id.tv_pay_method)
    MediumTextView tvPayMethod;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;

    private OrderApi orderApi;
    /**
     * Set in initView from the extras "order_no", "ORDER_TYPE" and "PRODUCT_TYPE" and read later
     * by openOrderDetails, so a caller that uses other keys gets no matching values here.
     */
    private String orderNo;
    private int orderType;
    private int productType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_confirming;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.payment_order_confirming_title);
        orderNo = getStringExtra("order_no");
        orderType = getIntExtra("ORDER_TYPE");
        productType = getIntExtra("PRODUCT_TYPE");
        orderApi = ApiClient.create(OrderApi.class);
        loadOrder();
    }

    @Override
    protected void onToolbarNavigationClick() {
        openOrderDetails();
    }

    /**
     * super is not called, so back does not do the default finish; like the toolbar arrow, it
     * routes to the details screen.
     */
    @Override
    public void onBackPressed() {
        openOrderDetails();
    }

    /**
     * The loading indicator shown here is hidden only in onComplete; bindToLifecycle ties the
     * request to this activity's lifecycle, and a null body leaves the labels as they were.
     */
    private void loadOrder() {
        showLoading();
        orderApi = ApiClient.create(OrderApi.class);
        orderApi.getOrderDetails(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<OrderDetailsResponse1>() {
                    @Override
                    public void onSuccess(@Nullable OrderDetailsResponse1 response) {
                        if (response != null)
                            showOrder(response);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    private void showOrder(OrderDetailsResponse1 response) {

        // The timer starts only when the server reports time left and the timer is not already
        // running, and stops when no time is left; e.g. leftTime 0 with a running timer stops it,
        // while leftTime 30 with a running timer leaves it alone.
        if (response.getLeftTime() > 0) {
            tvOrderCountdown.setActivity(this);
            if (!tvOrderCountdown.isRunning()) {
                tvOrderCountdown.start();
            }
        } else {
            if (tvOrderCountdown.isRunning()) {
                tvOrderCountdown.stop();
            }
        }

        tvOrderName.setText(response.getOrderName());

        tvOrderNumber.setText(response.getOrderNo());

        tvPayMethod.setText(response.getPayTypeStr());

        // Price and points are formatted through string resources with the response values as
        // format arguments; the create time goes through DateUtil.
        tvOrderMoney.setText(getString(R.string.payment_mark_price, response.getFacePrice()));

        tvTipPoints.setText(getString(R.string.payment_success_tip_points, response.getAcc()));

        tvGetOrderTime.setText(DateUtil.formatDateTime(response.getCreateTime()));
    }

    private void openOrderDetails() {
        // Order types 1 and 4 pass only the order number as "orderNo"; 5 and 6 also pass the type
        // as "type"; 7 and 8 pass productType as "ProductType". Any other value starts nothing, so
        // back and the arrow then do nothing visible.
        switch (orderType) {
            case 1:
                startActivity(PlaceOrderDetailsActivity.class, "orderNo", orderNo);
                break;
            case 4:
                startActivity(BallLiveDetailsActivity.class, "orderNo", orderNo);
                break;
            case 5:
            case 6:
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putInt("type", orderType);
                startActivity(SellCardOrderDetailsActivity.class, bundle);
                break;
            case 7:
            case 8:
                bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putInt("ProductType", productType);
                startActivity(TicketTrainOrderDetailsActivity.class, bundle);
                break;
        }

    }

    @OnClick({R.id.tv_look_order, R.id.tv_buy_insurance, R.id.iv_insurance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_order:
                openOrderDetails();
                break;
            case R.id.tv_buy_insurance:
            case R.id.iv_insurance:
                // Both insurance views open WebActivity with a fixed address under the "URL"
                // extra.
                String url = "https://www.venue-app.example";
                if (!TextUtils.isEmpty(url)) {
                    startActivity(WebActivity.class, "URL", url);
                }
                break;
        }
    }
}
