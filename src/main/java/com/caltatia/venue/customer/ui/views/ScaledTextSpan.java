/*
 * Replaces a span of text with the same characters drawn at their own size in sp, centred
 * vertically on the line. Both measuring and drawing go through createPaint, so the width getSize
 * reports matches what draw paints.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;

public class ScaledTextSpan extends ReplacementSpan {

    private int textSize;
    private Context context;

    public ScaledTextSpan(int textSize, Context context) {
        super();
        this.textSize = textSize;
        this.context = context;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The fm argument is not updated here, so this method does not change the line's font
        // metrics.
        CharSequence word = text.subSequence(start, end);
        paint = createPaint(paint);
        int width;

        width = (int) paint.measureText(word.toString());

        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence word = text.subSequence(start, end);
        paint = createPaint(paint);

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Moves the baseline so the text's centre meets the line's centre. The text's centre is y
        // plus half of ascent plus descent, and the line's centre is half of top plus bottom. With
        // y 40, ascent -20, descent 6, top 0 and bottom 50: (80-14)/2 is 33, minus 25 gives 8, so
        // the text is drawn at baseline 32.
        int transY = y - ((y + y + fm.descent + fm.ascent) / 2 - (bottom + top) / 2);
        canvas.drawText(word.toString(), x, transY, paint);
    }

    private TextPaint createPaint(Paint paint) {
        // Copies the incoming paint, so the caller's paint keeps its own size.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(spToPx(textSize));
        return textPaint;
    }


    public float spToPx(float sp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // scaledDensity includes the user's font scale, so 14 sp at a scaled density of 2 gives 28
        // px.
        return sp * metrics.scaledDensity;
    }

}
