/*
 * Shows an order confirmation screen for one product passed in as a serialized ExtraShopOrderBean,
 * and lets the user pick a pickup or use method, a recipient address and a voucher before
 * submitting. Setup reads the extra and uses shopType to decide whether the way row is shown and
 * which options feed the selection dialog. It then fills the product card, requests the number of
 * usable vouchers and loads the first saved address. The chosen voucher id, address id and
 * on-screen way text are kept in fields or views and read back when the submit request is built,
 * and shopType picks the request builder. A successful submit opens either the payment-success
 * screen or the payment screen, then closes this one.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.payment.PaySuccessActivity;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.ExtraShopOrderBean;
import com.caltatia.venue.customer.shop.bean.GetWayBean;
import com.caltatia.venue.customer.shop.bean.UseWayBean;
import com.caltatia.venue.customer.shop.bean.req.MallOrderSubmitReq;
import com.caltatia.venue.customer.shop.bean.req.UserAddressBody;
import com.caltatia.venue.customer.shop.bean.resp.OrderResp;
import com.caltatia.venue.customer.shop.bean.resp.UserAddressResponse;
import com.caltatia.venue.customer.shop.ui.dialog.GetTicketWayDialog;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.DecimalCalculator;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.voucher.request.UseInfo;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse_new;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.ui.VoucherAvailableActivity;
import com.tencent.stat.StatService;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.network.ApiClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：确认订单
 */

