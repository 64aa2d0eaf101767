/*
 * Adds horizontal offsets to grid or staggered-grid cells. The item in the first column gets a
 * 15dp outer gap on the left and a 5dp inner gap on the right, and items in every other column get
 * 5dp left and 15dp right. The column is taken as adapter position modulo span count, optionally
 * ignoring the first item, which then gets no side offsets.
 */
package com.caltatia.venue.customer.ui.multi;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.util.ResourceHelper;

/**
 * 列表项左右间隔
 */
public class MultiItemSpaceDecoration extends RecyclerView.ItemDecoration {
    /**
     * When true, adapter position 0 gets zero side offsets, and later positions are shifted down
     * by one before the column test.
     */
    private boolean skipFirst;
    private int edgeSpacing;
    private int innerSpacing;

    public MultiItemSpaceDecoration(boolean skipFirst) {
        this.skipFirst = skipFirst;
        // Both values are read once here as pixel sizes from the dp dimension resources.
        this.edgeSpacing = ResourceHelper.getResources().getDimensionPixelSize(R.dimen.dp_15);
        this.innerSpacing = ResourceHelper.getResources().getDimensionPixelSize(R.dimen.dp_5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = 0;
        int spanCount;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // A non-positive span count would divide by zero in the modulo below, so no offsets
            // are set.
            if (spanCount <= 0) return;

            position = parent.getChildAdapterPosition(view);
            if (skipFirst) {

                if (position == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                    return;
                }

                // Shifts positions so the item after the skipped one counts as column 0. With 2
                // spans, adapter position 3 becomes 2, and 2 % 2 == 0, so it gets 15dp left and
                // 5dp right.
                position--;

                //左右间隔不相等
                if (position % spanCount == 0) {

                    outRect.left = edgeSpacing;
                    outRect.right = innerSpacing;

                } else {
                    outRect.left = innerSpacing;
                    outRect.right = edgeSpacing;
                }

            } else {
                //左右间隔不相等
                if (position % spanCount == 0) {
                    outRect.left = edgeSpacing;
                    outRect.right = innerSpacing;
                } else {
                    outRect.left = innerSpacing;
                    outRect.right = edgeSpacing;
                }
            }

        } else {
            // Any layout manager that is not a GridLayoutManager is cast to a staggered grid here,
            // and skipFirst is not applied on this path.
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            position = parent.getChildAdapterPosition(view);

            //左右间隔不相等
            if (position % spanCount == 0) {
                outRect.left = edgeSpacing;
                outRect.right = innerSpacing;
            } else {
                outRect.left = innerSpacing;
                outRect.right = edgeSpacing;
            }
        }

    }
}
