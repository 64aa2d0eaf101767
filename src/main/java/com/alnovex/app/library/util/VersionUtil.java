/*
 * Reads this app's versionName from the package manager and returns an empty string when the
 * lookup fails or the name is absent.
 */
package com.alnovex.app.library.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    /**
     * 版本名称(versionName),读取失败返回空字符串
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
