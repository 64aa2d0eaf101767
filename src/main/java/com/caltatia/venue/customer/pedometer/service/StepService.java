/*
 * Runs as a sticky background service that counts steps from the best available sensor, saves them
 * to the step database and shows the running total in a notification. onCreate posts the
 * notification, picks one sensor path and starts the repository's periodic sync, and onDestroy
 * unregisters that sensor. The hardware step counter gives a running total, which is written at
 * most once per minute. The detector and accelerometer paths report single steps, which are
 * buffered in stepCount and added to the database ten at a time. Each successful write returns a
 * StepBean whose count refreshes the notification, flags the repository for upload and is passed
 * to the registered StepListeners.
 */
package com.caltatia.venue.customer.pedometer.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.StepBean;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;
import com.caltatia.venue.customer.pedometer.algorithm.StepDetector;
import com.caltatia.venue.customer.pedometer.StepListener;
import com.caltatia.venue.customer.pedometer.counter.StepRepositoryImpl;
import com.caltatia.venue.customer.pedometer.StepCounterManager;
import com.alnovex.app.library.util.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StepService extends Service {
    public static final String TAG = "StepCounter&Service";
    /**
     * Both notification paths use this id, so each update replaces the same notification instead
     * of adding a new one.
     */
    public static final int NOTIFICATION_ID = 100;
    /**
     * Minimum gap between database writes on the step-counter path; 60000 ms is one minute.
     */
    public static final long MIN_WRITE_INTERVAL_MS = 60000L;
    private SensorManager sensorManager;
    /**
     * 当前步数
     */
    private int stepCount;
    /**
     * 上次写入时间,毫秒
     */
    private long lastWriteTime;

    private Sensor stepCounterSensor;
    private Sensor stepDetectorSensor;
    private Sensor accelerometerSensor;
    /**
     * Holds whichever of the three listeners registerStepSensor chose, and stays null if no sensor
     * is supported; onDestroy uses it to unregister.
     */
    private SensorEventListener sensorListener;
    private NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted with zero steps before any sensor data arrives, so the notification is shown from
        // the start.
        startForegroundNotification(0);
        registerStepSensor();
        StepRepositoryImpl.getInstance().startPeriodicSync();

        // Registration lets onMessageEvent receive login events; onDestroy undoes it.
        EventBusHelper.register(this);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Logger.d(TAG, "onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed, so counting
        // resumes without anyone restarting it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
        // sensorListener stays null when registerStepSensor found no supported sensor, so there is
        // then nothing to unregister.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        EventBusHelper.unregister(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.d(TAG, "onBind");
        // Returning null means clients cannot bind; the service only works when started.
        return null;
    }

    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // Both login paths trigger the same syncHistory call on the repository.
        if (event.source == EventType.LOGIN_SUCCESS || event.source == EventType.THIRD_LOGIN_OK) {
            Logger.d(TAG, "登录成功-->同步历史步数");
            StepRepositoryImpl.getInstance().syncHistory();
        }
    }

    private void startForegroundNotification(long steps) {
        Notification notification = PedometerUtils.buildStepNotification(this, steps);
        // From Android O the service is promoted to the foreground with this notification; on
        // older versions the notification is only posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private void updateNotification(long steps) {
        Notification notification = PedometerUtils.buildStepNotification(this, steps);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling startForeground again with the same id replaces the shown notification with
            // the new count.
            startForeground(NOTIFICATION_ID, notification);
        } else {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private void registerStepSensor() {
        // Once sensorManager is set, later calls return at once, so listeners are never registered
        // twice.
        if (sensorManager != null) {
            return;
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        stepDetectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Sensors are tried in order of preference: step counter, then step detector, then
        // accelerometer. Only the first one that is declared as a feature and also present gets a
        // listener.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER) && stepCounterSensor != null) {
            Logger.d(TAG, "使用计步步数传感器计步");
            sensorManager.registerListener(sensorListener = new StepCounterListener(), stepCounterSensor, SensorManager.SENSOR_DELAY_UI);
        } else if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR) && stepDetectorSensor != null) {
            Logger.d(TAG, "使用计步检测传感器计步");
            sensorManager.registerListener(sensorListener = new StepDetectorListener(), stepDetectorSensor, SensorManager.SENSOR_DELAY_UI);
        } else if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER) && accelerometerSensor != null) {
            Logger.d(TAG, "使用加速度传感器计步");
            // The StepDetector is the registered listener for raw accelerometer events, and it
            // reports steps through AccelerometerListener.onStepDetected.
            sensorManager.registerListener(sensorListener = new StepDetector(new AccelerometerListener()), accelerometerSensor, SensorManager.SENSOR_DELAY_UI);
        } else {
            // No listener is registered here, so no steps are counted.
            Logger.e(TAG, "不支持计步功能");
        }
    }

    /**
     * Buffers single steps from the detector or accelerometer path and adds them to the database
     * in batches. For example, the tenth call raises stepCount from 9 to 10, passes the check,
     * sends a delta of 10 and resets the buffer to 0.
     */
    private void onStepCounted() {
        Logger.d(TAG, "步数变化:内存记步数" + stepCount);
        stepCount++;
        if (stepCount > 9) {
            long curTime = System.currentTimeMillis();
            Log.d(TAG, "每十步写一次数据库,时间=" + PedometerUtils.formatDate(curTime));
            // The buffer is taken out before the asynchronous write, so steps arriving meanwhile
            // start a new buffer instead of sending the same steps again.
            final int delta = stepCount;
            stepCount = 0;
            DbUtil.getStepDbHelper().plusStepCountAsync(delta, curTime, new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object value) {
                    handleStepBean((StepBean) value);
                }

                public void handleStepBean(StepBean bean) {
                    // The count in the returned bean, not the local buffer, drives the
                    // notification and the listeners.
                    updateNotification(bean.getCount());
                    // Marks that new data exists for the repository to upload.
                    StepRepositoryImpl.getInstance().needUpload = true;
                    notifyStepListeners(bean.getCount());
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the steps go back into the buffer for the next write attempt.
                    stepCount += delta;
                    Logger.e(TAG, "写入计步数据库失败:" + e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Reads the listener list from the StepCounterManager singleton on each call, so listeners
     * added later are notified too.
     */
    private void notifyStepListeners(long count) {
        List<StepListener> list = StepCounterManager.getInstance(this).getListeners();
        for (StepListener stepListener : list) {
            stepListener.onStepCount(count);
        }
    }

    /**
     * Adapts StepDetector's step callback to onStepCounted.
     */
    private class AccelerometerListener implements StepDetector.StepListener {
        @Override
        public void onStepDetected() {
            onStepCounted();
        }
    }

    /**
     * A step detector sensor fires one event per detected step, so each event counts as exactly
     * one step and its values are not read.
     */
    private class StepDetectorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            onStepCounted();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            Logger.d(TAG, "精度改变" + sensor.getName() + "---" + accuracy);
        }
    }

    /**
     * Handles the hardware step counter, whose values[0] is the total number of steps since the
     * last device reboot, not a per-event increment.
     */
    private class StepCounterListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            float count = event.values[0];
            Logger.d(TAG, "步数变化:" + count + "---" + event.accuracy + "---" + event.timestamp + ";当前线程:" + Thread.currentThread().getName());
            long curTime = System.currentTimeMillis();
            // lastWriteTime starts at 0, so the first reading always passes. Later readings within
            // 60 s of the last write are skipped, and the next reading after the gap carries the
            // newer total. For example, with a write at t and readings at t+30 s and t+70 s, the
            // second write happens only at t+70 s.
            if (curTime - lastWriteTime > MIN_WRITE_INTERVAL_MS) {
                Log.d(TAG, "间隔超过一分钟,写入数据库;步数=" + count + ";时间=" + PedometerUtils.formatDate(curTime));
                // The time is taken when the write starts, not when it completes, so readings that
                // arrive during the write are throttled too.
                lastWriteTime = curTime;

                // Passes the sensor total, truncated to long, rather than a step difference.
                DbUtil.getStepDbHelper().updateStepCountAsync((long) count, curTime, new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        handleStepBean((StepBean) value);
                    }

                    public void handleStepBean(StepBean bean) {
                        updateNotification(bean.getCount());
                        StepRepositoryImpl.getInstance().needUpload = true;
                        notifyStepListeners(bean.getCount());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "写入计步数据库失败:" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            Logger.d(TAG, "精度改变" + sensor.getName() + "---" + accuracy);
        }
    }
}
