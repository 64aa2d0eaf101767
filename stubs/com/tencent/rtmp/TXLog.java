// Stand-in for Tencent rtmp's TXLog (com.tencent.rtmp, unserved): writes to the Android log.
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
