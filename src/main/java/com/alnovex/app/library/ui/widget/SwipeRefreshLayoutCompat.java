package com.alnovex.app.library.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p>说明: 可关闭 move 事件拦截的 SwipeRefreshLayout</p>
 * With interception off, children keep their drags (for example horizontal lists inside the
 * content); pull to refresh then works through nested scrolling only.
 */
public class SwipeRefreshLayoutCompat extends SwipeRefreshLayout {
    private boolean interceptTouchMoveEvent = true;

    public SwipeRefreshLayoutCompat(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptTouchMoveEvent(boolean intercept) {
        this.interceptTouchMoveEvent = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!interceptTouchMoveEvent && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
