/*
 * Shows the sign-up screen for one activity and lets the user pay for it. initView builds the row
 * titles from a string array, gives them with the contents map to a RecyclerView adapter, and
 * loads the activity detail, whose fields fill the map and the venue fields before the adapter is
 * refreshed. The join button either reopens payment for an existing order number or requests a new
 * one through createOrder, which stores it in orderNo. Leaving by the back key or toolbar
 * navigation while orderNo is set sends a cancel request, and message 25 closes the screen.
 */
package com.caltatia.venue.customer.ui.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.TargetLocationMapInfo;
import com.caltatia.venue.customer.bean.response.activity.ActivityDetailResponse;
import com.caltatia.venue.customer.data.api.ActivityApi;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.ui.activity.MapListActivity;
import com.caltatia.venue.customer.ui.adapter.activity.ActivityJoinInfoAdapter;
import com.caltatia.venue.customer.ui.dialog.ConsumerNoticeFragment;
import com.caltatia.venue.customer.util.RxSchedulers;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;

/**
 * 活动报名
 */
public final class ActivityJoinActivity extends BaseActivity {

    private ActivityApi activityService;

    private OrderApi orderService;

    /**
     * Intent extra key under which the caller passes the activity ID read in initView.
     */
    public static final String EXTRA_ID = "id";

    /**
     * 活动信息列表适配器
     */
    private ActivityJoinInfoAdapter infoAdapter;

    /**
     * 活动信息标题名称列表
     */
    private List<String> titles;

    /**
     * key-value 活动内容列表
     */
    private ConcurrentMap<String, String> contents;

    @BindView(R.id.tv_price)
    TextView tvJoinPrice;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Formats prices with exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat priceFormat;

    /**
     * 活动ID
     */
    private String activityId;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 订单号，不为空时表示已经提交过订单
     */
    private String orderNo;

    /**
     * 活动报名费用
     */
    private float signUpPrice;

    /**
     * 场馆名称
     */
    private String venueName;

    /**
     * 运动项目名称
     */
    private String sportName;

    /**
     * 场馆价格指数
     */
    private float priceIndex;

    /**
     * 场馆坐标
     */
    private double lat;

    /**
     * Venue longitude, paired with lat and handed to the map screen.
     */
    private double lon;

