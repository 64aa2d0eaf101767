/*
 * Adds spacing around the cells of a vertical GridLayoutManager, while a set number of leading
 * items, the headers, get no spacing. The spacing is given as a dimension resource id or a raw
 * pixel count and is resolved once in setSpacing. getItemOffsets counts positions after the
 * headers, so the first grid row gets top spacing and the first column gets left spacing, and
 * every cell gets right and bottom spacing.
 */
package com.caltatia.venue.customer.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltatia.venue.customer.App;
import com.alnovex.app.library.util.ResourceUtils;

/**
 * 网格间距
 * 更简洁的间距实现
 *
 */

public class GridHeaderSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Spacing in pixels; a value of 0 or less leaves every offset untouched.
     */
    private int spacing;

    /**
     * Number of leading positions treated as headers; it stays 0 with the single-argument
     * constructor.
     */
    private int headerCount;

    /**
     * Context used to resolve the dimension; it is null except with the first constructor, and
     * then the app context is used instead.
     */
    private Context context;

    public GridHeaderSpacingDecoration(@NonNull Context context, int dimenRes, int headCount) {
        this.context = context;
        this.headerCount = headCount;
        setSpacing(dimenRes);
    }

    public GridHeaderSpacingDecoration(int dimenRes, int headCount) {
        this.headerCount = headCount;
        setSpacing(dimenRes);
    }

    public GridHeaderSpacingDecoration(int spacing) {
        setSpacing(spacing);
    }

    public void setSpacing(int dimenRes) {
        if (ResourceUtils.isResource(App.getAppContext(), dimenRes)) {
            // The resource check always uses the app context, while the lookup prefers the context
            // given to the constructor.
            this.spacing = ResourceUtils.getDimensionPixelSize(context != null ? context : App.getAppContext(), dimenRes);
        } else {
            // A value that is not a resource id is taken as pixels, not as dp.
            this.spacing = dimenRes;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The test matches the exact class, so a subclass of GridLayoutManager gets no offsets.
        if (layoutManager.getClass() == GridLayoutManager.class) {
            int columns = ((GridLayoutManager) layoutManager).getSpanCount();
            int orientation = ((GridLayoutManager) layoutManager).getOrientation();

            if (orientation == GridLayoutManager.VERTICAL) {
                if (spacing > 0) {

                    if (position < headerCount) {
                        // header
                        outRect.top = 0;
                        outRect.bottom = 0;
                        outRect.left = 0;
                        outRect.right = 0;

                    } else {
                        // Example with 1 header, 3 columns and spacing 8: position 1 gives p 0 and
                        // gets 8 on all four sides; position 2 gives p 1 and gets top, right and
                        // bottom but no left; position 4 gives p 3 and gets left, right and bottom
                        // but no top.
                        int p = position - headerCount;
                        if (p < columns) {
                            outRect.top = spacing;
                        }

                        if (p % columns == 0) {
                            outRect.left = spacing;
                        }

                        outRect.bottom = spacing;
                        outRect.right = spacing;
                    }
                }
            }

        }
    }
}
