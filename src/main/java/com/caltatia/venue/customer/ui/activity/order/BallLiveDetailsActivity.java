/*
 * Shows the details of one activity order: initData reads the order number from the launching
 * intent, loadOrderDetails fetches the order through OrderApi, and bindOrderDetails fills the
 * bound views. bindOrderDetails also picks which rows and which bottom-button label to show, based
 * on the order status and the server's button codes. The response's activity info, venue name and
 * button list are kept in fields so the two click handlers can later build a map entry, open
 * payment or prepare a phone call. A message with code 25 reloads the order. Before adding prize
 * rows, bindOrderDetails removes the ones added by the previous bind, so a reload never duplicates
 * them.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.TargetLocationMapInfo;
import com.caltatia.venue.customer.bean.response.order.LiveOrderVenueResponse;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.ui.activity.MapListActivity;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.util.PhoneCallHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 *
 * Describe:订单详情(活动) Activity
 */

public class BallLiveDetailsActivity extends BaseActivity {


    /**
     * Holds the intent extra key under which callers pass the order number; initData reads it with
     * getStringExtra before the first request.
     */
    public interface OrderKeys {
        String orderNoKey = "orderNo";

    }

    @BindView(R.id.tv_orderdetails_live_name)
    TextView tvOrderdetailsLiveName;


    @BindView(R.id.tv_live_venuename)
    TextView tvLiveVenuename;

