/*
 * Starts background step counting in two ways, a started service and a persisted JobScheduler job,
 * and keeps the list of StepListener callbacks. The instance is created lazily and only once.
 * getListeners hands out the live list, not a copy.
 */
package com.caltatia.venue.customer.pedometer;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.pedometer.service.StepJobService;
import com.caltatia.venue.customer.pedometer.service.StepService;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：计步器管理类
 */

public class StepCounterManager {
    public static final String TAG = "StepCounter";
    private Context context;
    private List<StepListener> listeners = new ArrayList<>();

    private StepCounterManager(Context context) {
        this.context = context;
    }

    private static StepCounterManager instance;

    public static StepCounterManager getInstance(Context context) {
        if (instance == null) {
            // The first caller's context is the one kept for the life of the process.
            synchronized (StepCounterManager.class) {
                if (instance == null) {
                    instance = new StepCounterManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 启动计步器
     */
    public void start() {
        // IllegalStateException from either step is logged. If starting the service throws, the
        // job is still scheduled.
        try {
            startStepService();
        } catch (IllegalStateException e) {
            Log.w(TAG, "step service not started", e);
        }
        try {
            scheduleStepJob();
        } catch (IllegalStateException e) {
            Log.w(TAG, "step job not scheduled", e);
        }
    }

    /**
     * 开启后台计步服务
     */
    private void startStepService() {
        Intent service = new Intent(context, StepService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, starting a service from the background requires
            // startForegroundService, and the service must then call startForeground promptly.
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    /**
     * 提交后台计步Job
     */
    private void scheduleStepJob() {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);//api >=21
        // cancelAll removes every job this app has scheduled, not only the step job.
        scheduler.cancelAll();
        ComponentName componentName = new ComponentName(context.getPackageName(), StepJobService.class.getName());
        // The job id is the app_name resource id, which is the same on every call.
        JobInfo.Builder jobInfo = new JobInfo.Builder(R.string.app_name, componentName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            jobInfo.setMinimumLatency(2000);
            jobInfo.setOverrideDeadline(50000);
            // This later call replaces the 2000 ms set above, so the job waits at least 30000 ms
            // and at most 50000 ms.
            jobInfo.setMinimumLatency(30000);
            // Retries wait 30000 ms; policy 0 is JobInfo's linear backoff.
            jobInfo.setBackoffCriteria(30000, 0);
        } else {
            // Before Android N, the job repeats every 600000 ms, which is ten minutes.
            jobInfo.setPeriodic(600000);
        }
        jobInfo.setPersisted(true);
        jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        // On both branches, the job runs only on an unmetered network while the device is
        // charging.
        jobInfo.setRequiresCharging(true);
        if (scheduler.schedule(jobInfo.build()) <= 0) {
            //err
        }

    }

    /**
     * Duplicates are kept, and removeListener drops only the first matching entry.
     */
    public void addListener(StepListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StepListener listener) {
        listeners.remove(listener);
    }

    public List<StepListener> getListeners() {
        return listeners;
    }
}
