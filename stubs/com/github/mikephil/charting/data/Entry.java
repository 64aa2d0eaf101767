// Stand-in for MPAndroidChart's Entry (library not served).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * One point of a line; the icon is kept but this chart does not draw it.
 */
public class Entry {
    private final float x;
    private final float y;
    private final Drawable icon;

    public Entry(float x, float y, Drawable icon) {
        this.x = x;
        this.y = y;
        this.icon = icon;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return icon;
    }
}