public class WriteOrderActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller must put the serializable ExtraShopOrderBean that
     * initView reads.
     */
    public static String EXTRA_WRITE_ORDER = "extra_write_order";

    @BindView(R.id.iv_shop_image)
    ImageView ivShopImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_shop_count)
    TextView tvShopCount;

    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.csl_info)
    ConstraintLayout cslInfo;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;
    @BindView(R.id.iv_seller_header)
    CircleImageView ivSellerHeader;
    @BindView(R.id.tv_order_use)
    TextView tvOrderUse;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_create_info)
    TextView tvCreateInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_get_way)
    TextView tvGetWay;
    @BindView(R.id.ll_way)
    LinearLayout llWay;
    @BindView(R.id.tv_way_title)
    TextView tvWayTitle;

    /**
     * Order being confirmed; its id field is overwritten with the voucher id chosen in the voucher
     * list, or an empty string when the voucher is cleared.
     */
    private ExtraShopOrderBean shopOrder;
    /**
     * Created only by buildWaySelector, and only when wayTypes has entries; it stays null
     * otherwise, which makes showWaySelector do nothing.
     */
    private GetTicketWayDialog waySelectDialog;

    private ShopApi shopService;
    /**
     * Way codes offered in the dialog; set only by applyWayVisibility, so it must be filled before
     * buildWaySelector runs.
     */
    private List<Integer> wayTypes;

    /**
     * Id of the displayed address, set by showAddress; it is sent in every submit request and
     * handed to the address list, and stays null until an address has been shown.
     */
    private String addressId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_write_order;
    }
    //获取商城类商品优惠券所需参数
    private int useType=1;//使用商品类型 1.相关商品 3.活动门票
    /**
     * Number of usable vouchers from loadVoucherCount; it stays 0 if that request fails or returns
     * an empty list, and is reused when a voucher is cleared.
     */
    private int voucherCount = 0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_confirmorder);
        // When the extra is missing this is null, and applyWayVisibility, buildWaySelector and
        // bindOrderInfo then skip their work.
        shopOrder = (ExtraShopOrderBean) getSerializableExtra(EXTRA_WRITE_ORDER);
        // Order matters here: applyWayVisibility fills wayTypes, and buildWaySelector builds the
        // dialog only from that list.
        applyWayVisibility();
        buildWaySelector();
        if (decimalCalculator == null){
            decimalCalculator = new DecimalCalculator();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        shopService = ApiClient.create(ShopApi.class);
        bindOrderInfo();
        loadVoucherCount();
        loadAddress();
    }

    /**
     * 根据商品类型选择是否显示取票方式
     */
    private void applyWayVisibility() {
        if (shopOrder != null) {
            // Type 3 and type 4 hide the way row, which also makes validateWay pass without a
            // choice. Type 2 shows a use method preset to way 1, and every other type shows a
            // pickup way list with the arrow visible.
            if (shopOrder.shopType == 3) {
                llWay.setVisibility(View.GONE);
                tvGetWay.setVisibility(View.GONE);
            } else {
                llWay.setVisibility(View.VISIBLE);
                tvGetWay.setVisibility(View.VISIBLE);
                if (shopOrder.shopType == 2) {
                    tvWayTitle.setText(getString(R.string.shop_get_ticket_use));
                    //课程默认培训现场核兑
                    tvGetWay.setText(UseWayBean.getWayText(1));
                    List<Integer> tmpTypes = shopOrder.ticketWayUse;
                    if (tmpTypes != null && !tmpTypes.isEmpty()) {
                        // With more than one option the list is kept so the dialog can be built.
                        // With exactly one option wayTypes stays null, no dialog is created, and
                        // the preset text is what gets submitted.
                        if (tmpTypes.size() > 1) {
                            //可选择
                            wayTypes = tmpTypes;
                            ivArrow.setVisibility(View.VISIBLE);
                        } else {
                            //写死显示
                            ivArrow.setVisibility(View.GONE);
                        }
                    }

                }else if(shopOrder.shopType == 4) {
                    //不显示取票方式
                    llWay.setVisibility(View.GONE);
                    tvGetWay.setVisibility(View.GONE);
                }else {
                    tvWayTitle.setText(getString(R.string.shop_get_ticket_way));
                    ivArrow.setVisibility(View.VISIBLE);
                    // For these types the text starts empty, so validateWay blocks submission
                    // until the user picks something from the dialog.
                    List<Integer> tmpTypes = shopOrder.ticketWayGet;
                    if (tmpTypes != null && !tmpTypes.isEmpty()) {
                        wayTypes = tmpTypes;
                    }
                }
            }
        }
    }

    /**
     * 选择取票方式
     */
    @OnClick(R.id.ll_way)
    public void onViewClicked() {
        // Type 3 hides this row anyway; for the other types, showWaySelector silently does nothing
        // if no dialog was built.
        if (shopOrder.shopType != 3) {
            showWaySelector();
        }
    }

    //新建实名信息
    @OnClick(R.id.tv_create_info)
    public void onCreateInfo() {
        // Shown only when loadAddress found no saved address.
        startActivity(AddressUpdateActivity.class);
    }

    //更换实名信息
    @OnClick(R.id.csl_info)
    public void onInfoList() {
        // Passes the current addressId so the list screen receives the address now on display; a
        // different pick can come back through onMessageReceived.
        startActivity(AddressListActivity.class, "address_id", addressId);
    }


    /**
     * 选择取票方式
     */
    private void showWaySelector() {
        if (waySelectDialog != null) {
            waySelectDialog.show();
        }
    }

    /**
     * 构建取票选择框
     */
    private void buildWaySelector() {
        // One label is made per way code, in list order. Type 2 takes labels from UseWayBean and
        // the other types take them from GetWayBean.
        if (shopOrder != null && wayTypes != null && !wayTypes.isEmpty()) {
            List<String> tmpList = new ArrayList<>();
            for (Integer type : wayTypes) {
                if (shopOrder.shopType == 2) {
                    tmpList.add(UseWayBean.getWayText(type));
                } else {
                    tmpList.add(GetWayBean.getWayText(type));
                }
            }
            waySelectDialog = new GetTicketWayDialog(this, tmpList);
            waySelectDialog.setOnWaySelectedListener(new GetTicketWayDialog.OnWaySelectedListener() {
                @Override
                public void onWaySelected(String way) {
                    // The label "邮寄" is shown with the "（价格含邮费）" suffix and no right margin, while
                    // any other label restores the 10dp margin. Both request builders compare
                    // against the suffixed text, so the two must stay identical.
                    if (way.equals("邮寄")) {
                        String showWay = way + "（价格含邮费）";
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvGetWay.getLayoutParams();
                        layoutParams.rightMargin = 0;
                        tvGetWay.requestLayout();
                        tvGetWay.setText(colorizeText(showWay));
                    } else {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvGetWay.getLayoutParams();
                        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
                        tvGetWay.requestLayout();
                        tvGetWay.setText(way);
                    }

                }
            });
        }
    }

    private SpannableStringBuilder colorizeText(String showWay) {
        SpannableStringBuilder style = new SpannableStringBuilder(showWay);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#cecece"));
        // The span starts at index 2, so in "邮寄（价格含邮费）" the first two characters keep the default
        // color and only the postage note is recolored.
        style.setSpan(colorSpan, 2, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    private void bindOrderInfo() {
        if (shopOrder != null) {
            // The seller avatar goes through reloadImage, and the product image through
            // displayImage with 2dp rounded corners.
            DisplayOptions options = new DisplayOptions(new DisplayOptions.Builder(ivSellerHeader, shopOrder.sellerHeader));
            ImageLoader2.getInstance().reloadImage(options);
            options = new DisplayOptions(new DisplayOptions.Builder(ivShopImage, shopOrder.goodsImage)
                    .setTransformation(new RoundedCornersTransformation(this, DisplayUtil.dip2px(this, 2.0F))));
            ImageLoader2.getInstance().displayImage(options);

            tvSellerName.setText(shopOrder.sellerName);
            tvShopName.setText(shopOrder.goodsName);
            tvShopPrice.setText(getString(R.string.shop_mark_price, CommonUtils.formatPrice(shopOrder.goodsPrice)));
            tvShopCount.setText(getString(R.string.shop_x_count, shopOrder.goodsCount));

            // The total is count times unit price before formatting; for example, 3 × 9.9 gives
            // the double 29.700000000000003, which CommonUtils.formatPrice then formats.
            tvCountPrice.setText(buildCountPriceText(shopOrder.goodsCount, formatTotal(shopOrder.goodsCount, shopOrder.goodsPrice)));

            // The two product texts are joined with one space; StringBuilder appends a null value
            // as the text "null".
            StringBuilder rule = new StringBuilder();
            String rule1 = shopOrder.getProductCommon1();
            String rule2 = shopOrder.getProductCommon2();
            rule.append(rule1);
            rule.append(" ");
            rule.append(rule2);
            tvRule.setText(rule.toString());
        }

    }

    private String formatTotal(int goodsCount, double goodsPrice) {
        // The int count is widened to double before multiplying, so the product is a
        // floating-point value that may carry rounding noise.
        double totalPrice = goodsCount * goodsPrice;
        return CommonUtils.formatPrice(totalPrice);
    }

    private SpannableStringBuilder buildCountPriceText(int goodsCount, String formatTotal) {
        // The shop_count_price format must contain both "件" and "¥". A missing character gives
        // index -1, which setSpan rejects with an exception.
        String showTxt = getString(R.string.shop_count_price, goodsCount, formatTotal);
        int countEndIndex = showTxt.indexOf("件");
        int priceFlagIndex = showTxt.indexOf("\u00a5");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(showTxt);
        // The first span colors from index 1 up to the "件" character, and the second colors from
        // "¥" to the end. The first character is never colored.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF530F")), 1, countEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF530F")), priceFlagIndex, showTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //¥占1位，金额部分放大
        stringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_20)), priceFlagIndex + 1, showTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.tv_commit)
    public void onCommitOrder() {
        // A user who is not logged in is sent to login and nothing is submitted; the user has to
        // tap submit again afterwards.
        boolean loginSuc = LoginResponse.isLogin(this);
        if (loginSuc) {
            if (validateWay()) {
                submitOrder();
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 验证取票方式
     */
    private boolean validateWay() {
        boolean legal = true;
        String selectWay = tvGetWay.getText().toString();
        // The check applies only while the way text is visible, so for types 3 and 4 the result is
        // always true.
        if (tvGetWay.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(selectWay)) {
                showShortToast(R.string.shop_please_select_ticket_way);
                legal = false;
            }
        }
        return legal;
    }

    private MallOrderSubmitReq buildMallOrderReq() {
        MallOrderSubmitReq req = new MallOrderSubmitReq();
        req.productId = shopOrder.productId;
        req.productDetailId = shopOrder.productDetailId;
        req.num = shopOrder.goodsCount;
        req.voucherId = shopOrder.id;
        req.addressId = addressId;
        MallOrderSubmitReq.TakerInfoDto dto = new MallOrderSubmitReq.TakerInfoDto();

        // The mail option is displayed with its postage suffix, so that text, like an empty one,
        // falls back to the index of "邮寄". For example, picking "邮寄" shows "邮寄（价格含邮费）" and sends
        // getWayIndex("邮寄").
        String waySel = tvGetWay.getText().toString();
        String ackWay = "邮寄（价格含邮费）";
        if (!waySel.equals(ackWay) && !TextUtils.isEmpty(waySel)) {
            dto.ticketWayGet = GetWayBean.getWayIndex(waySel);
        } else {
            dto.ticketWayGet = GetWayBean.getWayIndex("邮寄");
        }

        // The taker coordinates come from the stored location preference; of the three builders,
        // only this one sends coordinates.
        LocationBean locationBean = PreferenceHelper.getLocationInfo(this);
        dto.takerLon = String.valueOf(locationBean.longtitude);
        dto.takerLat = String.valueOf(locationBean.latitude);
        req.takerInfoDto = dto;
        return req;
    }

    private MallOrderSubmitReq buildTrainOrderReq() {
        MallOrderSubmitReq req = new MallOrderSubmitReq();
        req.productId = shopOrder.productId;
        req.productDetailId = shopOrder.productDetailId;
        req.num = shopOrder.goodsCount;
        req.voucherId = shopOrder.id;
        req.addressId = addressId;
        MallOrderSubmitReq.TakerInfoDto dto = new MallOrderSubmitReq.TakerInfoDto();
        //默认培训现场核兑
        String waySel = tvGetWay.getText().toString();
        // Empty text falls back to "培训现场核兑", and the suffixed mail label is mapped back to plain
        // "邮寄" before the index lookup in GetWayBean.
        if (TextUtils.isEmpty(waySel)) {
            waySel = "培训现场核兑";
        } else if (waySel.equals("邮寄（价格含邮费）")) {
            waySel = "邮寄";
        }
        dto.ticketWayGet = GetWayBean.getWayIndex(waySel);
        req.takerInfoDto = dto;
        return req;
    }

    private MallOrderSubmitReq buildOfflineOrderReq() {
        MallOrderSubmitReq req = new MallOrderSubmitReq();
        req.productId = shopOrder.productId;
        req.productDetailId = shopOrder.productDetailId;
        req.num = shopOrder.goodsCount;
        req.voucherId = shopOrder.id;
        req.addressId = addressId;

        MallOrderSubmitReq.TakerInfoDto dto = new MallOrderSubmitReq.TakerInfoDto();
        //默认邮寄
        dto.ticketWayGet = GetWayBean.getWayIndex("邮寄");
        req.takerInfoDto = dto;

        return req;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    protected void onMessageReceived(int tag, Object message) {
        // Tag 104 refetches the first saved address from the server. Tag 105 carries a
        // UserAddressResponse, which is cast and displayed directly.
        if(tag==104){
            loadAddress();
        }else if(tag==105){
            UserAddressResponse addressResp = (UserAddressResponse)message;
            showAddress(addressResp);
        }
    }

    private void loadAddress() {
        UserAddressBody userAddressBody = new UserAddressBody();
        // Requests page 0 with size 1 and an empty filter body, so only the first saved address
        // comes back. bindToLifecycle ties the subscription to this activity's lifecycle.
        shopService.selectUserAddressPage(0, 1, userAddressBody).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<UserAddressResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<UserAddressResponse> userAddressResponses) {
                        // With no address, the info block is hidden and the create prompt is
                        // shown; addressId keeps whatever value it had before.
                        if (null == userAddressResponses || userAddressResponses.isEmpty()) {
                            cslInfo.setVisibility(View.GONE);
                            tvCreateInfo.setVisibility(View.VISIBLE);
                        } else {
                            tvCreateInfo.setVisibility(View.GONE);
                            cslInfo.setVisibility(View.VISIBLE);

                            UserAddressResponse addressResponse = userAddressResponses.get(0);
                            showAddress(addressResponse);
                        }
                    }
                });
    }

    private void showAddress(UserAddressResponse addressResponse) {
        // Storing the id here is what makes the next submit use the displayed address.
        addressId = addressResponse.id;
        // With a province the line reads "province city district address". String concatenation
        // prints a null city or district as "null".
        if (addressResponse.province!=null&&!addressResponse.province.equals("")){
            tvAddress.setText(addressResponse.province+" "+addressResponse.city+" "+addressResponse.district+" "+addressResponse.takerAddress);
        }else {
            tvAddress.setText(addressResponse.takerAddress);
        }
        tvPhone.setText(addressResponse.takerPhone);
        tvName.setText(addressResponse.takerName);
    }

    private void submitOrder() {
        // Type 2 orders also report a custom statistics event before the request is sent.
        if (shopOrder.shopType == 2) {
            StatService.trackCustomKVEvent(this, "lg_app_train_order_confirm", null);
        }
        showLoading();
        (shopOrder.shopType == 3 ? shopService.submitOrder(buildOfflineOrderReq())
                : shopOrder.shopType == 2 ? shopService.submitOrder(buildTrainOrderReq())
                : shopService.submitOrder(buildMallOrderReq()))
                .compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<OrderResp>() {
                    @Override
                    public void onSuccess(@Nullable OrderResp resp) {
                        if (resp != null) {
                            String orderNo = resp.orderNo;
                            // payStatus 1 means payment is already done, so the success screen
                            // receives the name, the shown price and the fixed type 11. Otherwise
                            // the payment screen receives only the order number and product type.
                            if (resp.payStatus == 1) {
                                //支付成功
                                Intent intent = new Intent(WriteOrderActivity.this, PaySuccessActivity.class);
                                intent.putExtra("extra_product_type", shopOrder.shopType);
                                intent.putExtra("extra_order_no", orderNo);
                                intent.putExtra("extra_order_name", shopOrder.goodsName);
                                // The price passed on is the voucher-reduced one shown on screen,
                                // or the full total when no voucher is applied.
                                intent.putExtra("extra_order_price", discountedTotal != null ? discountedTotal : formatTotal(shopOrder.goodsCount, shopOrder.goodsPrice));
                                intent.putExtra("extra_order_type", 11);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(WriteOrderActivity.this, PaymentActivity.class);
                                intent.putExtra("extra_order_no", orderNo);
                                intent.putExtra("extra_product_type", shopOrder.shopType);
                                startActivity(intent);
                            }
                            // Reached only when the response is non-null; this screen then
                            // finishes, whichever screen was opened.
                            WriteOrderActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, @Nullable String errorMsg) {
                        super.onFailure(code, msg, errorMsg);

                    }

                    @Override
                    public void onComplete() {
                        // Hides the loading view started by showLoading above.
                        hideLoading();
                    }

                });
    }

    @OnClick(R.id.rl_coupons)
    public void onCouponClick() {
        // Request code 1 is the one onActivityResult handles. The product id travels under the
        // "venue_id" key, and the current voucher id is sent so the list can mark it as selected.
        Intent intent = new Intent(this, VoucherAvailableActivity.class);
        intent.putExtra("voucherType","1");
        intent.putExtra("venue_id", shopOrder.productId);
        intent.putExtra("goods_num", shopOrder.goodsCount);
        ArrayList<String> detailIds = new ArrayList<>();
        detailIds.add(shopOrder.productDetailId);
        intent.putExtra("select_voucher_id", shopOrder.id);
        intent.putStringArrayListExtra("detail_id", detailIds);
        startActivityForResult(intent, 1);

    }
    private DecimalCalculator decimalCalculator;
    private String discountedTotal;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the previous voucher, price and label
        // as they were.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 1){
                if (data != null){
                    shopOrder.id = data.getStringExtra("id");
                    // The voucher amount is subtracted from the parsed total and clamped at zero.
                    // For a total "30", money 5.0 gives "25.00", which is trimmed to "25"; money
                    // 4.5 gives "25.50", which is kept; money 40 clamps to "0.00", which becomes
                    // "0". The label prints the double as "- ¥5.0".
                    double money = data.getDoubleExtra("money", 0);
                    tvOrderUse.setText(String.format("- \u00a5%s", money));
                    Double currentPrice = Double.parseDouble(formatTotal(shopOrder.goodsCount,shopOrder.goodsPrice));
                    Double subtracthMoney = currentPrice - money;
                    if (subtracthMoney<0){
                        subtracthMoney = 0.0;
                    }
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                    String positive = df.format(subtracthMoney);//返回的是String类型的
                    if (positive.contains(".00")){
                        if(positive.equals(".00")){
                            positive="0";
                        }else {
                            positive =positive.substring(0,positive.indexOf("."));
                        }
                    }
                    // This price is remembered so the success screen shows the same reduced price
                    // as the screen.
                    discountedTotal = positive;
                    tvCountPrice.setText(buildCountPriceText(shopOrder.goodsCount, positive));
                }else {
                    // An OK result without data means the voucher was cleared. The id, saved price
                    // and total are reset, and the label goes back to the available-voucher count.
                    shopOrder.id = "";
                    discountedTotal = null;
                    tvCountPrice.setText(buildCountPriceText(shopOrder.goodsCount, formatTotal(shopOrder.goodsCount,shopOrder.goodsPrice)));
                    if (voucherCount==0){
                        tvOrderUse.setTextColor(ContextCompat.getColor(this,R.color.color_999999));
                        tvOrderUse.setText(getString(R.string.text_no_coupons_available));
                    }else {
                        tvOrderUse.setTextColor(ContextCompat.getColor(this, R.color.color_ff530f));
                        tvOrderUse.setText(getString(R.string.text_available,voucherCount));
                    }
                }
            }
        }
    }

    private void loadVoucherCount(){
        // useType keeps its initial value 1 and is never reassigned, so the product branch below
        // builds the UseInfo.
        String productId = shopOrder.productId;
        ArrayList<String> detailIds = new ArrayList<>();
        detailIds.add(shopOrder.productDetailId);
        int goodsCount = shopOrder.goodsCount;
        // With an empty product id no request is made and the voucher label keeps its layout text.
        if (!TextUtils.isEmpty(productId)){
            showLoading();
            VoucherApi voucherApi = ApiClient.create(VoucherApi.class);
            UseInfo useInfo = new UseInfo();
            if (useType == 1){
                useInfo.productId = productId;
                useInfo.num = goodsCount ;
                useInfo.productDetailId = detailIds.get(0);
            }else if (useType == 3){
                useInfo.ticketId = productId;
                useInfo.num = goodsCount ;
            }

            Map<String,Object> params = new HashMap<>();
            params.put("useType",useType);
            params.put("pageNo",0);
            // The page size is the largest int so that the whole list arrives in one page and its
            // size equals the usable count.
            params.put("pageSize",Integer.MAX_VALUE);
            params.put("useInfo",useInfo);

            voucherApi.getUsableVouchers((HashMap) params)
                    .enqueue(new ApiCallback<VoucherListResponse_new>(this) {
                        @Override
                        protected void onSuccess(retrofit2.Call<RespInfo<VoucherListResponse_new>> call, VoucherListResponse_new response) {
                            // A non-empty list stores the count and shows it as a highlighted
                            // label; otherwise the label shows that no voucher is available.
                            if (response!=null&&!response.getVoucherList().isEmpty()){
                                voucherCount = response.getVoucherList().size();
                                tvOrderUse.setTextColor(ContextCompat.getColor(WriteOrderActivity.this, R.color.color_ff530f));
                                tvOrderUse.setText(getString(R.string.text_available,voucherCount));
                            }else {
                                tvOrderUse.setTextColor(ContextCompat.getColor(WriteOrderActivity.this,R.color.color_999999));
                                tvOrderUse.setText(getString(R.string.text_no_coupons_available));
                            }
                        }

                        // On failure the label and voucherCount are left unchanged, while onFinish
                        // still hides the loading view.
                        @Override
                        protected void onFailure(retrofit2.Call<RespInfo<VoucherListResponse_new>> call, int code, String msg, String errorMsg) {

                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                            // Ends the loading view started before the request, whether the call
                            // succeeded or failed.
                            WriteOrderActivity.this.hideLoading();
                        }
                    });
        }
    }

}
