/*
 * Shows the result screen after a venue booking succeeds, using the order number passed in the
 * launching intent. initView sets up the line-item list and calls loadOrderDetails, which creates
 * the shared OrderApi. That request's success path fills the venue name, date, insurance image and
 * line items, then asks for coupon info, which either pops the red-envelope share dialog or
 * reveals the coupon button. Tapping the start-code text fetches a QR code and shows it in a
 * dialog; when that dialog reports onClose, the activity queries the start-place status and may
 * post a sticky event. Each request is bound to the activity lifecycle, and the ShareHelper
 * receives activity results and is released on destroy.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.ui.activity.circle.YqCreateActivity2;
import com.caltatia.venue.customer.ui.activity.match.MatchAgentWebBaseActivity;
import com.caltatia.venue.customer.ui.activity.order.AllOrderListActivity;
import com.caltatia.venue.customer.ui.activity.order.ConfirmOrderActivity;
import com.caltatia.venue.customer.ui.adapter.order.OrderDetailsItemAdapter;
import com.caltatia.venue.customer.ui.dialog.order.RedEnvelopesShareDialog;
import com.caltatia.venue.customer.ui.dialog.venue.VenueOpenSiteQrCodeDialog;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.ta.utdid2.android.utils.StringUtils;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 场馆预定成功
 */
public class VenueBookingSuccessActivity extends BaseActivity implements VenueOpenSiteQrCodeDialog.OnCloseListener {

    /**
     * The view fields below are filled by VenueBookingSuccessActivity_ViewBinding, which looks
     * each one up by id and throws if it is missing or has the wrong type.
     */
    @BindView(R.id.tv_orderdetails_venue_name)
    TextView tvOrderdetailsVenueName;
    @BindView(R.id.tv_order_bookdate)
    TextView tvOrderBookdate;
    @BindView(R.id.rlv_orderdetails)
    RecyclerView rlvOrderdetails;
    @BindView(R.id.iv_insure)
    ImageView ivInsure;
    @BindView(R.id.iv_order_sendcoupon)
    ImageButton ibSendCoupon;

    /**
     * Line-item adapter; its data is replaced only when the order details carry a non-empty list.
     */
    private OrderDetailsItemAdapter detailAdapter;
    /**
     * Order number read from the intent under OrderExtras.EXTRA_ORDER_NO; it is the key for every
     * request on this screen, including the start-place query.
     */
    private String orderNo;
    /**
     * Link opened when the insurance image is tapped; it stays null until the order details load.
     */
    private String insureUrl;
    /**
     * Assigned in loadOrderDetails and reused by the coupon, start-code and start-place requests,
     * so none of those may run before that method.
     */
    private OrderApi venueApi;
    /**
     * couponUrl and couponCount are filled together, only from a coupon response with a non-empty
     * URL and a count above zero; until then they hold null and 0.
     */
    private String couponUrl;
    private int couponCount;
    private ShareHelper shareHelper;
    /**
     * Copied from the order details before loadCouponInfo runs, because the coupon callback
     * compares it with 2.
     */
    private int orderStatus;

    /**
     * Kept so that a later start-code response with no code can dismiss the dialog this field
     * still refers to.
     */
    private VenueOpenSiteQrCodeDialog startCodeDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_venue_booking_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText("预订成功");
        // If the extra is missing, orderNo is null and is still sent to the order details request.
        orderNo = getIntent().getStringExtra(OrderExtras.EXTRA_ORDER_NO);

        shareHelper = new ShareHelper(this);

        // A vertical LinearLayoutManager lays out one line item per row.
        rlvOrderdetails.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new OrderDetailsItemAdapter(R.layout.item_order_details);
        rlvOrderdetails.setAdapter(detailAdapter);

