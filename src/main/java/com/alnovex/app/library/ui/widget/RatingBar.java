/*
 * Draws five read-only stars whose filled share follows a rating from 0 to 5. Sizes come from dp
 * at construction, onMeasure asks for five stars plus spacing and padding, and onDraw builds each
 * star path, draws it empty, then redraws it clipped to its filled width.
 */
package com.alnovex.app.library.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>说明: 只读的星级评分视图, 五颗星, 按分数填充 (可填充半颗等小数部分)</p>
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = Color.parseColor("#FFB400");
    private static final int EMPTY_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Star size and spacing are fixed pixel values derived from dp once in the constructor.
     */
    private final int starSize;
    private final int starSpacing;
    private float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, for example 14 dp at density 2.625 gives 36.75 +
        // 0.5, truncated to 37.
        starSize = (int) (14 * density + 0.5f);
        starSpacing = (int) (3 * density + 0.5f);
    }

    /**
     * The score is clamped to 0..5.
     */
    public void setRating(float rating) {
        // For example, 7 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public void setRating(double rating) {
        setRating((float) rating);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2, stars are 28 px and gaps 6 px, so 5 * 28 + 4 * 6 = 164 px plus horizontal
        // padding.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        // resolveSize honors an exact or smaller size from the parent.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each star's left edge is one star plus one gap past the previous one.
            float x = left + i * (starSize + starSpacing);
            buildStar(x, top);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // The filled part of this star: whole below the integer part, a fraction at it.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the filled color to the left fill share of the star square.
                canvas.clipRect(x, top, x + starSize * fill, top + starSize);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(starPath, paint);
                // Restoring drops the clip before the next star is drawn.
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star inscribed in the starSize square at (x, y), first point up.
     */
    private void buildStar(float x, float y) {
        float radius = starSize / 2f;
        // The inner points sit at 0.45 of the outer radius.
        float innerRadius = radius * 0.45f;
        float cx = x + radius;
        float cy = y + radius;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting at -90 degrees, so point 0 is straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            // Even points are tips on the outer radius, and odd points are notches on the inner
            // radius.
            float r = i % 2 == 0 ? radius : innerRadius;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}
