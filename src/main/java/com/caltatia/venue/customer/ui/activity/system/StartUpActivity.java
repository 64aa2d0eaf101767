/*
 * Serves as the launch screen: it starts background services, fetches an advertisement and checks
 * whether the two agreement texts changed since the user last accepted them. Navigation waits for
 * that check: only when the stored agreement times match the server's and the user has agreed, or
 * after the user agrees in the dialog, does a one-second Timer run NavigateTask. That task picks
 * the advertisement, the guide or MainActivity and finishes this screen. advice, splashTimer and
 * navigateTask are shared between setup, the network callbacks and the timer thread, and onDestroy
 * cancels the timer.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.system.AdviceResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserCenterApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.pedometer.counter.StepRepositoryImpl;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.util.ActivityUtils;
import com.caltatia.venue.customer.util.AgreementDialog;
import com.caltatia.venue.customer.util.DialogCallback;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.tencent.liteav.util.SharedPreferencesUtil;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 应用入口页。
 */
public final class StartUpActivity extends RxAppCompatActivity {
    /**
     * 系统服务。
     */
    private UserSystemApi systemService;


    /**
     * Created in checkPrivacyPolicy, not in setup.
     */
    private UserCenterApi configService;
    /**
     * 广告图片数据。
     */
    private AdviceResponse advice;
    /**
     * 启动页定时器。
     */
    private Timer splashTimer;
    /**
     * 启动页定时器调度任务。
     */
    private NavigateTask navigateTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, the app is already running behind it, so
        // it closes without any setup.
        if (!isTaskRoot()) {
            finish();
        } else {
            setup();
        }
    }

    /**
     * 初始化配置信息。
     */
    protected void setup() {
        systemService = ApiClient.create(UserSystemApi.class);

        initServices();
        loadAdvice();

        // The timer and task must exist before checkPrivacyPolicy, because its callbacks call
        // scheduleNavigation, which uses both.
        splashTimer = new Timer();
        navigateTask = new NavigateTask(this);

        checkPrivacyPolicy();
    }

    private void scheduleNavigation() {
        // NavigateTask runs on the Timer's own thread after 1000 ms; a TimerTask instance can be
        // scheduled only once.
        splashTimer.schedule(navigateTask, 1000);
    }

    /**
     * 初始化数据服务。
     */
    protected void initServices() {
        ActivityUtils.init();

        // 初始化MTA统计。
        initStatService();

        // History sync starts only for a logged-in user.
        if (LoginResponse.isLogin(this)) {
            //开始同步历史数据
            StepRepositoryImpl.getInstance().syncHistory();
        }
    }


    /**
     * 加载广告信息。
     */
    private void loadAdvice() {
        systemService.getAdvice().compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<AdviceResponse>() {
                    @Override
                    public void onSuccess(@javax.annotation.Nullable AdviceResponse data) {
                        // The image is preloaded into Glide's disk cache at full-screen size.
                        // advice is set only here, so if this request has not answered when
                        // NavigateTask runs, navigation skips the advertisement.
                        if (data != null) {
                            Glide.with(StartUpActivity.this)
                                    .load(data.adviceLink)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .preload(ScreenUtils.getScreenWidth(StartUpActivity.this), ScreenUtils.getScreenHeight(StartUpActivity.this));
                            advice = data;
                        }
                    }

                    // A failed advice request is ignored and advice stays null.
                    @Override
                    public void onFailure(int errorCode, String errorMsg, String orgError) {
                    }
                });
    }


    /**
     * 导航任务，实现页面的跳转。
     */
    private class NavigateTask extends TimerTask {
        /**
         * Holds the activity weakly so the pending task does not keep it alive.
         */
        private WeakReference<StartUpActivity> activityRef;

        NavigateTask(StartUpActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // A stored user with type 1 has the user data and account cleared before navigating.
            if (PreferenceHelper.getUserInfo(activityRef.get()).type == 1) {
                PreferenceHelper.clearUserData(activityRef.get());
                PreferenceHelper.setAccount(activityRef.get(), "");

            }

            // An advice with a non-empty image link takes precedence over the guide and main
            // screens; its activity URL, link and showSecord value go along as extras.
            if (advice != null && !TextUtils.isEmpty(advice.adviceLink)) {
                Intent i = new Intent(StartUpActivity.this, AdvertisementActivity.class);
                i.putExtra(AdvertisementActivity.EXTRA_ACTIVITY_URL, advice.activityUrl);
                i.putExtra(AdvertisementActivity.EXTRA_ADVICE_LINK, advice.adviceLink);
                i.putExtra(AdvertisementActivity.EXTRA_SHOW_RECORD, advice.showSecord);
                activityRef.get().startActivity(i);
            } else {
                // 到达入口页
                if (PreferenceHelper.shouldShowGuide(activityRef.get())) {
                    // The guide state is saved as soon as the guide is chosen, before
                    // GuideActivity starts.
                    PreferenceHelper.saveGuideState(activityRef.get());
                    Intent i = new Intent(StartUpActivity.this, GuideActivity.class);
                    activityRef.get().startActivity(i);
                } else {
                    Intent i = new Intent(StartUpActivity.this, MainActivity.class);
                    activityRef.get().startActivity(i);
                }
            }
            // This screen is finished in every branch, so Back never returns to it.
            activityRef.get().finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the task and timer stops a pending navigation from opening screens after this
        // activity is gone; both stay null when onCreate finished early, hence the checks.
        if (navigateTask != null) {
            navigateTask.cancel();
            navigateTask = null;
        }

        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
        }
    }

    /**
     * 初始化MTA统计。
     */
    private void initStatService() {
        // A failure to start the statistics service is only logged and startup continues.
        try {
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.4.7");
            Logger.i("MTA", "MTA初始化成功");
        } catch (MtaSDkException e) {
            // MTA初始化失败
            Logger.e("MTA", "MTA初始化失败" + e.getMessage());
        }
    }

    private void checkPrivacyPolicy() {
        AgreementDialog dialog = new AgreementDialog(this);
        // The dialog cannot be dismissed by Back or an outside tap, so the user must agree or
        // disagree.
        dialog.setCancelable(false);
        configService = ApiClient.create(UserCenterApi.class);
        // Update times for agreement types "0" and "6" are requested together; zip waits for both
        // and delivers one two-element array, index 0 from the first and 1 from the second.
        Observable o1 = configService.getAgreementUpdateTime("0").compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer());
        Observable o2 = configService.getAgreementUpdateTime("6").compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer());
        Observable.zip(o1, o2, new BiFunction<String, String, String[]>() {
            @Override
            public String[] apply(String s1, String s2) throws Exception {
                return new String[]{s1, s2};
            }
        })
                .subscribe(new CallbackObserver<String[]>() {

                    @Override
                    public void onSuccess(@javax.annotation.Nullable String[] strings) {
                        if (strings.length == 0) {
                            return;
                        }
                        // time1 and time2 hold the update times stored at the last check; an empty
                        // value means none was stored yet.
                        String strVersionDate1 = SharedPreferencesUtil
                                .getString(StartUpActivity.this, "time1", "");
                        String strVersionDate2 = SharedPreferencesUtil
                                .getString(StartUpActivity.this, "time2", "");

                        if (!strVersionDate1.isEmpty() && !strVersionDate2.isEmpty()) {
                            // Times are compared as strings. If both are equal, navigation starts
                            // when isAgree is true (true by default if never stored), otherwise
                            // the dialog shows. Any difference in either direction shows the
                            // dialog; for example, stored "a","b" against server "a","c" gives a
                            // negative second result. The server times are then stored.
                            int localVersionDate1 = strVersionDate1.compareTo(strings[0]);
                            int localVersionDate2 = strVersionDate2.compareTo(strings[1]);
                            if (localVersionDate1 >= 0 && localVersionDate2 >= 0) {
                                if (localVersionDate1 == 0 && localVersionDate2 == 0) {
                                    boolean isAgree = SharedPreferencesUtil
                                            .getBoolean(StartUpActivity.this, "isAgree", true);
                                    if (!isAgree) {
                                        dialog.show();
                                    } else {
                                        scheduleNavigation();
                                    }
                                } else {
                                    dialog.show();
                                }
                            } else {
                                dialog.show();
                            }
                            //保存协议更新时间到本地
                            SharedPreferencesUtil
                                    .putString(StartUpActivity.this, "time1", strings[0]);
                            SharedPreferencesUtil
                                    .putString(StartUpActivity.this, "time2", strings[1]);
                        } else {
                            // On first launch, or when either stored time is empty, the dialog
                            // always shows and the server times are stored.
                            dialog.show();
                            //保存协议更新时间到本地
                            SharedPreferencesUtil.putString(StartUpActivity.this, "time1", strings[0]);
                            SharedPreferencesUtil.putString(StartUpActivity.this, "time2", strings[1]);

                        }


                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, String orgError) {
                        // If either request fails, the dialog is shown, so agreeing still leads on
                        // to navigation.
                        dialog.show();
                    }
                });

        dialog.setCallback(new DialogCallback() {
            @Override
            public void onAgree() {
                // Agreeing records isAgree and starts the one-second navigation.
                SharedPreferencesUtil.putBoolean(StartUpActivity.this, "isAgree", true);
                scheduleNavigation();

            }

            @Override
            public void onDisagree() {
                // Disagreeing records isAgree as false, so a later launch with unchanged times
                // shows the dialog again, then ends the process with System.exit.
                SharedPreferencesUtil.putBoolean(StartUpActivity.this, "isAgree", false);
                System.exit(0);

            }
        });
    }
}
