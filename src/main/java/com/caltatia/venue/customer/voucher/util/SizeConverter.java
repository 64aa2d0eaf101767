/*
 * Converts dp to float pixels with TypedValue and the given Resources' density, unrounded; 8dp at
 * density 2.0 gives 16f.
 */
package com.caltatia.venue.customer.voucher.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 尺寸换算
 */
public final class SizeConverter {

    private SizeConverter() {
    }

    /**
     * dp转px
     */
    public static float toPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