        // Called last, so the adapter is already attached when the response calls setNewData.
        loadOrderDetails();
    }

    @Override
    protected void onToolbarNavigationClick() {
        super.onToolbarNavigationClick();

        // When ExitApplication records a YqCreateActivity2 as open, the filter, home and search
        // venue screens are removed by simple class name before this screen finishes.
        if (ExitApplication.getInstance().hasActivity(YqCreateActivity2.class)) {
            ExitApplication.getInstance().removeActivityByName(FilterVenueActivity.class.getSimpleName());
            ExitApplication.getInstance().removeActivityByName(VenueHomeActivity.class.getSimpleName());
            ExitApplication.getInstance().removeActivityByName(SearchVenueActivity.class.getSimpleName());
        }

        // The order confirmation and session selection screens are removed only if ExitApplication
        // reports them as present; finish runs in every case.
        if (ExitApplication.getInstance().hasActivity(ConfirmOrderActivity.class)) {
            ExitApplication.getInstance().removeActivityByName(ConfirmOrderActivity.class.getSimpleName());
        }

        if (ExitApplication.getInstance().hasActivity(SelectSessionActivity.class)) {
            ExitApplication.getInstance().removeActivityByName(SelectSessionActivity.class.getSimpleName());
        }

        finish();
    }

    private void loadOrderDetails() {
        // Paired with hideLoading in the observer's onComplete.
        showLoading();
        venueApi = ApiClient.create(OrderApi.class);
        // bindToLifecycle is composed first, tying the request to this activity, and the
        // ResponseHandler transformer is applied before the CallbackObserver receives anything.
        venueApi.getOrderDetails(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<OrderDetailsResponse1>() {

                    @Override
                    public void onSuccess(@Nullable OrderDetailsResponse1 response) {
                        // A null body renders nothing, so the views keep their layout defaults.
                        if (response != null) {
                            showOrderDetails(response);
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
        // Must come before loadCouponInfo, whose callback reads orderStatus.
        orderStatus = response.getOrderStatus();
        loadCouponInfo();
        String venueName = response.getVenueName();
        // An empty or null venue name keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(venueName))
            tvOrderdetailsVenueName.setText(venueName);

        insureUrl = response.getInsureUrl();
        // Loads the insurance image with corners rounded by 2dp, converted to pixels for this
        // screen's density.
        ImageLoader2.getInstance().displayImage(new DisplayOptions(new DisplayOptions.Builder(ivInsure, response.getInsureImageUrl())
                .setTransformation(new RoundedCornersTransformation(this, DisplayUtil.dip2px(this, 2f)))));
        long bookDate = response.getBookDate();
        String yyyyMmDd = DateUtil.formatDate(bookDate);
        String EEEE = DateUtil.formatWeekDay(bookDate);
        // The text is the date formatted by DateUtil, followed by its weekday in parentheses.
        tvOrderBookdate.setText(yyyyMmDd + "(" + EEEE + ")");

        List<OrderDetailsResponse1.DetailListBean> detailList = response.getDetailList();
        // A null or empty list leaves the adapter's current data in place.
        if (detailList != null && detailList.size() > 0) {
            detailAdapter.setNewData(detailList);
        }
    }

    @OnClick(R.id.tv_getStartCode)
    void getStartCodeClick() {
        requestStartCode();
    }

    @OnClick(R.id.iv_order_sendcoupon)
    void showShareDialogClick() {
        showShareDialog();
    }

    @OnClick(R.id.iv_insure)
    void goInsurePage() {
        // Opens insureUrl under the extra key EXTRA_UR; if tapped before the details load, the
        // value passed is null.
        Intent intent = new Intent(this, MatchAgentWebBaseActivity.class);
        intent.putExtra("EXTRA_UR", insureUrl);
        startActivity(intent);
    }

    /**
     * Shows the start-code QR dialog. A null response or an empty code dismisses any dialog opened
     * earlier and shows nothing.
     */
    private void requestStartCode() {
        // Relies on venueApi having been created by loadOrderDetails during initView.
        venueApi.getOpenSiteCode(orderNo).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<OpenSiteCodeRp>() {
            @Override
            public void onSuccess(@Nullable OpenSiteCodeRp rp) {
                if (rp == null || StringUtils2.isEmpty(rp.getRqCode())) {
                    if (startCodeDialog != null) {
                        startCodeDialog.dismissAllowingStateLoss();
                    }
                    return;
                }
                // A new dialog is built on every successful response; the previous reference is
                // replaced here, not dismissed.
                startCodeDialog = new VenueOpenSiteQrCodeDialog();
                startCodeDialog.setCodeArgs(rp.getRqCode(), orderNo);
                // This activity receives onClose from the dialog.
                startCodeDialog.setListener(VenueBookingSuccessActivity.this);
                // Shown through the support fragment manager under the tag code_dialog.
                startCodeDialog.show(getSupportFragmentManager(), "code_dialog");
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);
            }
        });
    }

    private void loadCouponInfo() {
        venueApi.createCouponHref(orderNo)
                .compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<CreateCouponHrefResp>() {
            @Override
            public void onSuccess(@Nullable CreateCouponHrefResp response) {
                // A null response, an empty URL or a size of zero or less ends here, leaving the
                // coupon button as the layout sets it.
                if (response == null || StringUtils.isEmpty(response.getUrl()) || response.getYhqSize() <= 0) {
                    return;
                }
                couponCount = response.getYhqSize();
                couponUrl = response.getUrl();
                // Example: status 2 with no AllOrderListActivity open pops the share dialog at
                // once, while status 2 with that list open, or any other status, only shows the
                // coupon button.
                if (orderStatus == 2 && !ExitApplication.getInstance().hasActivity(AllOrderListActivity.class)) {
                    showShareDialog();
                } else {
                    ibSendCoupon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String error, String extra) {
            }
        });
    }

    private void showShareDialog() {
        // A new dialog is made on each call; couponUrl is read when the user taps share, not when
        // the dialog opens.
        RedEnvelopesShareDialog redEnvelopesDialog = new RedEnvelopesShareDialog(this);
        redEnvelopesDialog.setCouponNum(couponCount);
        redEnvelopesDialog.setListener(new RedEnvelopesShareDialog.OnShareListener() {
            @Override
            public void onShare() {
                shareCoupon(couponUrl);
            }

            @Override
            public void onClose() {
                // Closing the dialog reveals the coupon button, so sharing can be reopened from
                // there.
                ibSendCoupon.setVisibility(View.VISIBLE);
            }
        }).show();
    }

    /**
     * 分享优惠券
     */
    private void shareCoupon(String url) {
        // Builds a web-link share with the launcher icon as thumbnail and string resources for the
        // title and description.
        ShareContent shareContent = new ShareContent();
        shareContent.description = getString(R.string.text_redenvelopes_share_des);
        shareContent.title = getString(R.string.text_redenvelopes_share_title);
        shareContent.thumbResId = R.mipmap.ic_launcher;
        shareContent.url = url;
        shareHelper.shareWeb(shareContent);
    }

    @Override
    protected void onDestroy() {
        // Releases the share helper before the base teardown runs.
        shareHelper.release2();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so ShareHelper receives results from the share flow that shareWeb starts.
        shareHelper.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, before the base onResume, to drop the share helper's progress
        // display.
        shareHelper.dismissProgress();
        super.onResume();
    }

    private void loadStartPlace(String startPlaceCode) {
        // Called from onClose, which passes the order number as startPlaceCode.
        venueApi.getTicketStatus(startPlaceCode)
                .compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<StartPlaceResponse>() {
            @Override
            public void onSuccess(@Nullable StartPlaceResponse response) {
                // 状态为 3 时发送开场成功的粘性事件
                if (response != null && response.getStatus() == 3) {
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
    public void onClose(String code) {
        // Each close of the QR dialog triggers a status query keyed by orderNo; the code argument
        // is not passed on.
        loadStartPlace(orderNo);
    }

    /**
     * Intent keys for launching this screen; callers put the order number under "orderNo".
     */
    public interface OrderExtras {
        String EXTRA_ORDER_NO = "orderNo";
    }

}
