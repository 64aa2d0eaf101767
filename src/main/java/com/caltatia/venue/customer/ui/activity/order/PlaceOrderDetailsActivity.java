/*
 * Shows one venue booking order, loaded by the order number from the intent, and offers the action
 * that fits its status: pay, show an entry QR code, or write a review. loadOrderDetails creates
 * orderService, and every other request reuses that field, so the details request has to be issued
 * first. On success bindOrderDetails stores orderStatus, starts the coupon request and fills the
 * views, and bindPriceAndStatus picks the visible panels from the status. Closing the QR dialog
 * checks the ticket status and reloads the details when the status is 3. Countdown expiry and
 * comment success flow through EventBus events. Coupon sharing goes through ShareHelper, which
 * onDestroy releases.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.order.CreateCouponHrefResp;
import com.caltatia.venue.customer.bean.response.order.OpenSiteCodeRp;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.caltatia.venue.customer.bean.response.order.StartPlaceResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.ui.adapter.order.OrderDetailsItemAdapter;
import com.caltatia.venue.customer.ui.dialog.order.RedEnvelopesShareDialog;
import com.caltatia.venue.customer.ui.dialog.venue.VenueOpenSiteQrCodeDialog;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.DecimalCalculator;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.voucher.ui.VoucherAvailableActivity;
import com.ta.utdid2.android.utils.StringUtils;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 场地订单详情
 */
public class PlaceOrderDetailsActivity extends BaseActivity implements VenueOpenSiteQrCodeDialog.OnCloseListener, TimerTextView.OnCountdownListener {


