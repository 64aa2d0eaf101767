/*
 * Builds commonly used Intents.
 */
package com.alnovex.app.library.util;

import android.content.Intent;
import android.net.Uri;

/**
 * 常用Intent
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * 打开拨号界面(无需拨打电话权限)
     */
    public static Intent getCallIntent(String phone) {
        // The phone string is appended after "tel:" as given; the caller still has to start the
        // intent.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }
}
