// Stand-in for flexbox's FlexboxLayoutManager (library not served).
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places items along the main axis (rows by default, columns with FlexDirection.COLUMN) and, with
 * FlexWrap.WRAP, starts a new line when an item does not fit. The lines scroll across the main
 * axis. All items are laid out at once, which suits the short lists it is used for.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int scrollOffset;
    private int contentExtent;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    private boolean isRow() {
        // Every direction other than FlexDirection.COLUMN is treated as a row, so COLUMN_REVERSE
        // lays out as rows and the reverse directions place items forward, unlike flexbox, which
        // reverses the main axis.
        return flexDirection != FlexDirection.COLUMN;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Gives plain RecyclerView.LayoutParams, unlike flexbox, whose default is its own
        // FlexboxLayoutManager.LayoutParams that carry each item's flex attributes.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int lineLimit = isRow() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        boolean wrap = flexWrap != FlexWrap.NOWRAP && lineLimit > 0;
        int main = 0;
        int cross = 0;
        int lineCross = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            int itemMain = isRow() ? width : height;
            if (wrap && main > 0 && main + itemMain > lineLimit) {
                cross += lineCross;
                main = 0;
                lineCross = 0;
            }
            int left = getPaddingLeft() + (isRow() ? main : cross);
            int top = getPaddingTop() + (isRow() ? cross : main);
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            main += itemMain;
            lineCross = Math.max(lineCross, isRow() ? height : width);
        }
        contentExtent = cross + lineCross;
        int offset = Math.max(0, Math.min(scrollOffset, contentExtent - visibleCross()));
        scrollOffset = 0;
        scrollBy(offset);
    }

    private int visibleCross() {
        return isRow() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int scrollBy(int delta) {
        int max = Math.max(0, contentExtent - visibleCross());
        int target = Math.max(0, Math.min(scrollOffset + delta, max));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        if (isRow()) {
            offsetChildrenVertical(-consumed);
        } else {
            offsetChildrenHorizontal(-consumed);
        }
        return consumed;
    }

    @Override
    public boolean canScrollVertically() {
        return isRow();
    }

    @Override
    public boolean canScrollHorizontally() {
        return !isRow();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return isRow() ? scrollBy(dy) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return isRow() ? 0 : scrollBy(dx);
    }
}
