/*
 * Shrinks a TextView's compound drawables, once at construction, so that they fit optional maximum
 * width and height attributes while keeping each drawable's aspect ratio. The two limits are read
 * from the styleable array. If either limit is positive, scaleCompoundDrawables resizes the bounds
 * of each drawable present and sets all four back on the view. Drawables set after construction
 * are not rescaled here.
 */
package com.caltatia.venue.customer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.caltatia.venue.customer.AppResources;

/**
 * 这个控件的作用在于，可以限制其compound drawable的大小
 */
public class CompoundDrawableTextView extends TextView {


    /**
     * Width limit in pixels; it is -1 when the attribute is absent, and any value of 0 or less
     * means no limit.
     */
    private int maxDrawableWidth;
    /**
     * Height limit in pixels, with the same -1 default and the same rule that 0 or less means no
     * limit.
     */
    private int maxDrawableHeight;


    public CompoundDrawableTextView(Context context) {
        this(context, null);
    }

    public CompoundDrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CompoundDrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.CompoundDrawableTextView, defStyleAttr, 0);

        try {
            // Index 1 of the styleable array holds the width limit and index 0 holds the height
            // limit.
            maxDrawableWidth = a.getDimensionPixelSize(1, -1);
            maxDrawableHeight = a.getDimensionPixelSize(0, -1);
        } finally {
            a.recycle();
        }

        if (maxDrawableWidth > 0 || maxDrawableHeight > 0) {
            scaleCompoundDrawables();
        }

    }

    /**
     * Caps the width first and then the height, each time deriving the other side from the
     * height-to-width ratio, so both limits hold and the shape is kept. Example: 100x50 bounds
     * with a width limit of 40 and a height limit of 10 give a ratio of 0.5, then 40x20, then a
     * height of 10 and a width of 10 / 0.5 = 20, so 20x10. Only right and bottom move; left and
     * top stay put.
     */
    private void scaleCompoundDrawables() {
        // 对maxDrawableWidth和maxDrawableHeight的处理方法为：一，按照比例缩小
        Drawable[] drawables = getCompoundDrawables();

        for (Drawable drawable : drawables) {
            if (drawable != null) {
                Rect bounds = drawable.getBounds();

                // 按照等比例缩小,计算出drawable缩小比例
                float scaleRatio = (float) bounds.height() / (float) bounds.width();

                float targetWidth = bounds.width();
                float targetHeight = bounds.height();

                if (maxDrawableWidth > 0 && targetWidth > maxDrawableWidth) {
                    targetWidth = maxDrawableWidth;
                    targetHeight = targetWidth * scaleRatio;
                }


                if (maxDrawableHeight > 0 && targetHeight > maxDrawableHeight) {
                    targetHeight = maxDrawableHeight;
                    targetWidth = targetHeight / scaleRatio;
                }


                int width = Math.round(targetWidth);
                int height = Math.round(targetHeight);

                bounds.right = bounds.left + width;
                bounds.bottom = bounds.top + height;

                drawable.setBounds(bounds);
            }
        }

        // setCompoundDrawables uses each drawable's bounds as they are, so the rescaled sizes take
        // effect.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }


}
