/*
 * Measures a RecyclerView tall enough for all its items, so inside a scrolling parent it shows
 * everything and has nothing to scroll.
 */
package com.alnovex.app.library.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * <p>说明: 嵌套在列表 item 中使用的 RecyclerView, 高度按全部内容测量, 自身不滚动</p>
 */
public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two bits are
        // the mode, so AT_MOST lets the content take its full height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
