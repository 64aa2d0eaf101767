/*
 * Builds a GradientDrawable background in code from a shape constant, a fill color, an optional
 * stroke color and a corner radius in dp. Callers get an instance from builder(), chain the
 * setters and finish with build(). The setters only store fields. Nothing is applied to a drawable
 * until build(), which reads the system display density to turn the stroke width and radius into
 * pixels.
 */
package com.caltatia.venue.customer.util;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成纯色/描边/圆角背景
 */
public final class ShapeDrawableBuilder {
    private int shape = GradientDrawable.RECTANGLE;
    /**
     * Left unset this stays 0, which as an ARGB color is fully transparent, so the shape has no
     * visible fill.
     */
    private int solidColor;
    private int strokeColor;
    /**
     * Only setStrokeColor sets this, so build() draws a stroke only after a stroke color was
     * given, whatever that color is.
     */
    private boolean hasStroke;
    private float cornerRadiusDp;

    private ShapeDrawableBuilder() {
    }

    public static ShapeDrawableBuilder builder() {
        return new ShapeDrawableBuilder();
    }

    /**
     * @param shape GradientDrawable的形状常量(RECTANGLE 0, OVAL 1, LINE 2, RING 3)
     */
    public ShapeDrawableBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    /**
     * 1dp宽的描边
     */
    public ShapeDrawableBuilder setStrokeColor(int color) {
        this.strokeColor = color;
        this.hasStroke = true;
        return this;
    }

    /**
     * @param radiusDp 圆角半径(dp)
     */
    public ShapeDrawableBuilder setCornerRadius(float radiusDp) {
        this.cornerRadiusDp = radiusDp;
        return this;
    }

    public GradientDrawable build() {
        // Resources.getSystem() gives the device's screen density without needing any Context.
        float density = Resources.getSystem().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(solidColor);
        if (hasStroke) {
            // The stroke is one dp rounded to whole pixels and never thinner than 1 px; at density
            // 2.75 it is 3 px.
            drawable.setStroke(Math.max(1, Math.round(density)), strokeColor);
        }
        // The dp radius becomes pixels here, e.g. 4dp at density 3.0 gives 12 px.
        drawable.setCornerRadius(cornerRadiusDp * density);
        return drawable;
    }
}
