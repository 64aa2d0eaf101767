/*
 * Static shortcuts to resources through the application context that App provides, so callers need
 * no Context of their own. Each call looks up Resources again, and values follow that context's
 * configuration. The dp/px helpers scale by the screen density and round to the nearest whole
 * pixel or dp.
 */
package com.caltatia.venue.customer.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.caltatia.venue.customer.App;

public class ResourceHelper {
    public static Context getAppContext() {
        return App.getAppContext();
    }

    /**
     * 获得Resources对象
     */
    public static Resources getResources(){
        return getAppContext().getResources();
    }

    /**
     * 获得图片
     */
    public static Drawable getDrawable(int id) {
        Resources resources = getResources();
        return resources.getDrawable(id);
    }

    /**
     * 获得文字
     */
    public static String getString(int id) {
        Resources resources = getResources();
        return resources.getString(id);

    }

    public static String[] getStringArray(int id) {
        Resources resources = getResources();
        return resources.getStringArray(id);

    }
    /**
     * 获得颜色
     */
    public static int getColor(int id){
        Resources resources =getResources();
        return resources.getColor(id);
    }

    public static int getInteger(int id){
        Resources resources =getResources();
        return resources.getInteger(id);
    }

    public static int[] getIntArray(int id){
        Resources resources =getResources();
        return resources.getIntArray(id);
    }

    public static TypedArray obtainTypedArray(int id){
        Resources resources =getResources();
        return resources.obtainTypedArray(id);
    }

    public static boolean getBoolean(int id){
        Resources resources =getResources();
        return resources.getBoolean(id);
    }

    /**
     * dp转px
     */
    public static int dpToPx(int dp){
        final float densityMultiplier = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 3 dp at density 1.5 → 4.5 + 0.5 =
        // 5.0 → 5 instead of 4.
        return (int)(dp * densityMultiplier + 0.5f);

    }

    /**
     * px转dp
     */
    public static int pxToDp(int px){
        final float densityMultiplier = getResources().getDisplayMetrics().density;
        // Same rounding in reverse, e.g. 5 px at density 2.0 → 2.5 + 0.5 = 3.0 → 3 dp.
        return (int)(px / densityMultiplier + 0.5f);

    }
}
