/*
 * Shows the confirm-order screen for booked venue time slots, keeps the payable total in step with
 * voucher and referee choices, and submits the order. initView reads the slot list from the
 * launching intent, fills the views and builds confirmRequest, the request body that later steps
 * update with the voucher id, referee id and referee flag. Price state lives in originalPrice,
 * payPrice, voucherDiscount, voucherType, refereePrice and refereeChecked. applyVoucherDiscount,
 * the referee switch in onViewClicked and onActivityResult each recompute payPrice from that
 * state. Submitting sends confirmRequest, then either finishes as paid or opens the payment
 * screen.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.caltatia.venue.customer.bean.response.order.CofirmOrderResponse;
import com.caltatia.venue.customer.bean.response.order.HasRefereeRp;
import com.caltatia.venue.customer.bean.response.venue.CH_seatInfo;
import com.caltatia.venue.customer.bean.response.venue.ConfirmorderResponse;
import com.caltatia.venue.customer.bean.response.venue.ConfirmorderResponse1;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.ui.activity.circle.YqCreateActivity2;
import com.caltatia.venue.customer.ui.activity.venue.FilterVenueActivity;
import com.caltatia.venue.customer.ui.activity.venue.SearchVenueActivity;
import com.caltatia.venue.customer.ui.activity.venue.SelectSessionActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueBookingSuccessActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.adapter.venue.ConfirmorderTimesAdapter;
import com.caltatia.venue.customer.ui.dialog.ConsumerNoticeFragment;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.util.DecimalCalculator;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.voucher.request.UseInfo;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse_new;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.ui.VoucherAvailableActivity;
import com.tencent.stat.StatService;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;

public class ConfirmOrderActivity extends BaseActivity {


    /**
     * Created in initView just before loadReferee runs. submitOrder also depends on it, so neither
     * call may happen before initView.
     */
    private VenueApi orderService;
    @BindView(R.id.tv_order_use)
    TextView tvOrderUse;
    @BindView(R.id.tv_order_countdown)
    TimerTextView tvOrderCountdown;
    @BindView(R.id.rlv_order_use)
    RelativeLayout rlvOrderUse;
    /**
     * Number of usable vouchers from the last successful loadVoucherCount. It stays 0 when the
     * intent already carried a voucher, because the count is then never queried.
     */
    private int voucherCount = 0;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.sv_launchauction)
    ScrollView svLaunchauction;
    @BindView(R.id.lin_bottom1)
    LinearLayout linBottom1;
    @BindView(R.id.rlv_orderdetails)
    RecyclerView rlvOrderdetails;

    @BindView(R.id.lin_order_nopay)
    LinearLayout linOrderNopay;
    @BindView(R.id.tv_orderdetails_venue_name)
    TextView tvOrderdetailsVenueName;
    @BindView(R.id.iv_order_use)
    ImageView ivOrderUse;
    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.ll_offer)
    LinearLayout llOffer;
    @BindView(R.id.tv_order_coupon1)
    TextView tvOrderCoupon1;
    @BindView(R.id.tv_orderstatus)
    TextView tvOrderstatus;
    @BindView(R.id.tv_order_bookdate)
    TextView tvOrderBookdate;
    @BindView(R.id.tv_order_faceprice)
    TextView tvOrderFaceprice;
    @BindView(R.id.lin_order_referee)
    LinearLayout linOrderReferee;
    @BindView(R.id.tv_order_refereeprice)
    TextView tvReferprice;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Referee fee from loadReferee. It affects payPrice only while refereeChecked is true.
     */
    private float refereePrice;
    /**
     * Flipped only by the iv_referee click, after the new total has been computed.
     */
    private boolean refereeChecked;
    private String venueId;
    private String sportId;
    private List<CH_seatInfo> seats;
    /**
     * Created lazily in the referee click and in applyVoucherDiscount. It is therefore non-null
     * whenever refereeChecked is true.
     */
    private DecimalCalculator priceCalculator;
    /**
     * The displayed total, which is rewritten on every voucher or referee change.
     */
    private float payPrice;
    /**
     * Total from the intent, set once in initView. Every recompute that starts over uses it as the
     * baseline.
     */
    private float originalPrice;
    private ConfirmorderTimesAdapter timesAdapter;
    /**
     * Amount of a money voucher only. A type 3 voucher never sets it.
     */
    private float voucherDiscount = 0;
    /**
     * Type 3 is handled as a voucher that frees the cheapest slot. Any other type is treated as a
     * money deduction.
     */
    private int voucherType;
    private ConfirmorderResponse1 confirmRequest;
    /**
     * Ticket ids in the same order as seats. Both the voucher list screen and the usable-voucher
     * query use them.
     */
    private ArrayList<String> ticketIds;
    /**
     * Never reassigned in this class, so loadVoucherCount always takes its "2" branch.
     */
    private String useType = "2";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(getString(R.string.title_confirmorder));
        // The launcher must supply this extra, because confirmRes is used below without a null
        // check.
        ConfirmorderResponse confirmRes = getIntent().getParcelableExtra("confirm");
        //订单待支付状态
        linBottom.setVisibility(View.VISIBLE);
        linOrderNopay.setVisibility(View.VISIBLE);
        tvOrderdetailsVenueName.setText(confirmRes.getVenueName());
        payPrice = confirmRes.getTotalprice();
        // Keeps the pre-discount total so that later recomputes do not stack discounts on top of
        // each other.
        originalPrice = payPrice;
        tvOrderFaceprice.setText(StringUtils2.formatPrice(getString(R.string.label_default_money, String.valueOf(payPrice)), this, R.dimen.sp_11));
        tvOrderBookdate.setText(confirmRes.getOrderTimeWeek());
        String phone = PreferenceHelper.getUserInfo(this).mobilePhone;
        tvOrderPhone.setText(phone);
        rlvOrderdetails.setLayoutManager(new LinearLayoutManager(this));
        timesAdapter = new ConfirmorderTimesAdapter(R.layout.item_order_details);
        rlvOrderdetails.setAdapter(timesAdapter);
        // A private copy of the slot list, shared by the adapter and the type 3 cheapest-slot
        // calculation.
        seats = new ArrayList<>();
        seats.addAll(confirmRes.getPlace());
        timesAdapter.setNewData(seats);
        tvOrderstatus.setText(getString(R.string.title_confirmorder));
        tvOrderCountdown.setVisibility(View.VISIBLE);
        StringUtils2.setColorSpan(tvNotice, getString(R.string.text_order_consumernotice), 16, 23,
                ContextCompat.getColor(this, R.color.color_f7525a));
        StringUtils2.setColorSpan(tvOrderCountdown, getString(R.string.text_order_expectedrefunded4), 11, 14,
                ContextCompat.getColor(this, R.color.color_ff530f));
        confirmRequest=new ConfirmorderResponse1();
        venueId=confirmRes.getVenueId();
        sportId = confirmRes.getSportId();
        confirmRequest.setVenueId(venueId);
        confirmRequest.setPhoneNum(phone);
        confirmRequest.setSmsReminder("0");
        orderService = ApiClient.create(VenueApi.class);
        List<ConfirmorderResponse1.TimesBean> times = new ArrayList<>();
        ticketIds = new ArrayList<>();
        // Converts each slot into a request time entry and collects its ticket id alongside, one
        // per slot.
        for (int i = 0; i < seats.size(); i++) {
            ConfirmorderResponse1.TimesBean timeInfo = new ConfirmorderResponse1.TimesBean();
            CH_seatInfo orderConfirm = seats.get(i);
            String areaId = orderConfirm.getAreaId();
            // An empty area id is left unset rather than sent as an empty value.
            if (!StringUtils2.isEmpty(areaId)) {
                timeInfo.setAreaId(areaId);
            }
            timeInfo.setStart(orderConfirm.getStartTime());
            timeInfo.setEnd(orderConfirm.getEndTime());
            timeInfo.setPrice(String.valueOf(orderConfirm.getPrice()));
            timeInfo.setTicketId(orderConfirm.getTicketId());
            ticketIds.add(orderConfirm.getTicketId());
            times.add(timeInfo);
        }
        confirmRequest.setTimes(times);
        String userVoucherId = confirmRes.getUserVoucherId();
        tvOffer.setText(getString(R.string.label_default_money, "0"));
        // A voucher chosen on an earlier screen is applied at once and the usable-voucher query is
        // skipped. Without one, the count of usable vouchers is fetched for the label.
        if (!StringUtils2.isEmpty(userVoucherId)) {//是否用了优惠卷
            confirmRequest.setUserVoucherId(userVoucherId);
            voucherType = confirmRes.getType();
            applyVoucherDiscount(confirmRes.getVoucherMoney());
        } else {
            loadVoucherCount();
        }
        // Runs in both cases. The fee it loads is added only when the user turns the referee
        // switch on.
        loadReferee();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // A negative total blocks submission with a toast, and no request is sent.
        if (payPrice < 0) {
            showShortToast("该代金券不能使用");
            return;
        }
        // Records a custom analytics event before the request goes out.
        StatService.trackCustomKVEvent(this, "lg_app_area_order_confirm", null);
        // The stream is bound to this activity's lifecycle, so a result that arrives after the
        // matching lifecycle event is not delivered.
        orderService.confirmOrder(confirmRequest).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<CofirmOrderResponse>() {
            @Override
            public void onSuccess(@Nullable CofirmOrderResponse result) {
                // TextUtils.equals is null-tolerant. Any payStatus other than "1", including null,
                // sends the user to the payment screen.
                if (TextUtils.equals(result.getPayStatus(), "1")) {
                    onPaymentDone(result.getOrderNo());
                } else {
                    goToPayment(result.getOrderNo());
                }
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

    private void loadReferee() {
        // Asks whether a referee is offered for this venue and sport, and fills the referee row
        // from the answer.
        orderService.hasReferee(venueId, sportId).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<HasRefereeRp>() {
                          @Override
                          public void onSuccess(@Nullable HasRefereeRp rp) {
                              if (rp != null) {
                                  // A value of 0 hides the row. Any other number shows it, stores
                                  // the fee and puts the referee id into the request.
                                  if (Integer.parseInt(rp.getHasReferee()) == 0) {
                                      linOrderReferee.setVisibility(View.GONE);
                                  } else {
                                      linOrderReferee.setVisibility(View.VISIBLE);
                                      refereePrice = Float.parseFloat(rp.getPrice());
                                      confirmRequest.setRefereeId(rp.getId());
                                      tvReferprice.setText(getString(R.string.text_order_refereeprice, String.valueOf(refereePrice)));
                                  }
                              } else {
                                  // A null body hides the row, the same as "no referee".
                                  linOrderReferee.setVisibility(View.GONE);
                              }
                          }

                          @Override
                          public void onFailure(int errorType, String code, String msg) {
                              super.onFailure(errorType, code, msg);
                          }
                      }
                );
    }

    /**
     * Posts the sticky success event, then closes this screen.
     */
    private void onPaymentDone(String orderNo) {
        sendMessage(25, orderNo);
        EventBusHelper.postSticky(new ActionEvent(EventType.CONFIRM_ORDER_SUCCESS));
        // When YqCreateActivity2 is in the activity stack, the booking flow's screens are removed
        // by class name so that it returns there. Otherwise the booking success screen opens with
        // the order number.
        if (ExitApplication.getInstance().hasActivity(YqCreateActivity2.class)) {
            ExitApplication.getInstance().removeActivityByName(FilterVenueActivity.class.getSimpleName());
            ExitApplication.getInstance().removeActivityByName(VenueHomeActivity.class.getSimpleName());
            ExitApplication.getInstance().removeActivityByName(SearchVenueActivity.class.getSimpleName());
            ExitApplication.getInstance().removeActivityByName(SelectSessionActivity.class.getSimpleName());
            ExitApplication.getInstance().removeActivityByName(ConfirmOrderActivity.class.getSimpleName());
            finish();
        } else {
            startActivity(VenueBookingSuccessActivity.class, "orderNo", orderNo);
            finish();
        }
    }

    /**
     * Posts the same sticky event but leaves this screen open under the payment screen.
     */
    private void goToPayment(String orderNo) {
        startActivity(PaymentActivity.class, "extra_order_no", orderNo);
        EventBusHelper.postSticky(new ActionEvent(EventType.CONFIRM_ORDER_SUCCESS));
    }

    @OnClick({R.id.rlv_order_use, R.id.iv_referee, R.id.tv_notice, R.id.tv_orderstatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_referee:
                ImageView imageView = (ImageView) view;
                // Created here as well because this click can come before any voucher has been
                // applied.
                if (priceCalculator == null) {
                    priceCalculator = new DecimalCalculator();
                }
                if (!refereeChecked) {
                    // Turning the referee on gives the original total plus the fee minus the money
                    // voucher, e.g. 100 + 30 − 20 = 110. A type 3 voucher adds the fee to the
                    // current total, which already holds its deduction.
                    payPrice = voucherType == 3 ? priceCalculator.add2(payPrice, refereePrice)
                            : priceCalculator.add2(originalPrice, refereePrice - voucherDiscount);
                    tvReferprice.setTextColor(ContextCompat.getColor(this, R.color.color_ff530f));
                    confirmRequest.setHasReferee(1);

                } else {
                    //开关关闭 这个价格重新计算
                    payPrice = voucherType == 3 ? priceCalculator.subtract2(payPrice, refereePrice)
                            : priceCalculator.subtract2(originalPrice, voucherDiscount);
                    if (payPrice < 0) {
                        payPrice = 0;
                    }
                    tvReferprice.setTextColor(ContextCompat.getColor(this, R.color.color_dbdbdb));
                    confirmRequest.setHasReferee(0);
                }
                // The icon is chosen from the state before the flip below. If the switch was on,
                // the closed icon is shown.
                imageView.setImageResource(refereeChecked ? R.mipmap.ic_referee_close : R.mipmap.ic_referee_open);
                refereeChecked = !refereeChecked;
                // The total is shown again after both the new price and the flipped state are in
                // place.
                tvOrderFaceprice.setText(StringUtils2.formatPrice(getString(R.string.label_default_money, String.valueOf(payPrice)), this, R.dimen.sp_11));
                break;
            case R.id.rlv_order_use:
                openVoucherList();
                break;
            case R.id.tv_orderstatus:  //提交订单
                submitOrder();
                break;
            case R.id.tv_notice:
                // Opens the consumer notice dialog.
                ConsumerNoticeFragment.newInstance(0).show(getSupportFragmentManager(), "consumerNoticeFragment");
                break;
        }
    }

    /**
     * 根据代金券类型重新计算应付金额
     */

    private void applyVoucherDiscount(String money) {
        if (priceCalculator == null) {
            priceCalculator = new DecimalCalculator();
        }
        // A type 3 voucher frees the cheapest slot and shows "1" use in place of an amount.
        if (voucherType == 3) {
            //免去价格最低的一个场次
            Float voucherMoney;

            // With a single slot the whole booking is free, so the total becomes 0.
            if (seats.size() == 1) {
                voucherMoney = seats.get(0).getPrice();
                payPrice = 0;
            } else {
                List<Float> prices = new ArrayList<>();
                for (CH_seatInfo s : seats) {
                    prices.add(s.getPrice());
                }
                // Subtracts the lowest slot price. For example, slots of 50 and 80 give a total of
                // 130 − 50 = 80.
                voucherMoney = Collections.min(prices);
                payPrice = priceCalculator.subtract2(payPrice, voucherMoney);
            }
            tvOrderUse.setTextColor(ContextCompat.getColor(this, R.color.color_ff530f));
            tvOrderUse.setText(1 + "次");
            tvOffer.setText("1次");
            // The fee is added back because onActivityResult resets payPrice to originalPrice
            // before this runs. From initView the switch is still off.
            if (refereeChecked) {
                payPrice = priceCalculator.add2(payPrice, refereePrice);
            }
            tvOrderFaceprice.setText(StringUtils2.formatPrice(getString(R.string.label_default_money, String.valueOf(payPrice)), this, R.dimen.sp_11));

        } else {
            // An empty amount changes nothing, so payPrice and the labels keep their values.
            if (!TextUtils.isEmpty(money)) {
                // For example, 100 − 20 = 80. A voucher larger than the total, such as 100 − 150,
                // is clamped to 0.
                payPrice = priceCalculator.subtract2(payPrice, Float.valueOf(money));
                voucherDiscount = Float.valueOf(money);
                if (payPrice < 0) {
                    payPrice = 0;
                }
                tvOrderUse.setTextColor(ContextCompat.getColor(this, R.color.color_ff530f));
                tvOrderUse.setText("-" + getString(R.string.label_default_money, money));
                tvOffer.setText(getString(R.string.label_default_money, money));
                if (refereeChecked) {
                    // With the referee on, the total is rebuilt from the baseline, e.g. 100 + 30 −
                    // 20 = 110. Only the path without a referee is clamped at 0.
                    payPrice = priceCalculator.add2(originalPrice, refereePrice - voucherDiscount);
                }
                tvOrderFaceprice.setText(StringUtils2.formatPrice(getString(R.string.label_default_money, String.valueOf(payPrice)), this, R.dimen.sp_11));
            }

        }
    }

    /**
     * 选择代金券后重新计算价格，未选择则恢复原价
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openVoucherList. A cancelled result keeps the current voucher and
        // total as they are.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Resets the baseline so that the newly chosen voucher replaces the old one instead of
            // stacking on it.
            payPrice = originalPrice;
            if (data != null) {
                String voucherId = data.getStringExtra("id");
                //获取代金卷类型
                 voucherType = Integer.parseInt(String.valueOf(data.getIntExtra("type", 0)));
                 // The amount arrives as a double and is passed on as text, e.g. "20.0". A missing
                 // extra gives "0.0", which applies a zero deduction.
                 Double money = data.getDoubleExtra("money", 0);
                confirmRequest.setUserVoucherId(voucherId);
                applyVoucherDiscount("" + money);
            } else {
                // No voucher was chosen. priceCalculator cannot be null here because
                // refereeChecked is true only after the referee click has created it.
                if (refereeChecked) {
                    payPrice = priceCalculator.add2(payPrice, refereePrice);
                }
                tvOrderFaceprice.setText(StringUtils2.formatPrice(getString(R.string.label_default_money, String.valueOf(payPrice)), this, R.dimen.sp_11));
                // Clears the voucher type and id so that later referee clicks and the submitted
                // request carry no voucher.
                voucherType = 0;
                confirmRequest.setUserVoucherId("");

                // The zero discount is always restored. The available-count label is restored
                // when the earlier query found vouchers, and fetched otherwise.
                voucherDiscount = 0;
                tvOffer.setText(getString(R.string.label_default_money, "0"));
                if (voucherCount > 0) {
                    tvOrderUse.setTextColor(ContextCompat.getColor(this, R.color.color_ff530f));
                    tvOrderUse.setText(getString(R.string.text_available, voucherCount));
                } else {
                    loadVoucherCount();
                }
            }
        }
    }
    /**
     * Passes the current voucher id so the list can show it as selected, along with the ticket ids
     * of the booked slots.
     */
    private void openVoucherList() {
        Intent intent = new Intent(this, VoucherAvailableActivity.class);
        intent.putExtra("voucherType", "2");
        intent.putExtra("venue_id", venueId);
        intent.putExtra("select_voucher_id", confirmRequest.getUserVoucherId());
        intent.putStringArrayListExtra("title_id", ticketIds);
        startActivityForResult(intent, 1);
    }
    /**
     * Does nothing, and shows no loading indicator, when venueId is empty.
     */
    private void loadVoucherCount() {
        if (!TextUtils.isEmpty(venueId)) {
            showLoading();
            UseInfo info = new UseInfo();
            // Because useType is always "2" here, the request carries only the ticket ids. The
            // other branches build a product or ticket id with num 0.
            if (useType.equals("1")) {
                info.productId = venueId;
                info.num = 0;
            } else {
                if (useType.equals("2")) {
                    info.ticketIds = ticketIds;
                } else if (useType.equals("3")) {
                    info.ticketId = venueId;
                    info.num = 0;
                }
            }
            VoucherApi api = ApiClient.create(VoucherApi.class);
            HashMap<String, Object> map = new HashMap<>();
            map.put("useType", useType);
            map.put("pageNo", 0);
            // Requests every voucher on one page so that the list size can be used as the count.
            map.put("pageSize", Integer.MAX_VALUE);
            map.put("useInfo", info);
            api.getUsableVouchers(map).enqueue(new ApiCallback<VoucherListResponse_new>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<VoucherListResponse_new>> call, VoucherListResponse_new data) {
                    // A null body or an empty list shows the grey "none available" label.
                    if (data != null && !data.getVoucherList().isEmpty()) {
                        voucherCount = data.getVoucherList().size();
                        tvOrderUse.setTextColor(ContextCompat.getColor(ConfirmOrderActivity.this, R.color.color_ff530f));
                        tvOrderUse.setText(ConfirmOrderActivity.this.getString(R.string.text_available, voucherCount));
                    } else {
                        tvOrderUse.setTextColor(ContextCompat.getColor(ConfirmOrderActivity.this, R.color.color_999999));
                        tvOrderUse.setText(ConfirmOrderActivity.this.getString(R.string.text_no_coupons_available));
                    }
                }

                // A failure leaves the label as it was.
                @Override
                protected void onFailure(Call<RespInfo<VoucherListResponse_new>> call, int resultCode, String errCode, String msg) {

                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    // Matches the showLoading call made before the request.
                    hideLoading();
                }
            });
        }
    }

}
