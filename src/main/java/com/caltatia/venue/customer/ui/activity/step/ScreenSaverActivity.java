/*
 * Shows step data on a ScreenSaverView over the lock screen and passes the view's events back
 * through messages. The first StepCountingBean comes from an intent extra, and later updates
 * arrive through onMessageReceived with code 101. The view's start and pause callbacks send codes
 * 103 and 102, and its dismiss callback finishes the activity.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.step.StepCountingBean;
import com.caltatia.venue.customer.ui.views.ScreenSaverView;

/**
 * 锁屏，屏保
 */
public class ScreenSaverActivity extends BaseActivity implements ScreenSaverView.ScreenEventListener {

    @BindView(R.id.ssv)
    ScreenSaverView ssv;
    public static String STEP_DATA_EXTRA = "STEPDATA";
    private StepCountingBean stepData;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // These flags let the window appear while the device is locked and dismiss a non-secure
        // keyguard.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // The callback is registered before any data is set, so events from the first render
        // already reach this activity.
        ssv.setEvnetCallBack(this);
        stepData = (StepCountingBean) getParcelableExtra(STEP_DATA_EXTRA);
        if (ssv != null) {
            ssv.setData(stepData);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_screen_saver;
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        switch (what) {
            // 步数数据更新
            case 101:
                // For code 101, obj must be a StepCountingBean; all other codes are ignored.
                stepData = (StepCountingBean) obj;
                if (ssv != null) {
                    ssv.setData(stepData);
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Closing the screen saver ends this activity.
        finish();
    }

    @Override
    public void onStepStart() {
        sendMessage(103);
    }

    @Override
    public void onStepPause() {
        sendMessage(102);
    }
}
