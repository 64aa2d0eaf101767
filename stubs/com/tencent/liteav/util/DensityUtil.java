// Stand-in for Tencent liteav's DensityUtil (com.tencent.liteav.util, unserved): dp to px conversion.
package com.tencent.liteav.util;

import android.content.Context;

public class DensityUtil {

    /**
     * Rounds to the nearest pixel: 227dp at density 2 gives 454.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
