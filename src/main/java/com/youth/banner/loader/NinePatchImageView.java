/*
 * An ImageView that stretches nine-patch drawables to fill its frame but keeps the configured
 * scale type for every other drawable.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NinePatchImageView extends ImageView {

    public NinePatchImageView(Context context) {
        super(context);
    }

    public NinePatchImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NinePatchImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // nine-patch drawables are stretched to the frame, then the original scale type is restored
        ScaleType oldScaleType = getScaleType();
        if (getDrawable() instanceof NinePatchDrawable) {
            setScaleType(ScaleType.FIT_XY);
        }
        // The scale type in effect while super.setFrame runs decides how the drawable is fitted to
        // the new frame.
        boolean result = super.setFrame(left, top, right, bottom);
        // This runs for every drawable; for non-nine-patch drawables it sets back the same value.
        setScaleType(oldScaleType);
        return result;
    }
}
