/*
 * Clips the image's drawing to a rounded rectangle covering the whole view, with the corner radius
 * given in pixels; a radius of zero or less draws exactly as the base class does.
 */
package com.caltatia.venue.customer.ui.views.rc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆角ImageView：按setRadius设置的圆角（像素）裁剪绘制内容，圆角为0时与普通ImageView相同。
 */
public class RCImageView extends android.support.v7.widget.AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int radius;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        // The path and rect are reused across frames, so reset clears the previous frame's shape
        // before the current size is added.
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving and restoring to the returned count keeps the clip from applying to anything
        // drawn after onDraw.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
