/*
 * Reads colors, dimensions, drawables and strings from a Context's resources, and tests whether an
 * int is a resource id. The color and drawable getters go through ContextCompat so they behave the
 * same across platform versions.
 */
package com.alnovex.app.library.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 资源读取工具类
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * 获得颜色值
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * 获得尺寸的像素值
     */
    public static int getDimensionPixelSize(Context context, int dimenRes) {
        // Rounds to whole pixels, keeping any non-zero dimension at least one pixel.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    public static String[] getStringArray(Context context, int arrayRes) {
        return context.getResources().getStringArray(arrayRes);
    }

    /**
     * 资源名称,不是资源id时返回数值本身
     */
    public static String getResourceName(Context context, int resId) {
        try {
            // Gives only the entry name, e.g. "ic_back", without package or type. An id with no
            // resource ends up in the catch.
            return context.getResources().getResourceEntryName(resId);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(resId);
        }
    }

    /**
     * 判断一个int值是否为资源id
     */
    public static boolean isResource(Context context, int resId) {
        // 0 is never a valid resource id, so no lookup is attempted.
        if (resId == 0)
            return false;
        try {
            // An unknown id throws NotFoundException, which is mapped to false.
            return context.getResources().getResourceName(resId) != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
