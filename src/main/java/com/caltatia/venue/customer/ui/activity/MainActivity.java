package com.caltatia.venue.customer.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.callback.GpLocationHelper;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.response.home.CouponShowResponse;
import com.caltatia.venue.customer.bean.response.home.UpdateAppBean;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.order.OpenSiteCodeRp;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.data.api.ImApi;
import com.caltatia.venue.customer.im.adapter.ConversationAdapter;
import com.caltatia.venue.customer.im.e.ConversationController;
import com.caltatia.venue.customer.im.e.MessageNotifier;
import com.caltatia.venue.customer.shop.ui.fragment.ShoppingMallFragment;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.dialog.RedEnvelopesDialog;
import com.caltatia.venue.customer.ui.dialog.venue.VenueOpenSiteQrCodeDialog;
import com.caltatia.venue.customer.ui.fragment.HomeFragment;
import com.caltatia.venue.customer.ui.fragment.MyFragment;
import com.caltatia.venue.customer.ui.fragment.step.SportFragment;
import com.caltatia.venue.customer.util.FragmentSwitcher;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.voucher.ui.MyVoucherActivity;
import com.tencent.liteav.util.SharedPreferencesUtil;
import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.dialog.HintDialog;
import com.alnovex.app.library.util.LocationUtils;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import dialog.TipDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import listener.OnDialogClickListener;
import util.UpdateHelper;

public final class MainActivity extends BaseActivity implements ConversationController.OnUnreadCountListener {

    String TAG_CLASS_NAME = MainActivity.class.getName();
    public static final String EXTRA_TAG_KEY = "EXTRA_TAG" ;

    public static final String TAG_HOME = "TAG_HOME";
    public static final String TAG_DISCOVERY = "TAG_DISCOVERY";
    public static final String TAG_SHOP = "TAG_SHOP";
    public static final String TAG_MINE = "TAG_MINE";


    /**
     * 消息 未读数
     */
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;


    @BindView(R.id.home_select_false)
    ImageView home_select_false;
    @BindView(R.id.home_select_true)
    ImageView home_select_true;
    @BindView(R.id.home_select_title)
    TextView home_select_title;

    @BindView(R.id.search_select_false)
    ImageView search_select_false;
    @BindView(R.id.search_select_true)
    ImageView search_select_true;
    @BindView(R.id.search_select_title)
    TextView search_select_title;

    @BindView(R.id.shop_select_false)
    ImageView shop_select_false;
    @BindView(R.id.shop_select_true)
    ImageView shop_select_true;
    @BindView(R.id.shop_select_title)
    TextView shop_select_title;


    @BindView(R.id.mine_select_false)
    ImageView mine_select_false;
    @BindView(R.id.mine_select_true)
    ImageView mine_select_true;
    @BindView(R.id.mine_select_title)
    TextView mine_select_title;



    private int pageIndex = 0;

    private int currentTab = 1;
    private int lastTab = 0;

    private TabFragmentSwitcher tabAdapter;

    private boolean exitPending;
    private Disposable exitTimer;
    private GpLocationHelper locationHelper;
    private RedEnvelopesDialog voucherDialog;

    private ImApi imApi;
    private ConversationController conversationController;
    private HomeApi homeApi;
    private UserSystemApi updateApi;

    private SportFragment sportFragment;

    private VenueOpenSiteQrCodeDialog qrCodeDialog;

    private boolean stopped;
    UpdateAppBean updateAppBean;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this,savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String tag = intent.getStringExtra(EXTRA_TAG_KEY);
        pageIndex = intent.getIntExtra("page", 0);

