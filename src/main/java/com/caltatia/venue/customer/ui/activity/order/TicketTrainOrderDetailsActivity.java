/*
 * Shows the details of one order fetched by its order number, then builds a row of action buttons
 * from codes the server sends with that order. initView reads the order number and product type
 * from the launching intent, creates the order API client and starts loadOrderDetail, whose
 * success callback hands the response to showOrderDetail. That method fills the bound text and
 * image views, records shopId for the manager header click, and rebuilds bottomBar. The cancel and
 * confirm-receipt buttons call the server and, on success, run loadOrderDetail again so the fields
 * and buttons reflect the new state. The pay and logistics buttons open other screens.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.TicketTrainOrderDetailResp;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.shop.ui.activity.ShopPageActivity;
import com.caltatia.venue.customer.ui.activity.match.MatchAgentWebBaseActivity;
import com.caltatia.venue.customer.ui.dialog.order.CancelOrderDialog;
import com.caltatia.venue.customer.ui.dialog.order.ReceivingOrderDialog;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.ta.utdid2.android.utils.StringUtils;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

import javax.annotation.Nullable;

public class TicketTrainOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_manager)
    ImageView ivManager;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_orderstatus)
    TextView tvOrderstatus;
    @BindView(R.id.iv_product)
    RCImageView ivProduct;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_ordercontent)
    TextView tvOrdercontent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_couponmoney)
    TextView tvCouponmoney;
    @BindView(R.id.tv_livemoney)
    TextView tvLivemoney;
    @BindView(R.id.tv_realpaymoney)
    TextView tvRealpaymoney;
    @BindView(R.id.tv_ordernumbers)
    TextView tvOrdernumbers;
    @BindView(R.id.tv_createtimes)
    TextView tvCreatetimes;
    @BindView(R.id.tv_paytimes)
    TextView tvPaytimes;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_clientnames)
    TextView tvClientnames;
    @BindView(R.id.tv_clientphones)
    TextView tvClientphones;
    @BindView(R.id.tv_identitynumbers)
    TextView tvIdentitynumbers;
    @BindView(R.id.tv_identitynumber)
    TextView tvIdentitynumber;
    @BindView(R.id.tv_useway)
    TextView tvUseway;
    @BindView(R.id.tv_addresss)
    TextView tvAddresss;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Intent extra keys a caller uses to pass the order number (a String) and the product type (an
     * int) into this screen.
     */
    public static final String EXTRA_ORDER_NO = "orderNo";
    public static final String EXTRA_PRODUCT_TYPE = "ProductType";
    private OrderApi orderService;
    private String orderNo;
    /**
     * Selects the fulfilment text in showOrderDetail: 1 and 3 have their own branches, and any
     * other value, including the default 0 when the extra is missing, gets the last branch.
     */
    private int productType;
    /**
     * Container for the action buttons; it is looked up by hand in initView rather than bound, and
     * it is emptied and refilled on each showOrderDetail call.
     */
    LinearLayout bottomBar;
    /**
     * Shop identifier from the most recent response; it stays null until the first load succeeds,
     * so header clicks before then do nothing.
     */
    private String shopId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ticket_train_order_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // bottomBar must be found before loadOrderDetail runs, because the response callback
        // clears and fills it.
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar_ll);
        setCenterTitleText(R.string.title_orderdetails);
        // The extras are read directly, so the launching intent must carry them; the order number
        // is reused by every request and by the payment and logistics screens.
        Bundle bundle = getIntent().getExtras();
        orderNo = bundle.getString(EXTRA_ORDER_NO);
        productType = bundle.getInt(EXTRA_PRODUCT_TYPE, 0);
        // The API client has to exist before the first request, which uses it on the next line.
        orderService = ApiClient.create(OrderApi.class);
        loadOrderDetail();
    }

    /**
     * Shows the loading indicator, fetches the order and passes the result to showOrderDetail; it
     * is rerun after a successful cancel or confirm so the screen is rebuilt from fresh data.
     */
    private void loadOrderDetail() {
        showLoading();
        // bindToLifecycle ties the subscription to this activity's lifecycle, and
        // responseTransformer turns the raw response into the success or failure callbacks below.
        orderService.getMallOrderDetail(orderNo)
                .compose(this.bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<TicketTrainOrderDetailResp>() {
                    // The response is marked nullable; showOrderDetail deals with null itself.
                    @Override
                    public void onSuccess(@Nullable TicketTrainOrderDetailResp ticketTrainOrderDetailResp) {
                        showOrderDetail(ticketTrainOrderDetailResp);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The indicator is hidden in onComplete rather than onSuccess, after the
                        // base class has run its own completion handling.
                        hideLoading();
                    }
                });
    }

    /**
     * Fills the views from resp and rebuilds the button bar. With a null response no field is
     * touched and the bar is left empty. Otherwise, button codes 2, 3 and 4 are added first as
     * grey buttons and codes 1 and 5 afterwards, each group in list order, so the codes [1, 2] put
     * the cancel button before the pay button. Unknown codes are skipped, and a repeated code adds
     * a second button.
     */
    private void showOrderDetail(TicketTrainOrderDetailResp resp) {
        if (resp != null) {
            shopId = resp.getShopId();
            tvProduct.setText(resp.getProductName());
            // The per-unit price fills tvMoney and the face price fills tvRealpaymoney, both
            // through the same money format string.
            tvMoney.setText(this.getString(R.string.label_default_money, "" + resp.getPerPrice()));
            tvLivemoney.setText("");

            tvRealpaymoney.setText(this.getString(R.string.label_default_money, "" + resp.getFacePrice()));
            tvCreatetimes.setText(formatTime(resp.getCreateTime()));
            tvOrdernumbers.setText(orderNo);
            // Pay time is a nullable Long: when it is absent both pay-time views are hidden;
            // otherwise both are shown and the formatted time goes into tvPaytimes.
            Long payTime = resp.getPayTime();
            if (payTime == null) {
                tvPaytimes.setVisibility(View.GONE);
                tvPaytime.setVisibility(View.GONE);
            } else {
                tvPaytimes.setVisibility(View.VISIBLE);
                tvPaytime.setVisibility(View.VISIBLE);
                tvPaytimes.setText(formatTime(payTime));
            }

            loadManagerLogo(ivManager, resp.getBusinessAccountLogo());
            loadProductImage(ivProduct, resp.getLogoUrl());
            // The quantity gets an x prefix, so a num of 2 reads x2.
            tvQuantity.setText("x" + resp.getNum());
            tvOrderstatus.setText("" + resp.getStatusStr());
            tvClientnames.setText("" + resp.getTakerName());
            tvClientphones.setText("" + resp.getTakerPhone());
            // The ID card and address rows are only ever made visible here and nothing hides them
            // again, so once shown they stay shown after a reload.
            if (!StringUtils2.isEmpty(resp.getTakerIdCard())) {
                tvIdentitynumbers.setText(resp.getTakerIdCard());
                tvIdentitynumbers.setVisibility(View.VISIBLE);
                tvIdentitynumber.setVisibility(View.VISIBLE);
            }
            String startDate = resp.getProductCommon1();
            String endDate = resp.getProductCommon2();
            // The two product fields are joined with a single space.
            tvOrdercontent.setText(startDate + " " + endDate);
            if (!StringUtils2.isEmpty(resp.getTakerAddress())) {
                tvAddresss.setText(resp.getTakerAddress());
                tvAddress.setVisibility(View.VISIBLE);
                tvAddresss.setVisibility(View.VISIBLE);
            }
            // Only the type-1 branch depends on ticketWayGet: the values 1, 2 and 3 each pick a
            // text, 2 also appends the postage note, and any other value leaves tvUseway as it
            // was.
            if (productType == 1) {
                String way = this.getString(R.string.text_ticket_method);
                switch (resp.getTicketWayGet()) {
                    case 1:
                        tvUseway.setText(way + ": " + this.getString(R.string.text_theday_take_ticket));
                        break;
                    case 2:
                        String pay = this.getString(R.string.text_ticket_postage);
                        tvUseway.setText(way + ": " + this.getString(R.string.text_mailing) + pay);
                        break;
                    case 3:
                        tvUseway.setText(way + ": " + this.getString(R.string.text_official_ticketing_point));
                        break;
                }
            } else if (productType == 3) {
                tvUseway.setText("收货地址");
            } else {                                         //火车票
                String wayuse = this.getString(R.string.text_train_wayuse);
                String site = this.getString(R.string.text_train_site);
                tvUseway.setText(wayuse + ": " + site);
            }
        }
        // The bar is cleared before the null check, so a null response leaves none of the previous
        // load's buttons behind.
        bottomBar.removeAllViews();
        if (resp == null) {
            return;
        }
        // productId is final so the buy-again click listener can capture it.
        final List<Integer> buttons = resp.getButtons();
        final String productId = resp.getProductId();
        // The first pass adds the grey buttons; the primary buttons are added in a second pass so
        // they always come after them.
        if(null != buttons) {
            //其他按钮
            for (int i = 0; i < buttons.size(); i++) {
                int value = buttons.get(i);
                switch (value) {
                    case 3: {
                        TextView tv = (TextView) LayoutInflater.from(this)
                                .inflate(R.layout.view_button_gary, null);
                        tv.setText(R.string.text_buy_again);
                        // Every button is 85dp wide with a 10dp left margin and 12dp by 6dp
                        // padding, converted to pixels by DisplayUtil.dip2px.
                        tv.setPadding(DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 6), DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 6));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 85), LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(DisplayUtil.dip2px(this, 10), 0, 0, 0);
                        tv.setLayoutParams(lp);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the goods detail page for this order's product, using the
                                // productId captured when the bar was built.
                                startActivity(GoodsDetailActivity.class, "goodsId", productId);
                            }
                        });
                        bottomBar.addView(tv);
                        break;
                    }
                    case 4: {
                        TextView tv = (TextView) LayoutInflater.from(this)
                                .inflate(R.layout.view_button_gary, null);
                        tv.setText(R.string.text_expressage);
                        tv.setPadding(DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 6), DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 6));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 85), LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(DisplayUtil.dip2px(this, 10), 0, 0, 0);
                        tv.setLayoutParams(lp);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the delivery tracking page for this order.
                                openLogistics();
                            }
                        });
                        bottomBar.addView(tv);
                        break;
                    }
                    case 2: {//取消订单
                        TextView tv = (TextView) LayoutInflater.from(this)
                                .inflate(R.layout.view_button_gary, null);
                        tv.setText(R.string.text_order_cancleorder);
                        tv.setPadding(DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 6), DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 6));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 85), LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(DisplayUtil.dip2px(this, 10), 0, 0, 0);
                        tv.setLayoutParams(lp);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The server call runs only when the dialog reports onCancel;
                                // onCarryOn does nothing.
                                new CancelOrderDialog(TicketTrainOrderDetailsActivity.this)
                                        .setListener(new CancelOrderDialog.OnCancelOrderListener() {
                                            @Override
                                            public void onCancel() {
                                                cancelOrder();
                                            }

                                            @Override
                                            public void onCarryOn() {

                                            }
                                        }).show();
                            }
                        });
                        bottomBar.addView(tv);
                        break;
                    }
                }
            }
            //主按钮
            for (int i = 0; i < buttons.size(); i++) {
                int value = buttons.get(i);
                switch (value) {
                    case 1: {//立即付款
                        TextView tv = (TextView) LayoutInflater.from(this)
                                .inflate(R.layout.view_button_red, null);
                        tv.setPadding(DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 6), DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 6));
                        tv.setText(R.string.text_orderdetails_cashier);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 85), LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(DisplayUtil.dip2px(this, 10), 0, 0, 0);
                        tv.setLayoutParams(lp);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToPayment();
                            }
                        });
                        bottomBar.addView(tv);
                        break;
                    }
                    case 5: {//确认收货
                        TextView tv = (TextView) LayoutInflater.from(this)
                                .inflate(R.layout.view_button_orange, null);
                        tv.setPadding(DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 6), DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 6));
                        tv.setText(R.string.text_confirm_receipt);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 85), LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(DisplayUtil.dip2px(this, 10), 0, 0, 0);
                        tv.setLayoutParams(lp);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // confirmReceipt runs only from the dialog's onCommit callback;
                                // onCancel does nothing.
                                new ReceivingOrderDialog(TicketTrainOrderDetailsActivity.this)
                                        .setListener(new ReceivingOrderDialog.OnReceivingOrderListener() {
                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onCommit() {
                                                confirmReceipt();
                                            }
                                        }).show();
                            }
                        });
                        bottomBar.addView(tv);
                        break;
                    }
                }
            }
        }
    }

    // 格式化时间
    private String formatTime(long time) {
        // Formats with a four-digit year, two-digit month, day, a 24-hour clock hour, minute and
        // second.
        return DateUtil.format(time, "yyyy-MM-dd HH:mm:ss");
    }

    // 加载管理方logo
    private void loadManagerLogo(ImageView imageView, String resId) {
        // The manager logo is cropped to a circle; resId is passed to the loader as the image
        // source.
        ImageLoader2.getInstance()
                .displayImage(new DisplayOptions.Builder(imageView, resId)
                        .setCircleTransformation(new CircleTransformation(this)).build());
    }

    // 加载产品图片
    private void loadProductImage(ImageView imageView, String resId) {
        // The product image gets a RoundedCornersTransformation with argument 0 instead of the
        // circle crop used for the manager logo.
        ImageLoader2.getInstance()
                .displayImage(new DisplayOptions.Builder(imageView, resId)
                        .setTransformation(new RoundedCornersTransformation(this,0))
                        .build());
    }

    /**
     * Both the manager logo and the manager name open the shop page, but only once shopId holds a
     * non-empty value.
     */
    @OnClick({R.id.iv_manager, R.id.tv_manager})
    public void onViewClicked(View view) {
        if(!StringUtils.isEmpty(shopId)){
            startActivity(ShopPageActivity.class,"SHOP_ID",shopId);
        }
    }

    // 取消订单
    private void cancelOrder() {
        // Unlike loadOrderDetail this request shows no loading indicator; on success it reloads
        // the order so the new status and buttons appear.
        orderService.cancelMallOrder(orderNo)
                .compose(this.bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        loadOrderDetail();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    // 去付款
    private void goToPayment() {
        Intent payIntent = new Intent(this, PaymentActivity.class);
        // These keys are spelled differently from this screen's own EXTRA_ constants; they are the
        // names under which PaymentActivity is handed the order.
        payIntent.putExtra("extra_order_no", orderNo);
        payIntent.putExtra("extra_product_type", productType);
        startActivity(payIntent);
    }

    // 确认收货
    private void confirmReceipt() {
        // Only onSuccess is overridden, so failure and completion fall back to CallbackObserver's
        // own handling; on success the order is reloaded.
        orderService.confirmMallReceipt(orderNo)
                .compose(this.bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        loadOrderDetail();
                    }
                });
    }

    // 查看物流
    private void openLogistics(){
        // The order number is appended with no separator, so deliveryUrl has to end exactly where
        // the number belongs; the result travels under the key EXTRA_UR.
        String url = ApiUrls.deliveryUrl + orderNo;
        Intent intent = new Intent(this, MatchAgentWebBaseActivity.class);
        intent.putExtra("EXTRA_UR", url);
        startActivity(intent);
    }

}
