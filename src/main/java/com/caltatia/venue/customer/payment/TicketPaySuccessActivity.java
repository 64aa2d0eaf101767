/*
 * Shows the result of a paid entrance-ticket order. On start it reads the order number from the
 * launching extras and fetches the order details through OrderApi. It fills the views from the
 * details and keeps insureUrl and venueId for later clicks. The back key and the toolbar arrow
 * both go through closeAndNavigate. That method removes the confirm-order screen from the
 * ExitApplication registry and either finishes back to an open order list or makes sure a venue
 * home screen exists. Clicking the insurance image opens its web page, and the view-ticket button
 * opens the ticket list.
 */
package com.caltatia.venue.customer.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.ui.activity.WebActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyEntranceTicketActivity;
import com.caltatia.venue.customer.ui.activity.order.AllOrderListActivity;
import com.caltatia.venue.customer.ui.activity.order.ConfirmEntranceOrderActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.views.MediumTextView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;

import javax.annotation.Nullable;

// 支付成功界面
public class TicketPaySuccessActivity extends BaseActivity {


    private OrderApi orderApi;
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
    @BindView(R.id.iv_insurance)
    ImageView ivInsurance;
    /**
     * Set only when the details request returns a non-null body. Until then it is null, so an
     * early insurance click is ignored.
     */
    private String insureUrl;
    /**
     * Passed to VenueHomeActivity by closeAndNavigate; it is still null if the user leaves before
     * the details load.
     */
    private String venueId;

    private String orderNo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ticket_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.payment_success_title);

        // Read under the literal key "order_no", not PaymentExtras.EXTRA_ORDER_NO, so launchers
        // must use this key. It must be set before loadOrderDetails runs, since the request path
        // depends on it.
        orderNo = getStringExtra("order_no");
        orderApi = ApiClient.create(OrderApi.class);
        loadOrderDetails();
    }

    @Override
    protected void onToolbarNavigationClick() {
        closeAndNavigate();
    }

    @Override
    public void onBackPressed() {
        closeAndNavigate();
    }

    private void loadOrderDetails() {
        showLoading();
        orderApi = ApiClient.create(OrderApi.class);
        // bindToLifecycle comes first so the request is dropped when the activity's lifecycle
        // ends. ResponseHandler's transformer then shapes the stream into the
        // OrderDetailsResponse1 values this observer expects.
        orderApi.getOrderDetails(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<OrderDetailsResponse1>() {

                    @Override
                    public void onSuccess(@Nullable OrderDetailsResponse1 orderDetailsResponse) {
                        // A null body leaves the layout's default texts and keeps insureUrl and
                        // venueId null.
                        if (orderDetailsResponse != null) {
                            insureUrl = orderDetailsResponse.getInsureUrl();
                            venueId = orderDetailsResponse.getVenueId();
                            showOrderDetails(orderDetailsResponse);
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }


                });
    }

    private void showOrderDetails(OrderDetailsResponse1 response) {
        tvOrderName.setText(response.getOrderName());
        tvOrderNumber.setText(response.getOrderNo());
        tvPayMethod.setText(response.getPayTypeStr());
        // The face price fills the payment_mark_price format string, and the acc value fills the
        // points tip.
        tvOrderMoney.setText(getString(R.string.payment_mark_price, response.getFacePrice()));
        tvTipPoints.setText(getString(R.string.payment_success_tip_points, response.getAcc()));
        tvGetOrderTime.setText(DateUtil.formatDateTime(response.getCreateTime()));

        // Both the placeholder and the error image are the local insurance icon, so it shows while
        // loading and also when the URL is missing or fails.
        DisplayOptions options = new DisplayOptions.Builder(ivInsurance, response.getInsureImageUrl())
                .setPlaceholder(R.mipmap.ic_pay_insurance)
                .setErrorPlaceholder(R.mipmap.ic_pay_insurance).build();
        ImageLoader2.getInstance().displayImage(options);
    }

    private void closeAndNavigate() {


        // Removing the confirm-order screen means finishing this one cannot land the user back on
        // the already-paid order form.
        if (ExitApplication.getInstance().hasActivity(ConfirmEntranceOrderActivity.class)) {
            //结算界面
            ExitApplication.getInstance().removeActivityByName(ConfirmEntranceOrderActivity.class.getSimpleName());
        }

        // If the order list is still open, finishing is enough to return to it. Otherwise a venue
        // home screen is started first, unless one already exists, so the user does not fall out
        // of the app.
        if (ExitApplication.getInstance().hasActivity(AllOrderListActivity.class)) {
            finish();
        } else {
            if (!ExitApplication.getInstance().hasActivity(VenueHomeActivity.class)) {
                // venueId may be null here if the details never loaded.
                startActivity(VenueHomeActivity.class, "venueId", venueId);
            }

            finish();
        }
    }

    @OnClick({R.id.iv_insurance, R.id.tv_look_ticket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_insurance:
                // A null or empty URL from the details response makes the insurance image a no-op.
                if (!TextUtils.isEmpty(insureUrl)) {

                    startActivity(WebActivity.class, "URL", insureUrl);
                }
                break;
            case R.id.tv_look_ticket:
                startActivity(MyEntranceTicketActivity.class);
                break;
            default:
                break;
        }
    }
}
