/*
 * Tracks whether any of the app's activities is visible by counting activity start and stop
 * callbacks in one shared counter, held by a lazily created singleton. A count going from 0 to 1
 * runs the foreground work: it checks pending offline messages, then releases the activity through
 * ActivityUtils. A count going from 1 to 0 only logs. A destroy seen at count 0 that is not a
 * configuration change resets the activity through ActivityUtils, and isForeground reads the same
 * counter.
 */
package com.caltatia.venue.customer.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.caltatia.venue.customer.util.ActivityUtils;
import com.caltatia.venue.customer.util.OfflineHelper;
import com.alnovex.app.library.util.Logger;

/**
 * app 前后台状态监听
 */
public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = AppForegroundTracker.class.getSimpleName();
    private static AppForegroundTracker instance;

    /**
     * onActivityStarted 时+1，onActivityStopped 时-1
     * 0-》1表示app进入前台，1-》0表示app进入后台，中间状态不做处理
     */
    private int activityCount = 0;

    public static AppForegroundTracker getInstance() {
        if (instance == null) {
            synchronized (AppForegroundTracker.class) {
                if (instance == null) {
                    instance = new AppForegroundTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (count 0 to 1, foreground), B starts (2), A stops (1); moving between
        // screens causes no transition, so neither foreground nor background work fires.
        activityCount++;
        Logger.v(TAG, "pageCount=" + activityCount);
        if (activityCount == 1) {//app进入前台
            onEnterForeground(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        Logger.v(TAG, "pageCount=" + activityCount);
        if (activityCount == 0) { //app进入后台
            onEnterBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //如果从前台应用中最后一个页面关闭
        if (activityCount == 0 && !activity.isChangingConfigurations()) {
            onAppClosed(activity);
        }
    }

    /**
     * 应用进入前台
     */
    private void onEnterForeground(Activity activity) {
        Logger.d(TAG, "应用进入前台");
        OfflineHelper.checkPendingOfflineMessage(activity);
        ActivityUtils.releaseActivity(activity);
    }

    /**
     * 应用移到后台
     */
    private void onEnterBackground() {
        Logger.d(TAG, "应用移到后台");
    }

    /**
     * 应用关闭
     */
    private void onAppClosed(Activity activity) {
        Logger.d(TAG, "应用关闭");
        ActivityUtils.resetActivity(activity);
    }

    /**
     * 判断app是否位于前台
     */
    public boolean isForeground() {
        return activityCount > 0;
    }
}
