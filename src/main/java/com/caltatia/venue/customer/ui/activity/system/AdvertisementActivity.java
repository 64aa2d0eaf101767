/*
 * Shows a full-screen advertisement image with a seconds countdown, then moves on to the guide or
 * main screen. initView reads the image link, the click-through URL and the countdown length from
 * the intent, then calls showAdvertisement, which loads the image and starts a one-second timer.
 * The timer, the skip area and a tap on the image all end in openNextScreen. onDestroy cancels the
 * timer so it cannot fire after the activity is gone.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.WebActivity;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.util.ScreenUtils;

public class AdvertisementActivity extends BaseActivity {
    @BindView(R.id.iv_advertise)
    ImageView ivAdvertise;
    @BindView(R.id.tv_counter)
    TextView tvCounter;
    /**
     * Intent extra keys for the web page opened when the image is tapped, the image link, and the
     * countdown length in seconds.
     */
    public static String EXTRA_ACTIVITY_URL = "extra_activity_url";
    public static String EXTRA_ADVICE_LINK = "extra_advice_link";
    public static String EXTRA_SHOW_RECORD = "extra_show_record";
    public String activityUrl, adviceLink;
    public int countdownSeconds;
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activityUrl = getStringExtra(EXTRA_ACTIVITY_URL);
        adviceLink = getStringExtra(EXTRA_ADVICE_LINK);
        countdownSeconds = getIntExtra(EXTRA_SHOW_RECORD);
        showAdvertisement();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Glide scales the image to the full screen size and caches its source data on disk. The timer
     * runs countdownSeconds + 1 seconds so that the counter starts at countdownSeconds: with 3 it
     * runs 4000 ms, and each tick shows the whole seconds left, truncated, so 3999 ms shows 3.
     */
    private void showAdvertisement() {
        //广告图片
        Glide.with(this)
                .load(adviceLink)
                .override(ScreenUtils.getScreenWidth(this),ScreenUtils.getScreenHeight(this))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivAdvertise);
        //广告倒计时
        countDownTimer = new CountDownTimer((countdownSeconds + 1) * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000L;
                tvCounter.setText(String.valueOf(second));
                // The next screen opens on the tick that shows 1, or in onFinish when no tick
                // showed 1 (a count of 0, or a late tick).
                if (second == 1L) {
                    openNextScreen(false);
                }
            }

            @Override
            public void onFinish() {
                // Skips the call when a tick or a click has already called finish(), so the next
                // screen is not opened twice.
                if (!isFinishing()) {
                    openNextScreen(false);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * true comes from tapping the image and acts only when a click-through URL exists. It opens
     * the guide or main screen first and then WebActivity above it, so leaving the web page
     * returns there. false opens only the guide or main screen. Both branches save the guide state
     * before opening the guide, and both finish this activity.
     */
    private void openNextScreen(boolean isAdviceActivity) {
        if (isAdviceActivity) {
            if (!TextUtils.isEmpty(activityUrl)) {
                if (PreferenceHelper.shouldShowGuide(App.getAppContext())) {
                    PreferenceHelper.saveGuideState(App.getAppContext());
                    startActivity(new Intent(this, GuideActivity.class));
                } else {
                    startActivity(MainActivity.class);
                }
                startActivity(WebActivity.class, "URL", activityUrl);
                finish();
            }
        } else {

            if (PreferenceHelper.shouldShowGuide(App.getAppContext())) {
                PreferenceHelper.saveGuideState(App.getAppContext());
                startActivity(new Intent(this, GuideActivity.class));
            } else {
                startActivity(MainActivity.class);
            }
            finish();
        }
    }

    /**
     * Tapping the image follows the advert link; the skip area leaves without it.
     */
    @OnClick({R.id.iv_advertise, R.id.ll_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_advertise:
                openNextScreen(true);
                break;
            case R.id.ll_skip:
                openNextScreen(false);
                break;
            default:
                break;
        }
    }

}
