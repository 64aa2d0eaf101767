/*
 * Lays out nine-patch drawables stretched to fill the view, while keeping the caller's scale type
 * for every other drawable.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/*
自定义类 显示NinePatchDrawable时 临时按FIT_XY设置边框
 */
public class NinePatchImageView extends android.support.v7.widget.AppCompatImageView {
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
    protected boolean setFrame(int l, int t, int r, int b) {
        // The saved type is restored right after super.setFrame, so FIT_XY lasts only for this
        // frame computation and getScaleType still reports the caller's choice.
        ScaleType old=getScaleType();
        if (getDrawable() instanceof NinePatchDrawable) {
            setScaleType(ScaleType.FIT_XY);
        }
        boolean ret = super.setFrame(l, t, r, b);
        setScaleType(old);
        return ret;
    }
}