    /**
     * Activity address, shown as the 活动地址 row and handed to the map screen.
     */
    private String address;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_join_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText("报名活动");
        //
        priceFormat = new DecimalFormat("0.00");
        //
        activityId = getStringExtra(EXTRA_ID);
        activityService = ApiClient.create(ActivityApi.class);
        orderService = ApiClient.create(OrderApi.class);
        titles = new ArrayList<>();
        // Rows are looked up in this map by title; ConcurrentHashMap rejects null values, so every
        // put in showActivityDetail needs a non-null value.
        contents = new ConcurrentHashMap<>();
        //
        String[] activityJoinInfos = getResources().getStringArray(R.array.activity_join_info);
        titles.addAll(Arrays.asList(activityJoinInfos));
        // indexOf yields an int, so the list's remove(int) runs; both entries must exist in the
        // array, otherwise indexOf returns -1 and remove throws IndexOutOfBoundsException.
        titles.remove(titles.indexOf("报名信息"));
        titles.remove(titles.indexOf("承办场馆"));
        //
        infoAdapter = new ActivityJoinInfoAdapter(this, titles, contents);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(infoAdapter);
        //
        loadActivityDetail();
    }

    @Override
    protected void initListener() {
        // Map row tap packs the venue fields saved by showActivityDetail into a one-element list
        // for MapListActivity; before the detail loads they still hold their defaults (null and
        // 0).
        infoAdapter.setAddressClickListener(new ActivityJoinInfoAdapter.OnMapClickListener() {
            @Override
            public void onClick() {
                ArrayList<TargetLocationMapInfo> list = new ArrayList<>();
                TargetLocationMapInfo info = new TargetLocationMapInfo();
                info.setName(venueName);
                info.setLat(lat);
                info.setLon(lon);
                info.setAddress(address);
                info.setPrice(StringUtils2.valueOf(priceIndex));
                info.setSportTypeName(sportName);
                list.add(info);
                startActivity(MapListActivity.class, "extra_location_list", list);
            }
        });
        // Notice row tap opens the consumer notice dialog.
        infoAdapter.setTipClickListener(new ActivityJoinInfoAdapter.OnNoticeClickListener() {
            @Override
            public void onClick() {
                ConsumerNoticeFragment
                        .newInstance(0)
                        .show(getSupportFragmentManager(), "consumerNoticeFragment");
            }
        });
    }

    /**
     * 加载报名活动详情
     */
    private void loadActivityDetail() {
        // A null response is ignored, so the rows stay empty and the venue fields keep their
        // defaults.
        activityService.getActivityDetail(activityId)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackObserver<ActivityDetailResponse>() {
                    @Override
                    public void onSuccess(@Nullable ActivityDetailResponse response) {
                        if (null != response) {
                            showActivityDetail(response);
                        }
                    }
                });
    }

    /**
     * Copies venue and activity fields into this screen's fields for later use by the map and
     * payment steps, then fills one contents entry per title key.
     */
    private void showActivityDetail(ActivityDetailResponse response) {
        ActivityDetailResponse.ActivityDetailBean mActivityInfo = response.getActivityDetail();
        response.getSignUpBean();
        //
        ActivityDetailResponse.ActivityDetailBean.VenueBean mSiteInfo = mActivityInfo.getVenue();
        venueName = mSiteInfo.getName();
        sportName = mSiteInfo.getSportName();
        address = mActivityInfo.getAddress();
        priceIndex = mSiteInfo.getPriceIndex();
        lon = mSiteInfo.getLon();
        lat = mSiteInfo.getLat();
        //
        activityName = mActivityInfo.getName();
        signUpPrice = mActivityInfo.getSignUpPrice();
        // The price label and the 报名费 row share priceFormat, so both show two decimals.
        tvJoinPrice.setText(priceFormat.format(signUpPrice));
        infoAdapter.setActivityName(venueName);
        contents.put("活动名称", activityName);
        contents.put("活动地址", address);
        //报名时间
        String mStartSignTime = DateUtil.format(mActivityInfo.getSignUpStartTime(), "yyyy.MM.dd");
        String mEndSignTime = DateUtil.format(mActivityInfo.getSignUpEndTime(), "yyyy.MM.dd");
        // Both ends use the yyyy.MM.dd pattern and are joined by 至.
        contents.put("报名时间", mStartSignTime + " 至 " + mEndSignTime);
        //活动时间
        long mActivityStartDate = mActivityInfo.getActivityStartTime();
        String mMonth = DateUtil.format(mActivityStartDate, "MM月dd日");
        String mWeekday = DateUtil.getWeek(mActivityStartDate, false);
        String mStartTime = DateUtil.format(mActivityStartDate, "HH:mm");
        // Combines month-day, bracketed weekday and start time taken from the same timestamp, in
        // the shape MM月dd日[weekday] HH:mm.
        contents.put("活动时间", mMonth + "[" + mWeekday + "] " + mStartTime);
        int mActivityMode = mActivityInfo.getSignUpMode();
        // Mode 1 counts groups: quota 8 with 4 persons per group reads "共 8 组 每组 4 人" and the
        // sign-up count is in groups; any other mode counts single persons, e.g. "共 30 人".
        if (mActivityMode == 1) {
            contents.put("活动名额", "共 " + mActivityInfo.getActivityQuota() + " 组 每组 " + mActivityInfo.getPersonsPerGroup() + " 人");
            int signUpCount = mActivityInfo.getSignUpCount();
            contents.put("当前报名", signUpCount + " 组");
        } else {
            contents.put("活动名额", "共 " + mActivityInfo.getActivityQuota() + " 人");
            contents.put("当前报名", mActivityInfo.getSignUpCount() + " 人");
        }
        contents.put("报名费", "￥" + priceFormat.format(signUpPrice));

        List<ActivityDetailResponse.ActivityDetailBean.PrizeListBean> prizeList = mActivityInfo.getPrizeList();
        // Prizes extend the title list with a 活动奖励 header row that has no contents entry, then one
        // row per rank name; a value is stored only when the prize name passes the emptiness
        // check, and repeated rank names add duplicate rows whose map entry holds the last prize.
        if (prizeList != null && !prizeList.isEmpty()) {
            titles.add("活动奖励");
            for (ActivityDetailResponse.ActivityDetailBean.PrizeListBean bean : prizeList) {
                bean.getType();
                titles.add(bean.getRankName());
                String prizeName = bean.getPrizeName();
                if (!StringUtils2.isEmpty(prizeName)) {
                    contents.put(bean.getRankName(), prizeName);
                }
            }
        }
        // Redraws only after both titles and contents are final.
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * 生成订单
     */
    private void createOrder() {
        // The loading indicator is hidden again in onComplete.
        showLoading("");
        activityService.signUpActivity(activityId)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // A non-empty order number is saved before opening payment, so a later
                        // join tap reuses it and leaving the screen cancels it.
                        if (!StringUtils2.isEmpty(s)) {
                            orderNo = s;
                            Intent intent = new Intent(ActivityJoinActivity.this, PaymentActivity.class);
                            intent.putExtra("extra_order_type", 4);
                            intent.putExtra("extra_order_no", s);
                            intent.putExtra("extra_activity_name", activityName);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    @OnClick(R.id.tv_join)
    void onJoinClick() {
        // With an order already created, payment is reopened with the same extras instead of
        // placing a second order.
        if (!StringUtils2.isEmpty(orderNo)) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("extra_order_type", 4);
            intent.putExtra("extra_order_no", orderNo);
            intent.putExtra("extra_activity_name", activityName);
            startActivity(intent);
        } else {
            createOrder();
        }
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Message 25 closes this screen; other codes are ignored.
        switch (what) {
            case 25:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a cancel for the current orderNo and only logs on success; unlike the other requests
     * here it is not composed with bindToLifecycle.
     */
    private void cancelOrder() {
        orderService.cancelOrder(orderNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        Logger.i("取消活动订单，订单号：" + orderNo);
                    }
                });
    }

    @Override
    protected void onToolbarNavigationClick() {
        // Parent handling runs first, then a pending order is cancelled.
        super.onToolbarNavigationClick();
        if (!StringUtils2.isEmpty(orderNo)) {
            cancelOrder();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key down cancels a pending order before the parent handles the key, and the
        // parent's result is returned unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!StringUtils2.isEmpty(orderNo)) {
                cancelOrder();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
