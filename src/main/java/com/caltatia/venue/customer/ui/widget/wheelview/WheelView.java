/*
 * Draws a vertical picker of five rows with the selected row between two divider lines.
 * onTouchEvent feeds finger movement into scrollBy, which moves scrollOffset and steps currentItem
 * each time the offset passes half a row; on release snapToItem animates the offset back to zero
 * and then reports currentItem to the listener. onDraw paints only from currentItem and
 * scrollOffset, so each change to them ends with invalidate. With cyclic set, indexes wrap past
 * either end; otherwise the wheel stops at the first and last item.
 */
package com.caltatia.venue.customer.ui.widget.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖向滚轮选择器：显示 5 行，中间一行为选中项。手指拖动逐行滚动，松手后吸附到最近一行并回调选中
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic = true;
    private WheelItemSelectedListener listener;

    private Paint textPaint;
    private Paint selectedPaint;
    private Paint linePaint;
    private float itemHeight;
    /**
     * 拖动中相对选中行的像素偏移，正数表示内容下移
     */
    private float scrollOffset;
    private float lastY;
    private ValueAnimator snapAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(Color.parseColor("#a8a8a8"));

        // The selected paint copies the normal one, keeping centre alignment and anti-aliasing,
        // then gets larger, darker text.
        selectedPaint = new Paint(textPaint);
        selectedPaint.setTextSize(18 * density);
        selectedPaint.setColor(Color.parseColor("#2a2a2a"));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        linePaint.setStrokeWidth(density);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        // Layout is requested again because the measured width depends on the adapter's maximum
        // length.
        requestLayout();
        invalidate();
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * 超出范围时取最近的一端
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Example: with 10 items, 12 becomes 9 and -3 becomes 0. The listener is not called here.
        currentItem = Math.max(0, Math.min(index, count - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(WheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = adapter == null ? 0 : adapter.getMaximumLength();
        // One selected-size text box per character plus two spare: at density 2 the selected text
        // is 36 px, so a length of 4 gives 216 px plus padding, and five 80 px rows give 400 px
        // plus padding.
        int width = (int) (selectedPaint.getTextSize() * (length + 2)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        // half is 3, so seven rows from -3 to 3 are drawn, one beyond each visible edge, so rows
        // sliding in during a drag are already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // The double modulo keeps the index non-negative: with 5 items, -2 becomes 3.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            Paint paint = i == 0 ? selectedPaint : textPaint;
            // ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItem(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no items lets the touch go to other views.
        if (getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) {
                    // Cancelling an animator also runs its end listener, so an interrupted snap
                    // still zeroes the offset and reports currentItem before the new drag starts.
                    snapAnimator.cancel();
                }
                lastY = event.getY();
                // Keeps parent containers from taking over the vertical drag until the finger
                // lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                snapToItem();
                return true;
            default:
                return true;
        }
    }

    /**
     * Moving down by more than half a row selects the previous item, moving up the next. A
     * non-cyclic wheel stops at its first and last item.
     */
    private void scrollBy(float dy) {
        int count = getItemsCount();
        scrollOffset += dy;
        // Example with 80 px rows: offset 0 plus a drag of 130 gives 130, past 40, so currentItem
        // steps back one and the offset becomes 50, then back again to -30. In cyclic mode item 0
        // steps to the last item.
        while (scrollOffset > itemHeight / 2) {
            if (!cyclic && currentItem == 0) {
                // At the first item the offset is capped at half a row, so the wheel cannot be
                // pulled further down.
                scrollOffset = Math.min(scrollOffset, itemHeight / 2);
                break;
            }
            currentItem = (currentItem - 1 + count) % count;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2) {
            if (!cyclic && currentItem == count - 1) {
                scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
                break;
            }
            currentItem = (currentItem + 1) % count;
            scrollOffset += itemHeight;
        }
        invalidate();
    }

    private void snapToItem() {
        // Each release builds a new animator that runs the offset from where the drag left it to
        // zero in 150 ms.
        snapAnimator = ValueAnimator.ofFloat(scrollOffset, 0);
        snapAnimator.setDuration(150);
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrollOffset = 0;
                invalidate();
                if (listener != null) {
                    // Called after every snap, even when the drag ended on the item it started
                    // from.
                    listener.onItemSelected(currentItem);
                }
            }
        });
        snapAnimator.start();
    }
}
