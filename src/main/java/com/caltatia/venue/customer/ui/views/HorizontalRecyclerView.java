/*
 * A RecyclerView that decides on each move event whether its parent may intercept touches, keeping
 * horizontal drags for itself and releasing vertical ones to the parent.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalRecyclerView extends RecyclerView{
    public HorizontalRecyclerView(Context context) {
        super(context);

    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    int lastX = 0;
    int lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates are used, and each one is compared only with those of the
        // previous event.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // On touch down the parent is blocked at once, so the gesture starts with this
                // view.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // The direction comes only from the change since the previous event. A move of 5
                // px across and 3 px down counts as horizontal, and equal changes also count as
                // horizontal.
                if (Math.abs(deltaX) + 0>= Math.abs(deltaY) + 0) {
                    // 水平
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 垂直
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
            default:
                break;
        }

        // The parent request only changes interception; the event still goes through normal
        // RecyclerView dispatch.
        return super.dispatchTouchEvent(ev);
    }

}