        // A missing tag matches no case, so only pageIndex changes and the tab stays as it was.
        switch (tag==null?"":tag) {

            case TAG_HOME:
                resetBottomBar();
                selectTab(1);
                break;

            case TAG_DISCOVERY:
                resetBottomBar();
                selectTab(2);
                break;

            case TAG_SHOP:
                resetBottomBar();
                selectTab(3);
                break;
            // Only the mine tag forces the bottom bar visible before switching.
            case TAG_MINE:
                rlBottom.setVisibility(View.VISIBLE);
                resetBottomBar();
                selectTab(4);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The flag stored under the class name starts as true and is set to false once location
        // permission is denied. It is read here at startup.
        setmDialogIsShow(SharedPreferencesUtil.getBoolean(this,TAG_CLASS_NAME,true));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        imApi = ApiClient.create(ImApi.class);
        homeApi = ApiClient.create(HomeApi.class);
        updateApi = ApiClient.create(UserSystemApi.class);
        // 会话的未读数报给本页的角标(updateMessageCount)，新消息在通知栏提示
        conversationController = new ConversationController(new ConversationAdapter(this), this);
        MessageNotifier.getInstance();

        // This must be created before updateTabIcon runs below, because each tab selection calls
        // showFragment on it.
        tabAdapter = new TabFragmentSwitcher(getSupportFragmentManager(), R.id.fl_main);
        // This runs only when logged in. Both callbacks are empty, so the result is neither
        // checked nor shown.
        refreshLoginState();
        if (LoginResponse.isLogin(this)) {
            loadCoupons();
        }

        StatService.trackCustomKVEvent(this,"HomePage",null);

        updateTabIcon(currentTab);


    }


    @Override
    protected String[] getGrantPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    protected void onPermissionsGranted() {
        requestLocation();
    }

