/*
 * Shows a user's profile page for the account passed in the intent, and lets the viewer follow,
 * unfollow, chat, report or block that user, or, in the editing case, change the avatar and the
 * cover image. Each load fetches the details through UserApi2 and renders them in showDetails. The
 * first response, or the first failure, builds the two-tab pager; the initialLoad flag keeps later
 * reloads to refreshing the header views. The nullable eachCare value held in myAttention decides
 * which controls show and what the follow button does. Follow changes, event-bus events and every
 * onStart start another load, and a cover change runs gallery picker, crop, then multipart upload
 * through onActivityResult.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.mine.My.MyDetailsInformationResponse;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.Refreshable;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.im.activity.ChatActivity;
import com.caltatia.venue.customer.shop.ui.AppBarStateListener;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils.CameraHelper;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.adapter.order.OrderPagerAdapter;
import com.caltatia.venue.customer.ui.dialog.CenterTitleDialog;
import com.caltatia.venue.customer.ui.fragment.mine.MydetailCharacterFragment;
import com.caltatia.venue.customer.ui.fragment.userposts.UserPostsFragment;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.util.image.PhotoHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.ui.widget.ActionPopup;
import com.alnovex.app.library.util.StringUtils2;
import com.tencent.imsdk.TIMConversationType;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：我的详情
 */

public class MyDetailActivity extends BaseActivity implements View.OnClickListener, Refreshable {

    /**
     * Intent extra key read in initView; the string stored under it becomes the account for every
     * request, chat, report and list screen opened from here, so callers must supply it.
     */
    public static final String ACCOUNT_EXTRA_KEY = "account";
    @BindView(R.id.iv_mydetail_back)
    ImageView ivMydetailBack; // 返回

    @BindView(R.id.iv_mydetail_chat)
    ImageView ivMydetailChat; // 聊天

    @BindView(R.id.iv_mydetail_code)
    ImageView ivMydetailCode; // 二维码

    @BindView(R.id.iv_mydetail_pp)
    ImageView ivMydetailPp; // 更多

    @BindView(R.id.tv_title)
    TextView tvTitle; // 标题

    @BindView(R.id.tv_mydetail_perfect)
    TextView tvMydetailPerfect; // 完善资料

    @BindView(R.id.iv_mydetail_header)
    CircleImageView ivMydetailHeader; // 头像

    @BindView(R.id.iv_mydetail_person)
    ImageView ivMydetailPerson; // 男女图标

    @BindView(R.id.tv_mydetail_name)
    TextView tvMydetailName; // 名字

    @BindView(R.id.tv_mydetail_city)
    TextView tvMydetailCity; // 城市

    @BindView(R.id.tv_mydetail_sign)
    TextView tvMydetailSign; // 签名

    @BindView(R.id.tv_mydetail_attention)
    TextView tvMydetailAttention; // 关注数

    @BindView(R.id.tv_mydetail_lostbro)
    TextView tvMydetailLostbro; // 迷弟数

    @BindView(R.id.tab_mydetail)
    TabLayout tabMydetail; // 选项卡

    @BindView(R.id.vg_mydetail)
    ViewPager vgMydetail; // 横滑布局

