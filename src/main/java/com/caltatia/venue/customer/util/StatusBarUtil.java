/*
 * Changes the status bar of an Activity's window: a solid color that can be darkened, a
 * transparent bar with content laid out beneath it, and dark or light icons and text. The color
 * and translucent paths both clear FLAG_TRANSLUCENT_STATUS and add
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the window paints the color set through setStatusBarColor.
 * Translucency and text mode are bits OR'd into the decor view's system UI visibility, so they
 * combine, and resetStatusBarMode clears all three bits together. Below Lollipop the color and
 * translucent calls do nothing, and below M the text mode call does nothing.
 */
package com.caltatia.venue.customer.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：初始化、透明(内容延伸到状态栏下)、文字深浅模式、颜色和高度
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 状态栏高度(px)，取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name; getIdentifier returns 0 when no such resource
        // exists, which gives a height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 默认样式：白色状态栏，内容在状态栏下方
     */
    public static void initStatusBar(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is not used; this behaves exactly like the one-argument form.
        initStatusBar(activity);
    }

    public static void initStatusBar(Activity activity) {
        setColor(activity, Color.WHITE);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, true);
    }

    public static void setTranslucent(Activity activity, Bundle savedInstanceState) {
        // As with initStatusBar, the Bundle is ignored.
        setTranslucent(activity, true);
    }

    /**
     * @param translucent false时恢复内容在状态栏下方
     */
    public static void setTranslucent(Activity activity, boolean translucent) {
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // With FLAG_TRANSLUCENT_STATUS set the window ignores setStatusBarColor, so it is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // reported insets the same while bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (translucent) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // OR-ing onto the current bits keeps any light-status-bar bit already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
        } else {
            // Only the two layout bits are removed; the transparent bar color set earlier stays as
            // it is.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
        }
    }

    /**
     * 状态栏文字和图标的颜色
     *
     * @param darkText true为深色文字(浅色状态栏)，false为白色文字
     */
    public static void setStatusBarMode(Activity activity, boolean darkText) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Starting from the current bits keeps the translucent layout flags intact when the text
        // mode changes.
        int visibility = decor.getSystemUiVisibility();
        if (darkText) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(visibility);
    }

    /**
     * 清除透明和深色文字设置，回到系统默认
     */
    public static void resetStatusBarMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // This has no API check. It clears the light-text bit and both layout bits in one call,
        // undoing both setStatusBarMode(true) and setTranslucent(true).
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
    }

    public static void setColor(Activity activity, int color) {
        // Alpha 0 means no darkening, so the color is used unchanged.
        setColor(activity, color, 0);
    }

    /**
     * @param alpha 叠加在颜色上的黑色的透明度，0不变暗，255为纯黑
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // keep is the share of each channel left after the black overlay; alpha 51 gives 0.8, so
        // red 200 becomes 160. Alpha is expected to be in 0 to 255.
        float keep = 1 - alpha / 255f;
        // The result is always fully opaque, and the input color's own alpha is ignored.
        window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }
}
