/*
 * Builds a PopupWindow that wraps its content, has a transparent background, takes focus and
 * touches, and closes on a touch outside it.
 */
package com.caltatia.venue.customer.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow帮助类
 */
public class PopupWindowHelper {

    /**
     * 创建PopupWindow
     */
    public static PopupWindow createPopup(View view) {
        // 创建PopupWindow对象，指定宽度和高度
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);
        // 设置背景颜色
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 更新popupwindow的状态
        window.update();
        // 设置弹出框可触摸
        window.setTouchable(true);
        // 设置可以获取焦点
        window.setFocusable(true);
        // The window is returned unshown; callers still have to display it.
        return window;
    }
}
