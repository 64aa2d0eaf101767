/*
 * Runs the personal-center tab: it shows the cached user profile, loads counters, the unread
 * message count and the sign-in state from UserApi each time the tab becomes visible for a
 * logged-in user, and switches the toolbar and status-bar style as the page scrolls. initView
 * creates the dialogs and card shadows, initData creates mineService and fills the header from
 * preferences, and initListener wires the sign-in dialog and the scroll listener. The dialogs and
 * mineService must therefore exist before clicks or visibility callbacks use them. Most click
 * routes check LoginResponse.isLogin first and send logged-out users to a login screen. Login,
 * logout and profile events refresh the header.
 */
package com.caltatia.venue.customer.ui.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.ui.MyMembershipCardActivity;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.AttandanceBody;
import com.caltatia.venue.customer.bean.response.mine.IsSignInResponse;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.mine.MyTabInfoResponse;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.bean.response.push.PushCountResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.circle.MyEventActivity;
import com.caltatia.venue.customer.ui.activity.match.MatchAgentWebBaseActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyCollectionActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyEntranceTicketActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyVenueCommentsActivity;
import com.caltatia.venue.customer.ui.activity.mine.PushMessagesActivity;
import com.caltatia.venue.customer.ui.activity.mine.SuggestActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.SetActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyIntegralActivity;
import com.caltatia.venue.customer.ui.activity.order.MyOrderActivity;
import com.caltatia.venue.customer.ui.activity.user.UserActivitiesActivity;
import com.caltatia.venue.customer.ui.dialog.SignInDialog;
import com.caltatia.venue.customer.ui.dialog.SignInFailureDialog;
import com.caltatia.venue.customer.ui.views.CountTextView;
import com.caltatia.venue.customer.ui.views.StatusView;
import com.caltatia.venue.customer.ui.views.shadow.ShadowHelper;
import com.caltatia.venue.customer.ui.views.shadow.ShadowStyle;
import com.caltatia.venue.customer.util.PhoneCallHelper;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.voucher.ui.MyVoucherActivity;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ResourceUtils;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */

