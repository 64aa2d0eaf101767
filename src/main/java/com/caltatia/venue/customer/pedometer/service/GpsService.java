/*
 * Service that keeps a "running" notification up during a workout and broadcasts a tick every
 * second. onCreate starts the tick loop on a Handler, onStartCommand posts the notification, and
 * onDestroy stops the loop and cancels the notification. Receivers of TIME_COUNT_ACTION can
 * measure elapsed time from the ticks; the service itself does not add them up.
 */
package com.caltatia.venue.customer.pedometer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.pedometer.receiver.PedometerReceiver;
import com.caltatia.venue.customer.util.StepUtil;

public class GpsService extends Service {

    /**
     * A fixed id lets each repost replace the same notification and lets cancelNotification find
     * it.
     */
    public static final int NOTIFICATION_ID = 110;

    /**
     * Action of the broadcast that tickRunnable sends once per second.
     */
    public static final String TIME_COUNT_ACTION = "ACTION_TIME_COUNT";

    public static final String COLLAPSE_ACTION = "ACTION_SERVICE_COLLAPSE";


    /**
     * 运动时长
     */
    private int duration = 0;

    /**
     * 1s定时器
     */
    private Handler handler = new Handler();

    /**
     * 通知栏管理器
     */
    private NotificationManager notificationManager;


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so clients only start and stop it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts the tick loop at once; it re-posts itself every second until onDestroy removes
        // it.
        handler.post(tickRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification(true);
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again and re-posts the notification.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the callback ends the loop; without it, ticks would keep being broadcast
            // after the service is destroyed.
            handler.removeCallbacks(tickRunnable);
        }
        cancelNotification();
    }

    /**
     * 展示运动状态通知
     * @param isRunning  是否正在运动
     */
    public void showNotification(boolean isRunning){
        //点击通知栏事件
        int notifyId = (int) (System.currentTimeMillis() / 1000); //系统秒数作为唯一标记
        // A tap reaches PedometerReceiver as CLICK_ACTION, and the receiver launches the app.
        Intent notifyIntent = new Intent(this, PedometerReceiver.class);
        notifyIntent.setAction(PedometerReceiver.CLICK_ACTION);
        //自定义内容视图
        RemoteViews mRemoteViews = new RemoteViews(this.getPackageName(), R.layout.layout_notification_step);
        mRemoteViews.setTextViewText(R.id.textview, "正在运动中    "+StepUtil.formatDuration(duration));
        // On O and later the notification goes through startForeground on the channel id shared
        // with the step notification. Older versions post it through notificationManager.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel;
            // The user-visible name of the channel.
            mChannel = new NotificationChannel("com.caltatia.venue.customer", "GpsService", NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            assert mNotificationManager != null;
            mNotificationManager.createNotificationChannel(mChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "com.caltatia.venue.customer");
            // The request code is the current second, as in PedometerUtils. The pre-O branch uses
            // 0 instead, so every pre-O call shares one PendingIntent, which FLAG_UPDATE_CURRENT
            // updates.
            PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(this, notifyId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification  notification = builder
                    .setOngoing(true)  //设置检测通知为常驻通知，点击后不会消失
                    .setContentTitle(isRunning ? "正在运动中" : "正在休息中")
                    .setContentText(isRunning ? "正在进行后台定位" : "喝杯水补充能量吧")
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(notifyPendingIntent)
                    .build();
             // Only this branch makes the service foreground; on older versions it remains a plain
             // started service with an ordinary notification.
             startForeground(NOTIFICATION_ID, notification);
        }else {
            // notificationManager is assigned only here, so cancelNotification acts only on pre-O
            // devices.
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new Notification.Builder(this)
                    .setContentTitle(isRunning ? "正在运动中" : "正在休息中")
                    .setContentText(isRunning ? "正在进行后台定位" : "喝杯水补充能量吧")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(notifyPendingIntent)
                    .build();
            notificationManager.notify(NOTIFICATION_ID, notification);
        }

    }

    /**
     * 取消通知栏
     */
    public void cancelNotification(){
        if (notificationManager != null) {
            // Removes the notification posted on the pre-O path; nothing happens while
            // notificationManager is still null.
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }



    Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            //每秒发送一次计时广播
            Intent intent =  new Intent();
            intent.setAction(TIME_COUNT_ACTION);
            sendBroadcast(intent);
            // Each run re-posts itself 1 s after it runs, so ticks follow the previous tick, not
            // fixed second boundaries.
            handler.postDelayed(tickRunnable, 1000);
        }
    };
}
