// Stand-in for flexbox's FlexWrap (library not served).
package com.google.android.flexbox;

/**
 * Whether items start a new line when the current one is full.
 */
public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
