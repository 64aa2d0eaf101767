/*
 * Tracks whether the app has gone to the background by watching activity pause and resume events
 * across the whole application. A pause schedules a check 500 ms later, and a resume cancels it.
 * The app is therefore marked as backgrounded only when no activity resumes within that window, so
 * moving between activities does not count. registerWith must be called once with the Application
 * before isInBackground returns meaningful values, and other classes read the single shared
 * instance.
 */
package com.caltatia.venue.customer.im.e;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.alnovex.app.library.util.Logger;

public class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Eager singleton, so the Handler below binds to the looper of the thread that first loads
     * this class.
     */
    private static AppForegroundMonitor INSTANCE = new AppForegroundMonitor();

    private static String TAG = AppForegroundMonitor.class.getSimpleName();
    /**
     * Grace period that lets the next activity resume before the app counts as backgrounded.
     */
    private final int checkDelayMillis = 500;
    private boolean inBackground = false;
    private boolean paused = true;
    private Handler handler = new Handler();
    private Runnable backgroundCheck;


    private AppForegroundMonitor() {
    }

    public static void registerWith(Application application) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static AppForegroundMonitor getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Marks that no activity is currently resumed. The delayed check reads this flag when it
        // fires.
        paused = true;

        // Cancels any earlier pending check so that at most one is queued at a time.
        if (backgroundCheck != null) handler.removeCallbacks(backgroundCheck);

        handler.postDelayed(
                backgroundCheck = new Runnable() {
                    @Override
                    public void run() {
                        // Fires 500 ms after the last pause. For example, if activity A pauses and
                        // activity B resumes 200 ms later, the resume has already removed this
                        // runnable and cleared paused, so the app is never flagged as
                        // backgrounded.
                        if (!inBackground && paused) {
                            inBackground = true;
                            Logger.i(TAG, "went background");
                        } else {
                            Logger.i(TAG, "still foreground");
                        }
                    }
                },
                checkDelayMillis);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Any resumed activity puts the app back in the foreground at once and cancels the pending
        // background check.
        paused = false;
        inBackground = false;
        if (backgroundCheck != null) handler.removeCallbacks(backgroundCheck);

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    public boolean isInBackground() {
        return inBackground;
    }

}
