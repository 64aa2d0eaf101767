/*
 * Places every adapter item left to right and starts a new row when the next item would pass the
 * right padding. Every item is bound and laid out on each layout pass. With auto-measure on, a
 * wrap_content RecyclerView takes the height of all rows.
 */
package com.caltatia.venue.customer.ui.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的LayoutManager：item从左到右排列，一行放不下时换到下一行。不滚动，适合少量标签类item
 * 放在wrap_content的RecyclerView里。
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    public AutoLineFeedLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every view is scrapped and every position re-added on each pass, so the cost grows with
        // the item count.
        detachAndScrapAttachedViews(recycler);
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int fullWidth = width + lp.leftMargin + lp.rightMargin;
            // Wraps only when the row already holds an item, so an item wider than the row gets a
            // row to itself; e.g. maxRight 300, left 250 and fullWidth 80 moves it down.
            if (left > getPaddingLeft() && left + fullWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(view, left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + width, top + lp.topMargin + height);
            left += fullWidth;
            // Row height counts vertical margins, so the next row starts below the tallest margin
            // box.
            lineHeight = Math.max(lineHeight, height + lp.topMargin + lp.bottomMargin);
        }
    }
}
