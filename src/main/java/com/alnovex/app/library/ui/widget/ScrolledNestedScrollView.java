/*
 * Reports every scroll position change of a NestedScrollView to one listener of its own type,
 * after the base class has handled the change.
 */
package com.alnovex.app.library.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * <p>说明: 可监听滚动位置的 NestedScrollView</p>
 */
public class ScrolledNestedScrollView extends NestedScrollView {
    /**
     * Holds at most one listener; setting another replaces it, and null turns reporting off.
     */
    private OnScrollChangeListener onScrollChangeListener;

    public ScrolledNestedScrollView(Context context) {
        super(context);
    }

    public ScrolledNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrolledNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * It takes this class's own listener type, so it overloads the inherited setters with the same
     * name instead of replacing them.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class handles the change first, and the listener is then called with the same
        // values.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        /**
         * The new scroll offsets come first, then the previous ones, all in pixels.
         */
        void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
