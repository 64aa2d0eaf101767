/*
 * Holds the fixed values a ShadowHelper drawable reads: two colours plus corner radius, shadow
 * blur and offsets in pixels. The Builder collects them with chained setters and build copies them
 * into a new style, so changing the builder afterwards leaves styles already built as they were.
 */
package com.caltatia.venue.customer.ui.views.shadow;

import android.graphics.Color;

/**
 * 阴影样式：背景色、阴影色、圆角、阴影半径和偏移（像素）。由Builder创建后交给ShadowHelper。
 */
public final class ShadowStyle {

    /**
     * Package-private so the drawable in ShadowHelper reads these directly without getters.
     */
    final int bgColor;
    final int shadowColor;
    final int shapeRadius;
    final int shadowRadius;
    final int offsetX;
    final int offsetY;

    private ShadowStyle(Builder builder) {
        bgColor = builder.bgColor;
        shadowColor = builder.shadowColor;
        shapeRadius = builder.shapeRadius;
        shadowRadius = builder.shadowRadius;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
    }

    public static final class Builder {
        /**
         * Unset sizes default to zero, meaning square corners, no shadow layer and no shift; the
         * background defaults to white.
         */
        private int bgColor = Color.WHITE;
        private int shadowColor = Color.parseColor("#1a000000");
        private int shapeRadius;
        private int shadowRadius;
        private int offsetX;
        private int offsetY;

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShapeRadius(int shapeRadius) {
            this.shapeRadius = shapeRadius;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ShadowStyle build() {
            return new ShadowStyle(this);
        }
    }
}
