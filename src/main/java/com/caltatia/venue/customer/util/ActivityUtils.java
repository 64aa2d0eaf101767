/*
 * Static hooks to bind, release, reset and set up an Activity, plus a global init; each public
 * method returns without acting, so call order places no constraint on callers.
 */
package com.caltatia.venue.customer.util;

import android.app.Activity;

public class ActivityUtils {
    private static final String TAG = ActivityUtils.class.getSimpleName();

    public static void bindActivity(Activity activity) {
    }

    public static void releaseActivity(Activity activity) {
    }

    public static void resetActivity(Activity activity) {
    }

    public static void setupActivity(Activity activity) {
    }

    public static void init() {
    }

    private static String getBlankText() {
        return "";
    }

    private static String getEmptyText() {
        return "";
    }
}
