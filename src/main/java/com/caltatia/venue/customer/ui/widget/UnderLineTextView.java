/*
 * Draws a straight line under each laid-out line of a TextView's text before the text itself, so
 * the glyphs are painted over the line. The colour and thickness come from the styleable array,
 * with defaults of red and 2 dp. Both are held in a single Paint, and the setters update that
 * Paint and redraw.
 */
package com.caltatia.venue.customer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.caltatia.venue.customer.AppResources;

/**
 * 自定义underline textview
 *
 */

public class UnderLineTextView extends TextView {

    private Paint linePaint;
    /**
     * Reused on every draw as the output of getLineBounds, so no Rect is allocated per frame.
     */
    private Rect bounds;
    private int underLineColor;
    private float underlineWidth;

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    /**
     * Screen density, used only to turn the 2 dp default thickness into pixels.
     */
    private float density;

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        density = context.getResources().getDisplayMetrics().density;

        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.UnderlinedTextView, defStyleAttr, 0);

        // Index 0 of the styleable array holds the colour and index 2 holds the thickness.
        underLineColor = a.getColor(0, Color.RED);
        underlineWidth = a.getDimension(2, density * 2);

        a.recycle();

        bounds = new Rect();
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(underLineColor);
        linePaint.setStrokeWidth(underlineWidth);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        int count = getLineCount();
        Layout layout = getLayout();

        for (int i = 0 ; i < count ; ++i){
            // getLineBounds returns the baseline y of line i and fills bounds, which is not read
            // further.
            int baseline = getLineBounds(i, bounds);

            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);

            float startX = layout.getPrimaryHorizontal(lineStart);

            // The width of the line's first character stands in for the width of its last one.
            // Example: a line starting at x 0 with a first character 10 pixels wide and a last
            // character starting at 48 gives a line from 0 to 58.
            float oneWidth = layout.getPrimaryHorizontal(lineStart + 1 ) - startX;

            float endX = layout.getPrimaryHorizontal(lineEnd - 1 ) + oneWidth;

            // The line's centre sits underlineWidth below the baseline; at 2 dp on density 3 it is
            // 6 pixels thick and covers 3 to 9 pixels below the baseline.
            canvas.drawLine(startX , baseline + underlineWidth , endX , baseline + underlineWidth , linePaint);
        }

        // Calling super after the lines puts the text on top of them.
        super.onDraw(canvas);
    }


    public int getUnderLineColor() {
        return underLineColor;
    }

    /**
     * Updates the shared Paint as well as the field, then invalidates so the new colour is drawn.
     */
    public void setUnderLineColor(int underLineColor) {
        this.underLineColor = underLineColor;
        linePaint.setColor(underLineColor);
        invalidate();
    }

    public float getUnderlineWidth() {
        return underlineWidth;
    }

    /**
     * Changes the stroke thickness and, through onDraw, the distance of the line below the
     * baseline.
     */
    public void setUnderlineWidth(float underlineWidth) {
        this.underlineWidth = underlineWidth;
        linePaint.setStrokeWidth(underlineWidth);
        invalidate();
    }
}
