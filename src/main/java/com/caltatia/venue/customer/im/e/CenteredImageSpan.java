/*
 * Places a drawable inside text so that it is vertically centred on the line. getSize reshapes the
 * line's font metrics so that the line height matches the drawable, and draw positions the
 * drawable midway between the line's top and bottom. An optional verticalOffset shifts the drawn
 * image upward by that many pixels.
 */
package com.caltatia.venue.customer.im.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    private int verticalOffset=0;
    /**
     * The offset is subtracted from the drawing Y, so positive values move the image up. The
     * resource constructor leaves it at 0.
     */
    public CenteredImageSpan(Drawable d, int offset) {
        super(d);
        verticalOffset = offset;
    }

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Splits the drawable height around a point a quarter font-height above centre. With a
            // 40 px drawable and 20 px font, centerY is 15 and the ascent becomes −25, giving a
            // line exactly 40 px tall.
            int centerY = drHeight / 2 - fontHeight / 4;

            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.top = fm.ascent;
            fm.bottom = centerY ;
            fm.descent = centerY ;
        }
        // The drawable's right bound is reported as the span's horizontal advance.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Drawable d = getDrawable();

        canvas.save();

        // Centres the drawable between the line's top and bottom. With top 0, bottom 60 and a
        // drawable bottom of 40, the shift is 10 before subtracting verticalOffset.
        int transY = (bottom - top - d.getBounds().bottom) / 2 + top-verticalOffset;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
