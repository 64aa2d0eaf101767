// Stand-in for Tencent MTA's StatService (com.tencent.stat, unserved): statistics are not sent anywhere; events only go to the Android log.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {

    private static final String TAG = "MTA";

    /**
     * There is no statistics service to connect to, so starting succeeds without doing anything.
     */
    public static void startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        Log.d(TAG, "startStatService " + sdkVersion + ": no statistics service");
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.d(TAG, "event " + eventId + (properties == null ? "" : " " + properties));
    }
}
