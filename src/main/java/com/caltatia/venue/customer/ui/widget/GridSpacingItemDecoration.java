/*
 * Sets item offsets for vertical GridLayoutManager and StaggeredGridLayoutManager lists from three
 * spacings. horizontalSpacing is the grid's left margin; verticalSpacing is used for top, bottom
 * and right-edge gaps; innerSpacing is the gap between columns. Each spacing is a dimension
 * resource id or a raw pixel count, resolved once by its setter. getItemOffsets takes the position
 * and span count for the manager type, and applyOffsets sets offsets only when the vertical
 * spacing is positive.
 */
package com.caltatia.venue.customer.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.caltatia.venue.customer.App;
import com.alnovex.app.library.util.ResourceUtils;

/**
 * 网格间距
 *
 */

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * horizontal spacing
     */
    private int horizontalSpacing;

    /**
     * vertical spacing
     */
    private int verticalSpacing;

    /**
     * inter spacing
     */
    private int innerSpacing;

    /**
     * A single value sets the vertical spacing; horizontal and inner spacing stay 0.
     */
    public GridSpacingItemDecoration(int dimenRes) {
        this(0, dimenRes, 0);
    }


    /**
     * Sets vertical and inner spacing, with horizontal spacing 0.
     */
    public GridSpacingItemDecoration(int dimenRes, int innerRes) {
        this(0, dimenRes, innerRes);
    }

    /**
     * constructor
     */
    public GridSpacingItemDecoration(int hDimenRes, int vDimenRes, int innerRes) {
        setHorizontalSpacing(hDimenRes);
        setVerticalSpacing(vDimenRes);
        setInnerSpacing(innerRes);
    }

    /**
     * A value that is not a resource id is used as pixels, as in the other two setters.
     */
    public void setHorizontalSpacing(int hDimenRes) {
        if (ResourceUtils.isResource(App.getAppContext(), hDimenRes)) {
            this.horizontalSpacing = ResourceUtils.getDimensionPixelSize(App.getAppContext(), hDimenRes);
        } else {
            this.horizontalSpacing = hDimenRes;
        }
    }

    public void setVerticalSpacing(int vDimenRes) {
        if (ResourceUtils.isResource(App.getAppContext(), vDimenRes)) {
            this.verticalSpacing = ResourceUtils.getDimensionPixelSize(App.getAppContext(), vDimenRes);
        } else {
            this.verticalSpacing = vDimenRes;
        }
    }

    public void setInnerSpacing(int innerRes) {
        if (ResourceUtils.isResource(App.getAppContext(), innerRes)) {
            this.innerSpacing = ResourceUtils.getDimensionPixelSize(App.getAppContext(), innerRes);
        } else {
            this.innerSpacing = innerRes;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // The class comparisons match exactly, so subclasses of either manager get no offsets.
        if (layoutManager.getClass() == GridLayoutManager.class) {
            // The grid branch uses the layout position, while the staggered branch below uses the
            // adapter position.
            int position = parent.getChildLayoutPosition(view);
            int columns = ((GridLayoutManager) layoutManager).getSpanCount();
            int orientation = ((GridLayoutManager) layoutManager).getOrientation();

            if (orientation == GridLayoutManager.VERTICAL) {
                applyOffsets(columns, position, outRect);
            }

        } else if (layoutManager.getClass() == StaggeredGridLayoutManager.class) {
            int position = parent.getChildAdapterPosition(view);
            int columns = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                applyOffsets(columns, position, outRect);
            }
        }

    }

    /**
     * Example with 2 columns, horizontal 4, vertical 8 and inner 6: positions 0 and 1 get left 4,
     * top 8, right 8 and bottom 8; position 2 has 2 % 2 == 0 and gets left 4, right 8 and bottom
     * 8; position 3 gets right 6 and bottom 8. Offsets not set here stay at whatever value outRect
     * held before.
     */
    private void applyOffsets(int columns, int position, Rect outRect) {
        if (verticalSpacing > 0) {
            if (position < columns) {
                outRect.left = horizontalSpacing;
                outRect.top = verticalSpacing;
                outRect.right = verticalSpacing;
            } else if (position % columns == 0) {
                outRect.left = horizontalSpacing;
                outRect.right = verticalSpacing;
            } else if (position % columns != 0) {
                outRect.right = innerSpacing;
            } else {
                outRect.right = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        }
    }
}
