/*
 * Static helpers for the pedometer: a day-string formatter for logs, a check for a hardware step
 * sensor, a setter for the auto-start preference, and a builder for the notification that shows
 * the current step count. The only state they share is the static date formatter, and none of them
 * needs another to be called first. The notification routes taps back to PedometerReceiver as a
 * broadcast.
 */
package com.caltatia.venue.customer.pedometer.algorithm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.app.NotificationCompat;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.pedometer.receiver.PedometerReceiver;
import com.caltatia.venue.customer.util.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PedometerUtils {
    public static final String TAG = "PedometerUtils";

    /**
     * One formatter instance serves every call to formatDate. Built from the pattern alone, it
     * uses the device's default locale and time zone.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Turns epoch milliseconds into a year-month-day string, so any two instants on the same local
     * day give equal strings.
     */
    public static String formatDate(long millis){
        return dateFormat.format(new Date(millis));
    }


    /**
     * 是否支持计步传感器（计步器或步测器）
     */
    public static boolean isStepSensorAvailable(Context context) {
        //传感器管理器
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        //获取计步传感器
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Either sensor type is enough, so the method returns false only when the device reports
        // neither a step counter nor a step detector.
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        //只要有一个传感器可用，就认为支持
        return countSensor != null || detectorSensor != null;
    }

    /**
     * 打开自启动的开关状态
     */
    public static void enableAutoStart(Context context) {
        // Writes true only when the flag is not already set, so the flag is true after the call
        // whichever branch ran.
        boolean isEnable = PreferenceHelper.getBoolean(context, "AUTO_START_SETTING");
        if (!isEnable) {
            PreferenceHelper.putBoolean(context, "AUTO_START_SETTING", true);
        }
    }

    /**
     * 创建常驻通知栏通知
     */
    public static Notification buildStepNotification(Context context,long currentStep) {

        String stepNotifyText = context.getResources().getString(R.string.step_notify_content);
        // Whole seconds since the epoch, narrowed to int, serve as the PendingIntent request code.
        // Calls made in different seconds therefore get separate PendingIntents, while two calls
        // in the same second share one, which FLAG_UPDATE_CURRENT updates.
        int notifyId = (int) (System.currentTimeMillis() / 1000); //系统秒数作为唯一标记
        //通知PendingIntent
        Intent notifyIntent = new Intent(context, PedometerReceiver.class);
        // A tap arrives at PedometerReceiver with this action, and the receiver answers by
        // launching the app.
        notifyIntent.setAction(PedometerReceiver.CLICK_ACTION);
        Notification notification = null;
        // From Android O a notification must name a channel, so one is created first; older
        // versions use the framework builder with no channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel;
            mChannel = new NotificationChannel("com.caltatia.venue.customer", "Step Service",NotificationManager.IMPORTANCE_LOW);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            assert mNotificationManager != null;
            // Creating a channel whose id already exists does not add a second one, so repeated
            // calls are harmless; GpsService registers the same channel id.
            mNotificationManager.createNotificationChannel(mChannel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "com.caltatia.venue.customer");
            PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(context, notifyId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification = builder
                    .setOngoing(true)  //设置检测通知为常驻通知，点击后不会消失
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setContentTitle(context.getResources().getString(R.string.step_notify_title))
                    .setContentText(String.format(stepNotifyText, currentStep))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(notifyPendingIntent)
                    .build();
        }else {
            PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(context, notifyId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // This branch neither marks the notification ongoing nor sets a priority or category,
            // unlike the O branch.
            Notification.Builder builder = new Notification.Builder(context.getApplicationContext());
            notification = builder
                    .setContentTitle(context.getResources().getString(R.string.step_notify_title))
                    .setContentText(String.format(stepNotifyText, currentStep))
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(notifyPendingIntent).build();
        }

        return notification;
    }

}
