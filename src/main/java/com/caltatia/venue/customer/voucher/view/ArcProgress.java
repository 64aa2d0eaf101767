/*
 * Draws a 270-degree arc: a light track and, over it, a red arc whose sweep is proportional to
 * progress. Both paints share a 3dp stroke with round caps. setProgress clamps the value and
 * invalidates the view, and onDraw fits the arc into the largest square that starts at the view's
 * top-left corner.
 */
package com.caltatia.venue.customer.voucher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 优惠券领取进度圆弧，进度为 0 到 100 的百分比
 */
public class ArcProgress extends View {

    /**
     * 圆弧从左下方开始，顺时针扫过 270 度到右下方
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private static final int MAX = 100;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Always within 0..100, because setProgress is the only writer.
     */
    private int progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3dp converted to pixels with the view's display density.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        initPaint(backgroundPaint, Color.parseColor("#ffd8d8"), strokeWidth);
        initPaint(progressPaint, Color.parseColor("#f21945"), strokeWidth);
    }

    private void initPaint(Paint paint, int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * 超出 0 到 100 的值按边界显示
     */
    public void setProgress(int progress) {
        // Clamps the value, e.g. 120 shows as 100 and -5 as 0, then requests a redraw.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 描边居中绘制，四周各留出半个描边宽度
        float inset = progressPaint.getStrokeWidth() / 2;
        // The arc uses the shorter side; in a view wider than it is tall, it sits at the left
        // rather than centered.
        float size = Math.min(getWidth(), getHeight());
        arcRect.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, backgroundPaint);
        // At 0 only the track is drawn.
        if (progress > 0) {
            // Float arithmetic through SWEEP_ANGLE: progress 40 gives 270 * 40 / 100 = 108
            // degrees.
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, progressPaint);
        }
    }
}