    @BindView(R.id.tb_mydetail)
    Toolbar tbMydetail;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.iv_mydetail_small_header)
    CircleImageView iv_mydetail_small_header;

    @BindView(R.id.iv_mydetail_small_header_name)
    TextView iv_mydetail_small_header_name;

    @BindView(R.id.tv_mydetail_lostbrog)
    TextView tvMydetailLostbrog; // 迷弟

    @BindView(R.id.tv_attention)
    TextView tvAttention; // 关注

    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;

    @BindView(R.id.iv_move)
    ImageView ivMove;

    @BindView(R.id.iv_cha)
    ImageView ivCha;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;

    /**
     * Camera helper handed to the PhotoHelper below, which opens the single-photo picker and
     * starts the crop step.
     */
    private CameraHelper photoPicker;
    private PhotoHelper galleryHelper;
    @BindView(R.id.rl_mydetail)
    RelativeLayout rlMydetail;
    @BindView(R.id.cover_bg)
    ImageView cover_bg;
    /**
     * Dialog built with this activity as its Refreshable, so its callback reaches refresh(), which
     * opens the gallery for a new cover image.
     */
    private CenterTitleDialog coverDialog;
    private String account;
    /**
     * Avatar URL from the latest details response; also passed to the character fragment and to
     * the avatar-change screen.
     */
    private String photoUrl;
    private UserApi coverApi;
    /**
     * Recreated on every loadDetails call; addToBlacklist, followUser and unfollowUser reuse the
     * latest instance, which initView creates before any of them can run.
     */
    private UserApi2 detailApi;

    /**
     * Two titles filled in initTabs and handed to the pager adapter, so their order must match the
     * fragment order in buildFragments.
     */
    private List<String> tabTitles;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Cleared once the pager is built, and before every reload started by a follow change or an update event.
     */
    private boolean initialLoad = true; // 是否是初次加载
    private ActionPopup popupWindow;
    /**
     * Holds the eachCare value from the last response and drives the UI: null with a logged-in
     * viewer shows the editing controls; 0 and 1 show the cancel-follow button; 2 shows the follow
     * button. followUser and unfollowUser overwrite it right away, before the reload confirms it.
     */
    private Integer myAttention; // 是我关注的人
    private MydetailCharacterFragment characterFragment;
    private ConfirmDialog blacklistDialog; // 添加黑名单对话框
    /**
     * Count shown in the first tab title; set from each response and lowered by one for each
     * message 35.
     */
    private int moveCount;
    /**
     * Gender code from the last response; 1 picks the female icon and default avatar, any other
     * value the male ones, and it is passed on when opening the avatar-change screen.
     */
    private int gender;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_detail_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the account first, because loadDetails and every later action depend on it.
        account = getIntent().getStringExtra(ACCOUNT_EXTRA_KEY);
        // Starts the first details request; the pager is not created here but in the request's
        // callbacks, once photoUrl and myAttention are known or the request fails.
        loadDetails(account);

        // Tabs are linked to the pager here, before any adapter exists; they get their titles only
        // once initPager sets the adapter.
        initTabs();

        initPopupWindow();
        initBlacklistDialog();
        photoPicker = new CameraHelper(this);
        galleryHelper = new PhotoHelper(this, photoPicker);
        coverDialog = new CenterTitleDialog(this, this);
        StatusBarUtil.setStatusBarMode(this,true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, so the page reflects changes made in screens opened from here;
        // on first launch this runs right after the load in initView.
        loadDetails(account);
    }

    /**
     * 获取人的基本资料
     *
     * @param account
     */
    private void loadDetails(String account) {
        // The loading indicator is hidden only in onComplete.
        showLoading();

        // Gets a new API instance each time and stores it in the field, so the blacklist and
        // follow calls use the latest one.
        detailApi = ApiClient.create(UserApi2.class);
        detailApi.getUserDetails(account)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<MyDetailsInformationResponse>() {
                    @Override
                    public void onSuccess(@Nullable MyDetailsInformationResponse response) {
                        showDetails(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, String detail) {
                        // Builds the pager even when the first load fails, so the tabs still
                        // appear; the fragments then receive a null photo URL and a null follow
                        // state.
                        if (initialLoad) {
                            initPager();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });

    }

    /**
     * 显示人的详情
     */
    private void showDetails(MyDetailsInformationResponse response) {
        myAttention = response.getEachCare();
        // A guest gets a visible follow button in its follow state; clicking it later, with
        // myAttention null, sends them to the login screen.
        if (!LoginResponse.isLogin(this)){
            tvAttention.setVisibility(View.VISIBLE);
            setAttentionButton(false);
        }else {
            tvAttention.setVisibility(View.GONE);
        }
        // A logged-in viewer with a null eachCare gets the editing controls (complete-profile link
        // and QR icon) and loses the more menu; this same condition also gates avatar and cover
        // editing in onViewClicked.
        if (myAttention == null && LoginResponse.isLogin(this)) {
            tvMydetailPerfect.setVisibility(View.VISIBLE);
            ivMydetailCode.setVisibility(View.VISIBLE);
            ivMydetailPp.setVisibility(View.GONE);
        } else {
            // Any non-null eachCare shows the follow button, the more menu and chat; values other
            // than 0, 1 or 2 leave the button as it was.
            if (myAttention != null) {
                tvAttention.setVisibility(View.VISIBLE);
                ivMydetailPp.setVisibility(View.VISIBLE);
                ivMydetailChat.setVisibility(View.VISIBLE);
                ivMydetailCode.setVisibility(View.GONE);
                if (myAttention == 0) {
                    setAttentionButton(true);
                } else if (myAttention == 1) {
                    setAttentionButton(true);
                    // States 1 and 2 both post a sticky UPDATE_FRIDEN event; state 0 posts
                    // nothing.
                    EventBusHelper.postSticky(new ActionEvent(EventType.UPDATE_FRIDEN));
                } else if (myAttention == 2) {
                    setAttentionButton(false);
                    EventBusHelper.postSticky(new ActionEvent(EventType.UPDATE_FRIDEN));
                }
            }

        }
        MyDetailsInformationResponse.UserInfoBean userInfo = response.getUserInfo();
        // 设置人的详情
        photoUrl = userInfo.getPhotoUrl();
        // Must run before the tab title update below: getTabAt(0) only has a tab once the adapter
        // has filled the TabLayout.
        if (initialLoad) {
            initPager();
        }
        String nickName = userInfo.getNickname();
        if (!StringUtils2.isEmpty(nickName)) {
            tvMydetailName.setText(nickName);
            iv_mydetail_small_header_name.setText(nickName);
        }
        String nickCity = userInfo.getCity();
        String nickProCity = userInfo.getProvince();

        // Prepends the province unless it is empty or equal to the city; for example, province
        // "Guangdong" with city "Shenzhen" shows "GuangdongShenzhen", while "Beijing" with
        // "Beijing" shows "Beijing" once.
        if (!(StringUtils2.isEmpty(nickProCity)) && !(nickProCity.equals(nickCity))) {
            nickCity = nickProCity + nickCity;
        }

        tvMydetailCity.setText(nickCity);
        String sign = userInfo.getPersonalSign();
        if (!StringUtils2.isEmpty(sign)) {
            tvMydetailSign.setText(sign);
        }

        String bgUrl = userInfo.getBackgroundImageUrl();

        //加载背景图片
        loadPlainImage(cover_bg, bgUrl, R.mipmap.bg_mine_banner);

        // 头部关注和迷弟数了
        int caredCount = response.getCaredCount();
        int myCareCount = response.getMyCareCount();
        // Concatenation with an empty string turns the int counts into text; calling setText with
        // a bare int would look it up as a resource id.
        tvMydetailLostbro.setText(caredCount + "");
        tvMydetailAttention.setText(myCareCount + "");

        moveCount = response.getUserShowCount();
        // The first tab title is formatted with the post count, for example a count of 12 fills
        // the placeholder with "12".
        tabMydetail.getTabAt(0).setText(getString(R.string.text_mydetail_move_num, String.valueOf(moveCount)));

        gender = userInfo.getGender();
        int gender_defaultrResId = R.mipmap.ic_default_man;
        // Both branches set the same label; only the gender icon, the text and the default avatar
        // differ between the female code 1 and all other values.
        if (gender == 1) {
            tvMydetailLostbrog.setText(R.string.text_mydetail_fans);
            ivMydetailPerson.setImageResource(R.mipmap.ic_mydetail_nv);
            gender_defaultrResId = R.mipmap.ic_default_women;
            tv_sex.setText(R.string.text_mydetail_woman);
        } else {
            tvMydetailLostbrog.setText(R.string.text_mydetail_fans);
            ivMydetailPerson.setImageResource(R.mipmap.ic_mydetail_nan);
            tv_sex.setText(R.string.text_mydetail_man);
        }

        // The avatar is loaded only when a URL exists; otherwise both header views keep whatever
        // image they already have.
        if (!StringUtils2.isEmpty(photoUrl)) {
            loadImage(ivMydetailHeader, photoUrl, gender_defaultrResId);
            loadImage(iv_mydetail_small_header, photoUrl, gender_defaultrResId);
        }
    }

    /**
     * Styles the single follow button: true gives the outlined cancel-follow look, false gives the
     * filled follow look.
     */
    private void setAttentionButton(boolean isAttention) {
        if (isAttention){
            tvAttention.setBackgroundResource(R.drawable.shape_rectangle_corner_15_stroke_f6f6f6);
            tvAttention.setText(R.string.text_myattention_cancel);
            tvAttention.setTextColor(ContextCompat.getColor(this,R.color.color_f6f6f6));
        }else {
            tvAttention.setBackgroundResource(R.drawable.shape_rectangle_corner_15_solid_f7525a);
            tvAttention.setText(R.string.text_mydetail_attention);
            tvAttention.setTextColor(ContextCompat.getColor(this,R.color.white));
        }
    }

    /**
     * 初始化选项卡
     */
    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.text_mydetail_move));
        tabTitles.add(getString(R.string.text_mydetail_character));
        // Fixed mode spreads the two tabs evenly across the width.
        tabMydetail.setTabMode(TabLayout.MODE_FIXED);
        tabMydetail.setupWithViewPager(vgMydetail);
    }

    /**
     * 初始化横滑布局的适配器
     */
    private void initPager() {
        // Cleared first so that no later response or failure builds a second adapter.
        initialLoad = false;
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), buildFragments(), tabTitles);
        vgMydetail.setAdapter(pagerAdapter);
        // With two pages, a limit of one keeps both fragments alive while switching tabs.
        vgMydetail.setOffscreenPageLimit(1);
        vgMydetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        ivMove.setVisibility(View.VISIBLE);
                        ivCha.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        ivMove.setVisibility(View.INVISIBLE);
                        ivCha.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ivMove.setVisibility(View.INVISIBLE);
                        ivCha.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private List<Fragment> buildFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Kept in a field so that follow changes can push the new state to this fragment through
        // setIsMy without rebuilding the pager.
        characterFragment = MydetailCharacterFragment.newInstance(account, photoUrl, myAttention);
        // Position 0 is the posts list, matching the first title and the count shown on tab 0.
        fragments.add(UserPostsFragment.newInstance(account));
        fragments.add(characterFragment);
        return fragments;
    }

    /**
     * 初始化下拉框
     */
    private void initPopupWindow() {
        // The two menu entries are routed to onClick in this activity, which opens the block
        // dialog or the report screen.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_mydetails, null, false);
        popupWindow = new ActionPopup.Builder(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setClickListener(this, new int[]{R.id.tv_mydetails_addblack, R.id.tv_mydetails_report})
                .build();
    }

    /**
     * 初始化添加黑名单对话框
     */
    private void initBlacklistDialog() {
        blacklistDialog = new ConfirmDialog.Builder(this)
                .setTitle(R.string.text_blacklist_remind)
                .setMessage(R.string.text_blaceklist_content)
                .setPositiveText(R.string.text_sure)
                .setNegativeText(R.string.text_cancel)
                .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog, int which) {
                        // A which value of 1 runs the blacklist request and 3 closes the dialog;
                        // any other value is ignored.
                        switch (which) {
                            case 1:
                                addToBlacklist();
                                break;
                            case 3:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .build();
    }

    /**
     * 加载图片
     *
     * @param imageView   被加载的图
     * @param url         网络地址
     * @param localResIds 本地图
     */
    private void loadImage(ImageView imageView, String url, int localResIds) {
        ImageLoader2.getInstance().displayImage(
                new DisplayOptions.Builder(imageView, url)
                        .setTransformation(new RoundedCornersTransformation(this, 5))
                        .setErrorPlaceholder(localResIds)
                        .setPlaceholder(localResIds)
                        .build()
        );
    }

    /**
     * Same as loadImage but without the corner transformation; used for the full-width cover.
     */
    private void loadPlainImage(ImageView imageView, String url, int localResIds) {
        ImageLoader2.getInstance().displayImage(
                new DisplayOptions.Builder(imageView, url)
                        .setErrorPlaceholder(localResIds)
                        .setPlaceholder(localResIds)
                        .build()
        );
    }

    private void openChat() {
        // Opens a one-to-one conversation with the profile account.
        ChatActivity.navToChat(this, account, TIMConversationType.C2C);
    }

    // 点击事件
    @OnClick({R.id.iv_mydetail_chat, R.id.iv_mydetail_code, R.id.iv_mydetail_header, R.id.iv_mydetail_pp, R.id.iv_mydetail_back, R.id.lin_mydetail_attention, R.id.lin_mydetail_lostbro, R.id.tv_mydetail_perfect, R.id.tv_attention, R.id.rl_mydetail, R.id.cover_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_mydetail_chat:
                openChat();
                break;
            case R.id.iv_mydetail_code:
                startActivity(PrettyBigFeetActivity.class);
                break;
            case R.id.iv_mydetail_header:
                // Only the editing case opens the avatar screen; taps from other viewers do
                // nothing.
                if (myAttention == null && LoginResponse.isLogin(this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", photoUrl);
                    bundle.putInt("gender",gender);
                    startActivity(ChangeHeadPortraitActivity.class, bundle);
                }
                break;
            case R.id.iv_mydetail_pp:
                popupWindow.showBelow(ivMydetailPp);
                break;
            case R.id.iv_mydetail_back:
                finish();
                break;
            case R.id.lin_mydetail_attention: // 关注
                Intent intent = new Intent(this, MyAttentionActivity.class);
                // In the editing case the list screen gets an empty ATTENTIONTYPE, otherwise the
                // profile account; type 0 asks for the following list.
                if (myAttention == null && LoginResponse.isLogin(this)) {
                    intent.putExtra("ATTENTIONTYPE", "");
                } else {
                    intent.putExtra("ATTENTIONTYPE", account);
                }
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.lin_mydetail_lostbro: // 迷弟
                Intent intentGod = new Intent(this, MyAttentionActivity.class);
                if (myAttention == null && LoginResponse.isLogin(this)) {
                    intentGod.putExtra("ATTENTIONTYPE", "");
                } else {
                    intentGod.putExtra("ATTENTIONTYPE", account);
                }
                // Same rule as the following list, with type 1 asking for the fans list.
                intentGod.putExtra("type", 1);
                startActivity(intentGod);
                break;
            case R.id.tv_mydetail_perfect: // 完善资料
                startActivity(InformationActivity.class);
                break;
            case R.id.tv_attention: // 关注
                // A null state here comes from a guest, since the button is hidden for the
                // logged-in editing case, so the tap goes to login.
                if (myAttention == null) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // State 2 follows; states 0 and 1 both unfollow; any other value does nothing.
                if (myAttention == 2) {
                    followUser();
                } else if (myAttention == 0) {
                    unfollowUser();
                } else if (myAttention == 1) {
                    unfollowUser();
                }
                break;

            case R.id.cover_bg:
            case R.id.rl_mydetail:
                // The cover dialog opens only in the editing case; it leads to refresh() and the
                // gallery picker.
                if (myAttention == null && LoginResponse.isLogin(this)) {
                    coverDialog.show();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mydetails_addblack: // 加黑名单
                blacklistDialog.show();
                break;
            case R.id.tv_mydetails_report: // 举报
                Intent intentReport = new Intent(this, MyDetailReportActivity.class);
                // The report screen gets the account under the userAccount extra.
                intentReport.putExtra("userAccount", account);
                startActivity(intentReport);
                break;
        }
    }

    /**
     * 添加到黑名单
     */
    private void addToBlacklist() {
        // Uses a plain Retrofit call instead of the lifecycle-bound stream used by the follow
        // requests; success sends message 46 and shows a toast, and failure toasts the server
        // message.
        detailApi.addToBlackList(account).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, String s) {
                sendMessage(46);
                showShortToast(getString(R.string.text_blacklist_add));
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                showShortToast(message);
            }
        });
    }

    /**
     * 关注用户
     */
    private void followUser() {
        detailApi.addFollowing(account)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<String>responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        showShortToast(getString(R.string.text_mydetails_addattention));
                        // Sets the state locally and informs the character fragment before the
                        // reload, so the fragment changes at once and the reload then refreshes
                        // the header from the server.
                        myAttention = 0;
                        characterFragment.setIsMy(myAttention);
                        // Cleared so that the reload only updates the views and does not build a
                        // second pager.
                        initialLoad = false;
                        loadDetails(account);
                        EventBusHelper.postSticky(new ActionEvent(EventType.INTEGRAL_TACKLIST_UPDATE));
                        // Besides the sticky task-list event, sends local message 36 after a
                        // follow; unfollowUser sends 37.
                        sendMessage(36);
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

    /**
     * 取消关注
     */
    private void unfollowUser() {
        detailApi.removeFollowing(account)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<String>responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // State 2 is the not-followed value, the same one that makes a later click
                        // call followUser.
                        myAttention = 2;
                        showShortToast(getString(R.string.text_mydetails_cancelattention));
                        characterFragment.setIsMy(myAttention);
                        initialLoad = false;
                        loadDetails(account);
                        sendMessage(37);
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

    /**
     * Reloads the details when an update, completed-profile or follow-change event arrives;
     * COMPLETE_INFO_SUCCESS is also the event uploadCover posts.
     */
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // 取消关注、完善资料后更新
        if (event.source == EventType.UPDATE_MYDATILS || event.source == EventType.COMPLETE_INFO_SUCCESS || event.source == EventType.ATTENTION_UPDATE_MYDETAILS) {
            // Cleared so that an event arriving before the first response cannot lead to a second
            // pager being built.
            initialLoad = false;
            loadDetails(account);
        }
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        switch (what) {
            case 35:
                // Message 35 lowers the shown post count by one and rewrites the first tab title;
                // for example 12 becomes 11.
                moveCount--;
                tabMydetail.getTabAt(0).setText(getString(R.string.text_mydetail_move_num, String.valueOf(moveCount)));
                break;
        }
    }

    @Override
    protected void initListener() {
        // Switches the toolbar look with the app bar state: expanded shows a transparent bar with
        // white icons and hides the small header, collapsed shows a white bar with black icons and
        // the small avatar and name.
        appbar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, String state) {
                if (state == "EXPANDED") {//展开状态
                    iv_mydetail_small_header_name.setVisibility(View.GONE);
                    iv_mydetail_small_header.setVisibility(View.GONE);
                    tbMydetail.setBackgroundColor(ContextCompat.getColor(MyDetailActivity.this, R.color.transparent));
                    ivMydetailBack.setImageDrawable(MyDetailActivity.this.getResources().getDrawable(R.mipmap.ic_back_white));
                    ivMydetailCode.setImageDrawable(MyDetailActivity.this.getResources().getDrawable(R.mipmap.ic_qr_code));
                    ivMydetailPp.setImageDrawable(MyDetailActivity.this.getResources().getDrawable(R.mipmap.ic_more_white));
                    ivMydetailChat.setImageDrawable(MyDetailActivity.this.getResources().getDrawable(R.mipmap.ic_message_white));
                    // Makes the status bar transparent again each time the header fully expands;
                    // the collapsed branch leaves the status bar as it is.
                    setSystemBarsTransparent(true);
                } else if (state == "COLLAPSED") {//折叠状态
                    iv_mydetail_small_header_name.setVisibility(View.VISIBLE);
                    iv_mydetail_small_header.setVisibility(View.VISIBLE);
                    tbMydetail.setBackgroundColor(ContextCompat.getColor(MyDetailActivity.this, R.color.white));
                    ivMydetailBack.setImageDrawable(MyDetailActivity.this.getResources().getDrawable(R.mipmap.ic_back_back));
                    ivMydetailCode.setImageDrawable(MyDetailActivity.this.getResources().getDrawable(R.mipmap.ic_qr_code_black));
                    ivMydetailPp.setImageDrawable(MyDetailActivity.this.getResources().getDrawable(R.mipmap.ic_more_black));
                    ivMydetailChat.setImageDrawable(MyDetailActivity.this.getResources().getDrawable(R.mipmap.ic_message_black));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case PhotoPickerBuilder.REQUEST_CODE:
                // The picker result is used only on RESULT_OK; handlePickedPhotos then starts the
                // crop step, whose result comes back under UCrop.REQUEST_CROP.
                if (resultCode == RESULT_OK) {
                    handlePickedPhotos(data);
                }
                break;

            case UCrop.REQUEST_CROP:
                // The crop branch checks only that data and its output URI are present, not the
                // result code.
                if (data != null) {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        showLoading();
                        String localPath = resultUri.toString();

                        if (resultUri.toString().contains("file:")) {
                            localPath = resultUri.toString().replace("file:", "");
                        }
                        File file = new File("" + Uri.parse(localPath));

                        // The loading indicator shown above is hidden in both upload callbacks.
                        uploadCover(file);

                    }
                }
                break;
        }
    }

    protected void openGallery() {
        galleryHelper.openSinglePicker();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    showShortToast(getString(R.string.text_gallery_no));
                }
                break;
        }
    }

    @Override
    public void refresh() {
        openGallery();
    }

    private void handlePickedPhotos(Intent data) {
        // Reads the selected paths from the picker result and crops only the first one; a missing
        // or empty list does nothing.
        List<String> paths = null;
        String path = "";
        if (data != null) {
            paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
        }
        if (paths != null && paths.size() > 0) {
            path = paths.get(0);
            Uri resultUri = Uri.fromFile(new File(path));
            // Hands the chosen file to the crop screen through PhotoHelper; the result returns to
            // onActivityResult.
            galleryHelper.startUCrop(resultUri, 3, 2, false);
        }
    }

    /**
     * 上传主页背景图
     */
    private void uploadCover(File cur_path) {
        // Wraps the cropped file as a multipart form part named backgroundImage and sends it
        // through the updateAvatar endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), cur_path);
        MultipartBody.Part requestBody = MultipartBody.Part.createFormData("backgroundImage", cur_path.getName(), body);
        coverApi = ApiClient.create(UserApi.class);

        coverApi.updateAvatar(requestBody)
                .enqueue(new ApiCallback<UserInfo>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<UserInfo>> call, UserInfo userInfo) {

                        hideLoading();
                        // On a non-null result, saves the returned user info, shows the new cover,
                        // posts a sticky completed-profile event and closes the cover dialog if it
                        // is still showing.
                        if (userInfo != null) {
                            PreferenceHelper.setUserInfo(MyDetailActivity.this,userInfo);
                            loadPlainImage(cover_bg, userInfo.backgroundImageUrl, R.mipmap.bg_mine_banner);
                            EventBusHelper.postSticky(new ActionEvent(EventType.COMPLETE_INFO_SUCCESS));
                            if (coverDialog != null && coverDialog.isShowing()) {
                                coverDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<UserInfo>> call, int status, String code, String message) {
                        hideLoading();
                        showShortToast(message);
                    }
                });
    }

    /**
     * Lays the content out under a transparent status bar: clears the translucent flags, sets
     * stable fullscreen layout, enables drawing of system bar backgrounds, then applies the status
     * bar mode; a false argument resets that mode first.
     */
    private void setSystemBarsTransparent(boolean transparent) {
        if (!transparent) {
            StatusBarUtil.resetStatusBarMode(this);
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (transparent)
            StatusBarUtil.setStatusBarMode(this, transparent);

    }
}