    @BindView(R.id.rlv_orderdetails)
    RecyclerView rlvOrderdetails;
    @BindView(R.id.tv_orderdetails_venue_name)
    TextView tvOrderdetailsVenueName;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_order_bookdate)
    TextView tvOrderBookdate;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_mean)
    TextView tvOrderMean;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.sv_launchauction)
    ScrollView svLaunchauction;
    @BindView(R.id.rlv_order_coupon)
    RelativeLayout rlvOrderCoupon;
    /**
     * Used as the payment countdown for status 0 and as a coloured hint text for status 2;
     * isRunning also decides whether payment can still open.
     */
    @BindView(R.id.tv_order_countdown)
    TimerTextView tvOrderCountdown;
    @BindView(R.id.tv_orderstatus)
    TextView tvOrderstatus;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.tv_order_faceprice)
    TextView tvOrderFaceprice;
    @BindView(R.id.ll_offer)
    LinearLayout llOffer;
    @BindView(R.id.tv_order_hint)
    TextView tvOrderHint;
    @BindView(R.id.iv_order_hint)
    ImageView ivOrderHint;
    @BindView(R.id.lin_order_refundhint)
    LinearLayout linOrderRefundhint;
    @BindView(R.id.tv_order_use)
    TextView tvOrderUse;
    @BindView(R.id.iv_order_use)
    ImageView ivOrderUse;
    @BindView(R.id.lin_order_nopay)
    LinearLayout linOrderNopay;
    @BindView(R.id.lin_order_other)
    LinearLayout linOrderOther;
    @BindView(R.id.tv_order_payprice)
    TextView tvOrderPayprice;
    /**
     * Bound to iv_order_sendcoupon; shown when coupons exist but the dialog is not opened
     * automatically, or after the dialog is closed.
     */
    @BindView(R.id.iv_order_sendcoupon)
    ImageButton ibSendCoupon;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.lin_bottom1)
    LinearLayout linBottom1;
    @BindView(R.id.tv_order_coupon1)
    TextView tvOrderCoupon1;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.ll_referee)
    LinearLayout llReferee;
    @BindView(R.id.tv_order_refereeprice1)
    TextView tvOrderRefereeprice;
    private OrderDetailsItemAdapter detailAdapter;
    /**
     * orderNo comes from the intent and is sent with every request; venueId is set in
     * bindPriceAndStatus and passed to the comment screen.
     */
    private String orderNo, venueId;
    /**
     * Null until loadOrderDetails runs; the coupon, QR code and ticket status requests dereference
     * it.
     */
    private OrderApi orderService;
    /**
     * Set from each details response; drives the panels in bindPriceAndStatus, the automatic
     * coupon dialog and what a tap on the status button does. Values 0, 2, 3, 4 and 5 are handled;
     * any other value leaves the layout's defaults.
     */
    private int orderStatus;
    private ShareHelper shareHelper;
    private int couponCount;  //优惠卷数量
    private String shareUrl;
    /**
     * Kept so that a later empty QR response can dismiss the dialog already shown.
     */
    private VenueOpenSiteQrCodeDialog qrCodeDialog;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_place_order_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_orderdetails);
        // If the extra is missing, orderNo is null and is sent as-is to every request.
        orderNo = getIntent().getStringExtra(ExtraKeys.ORDER_NO_KEY);
        shareHelper = new ShareHelper(this);
        rlvOrderdetails.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new OrderDetailsItemAdapter(R.layout.item_order_details);
        rlvOrderdetails.setAdapter(detailAdapter);
        loadOrderDetails();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    private void loadOrderDetails() {
        // Paired with hideLoading in onComplete below.
        showLoading();
        // Reassigned on each reload; the other requests use whichever instance this created last.
        orderService = ApiClient.create(OrderApi.class);
        orderService.getOrderDetails(orderNo).compose(bindToLifecycle()).compose(ResponseHandler.<OrderDetailsResponse1>responseTransformer())
                .subscribe(new CallbackObserver<OrderDetailsResponse1>() {
                    @Override
                    public void onSuccess(@Nullable OrderDetailsResponse1 obj) {
                        if (obj != null) {
                            // A null result leaves everything already on screen unchanged.
                            bindOrderDetails(obj);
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

    private void bindOrderDetails(OrderDetailsResponse1 odBody) {
        orderStatus = odBody.getOrderStatus();
        // Started after orderStatus is stored, because its callback reads orderStatus to decide
        // whether to open the coupon dialog automatically.
        loadCouponInfo();
        String venue_name = odBody.getVenueName();
        if (!TextUtils.isEmpty(venue_name)) {
            tvOrderdetailsVenueName.setText(venue_name);
        }
        tvOrderno.setText(orderNo);
        long bookdateLong = odBody.getBookDate();
        String m_d = DateUtil.formatMonthDay(bookdateLong);
        String w_h_m = DateUtil.formatWeekTime(bookdateLong);
        // Shown as the month-day text with the week and time text in parentheses, both from the
        // same book date.
        tvOrderBookdate.setText(m_d + "(" + w_h_m + ")");
        long ordercreateLong = odBody.getCreateTime();
        tvOrderDate.setText(DateUtil.formatDateTime(ordercreateLong));

        List<OrderDetailsResponse1.DetailListBean> venue_order_detail_ods = odBody.getDetailList();
        bindPriceAndStatus(odBody);
        // A null or empty detail list keeps whatever rows the adapter already holds.
        if (venue_order_detail_ods != null && venue_order_detail_ods.size() > 0) {
            detailAdapter.setNewData(venue_order_detail_ods);
        }

        //内推
        if (odBody.getHasReferee() == 1) {
            // The referee row is shown only when hasReferee is exactly 1; any other value hides
            // it.
            llReferee.setVisibility(View.VISIBLE);
            tvOrderRefereeprice.setText(getString(R.string.label_default_money, odBody.getRefereeFee()));
        } else {
            llReferee.setVisibility(View.GONE);
        }
    }


    private void loadCouponInfo() {

        orderService.createCouponHref(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<CreateCouponHrefResp>responseTransformer())
                .subscribe(new CallbackObserver<CreateCouponHrefResp>() {
                    @Override
                    public void onSuccess(@Nullable CreateCouponHrefResp obj) {
                        // Needs a non-empty URL and a positive coupon count; otherwise neither the
                        // dialog nor the button appears.
                        if (obj != null && !StringUtils.isEmpty(obj.getUrl())) {
                            if (obj.getYhqSize() > 0) {
                                //优惠券
                                couponCount = obj.getYhqSize();
                                shareUrl = obj.getUrl();
                                // The dialog opens by itself only for status 2 when
                                // ExitApplication has no AllOrderListActivity; otherwise only the
                                // send-coupon button appears.
                                if (orderStatus == 2 && !ExitApplication.getInstance().hasActivity(AllOrderListActivity.class)) {
                                    //自动显示分享劵
                                    showCouponDialog();
                                } else {
                                    //显示按钮
                                    ibSendCoupon.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    // Failures leave couponCount, shareUrl and the button untouched.
                    @Override
                    public void onFailure(int code, String message, String responseStr) {

                    }
                });
    }

    private void showCouponDialog() {
        // Each call builds a new dialog from the couponCount and shareUrl stored by
        // loadCouponInfo.
        RedEnvelopesShareDialog shareDialog = new RedEnvelopesShareDialog(PlaceOrderDetailsActivity.this);
        shareDialog.setCouponNum(couponCount);
        shareDialog.setListener(new RedEnvelopesShareDialog.OnShareListener() {
            @Override
            public void onShare() {
                shareRedEnvelope(shareUrl);
            }

            @Override
            public void onClose() {
                // Closing the dialog shows the button so the user can open it again.
                ibSendCoupon.setVisibility(View.VISIBLE);
            }
        }).show();
    }

    private void shareRedEnvelope(String url) {
        ShareContent content = new ShareContent();
        content.description = getString(R.string.text_redenvelopes_share_des);
        content.title = getString(R.string.text_redenvelopes_share_title);
        content.thumbResId = R.mipmap.ic_launcher;
        content.url = url;

        // The shared link carries fixed title and description strings and the launcher icon as
        // thumbnail.
        shareHelper.shareWeb(content);
    }

    private void bindPriceAndStatus(OrderDetailsResponse1 odBody) {
        venueId = odBody.getVenueId();
        String face_price = odBody.getFacePrice();
        String price_total = odBody.getTotalPrice();
        int card_pay_type = odBody.getCardPayType();
        String pay_type_str = odBody.getPayTypeStr();
        float coupon_amount = odBody.getVoucherMoney();
        String phone = odBody.getPhone();
        long countDown = odBody.getLeftTime();
        if (!StringUtils2.isEmpty(pay_type_str)) {
            tvOrderMean.setText(pay_type_str);
        }
        // The total price is always shown; the paid-amount line below depends on the card pay
        // type.
        tvOrderPrice.setText(getString(R.string.label_default_money, String.valueOf(price_total)));

        float card_pay_price = odBody.getCardPayPrice();
        // Type 1 shows a count of uses, e.g. 3.0 becomes "3 次" and the int cast turns 2.9 into 2;
        // type 0 shows the face price; any other type shows the card pay price as money.
        if (card_pay_type == 1) {
            tvOrderPayprice.setText(new StringBuffer().append((int) card_pay_price).append(" 次").toString());
        } else if (card_pay_type == 0) {
            tvOrderPayprice.setText(getString(R.string.label_default_money, String.valueOf(face_price)));
        } else {
            tvOrderPayprice.setText(getString(R.string.label_default_money, String.valueOf(card_pay_price)));
        }
        //优惠券
        String faceStr = coupon_amount + "";
        if (coupon_amount > 0) {
            rlvOrderCoupon.setVisibility(View.VISIBLE);
            tvOrderCoupon.setText(new StringBuffer().append("-").append(getString(R.string.label_default_money, faceStr)).toString());
        } else {
            rlvOrderCoupon.setVisibility(View.GONE);
        }

        List<Integer> buttons = odBody.getButtons();
        // Stops any running countdown before rebinding, so a reload does not leave the previous
        // timer ticking.
        if (tvOrderCountdown.isRunning()) {
            tvOrderCountdown.stop();
        }
        switch (orderStatus) {
            case 0:
                if (!StringUtils2.isEmpty(phone)) {
                    tvOrderPhone.setText(phone);
                }
                tvOrderstatus.setText(R.string.text_confirmorder_pay);
                linOrderNopay.setVisibility(View.VISIBLE);
                linBottom.setVisibility(View.VISIBLE);
                if (coupon_amount > 0) {
                    String coupon_str = getString(R.string.label_default_money, faceStr);
                    tvOrderUse.setText("-" + coupon_str);
                    tvOrderUse.setTextColor(ContextCompat.getColor(this, R.color.color_ff530f));
                } else {
                    tvOrderUse.setText(R.string.text_order_no_use);
                }
                if (countDown > 0) {
                    // Type 2 is handed back to onCountdownEnd when the countdown reaches zero.
                    tvOrderCountdown.setCountdown(countDown, PlaceOrderDetailsActivity.this, 2);
                    tvOrderCountdown.setActivity(this);
                    tvOrderCountdown.start();
                }
                llOffer.setVisibility(View.VISIBLE);
                tvOffer.setText(getString(R.string.label_default_money, faceStr));
                // price_total has to be a numeric string here; Float.valueOf throws on null or on
                // text that is not a number.
                Float totalPriceFloat = Float.valueOf(price_total);
                // The amount to pay is the total minus the coupon, computed by
                // DecimalCalculator.subtract2 and prefixed with ¥.
                String offerStr = "¥" + new DecimalCalculator().subtract2(totalPriceFloat, coupon_amount);
                tvOrderFaceprice.setText(StringUtils2.formatPrice(offerStr, this, R.dimen.sp_11));
                break;
            case 2:
                //开始入场
                linOrderOther.setVisibility(View.VISIBLE);
                linBottom.setVisibility(View.VISIBLE);
                llOffer.setVisibility(View.GONE);
                linBottom1.setVisibility(View.GONE);
                tvOrderstatus.setText(R.string.text_order_status_start);
                StringUtils2.setColorSpan(tvOrderCountdown, getString(R.string.text_order_pleaseshow_code), 6, 9, ContextCompat.getColor(this, R.color.color_ff530f));
                break;
            case 3:
                linOrderOther.setVisibility(View.VISIBLE);
                tvOrderCountdown.setVisibility(View.INVISIBLE);
                llOffer.setVisibility(View.GONE);
                linBottom1.setVisibility(View.GONE);
                // buttons comes from the response, and the review action is offered only when it
                // contains code 5.
                if (buttons.contains(5)) {
                    //等待评价
                    linBottom.setVisibility(View.VISIBLE);
                    tvOrderstatus.setText(R.string.text_order_venue_evaluation);

                } else {
                    //已经评价
                    linBottom.setVisibility(View.INVISIBLE);


                }
                break;
            case 4:
                linOrderOther.setVisibility(View.VISIBLE);
                linBottom.setVisibility(View.INVISIBLE);
                linOrderRefundhint.setVisibility(View.VISIBLE);
                StringUtils2.setColorSpan(tvOrderHint, getString(R.string.text_order_expectedrefunded2), 4, 8, ContextCompat.getColor(this, R.color.color_ff530f));
                break;
            case 5:
                linOrderOther.setVisibility(View.VISIBLE);
                linBottom.setVisibility(View.INVISIBLE);
                linOrderRefundhint.setVisibility(View.VISIBLE);
                ivOrderHint.setImageResource(R.mipmap.ic_order_hint1);
                // The coloured span starts at index 5 and runs one character past the inserted
                // face price, e.g. "30.00" (length 5) colours indices 5 to 11.
                StringUtils2.setColorSpan(tvOrderHint, getString(R.string.text_order_refunddoubt1, face_price), 5, face_price.length() + 6, ContextCompat.getColor(this, R.color.color_ff530f));
                break;

            default:
                break;
        }
    }

    private void openWebPage(String web_url, String title) {

        CommonUtils.openVenueHome(this, web_url, title);
    }

    @Override
    public void onCountdownEnd(int type) {
        // Greys the status button and marks the order expired; the sticky CANCELORDER event also
        // reaches subscribers registered later, such as MyOrderActivity, which reloads on it.
        tvOrderstatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_999999));
        tvOrderCountdown.setText(R.string.text_order_expired);
        //取消订单，刷新列表
        EventBusHelper.postSticky(new ActionEvent(EventType.CANCELORDER));
    }


    /**
     * Only the status button and the send-coupon button have branches; taps on the other listed
     * views do nothing.
     */
    @OnClick({2131298298, R.id.tv_orderstatus, R.id.rlv_orderdetails, R.id.iv_order_sendcoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_sendcoupon:
                showCouponDialog();
                break;
            case R.id.tv_orderstatus:
                switch (orderStatus) {
                    case 0:
                        // Payment opens only while the countdown is running; once it has ended, or
                        // if it never started, a toast is shown instead.
                        if (tvOrderCountdown.isRunning()) {
                            openPayment();
                        } else {
                            showShortToast("订单已失效");
                        }
                        break;
                    case 2:
                        //入场
                        showOpenSiteQrCode();
                        break;
                    case 3:
                        openComment();
                        //评价
                        break;

                }
                break;
        }
    }

    private void showOpenSiteQrCode() {
        // A non-empty code opens a new QR dialog; an empty one dismisses any dialog shown earlier.
        orderService.getOpenSiteCode(orderNo).compose(bindToLifecycle())
                .compose(ResponseHandler.<OpenSiteCodeRp>responseTransformer())
                .subscribe(new CallbackObserver<OpenSiteCodeRp>() {
                    @Override
                    public void onSuccess(@Nullable OpenSiteCodeRp obj) {
                        if (obj != null && !StringUtils2.isEmpty(obj.getRqCode())) {
                            qrCodeDialog = new VenueOpenSiteQrCodeDialog();
                            qrCodeDialog.setCodeArgs(obj.getRqCode(), orderNo);
                            // The activity listens to the dialog, so closing it calls onClose and
                            // then startPlace.
                            qrCodeDialog.setListener(PlaceOrderDetailsActivity.this);
                            qrCodeDialog.show(getSupportFragmentManager(), "code_dialog");
                        } else {
                            if (qrCodeDialog != null) {
                                qrCodeDialog.dismissAllowingStateLoss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }
                });
    }

    /**
     * 开场
     *
     * @param orderNo
     */
    private void startPlace(String orderNo) {
        orderService.getTicketStatus(orderNo).compose(bindToLifecycle())
                .compose(ResponseHandler.<StartPlaceResponse>responseTransformer())
                .subscribe(new CallbackObserver<StartPlaceResponse>() {
                    @Override
                    public void onSuccess(@Nullable StartPlaceResponse value) {
                        // Only status 3 reloads the details and posts a sticky STARTPLACESUCCESS;
                        // other statuses change nothing.
                        if (value != null && value.getStatus() == 3) {
                            loadOrderDetails();
                            EventBusHelper.postSticky(new ActionEvent(EventType.STARTPLACESUCCESS));
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }
                });
    }

    @Override
    public void onClose(String referenceCode) {
        // referenceCode is not used; the check always uses this screen's orderNo.
        startPlace(orderNo);
    }


    private void openComment() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("venueId", venueId);
        // The order number and venue id travel inside a nested bundle under the key "bundle".
        startActivity(GoCommentActivity.class, "bundle", bundle);
    }

    private void openPayment() {
        startActivity(PaymentActivity.class, "extra_order_no", orderNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to ShareHelper so the share flow can finish.
        shareHelper.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Dismisses the share progress indicator when the user returns to the screen, for example
        // after sharing.
        shareHelper.dismissProgress();
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListEvent(ActionEvent event) {
        // A successful comment reloads the details so the status and the review button update.
        if (event.source == EventType.SEND_COMMENT_SUCCESS) {
            //评论成功刷新
            loadOrderDetails();
        }
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Message 25 closes this screen.
        if (what == 25) {
            finish();
        }
    }

    /**
     * Converting each float with Float.toString before subtracting avoids binary rounding, e.g.
     * 10.1f and 0.3f become "10.1" and "0.3", giving exactly 9.8 before floatValue.
     */
    private Float subtractPrice(float oPrice, float cPrice) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(oPrice));
        BigDecimal bigDecimal1 = new BigDecimal(Float.toString(cPrice));
        return bigDecimal.subtract(bigDecimal1).floatValue();
    }

    public interface ExtraKeys {
        /**
         * Key under which callers pass the order number that initView reads.
         */
        String ORDER_NO_KEY = "orderNo";
    }

    private void openVoucherList() {
        Intent intent = new Intent(this, VoucherAvailableActivity.class);
        intent.putExtra("venue_id", orderNo);
        // The result comes back through onActivityResult with voucherRequestCode.
        startActivityForResult(intent, voucherRequestCode);
    }

    private int voucherRequestCode = 0x01;

    @Override
    protected void onDestroy() {
        // Releases ShareHelper before the base teardown runs.
        shareHelper.release2();

        super.onDestroy();
    }
}
