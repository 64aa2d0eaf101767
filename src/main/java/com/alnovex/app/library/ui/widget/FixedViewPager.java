/*
 * Keeps a ViewPager from crashing when a multi-touch event makes it throw
 * IllegalArgumentException.
 */
package com.alnovex.app.library.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p>说明: 忽略多点触控 "pointerIndex out of range" 异常的 ViewPager (用于可缩放图片浏览)</p>
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // An IllegalArgumentException from the pager's touch handling ends in false, meaning
            // the event is not intercepted.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Here false means the event is not consumed, so this gesture is dropped rather than
            // crashing.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
