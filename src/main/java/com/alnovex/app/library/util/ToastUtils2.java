/*
 * Shows short toasts through the application context, and returns silently when the context is
 * null or the text is empty.
 */
package com.alnovex.app.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间Toast提示,空文字不提示
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(Context context, CharSequence text) {
        if (context == null || StringUtils2.isEmpty(text))
            return;
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int stringRes) {
        if (context == null)
            return;
        // Resolves the resource and then reuses the text overload, so an empty string resource is
        // skipped too.
        show(context, context.getString(stringRes));
    }
}
