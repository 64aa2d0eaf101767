/*
 * Draws a solid coloured divider of fixed height under RecyclerView items by reserving that height
 * as each item's bottom offset and painting it into the gap. The height and insets are given
 * either as resource ids or as plain dp numbers, and each is resolved to pixels through the app
 * context when it is set. onDraw spans the divider from the left inset to the parent width minus
 * the right inset, and it can leave out the divider of the last child.
 */
package com.caltatia.venue.customer.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltatia.venue.customer.App;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.ResourceUtils;

/**
 * recyclerview的分割线实现
 * <p>
 * 使用方法：
 * 直接设置给 recyclerview.addItemDecoration(<default_divider_decoration>);即可。
 * 注意：分割线的绘制范围，与recyclerview的宽度一致（不是与adapter的宽度一致）
 *
 */

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 左边缩进
     */
    private int leftInset;

    /**
     * 右边缩进
     */
    private int rightInset;

    /**
     * 画笔
     */
    private Paint dividerPaint = new Paint();

    /**
     * 分割线高度
     */
    private float dividerHeight;

    /**
     * 是否隐藏最后一个divider
     */
    private boolean hideLastDivider;

    /**
     * 构造函数
     *
     * @param heightResId 高度resId
     * @param colorResId  颜色resId
     */
    public DividerItemDecoration(int heightResId, @ColorRes int colorResId) {
        // Defaults to no inset, with the last divider hidden.
        this(heightResId, colorResId, 0);
    }

    public DividerItemDecoration(int heightResId, @ColorRes int colorResId, int insetResId) {
        this(heightResId, colorResId, insetResId, true);
    }

    public DividerItemDecoration(int heightResId, @ColorRes int colorResId, int insetResId, boolean hideLastDivider) {


        dividerPaint.setColor(ResourceUtils.getColor(App.getAppContext(), colorResId));

        // 资源id取资源尺寸，否则按dp换算
        if (ResourceUtils.isResource(App.getAppContext(), heightResId)) {
            dividerHeight = ResourceUtils.getDimensionPixelSize(App.getAppContext(), heightResId);
        } else {
            dividerHeight = ScreenUtils.dp2px(App.getAppContext(), heightResId);
        }


        // An inset of 0 or less leaves both insets at 0; a positive value is applied to both sides
        // alike.
        if (insetResId > 0) {
            setLeftInset(insetResId);
            setRightInset(insetResId);
        }

        this.hideLastDivider = hideLastDivider;
    }

    /**
     * Accepts either a dimension resource id or a dp count, resolved the same way as the divider
     * height.
     */
    public void setLeftInset(int leftInset) {
        if (ResourceUtils.isResource(App.getAppContext(), leftInset)) {
            this.leftInset = ResourceUtils.getDimensionPixelSize(App.getAppContext(), leftInset);
        } else {
            this.leftInset = ScreenUtils.dp2px(App.getAppContext(), leftInset);
        }
    }

    /**
     * Same resolution as setLeftInset, applied to the right side.
     */
    public void setRightInset(int rightInset) {
        if (ResourceUtils.isResource(App.getAppContext(), rightInset)) {
            this.rightInset = ResourceUtils.getDimensionPixelSize(App.getAppContext(), rightInset);
        } else {
            this.rightInset = ScreenUtils.dp2px(App.getAppContext(), rightInset);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the bottom gap, including the last one, so when hideLastDivider is set a
        // blank gap still remains below the last item.
        super.getItemOffsets(outRect, view, parent, state);

        // 这个只能够设置Offset。是不可能实时获取child view position的。这个到ondraw中计算绘制
        outRect.bottom = (int) dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {


        // getChildCount counts only the children currently laid out, so the child treated as last
        // is the last one on screen, not necessarily the last adapter item.
        final int childCount = parent.getChildCount();

        final int left;
        final int right;

        left = leftInset;
        // Insets are measured from the RecyclerView's own edges, not from its padding.
        right = parent.getWidth() - rightInset;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);


            if (hideLastDivider) {
                if (i == childCount - 1) {
                    break;
                }
            }

            // Top and bottom both start at the child's bottom edge, so the rectangle is exactly
            // dividerHeight tall and fills the gap reserved in getItemOffsets.
            final float top = child.getBottom();
            final float bottom = child.getBottom();

            c.drawRect(left, top, right, bottom + dividerHeight, dividerPaint);
        }
    }

}
