/*
 * Adds horizontal item offsets in a RecyclerView laid out as two columns: the first adapter item
 * gets none, even layout positions get a dp_5 left inset, and odd positions get the caller's
 * spacing on the left. Every branch sets the right offset to zero.
 */
package com.caltatia.venue.customer.ui.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ResourceUtils;

/**
 * <p> 列表间隔
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;//间隔

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;//设置两个Item间隔距离

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


            // Position 0 is tested first, so it gets no inset even though 0 is even. Position 1
            // then gets spacing, and position 2 gets the dp_5 size.
            if(parent.getChildAdapterPosition(view) == 0){
                outRect.left = 0;
                outRect.right = 0;
            }else if ((parent.getChildLayoutPosition(view) % 2 == 0)) {//分两列设置左边间隔
                outRect.left = ResourceUtils.getDimensionPixelSize(parent.getContext(),R.dimen.dp_5);
                outRect.right = 0;
            } else {
                outRect.left = spacing;
                outRect.right = 0;
            }
    }
}
