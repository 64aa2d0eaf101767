/*
 * An RCImageView that always scales its image with CENTER_CROP, filling the view and cropping the
 * overflow while keeping the aspect ratio.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.caltatia.venue.customer.ui.views.rc.RCImageView;

/**
 * 描述：设置图片充满父容器，相当于Xml中的centerCrop
 *
 */

public class FixXYImageView extends RCImageView {

    public FixXYImageView(Context context) {
        this(context, null);
    }

    public FixXYImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixXYImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This is set after the super constructor, so it overrides any scale type applied from XML
        // during construction.
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
