/*
 * Shows one marketing activity, found by the id extra. Its body is a web page loaded from the API
 * base URL, while a separate request fetches the detail data. bindDetail turns that data into
 * labels, colours and a start-time line. The status, venue id and share fields it stores drive the
 * later click, toolbar menu and share handlers. A tap on the status view opens the join screen
 * only when the activity is open for sign-up and the user has not signed up.
 */
package com.caltatia.venue.customer.ui.activity.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.activity.ActivityDetailResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.ActivityApi;
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import javax.annotation.Nullable;

public final class ActivityDetailActivity extends BaseActivity {

    public static final String EXTRA_ID = "id"; //活动id
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_tip)
    LinearLayout llStartTimeTip;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_tip)
    TextView tvStartTip;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title_label)
    TextView tv_title_label;
    private String venueId;
    /**
     * Holds the server status code after bindDetail runs. When the user has already signed up
     * under code 4 or 10, it is replaced with -1, so onStatusClick treats only an unjoined code 4
     * as joinable.
     */
    private int status;
    private String activityId;
    /**
     * Set in initView and reused when sharing, with &share=1 appended.
     */
    private String detailUrl;
    private ShareHelper shareHelper;
    private String shareTitle;
    private String shareDescription;
    /**
     * Left null until a response with a share block arrives, so onToolbarMenuItemClick does
     * nothing until then.
     */
    private String shareThumbUrl;

    private ActivityApi apiService;

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.move_detail;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText("活动详情");

        activityId = getStringExtra(EXTRA_ID);

        apiService = ApiClient.create(ActivityApi.class);
        shareHelper = new ShareHelper(this);

        // Settings are applied before requestDetail and loadUrl so the first page load already
        // runs with JavaScript and the viewport settings.
        initWebSettings();
        // The request is asynchronous: detailUrl is built and loaded right after, and bindDetail
        // runs later when the response arrives.
        requestDetail();

        // With an id of 42, this gives the API base URL followed by
        // h5api/marketingActivity/activityDetail?id=42.
        detailUrl = ApiUrls.apiBaseUrl + "h5api/marketingActivity/activityDetail?id=" + activityId;
        Logger.d("xxx_url",detailUrl);
        webView.loadUrl(detailUrl);
    }

    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//设定支持viewport
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keeps an https page from loading http scripts; http images still show. The setting
            // only exists from Lollipop, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void requestDetail() {
        apiService.getActivityDetail(activityId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<ActivityDetailResponse>() {
                    @Override
                    public void onSuccess(@Nullable ActivityDetailResponse responseData) {
                        // A null response leaves all labels in their layout state and the share
                        // fields unset.
                        if (responseData != null) {
                            bindDetail(responseData);
                        }
                    }

                });
    }

    private void bindDetail(ActivityDetailResponse responseData) {
        ActivityDetailResponse.ActivityDetailBean shotInfoBean = responseData.getActivityDetail();
        ActivityDetailResponse.SignUpBean signUpBean = responseData.getSignUpBean();
        ActivityDetailResponse.Share share = responseData.getShare();

        venueId = shotInfoBean.getVenueId();

        if (share != null) {
            shareTitle = share.getTitle();
            shareThumbUrl = share.getThumbUrl();
            shareDescription = share.getDescription();
        }

        status = shotInfoBean.getStatus(); //3.未开始,4.已报名（报名中）,5.进行中,6.已结束

        // The label is made visible first; only the code 4 without sign-up branch hides it again.
        // An unknown code keeps whatever text the layout gave it.
        tv_title_label.setVisibility(View.VISIBLE);
        if (status == 3) {
            tv_title_label.setSelected(false);
            tv_title_label.setText("未开始");
            tvStatus.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_999999));
            tvStatus.setTextColor(ResourceUtils.getColor(this, R.color.color_white));
            tvStatus.setText("未开始");

            long signUpStartTimeDate = shotInfoBean.getSignUpStartTime();
            // Shows the sign-up start day as month and day in the MM月dd日 pattern, followed by the
            // weekday in brackets.
            tvStartTime.setText(DateUtil.format(signUpStartTimeDate, "MM月dd日") + "[" + DateUtil.getWeek(signUpStartTimeDate, false) + "]");
            tvStartTip.setText("开始报名");
            llStartTimeTip.setVisibility(View.VISIBLE);

        } else if (status == 4) {
            // Under code 4, a sign-up block means the user has joined. The start line then adds
            // the activity's start time as HH:mm, and status becomes -1 so the button no longer
            // opens the join screen.
            if (signUpBean != null) {
                tv_title_label.setSelected(true);
                tv_title_label.setText("已报名");

                long activityStartTimeDate = shotInfoBean.getActivityStartTime();
                tvStatus.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_ff4a63));
                tvStatus.setTextColor(ResourceUtils.getColor(this, R.color.color_white));
                tvStatus.setText("已报名");
                tvStartTime.setText(DateUtil.format(activityStartTimeDate, "MM月dd日") + "[" + DateUtil.getWeek(activityStartTimeDate, false) + "]" + DateUtil.format(activityStartTimeDate, "HH:mm"));
                tvStartTip.setText("开始,请准时参加");
                llStartTimeTip.setVisibility(View.VISIBLE);

                status = -1;
            } else {
                // Not yet signed up: the button reads 报名活动, and status stays 4 so a tap opens
                // ActivityJoinActivity.
                tv_title_label.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_ff4a63));
                tvStatus.setTextColor(ResourceUtils.getColor(this, R.color.color_white));
                tvStatus.setText("报名活动");

                llStartTimeTip.setVisibility(View.GONE);
            }
        } else if (status == 5) {
            tv_title_label.setSelected(true);
            tv_title_label.setText("进行中");

            tvStatus.setText("进行中");
            tvStatus.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_bbbbbb));
            tvStatus.setTextColor(ResourceUtils.getColor(this, R.color.color_white));

            llStartTimeTip.setVisibility(View.GONE);

        } else if (status == 6) {
            tv_title_label.setSelected(false);
            tv_title_label.setText("已结束");

            tvStatus.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_bbbbbb));
            tvStatus.setTextColor(ResourceUtils.getColor(this, R.color.color_white));
            tvStatus.setText("已结束");

            llStartTimeTip.setVisibility(View.GONE);

        } else if (status == 10) {
            // Code 10 uses the same signed-up display as code 4. Without a sign-up, it shows 已报满
            // and the sign-up start date, and the button stays inert because status is not 4.
            if (signUpBean != null) {
                tv_title_label.setSelected(true);
                tv_title_label.setText("已报名");

                long activityStartTimeDate = shotInfoBean.getActivityStartTime();
                tvStatus.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_ff4a63));
                tvStatus.setTextColor(ResourceUtils.getColor(this, R.color.color_white));
                tvStatus.setText("已报名");
                tvStartTime.setText(DateUtil.format(activityStartTimeDate, "MM月dd日") + "[" + DateUtil.getWeek(activityStartTimeDate, false) + "]" + DateUtil.format(activityStartTimeDate, "HH:mm"));
                tvStartTip.setText("开始,请准时参加");
                llStartTimeTip.setVisibility(View.VISIBLE);

                status = -1;
            } else {
                tv_title_label.setSelected(false);
                tv_title_label.setText("已报满");

                tvStatus.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_ff0000));
                tvStatus.setTextColor(ResourceUtils.getColor(this, R.color.color_white));
                tvStatus.setText("已报满");
                long signUpStartTimeDate = shotInfoBean.getSignUpStartTime();
                tvStartTime.setText(DateUtil.format(signUpStartTimeDate, "MM月dd日") + "[" + DateUtil.getWeek(signUpStartTimeDate, false) + "]");
                tvStartTip.setText("开始报名");
                llStartTimeTip.setVisibility(View.VISIBLE);
            }
        } else if (status == 9) {

            tv_title_label.setSelected(false);
            tv_title_label.setText("已取消");

            tvStatus.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_bbbbbb));
            tvStatus.setTextColor(ResourceUtils.getColor(this, R.color.color_white));
            tvStatus.setText("已取消");

            // For a cancelled activity, the time and tip texts are hidden while their container is
            // shown, and tvContent gets the refund string with a coloured span over positions 17
            // to 23.
            StringUtils2.setColorSpan(tvContent, getString(R.string.text_order_registrationfeerefunded), 17, 23, ResourceUtils.getColor(this, R.color.color_ff530f));
            tvStartTime.setVisibility(View.GONE);
            tvStartTip.setVisibility(View.GONE);
            llStartTimeTip.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_bbbbbb));
            tvStatus.setTextColor(ResourceUtils.getColor(this, R.color.color_white));
            llStartTimeTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        // Sharing needs a thumbnail URL from the response. The shared link is detailUrl plus
        // &share=1, which works because detailUrl already has a ?id= query.
        if (!TextUtils.isEmpty(shareThumbUrl)) {
            ShareContent shareContent = new ShareContent();
            shareContent.title = shareTitle;
            shareContent.url = detailUrl + "&share=1";
            shareContent.description = shareDescription;
            shareContent.thumbUrl = shareThumbUrl;
            shareHelper.shareWeb(shareContent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so ShareHelper can finish a share that returned to this screen.
        shareHelper.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any progress shown by ShareHelper while leaving for a share is dismissed when the user
        // returns.
        shareHelper.dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent before it is stopped, cleared and destroyed,
        // and all of this happens before the base onDestroy.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();

        shareHelper.release2();
    }

    @OnClick({R.id.tv_view})
    void onViewClick() {
        // Does nothing until bindDetail has stored a venue id.
        if (!StringUtils2.isEmpty(venueId)) {
            startActivity(VenueHomeActivity.class, "venueId", venueId);
        }
    }

    @OnClick({R.id.tv_status})
    void onStatusClick() {
        if (status == 4) {
            startActivity(ActivityJoinActivity.class, "id", activityId);
        }
    }
}