    @BindView(R.id.tv_live_address1)
    TextView tvLiveAddress1;
    @BindView(R.id.tv_live_address)
    TextView tvLiveAddress;
    @BindView(R.id.iv_location1)
    ImageView ivLocation1;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_live_registrationtime)
    TextView tvLiveRegistrationtime;
    @BindView(R.id.ll_registration)
    LinearLayout llRegistration;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    @BindView(R.id.lin_live_order)
    LinearLayout linLiveOrder;
    @BindView(R.id.tv_live_date)
    TextView tvLiveDate;

    @BindView(R.id.tv_live_price)
    TextView tvLivePrice;
    @BindView(R.id.lin_live_in)
    LinearLayout linLiveIn;

    @BindView(R.id.lin_live_reward)
    LinearLayout linLiveReward;

    @BindView(R.id.tv_live_refundprice)
    TextView tvLiveRefundprice;
    @BindView(R.id.tv_live_refunddate)
    TextView tvLiveRefunddate;
    @BindView(R.id.tv_live_refundto)
    TextView tvLiveRefundto;
    @BindView(R.id.rl_live_refundto)
    RelativeLayout rlLiveRefundto;

    /**
     * Bound to tv_order_hint; statuses 4 and 5 fill it with a refund hint that has a coloured
     * character range.
     */
    @BindView(R.id.tv_order_hint)
    TextView tvLiveRedundhint;


    @BindView(R.id.lin_order_refundhint)
    LinearLayout linLiveRedundhint;

    @BindView(R.id.lin_line_refund)
    LinearLayout linLineRefund;

    @BindView(R.id.sv_launchauction)
    ScrollView svLaunchauction;
    /**
     * Here it only receives a coloured span text and a visibility. It is hidden on every bind
     * before the status switch and shown again only for status 2.
     */
    @BindView(R.id.tv_order_countdown)
    TimerTextView tvOrderCountdown;
    @BindView(R.id.tv_order_faceprice1)
    TextView tvOrderFaceprice1;
    @BindView(R.id.tv_order_faceprice)
    TextView tvOrderFaceprice;
    @BindView(R.id.lin_bottom1)
    LinearLayout linBottom1;
    @BindView(R.id.tv_orderstatus)
    TextView tvOrderstatus;

    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;


    @BindView(R.id.tv_live_quota)
    TextView tvLiveQuota;
    @BindView(R.id.tv_live_signup)
    TextView tvLiveSignup;
    @BindView(R.id.lin_live_in1)
    LinearLayout linLiveIn1;
    @BindView(R.id.iv_order_hint)
    ImageView ivOrderHint;

    @BindView(R.id.rl_live_signup)
    RelativeLayout rlLiveSingUp;
    @BindView(R.id.rl_live_quota)
    RelativeLayout rlLiveQuota;
    @BindView(R.id.rl_live_price1)
    RelativeLayout rlLiveprice1;
    @BindView(R.id.tv_live_price1)
    TextView tvLivePrice1;

    @BindView(R.id.rl_live_refundtime)
    RelativeLayout rlLiveRefundtime;

    /**
     * Copied from each response and used to choose the branch of the status switch in
     * bindOrderDetails.
     */
    private int orderStatus;
    /**
     * Server-supplied button codes, replaced on every bind that has activity info. onViewClicked
     * and the status switch test it for codes 4, 6 and 7.
     */
    private List<Integer> buttons;
    /**
     * Order number taken from the intent. It is sent in the detail request and passed to
     * PaymentActivity. bindOrderDetails declares a local variable of the same name, so this field
     * keeps the intent value.
     */
    private String orderNo;
    /**
     * Created by the code-7 branch of onViewClicked or by onPermissionsGranted, then reused for
     * the call.
     */
    private PhoneCallHelper actionHelper;
    private OrderApi orderApi;
    private String venueName;
    /**
     * Activity part of the last response that had one. Both click handlers read coordinates,
     * price, address, sport name and the activity name from it.
     */
    private LiveOrderVenueResponse activityInfo;
    /**
     * Number of children linLiveReward holds before any prize row is added, captured once on the
     * first bind; -1 means not yet captured. Example: with 2 static children and 3 prizes added,
     * the next bind sees 5 children and calls removeViews(2, 3), leaving only the static two.
     */
    private int rewardBaseChildCount = -1;

    /**
     * The single bottom button acts on the first code it finds in buttons, checked in the order 6,
     * 7, 4. Code 6 opens MapListActivity with one venue entry, code 7 creates a PhoneCallHelper,
     * and code 4 opens PaymentActivity with order type 4, the order number and the activity name.
     * A list holding both 6 and 4 therefore only navigates.
     */
    @OnClick(R.id.tv_orderstatus)
    public void onViewClicked() {
        if (buttons.contains(6)) {
            //导航
            ArrayList<TargetLocationMapInfo> list = new ArrayList<>();
            TargetLocationMapInfo info = new TargetLocationMapInfo();
            info.setName(venueName);
            info.setLat(activityInfo.getVenue().getLat());
            info.setLon(activityInfo.getVenue().getLon());
            info.setPrice(String.valueOf(activityInfo.getSignUpPrice()));
            info.setAddress(activityInfo.getAddress());
            info.setSportTypeName(activityInfo.getVenue().getSportName());
            list.add(info);
            // The list goes out as the "extra_location_list" extra, exactly as onViewClickedA
            // sends it, so the map screen gets the same single entry from either tap.
            startActivity(MapListActivity.class, "extra_location_list", list);
        } else if (buttons.contains(7)) {
            //客服
            actionHelper = new PhoneCallHelper(this);
        } else if (buttons.contains(4)) {
            //支付
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("extra_order_type", 4);
            intent.putExtra("extra_order_no", orderNo);
            intent.putExtra("extra_activity_name", activityInfo.getName());
            startActivity(intent);
        }
    }


    /**
     * Builds the same one-entry map list as the navigation branch of onViewClicked, but opens it
     * without checking the button codes.
     */
    @OnClick(R.id.rl_location)
    public void onViewClickedA() {
        ArrayList<TargetLocationMapInfo> list = new ArrayList<>();
        TargetLocationMapInfo info = new TargetLocationMapInfo();
        // A null activityInfo or venue, as happens before the first successful bind, raises a
        // NullPointerException that is caught and ignored, so such a tap does nothing.
        try {
            info.setName(venueName);
            info.setLat(activityInfo.getVenue().getLat());
            info.setLon(activityInfo.getVenue().getLon());
            info.setPrice(String.valueOf(activityInfo.getSignUpPrice()));
            info.setAddress(activityInfo.getAddress());
            info.setSportTypeName(activityInfo.getVenue().getSportName());
            list.add(info);
            startActivity(MapListActivity.class, "extra_location_list", list);
        } catch (NullPointerException e) {


        }
    }

    /**
     * Reuses the helper made by the code-7 branch of onViewClicked when one exists, otherwise
     * creates it, then starts the phone call.
     */
    @Override
    protected void onPermissionsGranted() {
        if (actionHelper == null) {
            actionHelper = new PhoneCallHelper(this);
        }
        actionHelper.callPhone();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_balllivedetails;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText(R.string.title_orderdetails);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The order number must be read first, because loadOrderDetails sends it in the request.
        orderNo = getStringExtra(OrderKeys.orderNoKey);
        loadOrderDetails();

    }


    /**
     * Shows the loading indicator, creates an OrderApi through ApiClient and requests the order.
     * bindToLifecycle ties the subscription to this activity's lifecycle, and ResponseHandler's
     * transformer handles the response before CallbackObserver receives it. A null body is
     * skipped, so the views keep what they showed. onMessageReceived also calls this method.
     */
    private void loadOrderDetails() {
        showLoading();
        orderApi = ApiClient.create(OrderApi.class);
        orderApi.getOrderDetails(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<OrderDetailsResponse1>() {
                    @Override
                    public void onSuccess(@Nullable OrderDetailsResponse1 orderDetailsResponse) {
                        if (orderDetailsResponse != null) {
                            bindOrderDetails(orderDetailsResponse);
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading indicator is hidden only here, after onSuccess has already
                        // bound the data.
                        hideLoading();
                    }
                });
    }


    /**
     * Returns without touching any view when the response has no activity info, so the fields used
     * by the click handlers keep their previous values. Otherwise it fills the order, venue, time
     * and registration rows and builds the quota and sign-up texts from the sign-up mode. It then
     * rebuilds the prize rows and finally resets and sets row visibility by order status.
     */
    private void bindOrderDetails(OrderDetailsResponse1 orderDetailsResponse) {
        activityInfo = orderDetailsResponse.getActivityInfo();
        if (activityInfo == null) {
            return;
        }

        //订单号
        String orderNo = orderDetailsResponse.getOrderNo();
        // This is the response's order number in a local variable that shadows the field; payment
        // still uses the intent value held in the field.
        tvOrderno.setText(orderNo);
        //下单时间
        long createTime = orderDetailsResponse.getCreateTime();
        orderStatus = orderDetailsResponse.getOrderStatus();
        tvOrderDate.setText(DateUtil.formatDateTime(createTime));
        //场馆名称
        venueName = activityInfo.getVenueName();
        if (!StringUtils2.isEmpty(venueName)) {
            tvLiveVenuename.setText(venueName);
        }
        //地址
        String address = activityInfo.getAddress();
        if (!StringUtils2.isEmpty(address)) {
            tvLiveAddress.setText(address);
        }

        // The activity time text is the start date, the weekday in square brackets and then the
        // start time. It goes to tvLiveDate for every status and into the countdown text for
        // status 2.
        StringBuilder time = new StringBuilder();
        //开始时间
        long activityStartTime = activityInfo.getActivityStartTime();
        //结束时间
        long activityEndTime = activityInfo.getActivityEndTime();
        time.append(DateUtil.formatDate(activityStartTime));
        time.append("[");
        time.append(DateUtil.formatWeekDay(activityStartTime));
        time.append("] ");
        time.append(DateUtil.formatTime(activityStartTime));
        //报名时间
        String signUpStartTime = DateUtil.formatShortTime(activityInfo.getSignUpStartTime());
        String signUpEndTime = DateUtil.formatShortTime(activityInfo.getSignUpEndTime());
        // Joins the two short-formatted sign-up times with 至 and no spaces.
        tvLiveRegistrationtime.setText(signUpStartTime + "至" + signUpEndTime);
        if (activityInfo != null) {
            //活动名称
            String name = activityInfo.getName();
            if (!StringUtils2.isEmpty(name)) {
                tvOrderdetailsLiveName.setText(name);
            }
        }
        //报名模式
        int signUpMode = activityInfo.getSignUpMode();
        StringBuilder quotaText = new StringBuilder();
        StringBuilder signUpText = new StringBuilder();
        //限额
        int activityQuota = activityInfo.getActivityQuota();
        //每组人数
        int personsPerGroup = activityInfo.getPersonsPerGroup();
        int signUpCount = activityInfo.getSignUpCount();//已报名数
        String group = "组";
        String person = "人";
        String space = " ";
        String perstr = "每组 ";
        // Mode 0 counts people and shows the activity's sign-up price; any other mode counts
        // groups and shows the order's total price. Example: mode 0 with quota 20 and 12 signed up
        // gives "共 20人" and "12 人". Mode 1 with quota 5, 4 per group and 3 signed up gives "共 5 组
        // 每组 4人" and "3 组".
        if (signUpMode == 0) {
            //人
            quotaText.append("共 ").append(activityQuota).append(person);
            signUpText.append(signUpCount).append(space).append(person);
            String totalPrice = getString(R.string.label_default_money, String.valueOf(activityInfo.getSignUpPrice()));
            tvLivePrice.setText(totalPrice);
            tvLivePrice1.setText(totalPrice);

        } else {
            //组
            quotaText.append("共").append(space).append(activityQuota).append(space).append(group).append(space)
                    .append(perstr).append(personsPerGroup).append(person);
            signUpText.append(signUpCount).append(space).append(group);
            tvLivePrice.setText(getString(R.string.label_default_money, String.valueOf(orderDetailsResponse.getTotalPrice())));
            tvLivePrice1.setText(getString(R.string.label_default_money, String.valueOf(orderDetailsResponse.getTotalPrice())));
        }

        // The face price is wrapped in the money label and then passed with the sp_11 dimension to
        // StringUtils2.formatPrice before display.
        tvOrderFaceprice.setText(StringUtils2.formatPrice(getString(R.string.label_default_money, String.valueOf(orderDetailsResponse.getFacePrice())), this, R.dimen.sp_11));
        tvLiveQuota.setText(quotaText.toString());
        tvLiveSignup.setText(signUpText.toString());

        //显示奖品
        List<LiveOrderVenueResponse.PrizeListBean> prizeList = activityInfo.getPrizeList();
        // The base count is taken only on the first bind, while the container still holds just the
        // layout's own children.
        if (rewardBaseChildCount < 0) {
            rewardBaseChildCount = linLiveReward.getChildCount();
        }
        // Removes the prize rows added by the previous bind; on the first bind the count to remove
        // is zero.
        linLiveReward.removeViews(rewardBaseChildCount, linLiveReward.getChildCount() - rewardBaseChildCount);
        if (prizeList != null && prizeList.size() > 0) {
            // One params object, full width and 40dp tall converted to pixels for this screen, is
            // shared by every prize row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dp2px(this, 40.0F));

            for (int i = 0; i < prizeList.size(); i++) {
                // Each row is inflated without a parent, given the shared params and appended
                // after the static children, in list order.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_live_reward_item, null);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_reward_type);
                TextView tvReward = (TextView) view.findViewById(R.id.tv_live_reward);
                tvTitle.setText(prizeList.get(i).getRankName());
                tvReward.setText(prizeList.get(i).getPrizeName());
                view.setLayoutParams(layoutParams);
                linLiveReward.addView(view);
            }
        }

        //功能按钮
        tvOrderCountdown.setVisibility(View.GONE);
        buttons = orderDetailsResponse.getButtons();
        rlLiveQuota.setVisibility(View.VISIBLE);
        rlLiveSingUp.setVisibility(View.VISIBLE);
        rlLiveprice1.setVisibility(View.GONE);
        Long refundTime = orderDetailsResponse.getRefundTime();
        // A status with no case here, such as 1, keeps only those defaults plus the texts set
        // above.
        switch (orderStatus) {
            case 0:
                //确认支付
                linLiveReward.setVisibility(View.VISIBLE);
                // The label is set only when code 4 is present; otherwise tvOrderstatus keeps its
                // current text.
                if (buttons.contains(4)) {
                    tvOrderstatus.setText(R.string.text_confirmorder_pay);
                }
                linLiveOrder.setVisibility(View.VISIBLE);
                linBottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                rlLiveQuota.setVisibility(View.GONE);
                rlLiveSingUp.setVisibility(View.GONE);
                if (buttons.contains(6)) {
                    linBottom1.setVisibility(View.GONE);
                    tvOrderstatus.setText(R.string.text_order_navigation);
                }
                //倒计时
                linBottom.setVisibility(View.VISIBLE);
                linLiveOrder.setVisibility(View.GONE);
                String tvTime = getString(R.string.text_order_live_time, time.toString());
                // Colours the text from offset 4 up to seven characters before its end. These
                // offsets are tied to the wording of text_order_live_time, so editing that string
                // means updating them.
                StringUtils2.setColorSpan(tvOrderCountdown, tvTime, 4, tvTime.length() - 7, ContextCompat.getColor(this, R.color.color_ff530f));
                tvOrderCountdown.setVisibility(View.VISIBLE);
                linLiveReward.setVisibility(View.VISIBLE);
                break;
            // Keeps the quota row but hides the sign-up count, shows the order and prize sections,
            // and sets no bottom-button text.
            case 3:
                rlLiveSingUp.setVisibility(View.GONE);
                linLiveOrder.setVisibility(View.VISIBLE);
                linLiveReward.setVisibility(View.VISIBLE);
                break;
            case 5:
                //客服
                linLiveReward.setVisibility(View.GONE);
                rlLiveprice1.setVisibility(View.VISIBLE);
                linLiveIn.setVisibility(View.GONE);
                linLiveOrder.setVisibility(View.VISIBLE);
                ivOrderHint.setImageResource(R.mipmap.ic_order_hint1);
                // The coloured range 10 to 14 is tied to the wording of text_order_refunddoubt.
                StringUtils2.setColorSpan(tvLiveRedundhint, getString(R.string.text_order_refunddoubt), 10, 14, ContextCompat.getColor(this, R.color.color_ff530f));
                if (buttons.contains(7)) {
                    linBottom1.setVisibility(View.GONE);
                    tvOrderstatus.setText(R.string.text_order_customerservice);
                }
                tvLiveRefundprice.setText(String.valueOf(orderDetailsResponse.getFacePrice()));
                linLineRefund.setVisibility(View.VISIBLE);
                linBottom.setVisibility(View.VISIBLE);
                linLiveRedundhint.setVisibility(View.VISIBLE);
                // The refund date is shown only when a refund time exists, and the expected-refund
                // row only when both times exist.
                if (refundTime != null) {
                    tvLiveRefunddate.setText(DateUtil.formatDateTime(refundTime));
                    Long expectedRefundTime = orderDetailsResponse.getExpectedRefundTime();
                    if (expectedRefundTime != null) {
                        rlLiveRefundto.setVisibility(View.VISIBLE);
                        tvLiveRefundto.setText(DateUtil.formatDate(expectedRefundTime));
                    }
                    rlLiveRefundtime.setVisibility(View.VISIBLE);
                }
                // Applies the refund-time row's visibility for both cases, hiding it when
                // refundTime is null.
                rlLiveRefundtime.setVisibility(refundTime != null ? View.VISIBLE : View.GONE);
                break;
            case 4:
                //已退款
                linLiveReward.setVisibility(View.GONE);
                rlLiveprice1.setVisibility(View.VISIBLE);
                linLiveIn.setVisibility(View.GONE);
                linLiveOrder.setVisibility(View.VISIBLE);
                // The coloured range 17 to 23 is tied to the wording of
                // text_order_registrationfeerefunded.
                StringUtils2.setColorSpan(tvLiveRedundhint, getString(R.string.text_order_registrationfeerefunded), 17, 23, ContextCompat.getColor(this, R.color.color_ff530f));
                tvLiveRefundprice.setText(getString(R.string.label_default_money, String.valueOf(orderDetailsResponse.getFacePrice())));
                linLineRefund.setVisibility(View.VISIBLE);
                // Without a refund time, the date text and row keep whatever state they already
                // had.
                if (refundTime != null) {
                    tvLiveRefunddate.setText(DateUtil.formatDateTime(refundTime));
                    rlLiveRefundtime.setVisibility(View.VISIBLE);
                }


                linLiveRedundhint.setVisibility(View.VISIBLE);
                break;
        }
        tvLiveDate.setText(time.toString());
    }


    /**
     * Message code 25 triggers a full reload, and other codes are ignored. Because
     * bindOrderDetails clears old prize rows first, a reload shows each prize once.
     */
    @Override
    protected void onMessageReceived(int what, Object obj) {
        if (what == 25) {
            loadOrderDetails();
        }
    }


}