    @Override
    protected void onPermissionsDenied() {
        sendMessage(97); // 定位失败
        MainActivity.this.showShortToast(R.string.toast_denied_location);
        // This persists the denial under the same key that initView reads on the next launch.
        SharedPreferencesUtil.putBoolean(this,TAG_CLASS_NAME,false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exit wait and the location helper are released here. locationHelper exists only
        // after permission was granted and requestLocation ran.
        cancelExitTimer();
        if (locationHelper != null) {
            locationHelper.release();
        }
        conversationController.getStore().stop();
    }


    @Override
    public void onBackPressedSupport() {
        handleBackPress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 is the storage request made in checkUpdate. A denial offers to open this
        // app's system settings page.
        switch (requestCode) {
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showUpdateDialog(updateAppBean);
                } else {
                    new TipDialog(this, new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(int which) {
                            if (which == 1) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }
                        }
                    }).setMessage("暂无读写SD卡权限" + "\n" + "是否前往设置？").show();
                }
                break;
        }

    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        switch (what) {
            // Message 14 reloads coupons, for example after a login elsewhere, and may lead to the
            // QR code as well.
            case 14:
                loadCoupons();
                break;

            default:
                break;
        }

    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        locationHelper = new GpLocationHelper(this);
        locationHelper.setCallback(new GpLocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess() {
                // A fix alone is not enough. If location is switched off in settings, 97 is sent
                // with a toast and the city is not checked.
                if (LocationUtils.isLocationEnabled(MainActivity.this)) {
                    final LocationBean bean = new LocationBean();
                    bean.cityname = locationHelper.getCity();
                    bean.currentCity = locationHelper.getCity();
                    bean.longtitude = locationHelper.getLongitude();
                    bean.latitude = locationHelper.getLatitude();
                    // There are three outcomes. A closed city shows a hint and falls back to the
                    // default city. An open city stores the location and sends 96. A null answer
                    // or a failure falls back to the default city without a hint.
                    homeApi.isCityOpen(bean.cityname)
                            .compose(bindToLifecycle())
                            .compose(ResponseHandler.responseTransformer())
                            .subscribe(new CallbackObserver<Boolean>() {
                                @Override
                                public void onSuccess(@Nullable Boolean isOpen) {
                                    if (isOpen != null) {
                                        if (!isOpen) {
                                            new HintDialog.Builder(MainActivity.this)
                                                    .setTitle(R.string.title_hint)
                                                    .setMessage(String.format(getString(R.string.text_city_open), bean.cityname))
                                                    .setConfirmText(R.string.btn_confirm)
                                                    .create().show();
                                            //定位城市未开通
                                            searchCityLocation("深圳市"); // 默认设置为深圳
                                        } else {
                                            if (!bean.cityname.equals(bean.selectCity)) {
                                                bean.cityname = bean.selectCity;
                                            }
                                            // The selected coordinates are carried over from the
                                            // stored location info, so saving a new fix keeps the
                                            // user's earlier selection.
                                            bean.selectLat = PreferenceHelper.getLocationInfo(MainActivity.this).selectLat;
                                            bean.selectLon = PreferenceHelper.getLocationInfo(MainActivity.this).selectLon;
                                            PreferenceHelper.setLocationInfo(MainActivity.this, bean);
                                            sendMessage(96, bean.cityname); // 定位成功
                                        }
                                    } else {
                                        searchCityLocation("深圳市"); // 默认设置为深圳
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String msg, String url) {
                                    searchCityLocation("深圳市"); // 默认设置为深圳
                                }
                            });
                } else {
                    sendMessage(97);
                    MainActivity.this.showShortToast(getString(R.string.toast_location_set));
                }
            }

            @Override
            public void onLocationFailure() {
                sendMessage(97);
                MainActivity.this.showShortToast(getString(R.string.toast_location_fail));
            }
        });
    }

    /**
     * 搜索定位位置
     *
     * @param addressName 城市
     */
    private void searchCityLocation(final String addressName) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Any other rCode is ignored, and neither 96 nor 97 is sent.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                        // Only the first geocode match is used. The fallback city's coordinates
                        // become both the located and the selected position.
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longitude = address.getLatLonPoint().getLongitude();
                        LocationBean bean = new LocationBean();
                        bean.cityname = addressName;
                        bean.currentCity = addressName;

                        bean.latitude = latitude;
                        bean.longtitude = longitude;

                        bean.selectLat = latitude;
                        bean.selectLon = longitude;
                        PreferenceHelper.setLocationInfo(MainActivity.this, bean);
                        sendMessage(96, bean.cityname);
                    } else {
                        sendMessage(97);
                        showShortToast("地址名出错");
                    }
                }
            }
        });
        // Surrounding spaces are trimmed from the name before the query. The returned city name,
        // though, is stored untrimmed.
        GeocodeQuery query = new GeocodeQuery(addressName.trim(), "29");
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    private void refreshLoginState() {
        if (LoginResponse.isLogin(this)) {
            ApiClient.create(HomeApi.class)
                    .refreshToken()
                    .enqueue(new Callback<RespInfo<String>>() {
                        @Override
                        public void onResponse(Call<RespInfo<String>> apiCall, Response<RespInfo<String>> response) {

                        }

                        @Override
                        public void onFailure(Call<RespInfo<String>> apiCall, Throwable throwable) {

                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    private void loadCoupons() {
        fetchCoupons();
    }

    private void fetchCoupons() {
        ApiClient.create(HomeApi.class)
                .getIndexCouponShow()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<CouponShowResponse>() {
                    @Override
                    public void onSuccess(@Nullable CouponShowResponse response) {
                        if (response != null) {
                            List<CouponShowResponse.CouponBean> coupons = response.getSENIOR_USER_PRESENTATION();
                            // The senior-user list takes priority. The new-register list is used
                            // only when that list is null or empty. If both are empty, no dialog
                            // appears and nothing is reported.
                            if (coupons == null || coupons.isEmpty()) {
                                List<CouponShowResponse.CouponBean> newCoupons = response.getNEW_REGISTER();
                                if (newCoupons != null && !newCoupons.isEmpty()) {
                                    filterAndShowCoupons(newCoupons, true, "NEW_REGISTER");
                                }
                            } else {
                                filterAndShowCoupons(coupons, false, "SENIOR_USER_PRESENTATION");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The open-site QR code follows the coupon request. It is shown at once
                        // only if no voucher dialog is on screen; otherwise the dialog's dismiss
                        // listener shows it. For new-register coupons that listener skips it.
                        if (voucherDialog == null || !voucherDialog.isShowing()) {
                            if (LoginResponse.isLogin(MainActivity.this)) {
                                showOpenSiteQrCode();
                            }
                        }
                    }
                });
    }

    private void filterAndShowCoupons(List<CouponShowResponse.CouponBean> coupons, final boolean isNewRegister, String type) {
        // This removes coupons with price 0 or below from the caller's list in place. The dialog
        // and the shown report follow only if at least one coupon is left.
        Iterator<CouponShowResponse.CouponBean> iterator = coupons.iterator();
        while (iterator.hasNext()) {
            CouponShowResponse.CouponBean coupon = iterator.next();
            if (coupon.getPrice() <= 0) {
                iterator.remove();
            }
        }

        if (!coupons.isEmpty()) {
            showCouponDialog(coupons, isNewRegister);
            // The type string names the list that was shown, so the server is told which
            // presentation was seen. It is sent only after the dialog has been opened.
            reportCouponShown(type);
        }
    }


    private void showCouponDialog(final List<CouponShowResponse.CouponBean> coupons, final boolean isNewRegister) {
        // Any voucher dialog still showing is closed first, so at most one is on screen. It is
        // also dropped so that the onComplete check sees only the new one.
        if (voucherDialog != null && voucherDialog.isShowing()) {
            voucherDialog.dismiss();
            voucherDialog = null;
        }
        voucherDialog = new RedEnvelopesDialog(this);


        // Prices are filtered here too, so the dialog never gets a non-positive coupon, whatever
        // the caller passed.
        List<CouponShowResponse.CouponBean> coupons1 = new ArrayList<>();
        for (CouponShowResponse.CouponBean bean : coupons) {
            if (bean.getPrice() > 0) {
                coupons1.add(bean);
            }
        }

        voucherDialog.setCoupons(coupons1, isNewRegister);
        voucherDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Logger.d("onDismiss");
                // isNewRegister comes from the list shown. Only the senior-user presentation leads
                // on to the QR code once this dialog closes.
                if (LoginResponse.isLogin(MainActivity.this) && !isNewRegister) {
                    showOpenSiteQrCode();
                }
            }
        });
        voucherDialog.setListener(new RedEnvelopesDialog.OnRedEnvelopesListener() {
            @Override
            public void onMyCouponsClick() {
                startActivity(MyVoucherActivity.class);
            }

            @Override
            public void onKnowClick() {

            }
        });
        voucherDialog.show();

    }

    private void reportCouponShown(String type) {
        ApiClient.create(HomeApi.class)
                .removeIndexCouponShow(type)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<Integer>() {
                    @Override
                    public void onSuccess(@Nullable Integer integer) {

                    }
                });

    }


    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            showShortToast(R.string.toast_exit_app);
            // exitPending stays true until a_ delivers and clears it. While it is true, the next
            // back press calls finish(). The window is 2000 ms.
            Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            clearExitPending(aLong);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // This is kept so that cancelExitTimer, which runs on error,
                            // completion and onDestroy, can end the pending wait.
                            exitTimer = disposable;
                        }

                        void clearExitPending(Long aLong) {
                            exitPending = false;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            cancelExitTimer();
                        }

                        @Override
                        public void onComplete() {
                            cancelExitTimer();
                        }
                    });

        } else {
            finish();
        }
    }

    public void cancelExitTimer() {
        // It acts only when exitTimer is set and exitTimer.isDisposed() is false. The field is then
        // cleared, so repeated calls do nothing.
        if (exitTimer != null && !exitTimer.isDisposed()) {
            exitTimer.dispose();
            exitTimer = null;
            Logger.e("====定时器取消======");
        }
    }


    private void checkUpdate() {
        updateApi.getAppVersion()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<UpdateAppBean>() {
                    @Override
                    public void onSuccess(@Nullable UpdateAppBean updateAppBean) {
                        if (updateAppBean != null) {
                            // The bean is kept so that the permission result for request code 1
                            // can open the update dialog once storage access is granted.
                            MainActivity.this.updateAppBean = updateAppBean;
                            if (updateAppBean.isIsLatest()) {

                                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    showUpdateDialog(updateAppBean);
                                } else {
                                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        Logger.e(msg);
                    }
                });
    }

    void showUpdateDialog(UpdateAppBean updateAppBean) {
        UpdateHelper.with(this)
                .setRequestCode(1001)
                .setUpdateType(2)
                .setVersionName(updateAppBean.getVersionNo())
                .setDownloadUrl(ApiUrls.appDownloadUrl)
                .setNotificationId(1003)
                .setForceUpdate(updateAppBean.isIsForce())
                .start();
    }


    /**
     * 消息通知接口實現
     * @param unreadCount 未讀消息數量，
     */
    @Override
    public void updateMessageCount(long unreadCount) {
        // Examples: 0 hides the badge, 42 shows "42", and 150 shows "99+". The raw count is still
        // forwarded on 78 in every case.
        if(unreadCount ==0){
            tvMsgCount.setVisibility(View.GONE);
        }else if(unreadCount <100){

            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText(unreadCount +"");
        }else {
            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText("99+");
        }
        sendMessage(78,unreadCount); // 未读消息数
    }


    //    开启场地二维码
    private void showOpenSiteQrCode() {
        ApiClient.create(OrderApi.class)
                .getOpenSiteCode("")
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<OpenSiteCodeRp>() {
                    @Override
                    public void onSuccess(@Nullable OpenSiteCodeRp rp) {
                        // After onStop the activity state may already be saved, and showing a
                        // fragment dialog then fails. Once stopped is set, a late response is
                        // dropped.
                        if (stopped) {
                            return;
                        }
                        if (rp != null && !StringUtils2.isEmpty(rp.getRqCode())) {
                            // A single dialog instance is reused across calls. An empty or missing
                            // code only dismisses the instance that is already there.
                            if (qrCodeDialog == null) {
                                qrCodeDialog = new VenueOpenSiteQrCodeDialog();
                            }
                            qrCodeDialog.setCodeArgs(rp.getRqCode(), "");
                            qrCodeDialog.show(getSupportFragmentManager(), "code_dialog");
                        } else if (qrCodeDialog != null) {
                            qrCodeDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, String url) {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }


    @OnClick({R.id.top_bar_01, R.id.top_bar_02, R.id.top_bar_03, R.id.top_bar_04})
    public void setBottomBarSelect(View v) {

        switch (v.getId()) {
            case R.id.top_bar_01:
                resetBottomBar();
                selectTab(1);
                break;
            // Tab 2 is selected whether or not the user is logged in. A logged-out user also gets
            // the login screen on top.
            case R.id.top_bar_02:
                if (LoginResponse.isLogin(this)){
                    resetBottomBar();
                    selectTab(2);
                }else{
                    resetBottomBar();
                    selectTab(2);
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.top_bar_03:
                resetBottomBar();
                selectTab(3);
                break;
            case R.id.top_bar_04:
                resetBottomBar();
                selectTab(4);
                break;
            default:
                break;

        }
    }




    /**
     * Tabs are numbered 0 to 4, and 0 is handled the same way as 1 (home). lastTab is updated here
     * only when the tab actually changes. updateTabIcon then compares lastTab with the new tab, so
     * the selection GIF replays only on a real switch. Example: going from 1 to 3 sets lastTab=1
     * and currentTab=3, so the GIF loads. Tapping 3 again leaves lastTab at 3, so nothing reloads.
     */
    private void selectTab(int currentTab) {
        if(this.currentTab!=currentTab){
            this.lastTab = this.currentTab;
        }
        this.currentTab = currentTab;

        updateTabIcon(this.currentTab);
    }

    /**
     * Only the home title is hidden when selected, so its visibility is restored here while the
     * others just lose their selected state.
     */
    void resetBottomBar() {
        home_select_true.setVisibility(View.GONE);
        search_select_true.setVisibility(View.GONE);
        shop_select_true.setVisibility(View.GONE);
        mine_select_true.setVisibility(View.GONE);

        home_select_false.setVisibility(View.VISIBLE);
        search_select_false.setVisibility(View.VISIBLE);
        shop_select_false.setVisibility(View.VISIBLE);
        mine_select_false.setVisibility(View.VISIBLE);

        home_select_title.setVisibility(View.VISIBLE);
        home_select_title.setSelected(false);
        search_select_title.setSelected(false);
        shop_select_title.setSelected(false);
        mine_select_title.setSelected(false);

    }


    private void updateTabIcon(int currentTab){

        ImageView ivPointTrue = null,ivUnPointTrue = null;
        int resId = 0;
        if(currentTab ==1){
            ivPointTrue = home_select_true;
            ivUnPointTrue = home_select_false;
            resId = R.mipmap.icon_server_gif;
            tabAdapter.showFragment("TAG_HOME");
            home_select_title.setSelected(true);
            home_select_title.setVisibility(View.GONE);
        }else if(currentTab ==2){
            ivPointTrue = search_select_true;
            ivUnPointTrue = search_select_false;
            resId = R.mipmap.ic_search_selector_gif;
            tabAdapter.showFragment("TAG_DISCOVERY");
            search_select_title.setSelected(true);
        }else if(currentTab ==3){
            ivPointTrue = shop_select_true;
            ivUnPointTrue = shop_select_false;
            resId = R.mipmap.rb_tab_shop_gif;
            tabAdapter.showFragment("TAG_SHOP");
            shop_select_title.setSelected(true);
        }else if(currentTab ==0){
            ivPointTrue = home_select_true;
            ivUnPointTrue = home_select_false;
            resId = R.mipmap.icon_server_gif;
            tabAdapter.showFragment("TAG_HOME");
            home_select_title.setSelected(true);
            home_select_title.setVisibility(View.GONE);
        }else if(currentTab==4){
            ivPointTrue = mine_select_true;
            ivUnPointTrue = mine_select_false;
            resId = R.mipmap.rb_tab_mine_gif;

            tabAdapter.showFragment("TAG_MINE");
            mine_select_title.setSelected(true);
        }


        // Only tabs 0 to 4 assign these views. Any other value leaves both null, so callers must
        // stay within that range.
        ivPointTrue.setVisibility(View.VISIBLE);
        ivUnPointTrue.setVisibility(View.GONE);

        // This equality also makes the GIF play on the first call from initData: currentTab starts
        // at 1 and lastTab at 0. Setting lastTab here stops a later call with the same tab from
        // loading the GIF again.
        if(lastTab!=currentTab){
            lastTab = currentTab;
            // The loop count of 1 makes the selection GIF play once rather than repeat.
            // DiskCacheStrategy.NONE keeps the decoded GIF out of Glide's disk cache.
            Glide.with(this).load(resId).diskCacheStrategy(DiskCacheStrategy.NONE).into(new GlideDrawableImageViewTarget(ivPointTrue,1));
        }

    }


    private class TabFragmentSwitcher extends FragmentSwitcher {

        TabFragmentSwitcher(FragmentManager fm, int containerId) {
            super(fm, containerId);
        }

        /**
         * Tags must match the constants passed to showFragment. An unknown tag yields null. The
         * discovery fragment is also kept in sportFragment.
         */
        @Override
        protected Fragment createFragment(String tag) {
            BaseFragment fragment = null;
            switch (tag){
                case TAG_HOME:
                    fragment = new HomeFragment();
                    break;

                case TAG_SHOP:
                    fragment = ShoppingMallFragment.newInstance();
                    break;

                case TAG_MINE:
                    fragment = new MyFragment();
                    break;

                case TAG_DISCOVERY:
                    fragment = new SportFragment();
                    sportFragment = (SportFragment)fragment;
                    break;
            }


            return fragment;
        }
    }


}
