/*
 * Gives a view a rounded background with a drop shadow built from a ShadowStyle. The drawable
 * shrinks its shape inside its bounds by the shadow radius and shifts it against the offset, so
 * the blurred, offset shadow lands in the margin left around the shape.
 */
package com.caltatia.venue.customer.ui.views.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 给View设置带阴影的圆角背景。背景四周缩进阴影半径加偏移量，阴影画在缩进的空白里。
 */
public final class ShadowHelper {

    private ShadowHelper() {
    }

    /**
     * Replaces the view's background. The shadow layer needs software drawing, so the view is
     * switched to a software layer.
     */
    public static void setShadow(View view, ShadowStyle.Builder builder) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, new ShadowDrawable(builder.build()));
    }

    private static final class ShadowDrawable extends Drawable {
        private final ShadowStyle style;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        ShadowDrawable(ShadowStyle style) {
            this.style = style;
            paint.setColor(style.bgColor);
            // With a shadow radius of zero no shadow layer is set, yet the shape is still shifted
            // by the offsets in onBoundsChange.
            if (style.shadowRadius > 0) {
                paint.setShadowLayer(style.shadowRadius, style.offsetX, style.offsetY, style.shadowColor);
            }
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Example: bounds 0,0 to 200,100 with shadow radius 10, offsetX 4 and offsetY 6 give a
            // shape from 6,4 to 186,84; its shadow, moved by 4,6 and blurred by 10, then reaches
            // 0,0 to 200,100, exactly the bounds.
            rect.set(bounds.left + style.shadowRadius - style.offsetX,
                    bounds.top + style.shadowRadius - style.offsetY,
                    bounds.right - style.shadowRadius - style.offsetX,
                    bounds.bottom - style.shadowRadius - style.offsetY);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(rect, style.shapeRadius, style.shapeRadius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported translucent because the rounded corners and the shadow margin leave
            // see-through pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
