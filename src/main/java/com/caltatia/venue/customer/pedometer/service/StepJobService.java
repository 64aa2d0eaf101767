/*
 * Job entry point that starts StepService as a foreground service each time the job runs, then
 * reports the job as finished at once.
 */
package com.caltatia.venue.customer.pedometer.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;
import com.alnovex.app.library.util.Logger;

/**
 * JobService 作为一个定时器，拉活StepService
 */

public class StepJobService extends JobService {

    public static final String TAG = "StepCounter&JobService";

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG,"onCreate");
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        // Returning false below tells the scheduler the work is already done, so jobFinished is
        // never called.
        Logger.d(TAG,"onStartJob:"+"当前时间="+ PedometerUtils.formatDate(System.currentTimeMillis()));
        //执行服务拉活
        Intent stepServiceIntent = new Intent(this, StepService.class);
        // Uses startForegroundService on O and later and startService before that, so StepService
        // must enter the foreground promptly.
        ContextCompat.startForegroundService(this, stepServiceIntent);

        //任务已完成，无需继续执行
        return false;

    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Logger.d(TAG,"onStopJob");
        // False tells the scheduler not to reschedule this run when the system stops it.
        return false;
    }

}
