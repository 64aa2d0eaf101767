/*
 * Handles three pedometer broadcasts. Boot completion writes a zero step record, a date change
 * reposts the step notification showing zero steps, and a tap on a pedometer notification
 * (CLICK_ACTION) launches the app. Each broadcast is handled on its own, and no state is kept
 * between them.
 */
package com.caltatia.venue.customer.pedometer.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.StepBean;
import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;
import com.alnovex.app.library.util.AppUtils;
import com.alnovex.app.library.util.Logger;

/**
 * 记步广播接收者
 *  1、监听日期变化，重置通知栏步数
 *  2、监听开机完成，重置计步
 *  3、监听点击,点击跳转
 */
public class PedometerReceiver extends BroadcastReceiver {

    public static final String TAG = "StepCounter&Receiver";

    public static final String CLICK_ACTION = "ACTION_CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.d(TAG,"onReceive:"+action);
        // Actions other than these three pass through the switch with no effect.
        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
                resetStepCounter(context);
                break;
            case Intent.ACTION_DATE_CHANGED:
                resetNotification(context);
                break;
            case CLICK_ACTION:
                Logger.d(TAG,"点击计步通知");
                AppUtils.launchApp(context);
                break;
        }
    }

    /**
     * 开机完成后，重置计步传感器
     */
    private void resetStepCounter(final Context context) {
        Logger.d(TAG,"开机完成-->计步传感器器清零的处理");

        // Stores a step count of 0 stamped with the current time, so counting after boot starts
        // from zero. The write runs asynchronously, and only its result or error is logged.
        DbUtil.getStepDbHelper().updateStepCountAsync(0L, System.currentTimeMillis(), new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object object) {
                // The emitted item is cast to StepBean, so the update must emit that type.
                StepBean bean = (StepBean)object;
                Logger.d(TAG,"成功补偿重启步数:"+"当前步数"+bean.toString());
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG,"写入计步数据库失败:"+e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 每天日期改变后，重建通知栏步数
     */
    private void resetNotification(Context context) {
        Logger.d(TAG,"日期改变-->重置通知栏步数");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notifyId = 100;
        // The fixed id 100 means each date change replaces the notification posted earlier under
        // that id rather than adding another.
        manager.notify(notifyId, PedometerUtils.buildStepNotification(context,0));
    }

}
