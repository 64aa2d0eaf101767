/*
 * Controls one run session through a bound RunCountService. startRun requests the binding,
 * onServiceConnected stores the binder and starts counting, pauseRun and resumeRun forward to that
 * binder, and stopRun takes the run data and unbinds. The binder field and the bound flag together
 * record how far that sequence has got.
 */
package com.caltatia.venue.customer.pedometer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.pedometer.service.RunCountService;
import com.alnovex.app.library.util.Logger;

/**
 * Single app-wide instance that binds RunCountService and forwards run control to its binder.
 * Pause and resume do nothing until the binding completes; stop before then releases the pending binding.
 */
public class RunCounterManager implements ServiceConnection {
    public static final String TAG = "RunCounter";
    private Context context;

    private RunCounterManager(Context context) {
        // Keeps the application context so the long-lived instance holds no reference to a
        // caller's shorter-lived context.
        this.context = context.getApplicationContext();
    }

    private static RunCounterManager instance;

    public static RunCounterManager getInstance(Context context) {

        // Only the first call's context is used; later arguments are ignored.
        if (instance == null) {
            instance = new RunCounterManager(context);
        }
        return instance;
    }

    private RunCountService.RunCounterBinder service;

    private boolean bound;

    /**
     * 开始跑步
     */
    public void startRun() {
        Intent intent = new Intent(context, RunCountService.class);
        // bound only records that the request was accepted; counting begins later, once
        // onServiceConnected runs.
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    /**
     * 结束跑步
     *
     * @return 跑步数据
     */
    public StepCountUploadDataRequest stopRun() {
        Logger.d(TAG, "endRun");
        // Without a connected binder, the caller gets this fresh, empty request instead of run
        // data.
        StepCountUploadDataRequest data = new StepCountUploadDataRequest();
        if (service != null) {
            data = service.stopRunning();
            context.unbindService(this);
            this.service = null;
        } else if (bound) {
            context.unbindService(this);
        }
        bound = false;
        return data;
    }

    /**
     * 暂停跑步
     */
    public void pauseRun() {
        if (service != null) {
            service.pauseRunning();

        }
    }

    /**
     * 从暂停恢复跑步
     */
    public void resumeRun() {
        if (service != null) {
            service.resumeRunning();
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Logger.d(TAG, "onServiceConnected");
        // Starting here means counting waits until the binder exists; the cast expects the
        // service's own binder type.
        service = (RunCountService.RunCounterBinder) iBinder;
        service.startRunning();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Only logs; stopRun is the only place that clears the binder field.
        Logger.d(TAG, "onServiceDisconnected");
    }


}
