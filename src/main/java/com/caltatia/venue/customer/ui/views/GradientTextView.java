/*
 * A TextView whose text is drawn by hand as one line centered in the view, painted with a
 * horizontal two-color gradient across the view width.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class GradientTextView extends AppCompatTextView{

    private int viewWidth=0;
    private Paint textPaint;
    private Rect textBounds = new Rect();
    private LinearGradient gradient;

    public GradientTextView(Context context) {
        super(context);
        initPaint();
    }
    public GradientTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public GradientTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
    private void initPaint(){
        textPaint = getPaint();

    }
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the single drawText below appears; the paint shared
        // with the TextView keeps the shader afterwards.
        String text=this.getText().toString();
        viewWidth = this.getMeasuredWidth();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // A new gradient is built on each draw so that it follows the current measured width.
        gradient = new LinearGradient(0, 0, viewWidth, 0,
                new int[] { 0xff9999ff, 0xff66ccff },
                null, Shader.TileMode.REPEAT);
        textPaint.setShader(gradient);

        // The text is centered using its tight bounds; for a 200 px wide view and 80 px wide text,
        // x is 100 - 40 = 60.
        canvas.drawText(text, this.getMeasuredWidth()/2 - textBounds.width()/2 , getMeasuredHeight()/2 + textBounds.height()/2, textPaint);

    }
}
