/*
 * Screen size in pixels and dp conversion, read from the context's display metrics.
 */
package com.alnovex.app.library.util;

import android.content.Context;

/**
 * 屏幕尺寸与dp转换
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp转px(四舍五入)
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5f before truncation rounds to nearest: 11dp at density 1.5 is 16.5, plus 0.5
        // makes 17.0, so 17 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
