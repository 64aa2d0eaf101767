/*
 * Draws an animated radar: four concentric white ring outlines plus a sweep-gradient disc that
 * turns around the center. A Handler-posted runnable increments the angle by one degree, rebuilds
 * the rotation matrix and invalidates every 30 ms. Attaching to a window restarts the runnable and
 * detaching removes it.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * @desc 科技雷达
 */

public class RadarView extends View {
    private Paint ringPaint;

    public RadarView(Context context) {
        super(context);
        init(context);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    private int width;
    private int height;

    /**
     * Every constructor calls init. Size comes from the whole display rather
     * than from the layout.
     */
    private void init(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
        ringPaint = new Paint();
        ringPaint.setColor(Color.WHITE);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        sweepPaint = new Paint();
        sweepPaint.setColor(Color.WHITE);
        sweepPaint.setAntiAlias(true);
        rotateMatrix = new Matrix();
        // Posted before the view is attached; onAttachedToWindow removes and re-posts it, so only
        // one chain keeps running.
        handler.post(rotateTask);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // The parent's result is replaced by the full display size, so wrap_content or fixed
        // layout sizes have no effect.
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first stops a second chain from starting, which would double the rotation
        // speed.
        handler.removeCallbacks(rotateTask);
        handler.post(rotateTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(rotateTask);
        super.onDetachedFromWindow();
    }

    private Paint sweepPaint;
    private Matrix rotateMatrix;
    /**
     * Grows by one per tick without wrapping; a rotation of 370 degrees draws the same as 10.
     */
    private int angle;
    private Handler handler = new Handler();
    private Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            // At one degree per 30 ms, a full turn takes about 10.8 s (360 × 30 ms).
            angle++;
            rotateMatrix=new Matrix();
            // A new matrix each tick holds an absolute rotation about the center instead of
            // stacking rotations.
            rotateMatrix.postRotate(angle,width/2,height/2);
            invalidate();
            handler.postDelayed(rotateTask,30);
        }
    };
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radii are fractions of the width; for 1080 px they are 216, 378, 540 and 864 px, so the
        // two outer rings reach past the side edges.
        canvas.drawCircle(width/2,height/2,width*2/10,ringPaint);
        canvas.drawCircle(width/2,height/2,width*7/20,ringPaint);
        canvas.drawCircle(width/2,height/2,width*5/10,ringPaint);
        canvas.drawCircle(width/2,height/2,width*8/10,ringPaint);
        // The gradient runs from color 0, fully transparent, at angle zero round to the parsed
        // color, which gives the fading wedge.
        SweepGradient sweepGradient = new SweepGradient(width/2,height/2,0, Color.parseColor("#46ffffff"));
        sweepPaint.setShader(sweepGradient);
        // Concatenated after the rings are drawn, so only the sweep disc rotates.
        canvas.concat(rotateMatrix);
        canvas.drawCircle(width/2,height/2,width*8/10,sweepPaint);
    }
}
