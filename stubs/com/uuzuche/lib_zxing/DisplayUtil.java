// Stand-in for lib_zxing's DisplayUtil (com.uuzuche.lib_zxing, unserved): dp to px conversion.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {

    /**
     * Rounds to the nearest pixel: 12dp at density 3 gives 36.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
