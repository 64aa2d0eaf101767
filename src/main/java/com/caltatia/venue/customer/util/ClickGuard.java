/*
 * Rejects repeated taps using static state shared by the whole process. A tap counts as too fast
 * only when it has the same view id as the last accepted tap and falls inside the interval, which
 * defaults to 1000 ms.
 */
package com.caltatia.venue.customer.util;

import android.util.Log;

/**
 * 判断是否是快速过度点击
 */
public class ClickGuard {
    /**
     * 上次有效触发时间
     */
    private static long lastClickTime = 0;
    /**
     * 禁止触发间隔时间
     */
    private static long intervalMillis = 1000;
    /**
     * 上次有效触发按钮id
     */
    private static int lastViewId = -1;

    public static boolean isFastClick() {
        // Uses -1 as the id, so all calls without an id share one slot.
        return isFastClick(-1, intervalMillis);
    }

    public static boolean isFastClick(int currentViewId) {
        return isFastClick(currentViewId, intervalMillis);
    }

    /**
     * @param currentViewId  正如同一布局中的 多个按钮一样，需要进行区别，不然用户想点击A按钮，却点了B按钮不是作用。是防止过度点击，不是错点
     * @param intervalMillis 时间间隔
     */
    public static boolean isFastClick(int currentViewId, long intervalMillis) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        long timeInterval = (curClickTime - lastClickTime);

        //只有是同一按钮，且时间间隔小于设定的时间，且上一次有触发事件，才是快速触发
        if (lastViewId == currentViewId&&lastClickTime>0&&timeInterval < intervalMillis) {
            flag = true;
            Log.e("isFastDoubleClick", "短时间内按钮多次触发");
        } else {
            // Only accepted taps restart the window. If a tap is accepted at 0 ms, taps at 500 and
            // 900 are rejected and one at 1000 is accepted.
            lastClickTime = curClickTime;
            lastViewId = currentViewId;
        }
        return flag;
    }
}
