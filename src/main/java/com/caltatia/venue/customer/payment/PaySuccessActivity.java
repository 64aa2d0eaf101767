/*
 * Confirms a completed payment: initData reads the order number, order type and product type from
 * intent extras, and loadOrder fetches the order to fill its name, price and number. The toolbar
 * arrow is hidden and the back key is swallowed, so the user leaves only by the two buttons. One
 * opens the order's details screen through openOrderDetails and closes this page; the other opens
 * the home screen.
 */
package com.caltatia.venue.customer.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.payment.bean.OrderTypeBean;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.order.BallLiveDetailsActivity;
import com.caltatia.venue.customer.ui.activity.order.PlaceOrderDetailsActivity;
import com.caltatia.venue.customer.ui.activity.order.SellCardOrderDetailsActivity;
import com.caltatia.venue.customer.ui.activity.order.TicketTrainOrderDetailsActivity;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.Logger;

import javax.annotation.Nullable;

/**
 * 支付结果页面
 */

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;


    private OrderApi orderApi;
    private String orderNo;
    private int orderType;
    private int productType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.payment_success_title);
        hideToolbarNavigationIcon();
    }

    /**
     * super is not called, so back only logs and this page stays open.
     */
    @Override
    public void onBackPressed() {
        Logger.d(TAG, "支付成功没有返回");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderApi = ApiClient.create(OrderApi.class);
        // Extras here use the "extra_" keys, unlike OrderConfirmingActivity, and 0 is passed as
        // the fallback for a missing product type.
        productType = getIntExtra("extra_product_type", 0);
        orderNo = getStringExtra("extra_order_no");
        orderType = getIntExtra("extra_order_type");
        loadOrder();
    }

    /**
     * Loading is hidden only in onComplete; a null body leaves the labels unchanged.
     */
    private void loadOrder() {
        showLoading();
        orderApi = ApiClient.create(OrderApi.class);
        orderApi.getOrderDetails(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<OrderDetailsResponse1>responseTransformer())
                .subscribe(new CallbackObserver<OrderDetailsResponse1>() {
                    @Override
                    public void onSuccess(@Nullable OrderDetailsResponse1 response) {
                        if (response != null) {
                            // The number shown comes from the extra, not from the response; the
                            // name and price come from the response, with the price passed through
                            // a format string.
                            tvOrderNumber.setText(orderNo);
                            tvOrderMoney.setText(getString(R.string.payment_mark_price, response.getFacePrice()));
                            tvOrderName.setText(response.getOrderName());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    private void openOrderDetails() {
        // Membership card types also pass the order type as "type"; ticket, train and mall orders
        // share one screen and pass productType as "ProductType". Any other type starts nothing.
        switch (orderType) {
            case OrderTypeBean.TYPE_ORDER_PLACE:
                startActivity(PlaceOrderDetailsActivity.class, "orderNo", orderNo);
                break;
            case OrderTypeBean.TYPE_ORDER_ACTIVITY:
                startActivity(BallLiveDetailsActivity.class, "orderNo", orderNo);
                break;
            case OrderTypeBean.TYPE_ORDER_MEMBERSHIP_CARD_BUY:
            case OrderTypeBean.TYPE_ORDER_MEMBERSHIP_CARD_RECHARGE:
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putInt("type", orderType);
                startActivity(SellCardOrderDetailsActivity.class, bundle);
                break;
            case OrderTypeBean.TYPE_ORDER_TICKET:
            case OrderTypeBean.TYPE_ORDER_TRAIN:
            case OrderTypeBean.TYPE_ORDER_MALL:
                bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putInt("ProductType", productType);
                startActivity(TicketTrainOrderDetailsActivity.class, bundle);
                break;
        }

    }


    @OnClick({R.id.tv_look, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look:
                openOrderDetails();
                // finish runs even when openOrderDetails started nothing, so an unknown order type
                // simply closes this page.
                finish();
                break;
            case R.id.tv_go:
                // Home is reached through MainActivity with EXTRA_TAG set to "TAG_HOME"; this page
                // is not finished.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("EXTRA_TAG", "TAG_HOME");
                startActivity(intent);
                break;
        }
    }

}