public class MyFragment extends BaseFragment {
    @BindView(R.id.statusView)
    StatusView statusView;
    @BindView(R.id.ib_set)
    ImageButton ibSet;
    @BindView(R.id.ib_sign)
    ImageButton ibSign;
    @BindView(R.id.ib_message)
    ImageButton ibMessage;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.tv_title_nick_name)
    TextView tvTitleNickName;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_match)
    FlexboxLayout llMatch;
    @BindView(R.id.ll_order)
    FlexboxLayout llOrder;
    @BindView(R.id.ll_service)
    FlexboxLayout llService;
    @BindView(R.id.tv_my_order)
    CountTextView tvOrder;
    @BindView(R.id.tv_evaluate)
    CountTextView tvEvaluate;

    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_activity)
    CountTextView tvActivity;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Mirrors whether the expanded toolbar style is active, so onVisible can reapply the
     * status-bar style after another screen has reset it.
     */
    private boolean toolbarExpanded = false;

    /**
     * One request code is shared by every screen launched for a result from here, so results
     * cannot be told apart by code.
     */
    private static final int REQUEST_CODE = 100;
    private SignInDialog signInDialog;
    private SignInFailureDialog signSuccessDialog;
    private UserApi mineService;
    /**
     * Created when the service entry is tapped, or in onPermissionsGranted if that callback runs
     * first.
     */
    private PhoneCallHelper serviceCallHelper;

    private int toolbarThreshold;//toolbar切换阀值


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(@Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Example: if dp_90 resolves to 270 px and the status bar is 75 px tall, the threshold is
        // 195, so a scrollY of 195 or more expands the toolbar.
        toolbarThreshold = ResourceUtils.getDimensionPixelSize(activity.getApplicationContext(), R.dimen.dp_90) - StatusBarUtil.getStatusBarHeight(activity.getApplicationContext());
        signInDialog = new SignInDialog(activity);
        signSuccessDialog = new SignInFailureDialog(activity);

        // One builder styles all four card containers alike: white background, a mostly
        // transparent ARGB shadow colour, equal corner and shadow radii, and a downward offset
        // only.
        ShadowStyle.Builder mBuilder = new ShadowStyle.Builder()//
                .setBgColor(Color.parseColor("#ffffff"))//
                .setShadowColor(Color.parseColor("#1aa2aab1"))//
                .setShapeRadius(ResourceHelper.getResources().getDimensionPixelSize(R.dimen.dp_4))//
                .setShadowRadius(ResourceHelper.getResources().getDimensionPixelSize(R.dimen.dp_4))//
                .setOffsetX(ResourceHelper.getResources().getDimensionPixelSize(R.dimen.dp_0))//
                .setOffsetY(ResourceHelper.getResources().getDimensionPixelSize(R.dimen.dp_2));

        ShadowHelper.setShadow(llUserInfo, mBuilder);
        ShadowHelper.setShadow(llOrder, mBuilder);
        ShadowHelper.setShadow(llMatch, mBuilder);
        ShadowHelper.setShadow(llService, mBuilder);
    }

    @Override
    protected void initData() {
        // Every request method uses this field, so it must be set before onVisible starts the
        // first load.
        mineService = ApiClient.create(UserApi.class);
        refreshUserInfo();
    }

    @Override
    protected void initListener() {
        // Depends on initView having already created signInDialog. Confirming in the dialog
        // submits the sign-in, and cancelling does nothing.
        signInDialog.setListener(new SignInDialog.SignInListener() {
            @Override
            public void onSignIn() {
                submitSignIn();
            }

            @Override
            public void onCancel() {
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the vertical offset is used; horizontal scrolling never changes the
                // toolbar.
                handleScroll(scrollY);
            }
        });
    }


    //处理滚动事件
    private void handleScroll(int scrollY) {
        // At scrollY 0 the toolbar collapses. Otherwise it collapses for |scrollY| < threshold.
        if (scrollY == 0) {
            collapseToolbar();
            return;
        }
        // With a threshold of 195, a scrollY of 120 collapses the toolbar and 240 expands it. Both
        // helpers check statusView first, so repeated events in the same zone change nothing.
        if (Math.abs(scrollY) >= toolbarThreshold) {
            //展开toolbar
            expandToolbar();
        } else {
            //折叠toolbar
            collapseToolbar();
        }
    }

    //折叠toolbar
    private void collapseToolbar() {
        // statusView's selected state acts as the toolbar-state flag. The guard makes repeated
        // calls do nothing, so the window flags are not rewritten on every scroll event.
        if (statusView.isSelected()) {
            toolbarExpanded = false;
            setStatusBarStyle(false);
            ibSet.setSelected(false);
            ibMessage.setSelected(false);
            tvMessageCount.setSelected(false);
            // INVISIBLE keeps the title's space in the layout, so the toolbar row does not shift
            // when the title reappears.
            tvTitleNickName.setVisibility(View.INVISIBLE);
            llToolbar.setSelected(false);
            statusView.setSelected(false);
        }
    }

    //展开toolbar
    private void expandToolbar() {
        // Same guard as in collapseToolbar: the change applies only on the transition from
        // collapsed to expanded.
        if (!statusView.isSelected()) {
            toolbarExpanded = true;
            setStatusBarStyle(true);
            ibSet.setSelected(true);
            ibMessage.setSelected(true);
            tvMessageCount.setSelected(true);
            // The nickname title is shown only for a logged-in user. When logged out it stays
            // invisible from the last collapse.
            if (LoginResponse.isLogin(activity)) {
                tvTitleNickName.setVisibility(View.VISIBLE);
            }
            llToolbar.setSelected(true);
            statusView.setSelected(true);
        }
    }

    //设置状态栏
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarStyle(boolean translucent) {
        // The mode is reset before the shared window setup when leaving the expanded style, and
        // set after it when entering, so StatusBarUtil's change is applied on opposite sides of
        // that setup.
        if (!translucent) {
            StatusBarUtil.resetStatusBarMode(activity);
        }
        Window window = activity.getWindow();
        // Both directions run the same setup: the translucent flags are cleared, content is laid
        // out under the status bar, and the window draws the bar in a transparent colour so the
        // views behind show through.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (translucent) {
            StatusBarUtil.setStatusBarMode(activity, translucent);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Another screen may have reset the status bar while this tab was hidden, so the expanded
        // style is reapplied here.
        if (toolbarExpanded) {
            setStatusBarStyle(true);
        }
        // When logged in, three independent requests refresh the counters, the unread badge and
        // the sign-in state. Each updates separate views, so their order does not matter.
        if (LoginResponse.isLogin(activity)) {
            loadTabInfo();
            loadPushCount();
            loadSignInStatus();
        } else {
            // When logged out, the sign-in state returns to 0, the sign button comes back and
            // every counter shows zero, so a previous account's values are not left on screen.
            tvSign.setVisibility(View.GONE);
            ibSign.setVisibility(View.VISIBLE);
            signInStatus = 0;
            showLoggedOutViews();
            showCounts("0", "0", "0", "0", "0", "0");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Restores the default status bar when leaving this tab, so other screens do not keep the
        // transparent style.
        setStatusBarStyle(false);
    }

    //刷新用户信息
    private void refreshUserInfo() {
        // Counters are zeroed on every refresh, and the onVisible load fills in real values later.
        // The profile event handler relies on this reset too.
        showCounts("0", "0", "0", "0", "0", "0");
        if (LoginResponse.isLogin(activity)) {
            showLoggedInViews();
            // Nickname, phone and photo come from the locally cached UserInfo, not from a network
            // call.
            UserInfo info = PreferenceHelper.getUserInfo(activity);
            tvNickName.setText(info.nickname);
            tvTitleNickName.setText(info.nickname);
            String phone = info.mobilePhone;
            // The prefix expression reduces to the first three characters, so "12345678901"
            // becomes "123 **** 8901". The number must have at least seven characters, or
            // substring(7) throws.
            String mobileDesc = phone.substring(0, phone.length() - phone.substring(3).length()) + " **** " + phone.substring(7);
            tvPhone.setText(mobileDesc);
            // Gender 0 uses the male default avatar as both placeholder and error image; any other
            // value uses the female one.
            if (info.gender == 0) {//男
                DisplayOptions build = new DisplayOptions.Builder(ivHeader, info.photoUrl)
                        .setCircleTransformation(new CircleTransformation(activity))
                        .setPlaceholder(R.mipmap.ic_default_man)
                        .setErrorPlaceholder(R.mipmap.ic_default_man)
                        .build();
                ImageLoader2.getInstance().displayImage(build);
            } else {
                DisplayOptions build = new DisplayOptions.Builder(ivHeader, info.photoUrl)
                        .setCircleTransformation(new CircleTransformation(activity))
                        .setPlaceholder(R.mipmap.ic_default_women)
                        .setErrorPlaceholder(R.mipmap.ic_default_women)
                        .build();
                ImageLoader2.getInstance().displayImage(build);
            }
        } else {
            showLoggedOutViews();
            // When logged out, the avatar shown is the male default resource itself, not a remote
            // photo.
            DisplayOptions build = new DisplayOptions.Builder(ivHeader, R.mipmap.ic_default_man)
                    .setCircleTransformation(new CircleTransformation(activity))
                    .setPlaceholder(R.mipmap.ic_default_man)
                    .setErrorPlaceholder(R.mipmap.ic_default_man)
                    .build();
            ImageLoader2.getInstance().displayImage(build);
        }
    }

    //显示已经登陆view
    private void showLoggedInViews() {
        // INVISIBLE rather than GONE keeps the header layout the same size in both login states.
        llLogin.setVisibility(View.INVISIBLE);
        tvNickName.setVisibility(View.VISIBLE);
        tvPhone.setVisibility(View.VISIBLE);
    }

    //显示未登陆view
    private void showLoggedOutViews() {
        llLogin.setVisibility(View.VISIBLE);
        tvNickName.setVisibility(View.INVISIBLE);
        tvPhone.setVisibility(View.INVISIBLE);
        // The team name is hidden here, and no method in this class makes it visible again.
        tvTeamName.setVisibility(View.INVISIBLE);
    }


    private void loadTabInfo() {
        mineService.getMyTabInfo()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<MyTabInfoResponse>() {
                    @Override
                    public void onSuccess(@Nullable MyTabInfoResponse tabInfoResponse) {
                        // The six values map in order to points, collection, coupon, card, order
                        // and evaluate, so count3 feeds the order badge and count2 the evaluation
                        // badge.
                        if (tabInfoResponse != null) {
                            showCounts(tabInfoResponse.acc, tabInfoResponse.collectionNum, tabInfoResponse.voucherNum, tabInfoResponse.cardNum, tabInfoResponse.count3, tabInfoResponse.count2);
                        }
                    }

                    // Failures are ignored, so the counters keep whatever was last shown, which is
                    // zero right after refreshUserInfo.
                    @Override
                    public void onFailure(int status, String msg, String codeMsg) {
                    }
                });
    }


    //--------------------------------------推送消息start--------------------------------------
    private void loadPushCount() {
        mineService.getPushCount()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<PushCountResponse>() {
                    @Override
                    public void onSuccess(@Nullable PushCountResponse pushCountResponse) {
                        // The else below pairs with the totalCount check, not the null check, so a
                        // null response leaves the badge untouched.
                        if (pushCountResponse != null)
                            if (pushCountResponse.totalCount > 0) {
                                int count = pushCountResponse.totalCount;
                                String desc = "";
                                // Example: 150 unread shows "99+", while 42 shows "42".
                                if (count > 99) {
                                    desc = "99+";
                                } else {
                                    desc = String.valueOf(count);
                                }
                                tvMessageCount.setText(desc);
                                if (tvMessageCount.getVisibility() != View.VISIBLE)
                                    tvMessageCount.setVisibility(View.VISIBLE);
                            } else {
                                // Zero or a negative total resets the text and hides the badge
                                // with GONE, so it takes no space.
                                tvMessageCount.setText("0");
                                if (tvMessageCount.getVisibility() == View.VISIBLE)
                                    tvMessageCount.setVisibility(View.GONE);
                            }
                    }

                    @Override
                    public void onFailure(int status, String msg, String codeMsg) {
                    }
                });
    }
    //--------------------------------------推送消息end--------------------------------------

    //--------------------------------------按钮点击事件start--------------------------------------
    @OnClick({R.id.ib_sign, R.id.ib_message, R.id.ib_set})
    public void onTopClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_sign://签到
                if (LoginResponse.isLogin(activity)) {
                    // Only status 0 opens the dialog. After a status of 1 the button is hidden,
                    // and with any other value a tap does nothing.
                    if (signInStatus == 0) {
                        showSignInDialog();
                    }
                } else {
                    // Unlike goToLogin, this opens login without a request code, so no result
                    // returns to this fragment.
                    openActivity(LoginActivity.class);
                }

                break;
            case R.id.ib_message://消息
                if (LoginResponse.isLogin(activity)) {
                    openActivity(PushMessagesActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }

                break;
            case R.id.ib_set://设置
                if (LoginResponse.isLogin(activity)) {
                    // goToLogin uses REQUEST_CODE too, so settings, points and login results all
                    // arrive with the same code.
                    openActivityForResult(SetActivity.class, REQUEST_CODE);
                } else {
                    goToLogin();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_header, R.id.tv_collection, R.id.tv_integral, R.id.tv_coupon, R.id.tv_card, R.id.tv_my_order, R.id.tv_evaluate, R.id.tv_activity, R.id.tv_feedback, R.id.tv_service, R.id.tv_register, R.id.tv_login, R.id.tv_my_entrance_ticket, R.id.tv_my_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header://头像点击
                if (LoginResponse.isLogin(activity)) {
                    // When logged out, tapping the header does nothing. When logged in, the cached
                    // account is passed under the "account" key.
                    openActivity(MyDetailActivity.class, "account", PreferenceHelper.getUserInfo(getActivity()).account);
                }
                break;
            case R.id.tv_integral://积分
                if (LoginResponse.isLogin(activity)) {
                    openActivityForResult(MyIntegralActivity.class, REQUEST_CODE);
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_collection://收藏
                if (LoginResponse.isLogin(activity)) {
                    openActivity(MyCollectionActivity.class);
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_coupon://优惠劵
                if (LoginResponse.isLogin(activity)) {
                    openActivity(MyVoucherActivity.class);
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_card://会员卡
                if (LoginResponse.isLogin(activity)) {
                    openActivity(MyMembershipCardActivity.class);
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_my_order://我的订单
                if (LoginResponse.isLogin(activity)) {
                    openActivity(MyOrderActivity.class);
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_evaluate://场馆评论
                if (LoginResponse.isLogin(activity)) {
                    openActivity(MyVenueCommentsActivity.class);
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_activity://活动点击
                if (LoginResponse.isLogin(activity)) {
                    openActivity(UserActivitiesActivity.class);
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_feedback://反馈
                // Feedback is the only entry in this switch that opens without a login check.
                openActivity(SuggestActivity.class);
                break;
            case R.id.tv_service://客服
                // Only the helper is created here; the phone call itself is placed from
                // onPermissionsGranted.
                serviceCallHelper = new PhoneCallHelper(this);
                break;
            case R.id.tv_login://登陆
            // Login and register share one path: the same login screen launched for a result.
            case R.id.tv_register://注册
                goToLogin();
                break;
            case R.id.tv_my_entrance_ticket://我的入场券
                if (LoginResponse.isLogin(activity)) {
                    openActivity(MyEntranceTicketActivity.class);
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_my_event://我的事件
                if (LoginResponse.isLogin(activity)) {
                    openActivity(MyEventActivity.class);
                } else {
                    goToLogin();
                }
                break;
        }
    }

    @OnClick({R.id.tv_my_team, R.id.tv_my_attention, R.id.tv_my_match})
    public void onScheduleClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_team://我的球队
                if (LoginResponse.isLogin(activity)) {
                    // All three entries open the same web activity and differ only in the URL
                    // passed under "EXTRA_UR". Only the schedule entry also adds a query under
                    // "EXTRA_OTHER_PARAMETER".
                    Intent intent = new Intent(getActivity(), MatchAgentWebBaseActivity.class);
                    intent.putExtra("EXTRA_UR", ApiUrls.myTeamUrl);
                    startActivity(intent);
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_my_attention://我的关注
                if (LoginResponse.isLogin(activity)) {
                    Intent intent = new Intent(getActivity(), MatchAgentWebBaseActivity.class);
                    intent.putExtra("EXTRA_UR", ApiUrls.myMatchUrl);
                    startActivity(intent);
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_my_match://我的赛程
                if (LoginResponse.isLogin(activity)) {
                    Intent intent = new Intent(getActivity(), MatchAgentWebBaseActivity.class);
                    intent.putExtra("EXTRA_UR", ApiUrls.scheduleUrl);
                    intent.putExtra("EXTRA_OTHER_PARAMETER", "?select=focus");
                    startActivity(intent);
                } else {
                    goToLogin();
                }

                break;
        }
    }

    //--------------------------------------按钮点击事件end--------------------------------------

    private void showCounts(String integral, String collection, String coupon, String card, String order, String evaluate) {
        // The first four counters go through format strings and buildCountText. Order and evaluate
        // are handed straight to CountTextView.setCount.
        tvIntegral.setText(buildCountText(activity.getString(R.string.mine_integral_count, integral)));
        tvCollection.setText(buildCountText(activity.getString(R.string.mine_collection_count, collection)));
        tvCoupon.setText(buildCountText(activity.getString(R.string.mine_coupon_count, coupon)));
        tvCard.setText(buildCountText(activity.getString(R.string.mine_card_count, card)));
        tvOrder.setCount(order);
        tvEvaluate.setCount(evaluate);
    }

    private SpannableStringBuilder buildCountText(String countText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(countText);
        // Greys the final three characters and sizes them by the sp_12 dimension. The formatted
        // text needs at least three characters, since a shorter one gives a negative start index.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), builder.length() - 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(activity.getResources().getDimensionPixelSize(R.dimen.sp_12)), builder.length() - 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    //--------------------------------------签到start--------------------------------------

    private int signInStatus = 0;

    private void loadSignInStatus() {
        mineService.getSignStatus()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<IsSignInResponse>() {
                    @Override
                    public void onSuccess(@Nullable IsSignInResponse signInResponse) {
                        if (signInResponse != null) {
                            // Status 1 shows the signed label. Any other value is stored and shows
                            // the button, which opens the dialog only when that value is 0.
                            if (signInResponse.status == 1) {
                                signInStatus = signInResponse.status;
                                ibSign.setVisibility(View.GONE);
                                tvSign.setVisibility(View.VISIBLE);
                            } else {
                                signInStatus = signInResponse.status;
                                ibSign.setVisibility(View.VISIBLE);
                                tvSign.setVisibility(View.GONE);
                            }
                        }
                    }

                });

    }

    private void submitSignIn() {
        // Position and city come from the cached LocationBean, and the address is always sent
        // empty.
        LocationBean info = PreferenceHelper.getLocationInfo(activity);
        AttandanceBody body = new AttandanceBody();
        body.setAddress("");
        body.setCity(info.cityname);
        body.setLat(info.latitude);
        body.setLon(info.longtitude);
        mineService.signInAttendance(body)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // On success the confirm dialog closes, the success dialog opens and the
                        // button switches to the signed label. signInStatus is left unchanged
                        // here.
                        signInDialog.dismiss();
                        showSignSuccessDialog();
                        ibSign.setVisibility(View.GONE);
                        tvSign.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showSignInDialog() {
        // Both dialogs are created in initView; this check covers a call made before that.
        if (signInDialog != null) {
            signInDialog.show();
        }
    }

    private void showSignSuccessDialog() {
        if (signSuccessDialog != null) {
            signSuccessDialog.show();
        }
    }

    //--------------------------------------签到end--------------------------------------

    private void goToLogin() {
        Intent mIntent = new Intent(activity, LoginActivity.class);
        // Login goes through the shared REQUEST_CODE, the same code used by settings and points.
        startActivityForResult(mIntent, REQUEST_CODE);
    }

    @Override
    protected void onPermissionsGranted() {
        // Creates the helper if the service tap has not, then places the call.
        if (serviceCallHelper == null) serviceCallHelper = new PhoneCallHelper(this);
        serviceCallHelper.callPhone();
    }

    @Override
    protected void onPermissionsDenied() {
        // Permission was refused, so no call is attempted and only a toast is shown.
        showShortToast(R.string.toast_no_service_request);
    }

    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // Any of these six event types refreshes the header from the cache. Counters drop to zero
        // and stay there until onVisible loads them again.
        if (event.source == EventType.LOGIN_SUCCESS || event.source == EventType.THIRD_LOGIN_OK || event.source == EventType.COMPLETE_INFO_SUCCESS ||
                event.source == EventType.LOG_OUT || event.source == EventType.UPDATE_MYDATILS || event.source == EventType.UPDATE_PASSWORD_SUCCESS) {
            refreshUserInfo();

        }
    }


}
