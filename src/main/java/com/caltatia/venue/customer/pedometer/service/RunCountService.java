/*
 * Bound service that counts a run's steps and its steps per minute. A client binds and drives the
 * run through the binder. startRunning resets the counters, registers a step sensor and starts a
 * one-second timer; pauseRunning and resumeRunning stop and restart the timer; stopRunning
 * unregisters the sensor and returns the totals as an upload request. Sensor callbacks call
 * onStep, and the timer opens a new minute bucket every 60 active seconds; both change the
 * frequencies list under the binder's lock.
 */
package com.caltatia.venue.customer.pedometer.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.pedometer.algorithm.StepDetector;
import com.alnovex.app.library.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 跑步计数器
 *
 */

public class RunCountService extends Service {

    public static final String TAG = "RunCounter&RunCountService";

    //保持一个binder，实现binder功能
    private RunCounterBinder binder = new RunCounterBinder();


    @Nullable
    @Override
    //返回给绑定方,可以通过binder操作计步
    public IBinder onBind(Intent intent) {
        Logger.d("RunCounter","onBind");
        // There is one binder per service, so every bound client drives the same counters.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("RunCounter","onCreate");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("RunCounter","onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("RunCounter","onDestroy");
    }

    /**
     * Holds all run state. The service's lifecycle methods never touch it, so stopRunning is what
     * releases the sensor and the timer.
     */
    public class RunCounterBinder extends Binder {

        /**
         * 传感器管理器
         */
        private SensorManager sensorManager;

        /**
         * 当前步数
         */
        private long stepCount;

        /**
         * 每一分钟的记步数量
         */
        private List<Long> frequencies;

        /**
         * 1s计时器
         */
        private Disposable subscription;

        /**
         * 每1s加1，每满60秒新增一条每分钟步数
         */
        private long elapsedSeconds;

        /**
         * 传感器监听器
         */
        private SensorEventListener sensorListener;


        /**
         * 步数变化，其步频也要变化
         */
        private void onStep(){
            // Steps count only while the timer runs, so steps sensed while paused or after
            // stopping are dropped; the sensor stays registered during a pause.
            if (subscription != null) {
                //总步数+1
                stepCount++;
                Logger.d("RunCounter","步数变化:"+stepCount);
                //最新一分钟数据,其值加1
                synchronized (this) {
                    // The last entry is the current minute: with [12, 30], one step gives [12,
                    // 31]. The lock keeps the timer from adding a bucket at the same moment.
                    Long secondStep = frequencies.get(frequencies.size() - 1);
                    frequencies.set(frequencies.size() -1, secondStep + 1);
                }
            }
        }

        /**
         * 开始跑步
         */
        public void startRunning(){
            Logger.d("RunCounter","开始跑步");
            stepCount = 0;
            frequencies = new ArrayList<>();
            // The initial zero bucket ensures onStep always finds a current minute, so
            // startRunning must precede the other binder calls.
            frequencies.add(0L);
            elapsedSeconds = 0;
            //初始化传感器
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); //原生加速度传感器
            //监听计步传感器
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR) && detectorSensor != null) {
                Logger.d(TAG,"使用计步检测传感器计步");
                sensorListener = new StepSensorListener();
                sensorManager.registerListener(sensorListener, detectorSensor, SensorManager.SENSOR_DELAY_UI);
                //监听加速度传感器
            } else if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER) && countSensor != null) {
                Logger.d(TAG,"使用加速度传感器计步");
                sensorListener = new StepDetector(new AccelerometerStepListener());
                // 2 is the value of SensorManager.SENSOR_DELAY_UI, the same rate the detector
                // branch uses.
                sensorManager.registerListener(sensorListener, countSensor, 2); //UI采样频率
                //不支持计步功能，记录错误
            } else {
                Logger.e(TAG,"不支持计步功能");
            }
            startTimer(); //开启定时器
        }

        /**
         * 开始1s定时器
         */
        private void startTimer(){
            // Observable.interval emits on RxJava's computation scheduler, not the main thread,
            // which is why frequencies is locked.
            subscription = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            //每满60秒，新插入一条数据，并且等于0
                            elapsedSeconds++;
                            // elapsedSeconds counts only active seconds and is not reset by a
                            // pause. For example, 150 active seconds give buckets for minutes 0, 1
                            // and 2.
                            if (elapsedSeconds % 60 == 0) {
                                Logger.d("RunCounter","每分钟插入一条数据");
                                synchronized (RunCounterBinder.this) {
                                    frequencies.add(0L);
                                }
                            }
                        }
                    });
        }

        /**
         * 结束跑步
         */
        public StepCountUploadDataRequest stopRunning(){
            Logger.d("RunCounter","结束跑步");
            //1、注销监听
            if (sensorManager != null) {
                // Unregisters whichever listener startRunning chose; clearing sensorManager makes
                // a second stop skip this step.
                sensorManager.unregisterListener(sensorListener);
                sensorManager = null;
            }
            //2、注销定时器
            if (subscription != null) {
                subscription.dispose();
                subscription = null;
            }
            //3、构建上传的记步数据
            StepCountUploadDataRequest request = new StepCountUploadDataRequest();
            request.setStep(stepCount);
            // The list holds one entry per started minute, and the last entry is usually a partial
            // minute.
            request.setFrequencyArray(frequencies);
            Logger.d("RunCounter","本次跑步总步数:"+stepCount);
            Logger.d("RunCounter","步频数组");
            for (int i = 0; i < frequencies.size(); i++){
                Logger.d("RunCounter","第"+i+"分钟"+";步数="+frequencies.get(i));
            }
            return request;
        }

        /**
         * 暂停跑步
         */
        public void pauseRunning(){
            Logger.d("RunCounter","暂停跑步");
            //1、停止定时器
            if (subscription != null) {
                // Disposing the timer freezes elapsedSeconds and makes onStep ignore steps until
                // resumeRunning.
                subscription.dispose();
                subscription = null;
            }
        }

        /**
         * 继续跑步
         */
        public void resumeRunning(){
            Logger.d("RunCounter","继续跑步");
            //1、继续定时器
            startTimer();
        }


        /**
         * 传感器事件实现类
         */
        private class StepSensorListener implements SensorEventListener {

            @Override
            public void onSensorChanged(SensorEvent event) {
                // The step detector sensor fires one event per step, so each event counts as one
                // step whatever its values.
                RunCounterBinder.this.onStep();
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        }

        /**
         * 加速度波峰检测的实现
         */
        private class AccelerometerStepListener implements StepDetector.StepListener{
            @Override
            public void onStepDetected() {
                RunCounterBinder.this.onStep();
            }
        }

    }

}
