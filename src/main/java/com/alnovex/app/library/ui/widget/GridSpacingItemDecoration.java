package com.alnovex.app.library.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <p>说明: 网格间距, 带 Context 的构造形式</p>
 * The spacing rules live in the app's ui.widget.GridSpacingItemDecoration, which this delegates
 * to; that one resolves the dimension resources through the application context, so the context
 * given here is not needed.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final com.caltatia.venue.customer.ui.widget.GridSpacingItemDecoration delegate;

    public GridSpacingItemDecoration(Context context, int dimenRes) {
        delegate = new com.caltatia.venue.customer.ui.widget.GridSpacingItemDecoration(dimenRes);
    }

    public GridSpacingItemDecoration(Context context, int dimenRes, int innerRes) {
        delegate = new com.caltatia.venue.customer.ui.widget.GridSpacingItemDecoration(dimenRes, innerRes);
    }

    public GridSpacingItemDecoration(Context context, int hDimenRes, int vDimenRes, int innerRes) {
        delegate = new com.caltatia.venue.customer.ui.widget.GridSpacingItemDecoration(hDimenRes, vDimenRes, innerRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        delegate.getItemOffsets(outRect, view, parent, state);
    }
}
