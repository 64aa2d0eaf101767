// Stand-in for flexbox's FlexDirection (library not served).
package com.google.android.flexbox;

/**
 * Direction of the main axis, along which items are placed before a line wraps.
 */
public final class FlexDirection {
    public static final int ROW = 0;
    public static final int COLUMN = 2;

    private FlexDirection() {
    }
}
