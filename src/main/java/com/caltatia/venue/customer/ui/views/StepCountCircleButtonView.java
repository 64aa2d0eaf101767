/*
 * Draws a filled circle and, while held, a ring arc that grows clockwise from the top. With a
 * LongPressListener, touch down calls startPress, which runs a ValueAnimator from 0 to 360 degrees
 * over PRESS_DURATION. Each update stores sweepAngle and redraws. Reaching 360 while still pressed
 * clears the state and reports completion. Lifting or cancelling goes through cancelPress.
 * isPressed is shared by the touch handler and the animator callback, so each press ends in
 * exactly one of completion or cancel.
 */
package com.caltatia.venue.customer.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 运动记录的圆形按钮。设置LongPressListener后需按住不放：按下时外圈开始走进度，走满一圈回调
 * onLongPressComplete，中途松手或cancelPress则进度清零并回调onPressCancel。未设置时是普通的点击按钮。
 */
public class StepCountCircleButtonView extends View {

    /**
     * How long the button must be held before the long press completes, in milliseconds.
     */
    private static final int PRESS_DURATION = 1500;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private LongPressListener longPressListener;
    private ValueAnimator pressAnimator;
    private float sweepAngle;
    private boolean isPressed;

    public StepCountCircleButtonView(Context context) {
        this(context, null);
    }

    public StepCountCircleButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepCountCircleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setColor(Color.parseColor("#F7525A"));
        ringPaint.setColor(Color.parseColor("#FFB1B4"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        setMinimumWidth((int) (80 * density));
        setMinimumHeight((int) (80 * density));
    }

    /**
     * Takes a LongPressListener, so this overloads rather than replaces
     * View.setOnLongClickListener; a null listener brings back normal View touch handling.
     */
    public void setOnLongClickListener(LongPressListener listener) {
        this.longPressListener = listener;
    }

    public boolean getIsPressed() {
        return isPressed;
    }

    /**
     * Stops a long press that is under way, as if the finger was lifted early.
     */
    public void cancelPress() {
        // After completion isPressed is already false, so the finger lift that follows does not
        // report a cancel.
        if (!isPressed) {
            return;
        }
        isPressed = false;
        if (pressAnimator != null) {
            pressAnimator.cancel();
        }
        sweepAngle = 0;
        invalidate();
        if (longPressListener != null) {
            longPressListener.onPressCancel();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the default View handling gives an ordinary click.
        if (longPressListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPress();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelPress();
                return true;
            // Other actions are consumed so the view keeps the gesture until up or cancel.
            default:
                return true;
        }
    }

    private void startPress() {
        isPressed = true;
        longPressListener.onPressStart();
        // A new animator is built for each press; the field only keeps the latest so cancelPress
        // can stop it.
        pressAnimator = ValueAnimator.ofFloat(0, 360);
        pressAnimator.setDuration(PRESS_DURATION);
        pressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                invalidate();
                // isPressed is cleared before the callback, so onLongPressComplete fires once per
                // press.
                if (isPressed && sweepAngle >= 360) {
                    isPressed = false;
                    sweepAngle = 0;
                    longPressListener.onLongPressComplete();
                }
            }
        });
        pressAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // With width 160 and stroke 8, the circle radius is 72 and the ring rect runs from 4 to
        // 156, keeping the whole stroke inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius - stroke, circlePaint);
        if (sweepAngle > 0) {
            ringRect.set(cx - radius + stroke / 2, cy - radius + stroke / 2, cx + radius - stroke / 2, cy + radius - stroke / 2);
            // -90 starts the arc at the top.
            canvas.drawArc(ringRect, -90, sweepAngle, false, ringPaint);
        }
    }

    public interface LongPressListener {
        void onPressStart();

        void onPressCancel();

        void onLongPressComplete();
    }
}
