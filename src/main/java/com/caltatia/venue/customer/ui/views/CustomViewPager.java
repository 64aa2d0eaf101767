/*
 * `ViewPager` whose swipe paging is turned off until `setScanScroll(true)` is called.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private boolean scanScrollEnabled = false;//是否可以扫动

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScrollEnabled) {
        this.scanScrollEnabled = scanScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, the short-circuit skips the superclass and returns false, so the pager
        // neither intercepts nor consumes touches and its children still receive them.
        return scanScrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scanScrollEnabled && super.onTouchEvent(event);
    }

}
