/*
 * A blank view that keeps the width its parent measured and forces its measured height to the
 * status bar height reported by StatusBarUtil.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.caltatia.venue.customer.util.StatusBarUtil;

public class StatusView extends View {

    public StatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), StatusBarUtil.getStatusBarHeight(getContext()));
    }
}
