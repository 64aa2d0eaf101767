// Stand-in for Tencent liteav's SharedPreferencesUtil (com.tencent.liteav.util, unserved): reads and writes values in one SharedPreferences file.
package com.tencent.liteav.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers that read and write booleans and strings in the private "share_data" preferences
 * file; writes use apply, so they are saved asynchronously.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
