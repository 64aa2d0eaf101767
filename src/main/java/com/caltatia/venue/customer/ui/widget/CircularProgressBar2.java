/*
 * Draws a complete background ring and, on top of it, a vertically graded arc whose sweep shows
 * progress as a fraction of a maximum. The arc starts at the top and runs clockwise. Callers set
 * max, then set progress through setProgress or setProgressAnimated. Both go through
 * updateProgress, which clamps progress, turns it into an angle, and either stores it at once or
 * hands it to a ValueAnimator. Both paths write currentSweep and request a redraw, and onDraw
 * reads only that field, so the drawn arc follows the latest value written.
 */
package com.caltatia.venue.customer.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;

/**
 * 圆形渐变进度条，支持动画
 */
public final class CircularProgressBar2 extends View {

    /**
     * Current progress value, cut down to max by setMax and updateProgress.
     */
    private int progress;

    /**
     * Upper bound of progress, never stored negative by setMax; updateProgress divides progress by
     * this value to get the sweep fraction.
     */
    private int max;

    private Paint backgroundPaint;

    private Paint progressPaint;

    /**
     * Ring thickness in pixels, replaced by the first styleable attribute when present; also used
     * as the inset of the arc rectangle, so the stroke, which is centred on the path, stays inside
     * the view.
     */
    private float strokeWidth = 22;

    /**
     * Angle of a whole ring; progress equal to max maps to this full sweep, and the background is
     * always drawn with it.
     */
    private float sweepAngle = 360;

    /**
     * Sweep in degrees currently drawn for the progress arc, written by updateProgress or by the
     * animator and read only by onDraw.
     */
    private float currentSweep = 0;

    /**
     * Length in milliseconds of each animation; it is read when an animation is built, so a change
     * affects only the next one.
     */
    private int animatorDuration = 2000;

    /**
     * Animator kept so that a new animation can cancel the running one before both write
     * currentSweep.
     */
    private ValueAnimator sweepAnimator;

    /**
     * Canvas arc angles run clockwise from the three o'clock direction, so -90 starts both arcs at
     * the top of the circle.
     */
    private static final float START_ANGLE = -90;


    public CircularProgressBar2(Context context) {
        this(context, null);
    }

    public CircularProgressBar2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Index 0 of the styleable array is read as the stroke width, falling back to the 22-pixel
        // field default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.CircularProgressBar2);
        strokeWidth = typedArray.getDimension(0, strokeWidth);

        typedArray.recycle();

        // Stroke style with round caps and joins makes both paints draw outlined rings with
        // rounded ends; the background paint uses a flat colour while the progress paint gets a
        // gradient shader.
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.color_fbfbfb));
        backgroundPaint.setStrokeJoin(Paint.Join.ROUND);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);


        // The view has not been laid out yet, so this height is normally 0; onSizeChanged replaces
        // the shader once the real height is known.
        int height = getHeight();
        int startColor = getResources().getColor(R.color.color_ff6b89);
        int endColor = getResources().getColor(R.color.color_f21945);
        LinearGradient gradient = new LinearGradient(0, 0, 0, height, startColor, endColor,
                Shader.TileMode.CLAMP);
        progressPaint.setShader(gradient);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the gradient over the new height h, with the start colour at the top edge and
        // the end colour at the bottom; CLAMP keeps the end colours beyond that span.
        int startColor = getResources().getColor(R.color.color_ff6b89);
        int endColor = getResources().getColor(R.color.color_f21945);
        progressPaint.setShader(new LinearGradient(0, 0, 0, h, startColor, endColor,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The diameter follows the width alone and the height is not consulted; for example, width
        // 200 and stroke 22 give the rectangle 22,22 to 178,178.
        int size = getWidth() / 2;
        RectF rectF = new RectF(strokeWidth + 0, strokeWidth, size * 2 - strokeWidth, size * 2 - strokeWidth);
        canvas.drawArc(rectF, START_ANGLE, sweepAngle, false, backgroundPaint);
        // Nothing is drawn over the background until the sweep is positive.
        if (currentSweep > 0) {
            canvas.drawArc(rectF, START_ANGLE, currentSweep, false, progressPaint);
        }
    }

    /**
     * Cancels any earlier animation first, so only one animator writes currentSweep at a time;
     * each frame then stores the animated value and invalidates, which makes onDraw pick it up.
     */
    private void animateSweep(float start, float end) {
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        sweepAnimator = animator;
        animator.setDuration(animatorDuration);
        animator.setTarget(currentSweep);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentSweep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }


    public void setAnimatorDuration(int animatorDuration) {
        this.animatorDuration = animatorDuration;
    }

    /**
     * A negative max becomes 0 and an unchanged max is ignored; a smaller max also cuts down
     * progress. currentSweep is not recomputed here, so the redraw shows the old angle until
     * progress is set again.
     */
    public synchronized void setMax(int max) {

        if (max < 0) {
            max = 0;
        }
        if (max != this.max) {
            this.max = max;

            postInvalidate();

            if (this.progress > max) {
                this.progress = max;
            }
        }
    }

    private static final int DEFAULT_DURATION = 2000;

    /**
     * Set the progress to a specific value
     */
    public synchronized void setProgress(int progress) {
        // Sets the sweep at once, with no animation.
        updateProgress(progress, false, false);
    }

    /**
     * When animated is true, the arc always grows from 0 to the new sweep, not from the angle
     * currently drawn.
     */
    public void setProgressAnimated(int progress, boolean animated) {
        updateProgress(progress, false, animated);
    }


    /**
     * The fromUser flag is not read. Example: with max 200, progress 50 gives 50 / 200 * 360 = 90
     * degrees, a quarter ring; progress 250 is first cut to 200 and gives the full 360.
     */
    private synchronized void updateProgress(int progress, boolean fromUser, boolean animated) {
        this.progress = progress;

        if (this.progress >= max) {
            this.progress = this.max;
        }

        float finalSweep = (float) this.progress / (float) this.max * sweepAngle;

        if (animated) {
            animateSweep(0, finalSweep);
        } else {
            currentSweep = finalSweep;
            invalidate();
        }
    }

}
