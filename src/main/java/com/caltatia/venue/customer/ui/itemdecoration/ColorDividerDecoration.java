/*
 * Reserves a gap under every item in getItemOffsets and paints that gap in one color in onDraw, so
 * both methods must use the same height. onDraw runs before the items draw, so the bars sit
 * beneath them. It covers only the children currently laid out.
 */
package com.caltatia.venue.customer.ui.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的纯色分割线，画在每一项的下方
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    /**
     * 分割线高度，单位 px
     */
    private final int dividerHeight;

    public ColorDividerDecoration(Context context, int dividerHeight, @ColorRes int colorRes) {
        this.dividerHeight = dividerHeight;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including the last one. For example, a height of 2 adds 2 px
        // below each row.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The bar spans the list's inner width, between its left and right padding, not the
        // child's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts past the child's bottom margin. For example, bottom 100, margin 8 and height
            // 2 draw a bar from 108 to 110.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
