/*
 * Shows or hides the soft keyboard through the system InputMethodManager.
 */
package com.alnovex.app.library.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示与隐藏
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * 隐藏当前获得焦点的控件弹出的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        // With nothing focused, the decor view is used, since hiding only needs a token from the
        // activity's window.
        View view = activity.getCurrentFocus();
        if (view == null)
            view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service can be null, in which case the call quietly does nothing.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 输入框获得焦点并弹出软键盘
     */
    public static void showSoftInput(Context context, EditText editText) {
        // Focus comes first so the keyboard attaches to this field. SHOW_IMPLICIT marks the
        // request as not made explicitly by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
