/*
 * Static helpers that read the running app's label and bring the app up through its launcher
 * entry.
 */
package com.alnovex.app.library.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

/**
 * 应用信息与启动
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * 应用名称
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // String.valueOf turns the CharSequence label into plain text.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * 打开应用(启动页),应用已在运行时回到前台
     */
    public static void launchApp(Context context) {
        // Null when the package has no launcher activity; nothing is started then.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null)
            return;
        // NEW_TASK allows starting from a non-activity context, and RESET_TASK_IF_NEEDED brings an
        // existing task forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }
}
