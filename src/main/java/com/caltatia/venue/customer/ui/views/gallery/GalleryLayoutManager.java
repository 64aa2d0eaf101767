/*
 * Lays out adapter items as one horizontal row, scrolls it sideways and shrinks each visible item
 * by its distance from the middle of the viewport. A layout pass first measures every item and
 * caches its rectangle in content coordinates, then fills the viewport. Each scroll step clamps
 * the distance, shifts children, updates scrollOffset and fills again, so the cached rectangles
 * must exist before any fill or scroll.
 */
package com.caltatia.venue.customer.ui.views.gallery;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 画廊效果的LayoutManager
 */


public class GalleryLayoutManager extends RecyclerView.LayoutManager {
    //保存所有的Item的上下左右的偏移量信息
    private SparseArray<Rect> itemRects = new SparseArray<>();

    //当前X方向滑动偏移量
    private int scrollOffset;
    //内容总宽度
    private int totalWidth;

    public GalleryLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Rectangles must be cached before fillVisibleItems reads them; the whole adapter is
        // measured on every layout pass.
        computeItemRects(recycler);
        fillVisibleItems(recycler,state);

    }

    /**
     * 计算每个Item放置的位置
     * @param recycler
     */
    private void computeItemRects(RecyclerView.Recycler recycler) {
        //在这个方法里计算每个Item的Rect并且保存下来方便后面使用
        totalWidth = (int)(getWidth() * 0.06);
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            //向水平方向平铺
            measureChildWithMargins(child, (int) (getWidth() * 0.13), 0);
            Rect decoratedBounds = new Rect();
            calculateItemDecorationsForChild(child, decoratedBounds);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            Rect rect = itemRects.get(i);
            if(rect == null) {
                rect = new Rect();
            }
            // Rectangles are in content coordinates after the leading gap: with width 1000 and
            // items 200 wide, item 0 spans 60 to 260 and item 1 spans 260 to 460.
            rect.set(totalWidth, 0, totalWidth + width, height);
            totalWidth += width;
            itemRects.put(i, rect);
        }
        // A trailing gap equal to the leading one closes the content, so totalWidth is both gaps
        // plus all item widths.
        totalWidth += (int)(getWidth() * 0.06);
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With fewer than two attached children the scroll is refused by reporting zero travel.
        if (getChildCount() < 2) {
            dx = 0;
            return dx;
        }
        int travel = dx;
        if (dx == 0) {
            return travel;
        }
        //这里对dx进行处理，不能让ContentView左右越界
        if (scrollOffset + dx < 0) {
            // Clamp scrollOffset to the range 0 to totalWidth minus width: at offset 30 a drag of
            // -50 travels only -30.
            travel = -scrollOffset;
        } else if (scrollOffset + dx > totalWidth - getWidth()) {
            travel = totalWidth - getWidth() - scrollOffset;
        }
        //平移容器内的item
        offsetChildrenHorizontal(-travel);
        //偏移量
        scrollOffset += travel;
        // Refill after updating scrollOffset so visibility and scale use the new position; the
        // returned travel is what the RecyclerView counts as consumed.
        fillVisibleItems(recycler, state);
        return travel;
    }

    /**
     * 填充并回收Item
     * @param recycler
     * @param state
     */
    private void fillVisibleItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //当前scroll offset状态下的显示区域
        if (getItemCount() == 0 || state.isPreLayout()) {
            return;
        }
        int displayWidth = getWidth();
        int displayHeight = getHeight();
        // All attached views are scrapped and only intersecting ones re-added, so each fill
        // rebuilds the attached set from the cache.
        detachAndScrapAttachedViews(recycler);
        Rect displayRect = new Rect(scrollOffset, 0, displayWidth + scrollOffset, displayHeight);
        //找到可以显示的item的position
        for(int i = 0; i < getItemCount(); i ++) {
            Rect itemRect = itemRects.get(i);
            if(Rect.intersects(displayRect, itemRect)) {
                View view = recycler.getViewForPosition(i);
                measureChildWithMargins(view, (int)(getWidth() * 0.13), 0);
                addView(view);
                itemRect = itemRects.get(i);
                //根据当前的滚动值来判断itemView显示的大小，越中间需要显示越大
                float delta = (float) (itemRect.left + getWidth() * 0.43 - getWidth() * 0.5 - scrollOffset);
                float fraction = (float) (Math.abs(delta / getScaleRange()) * 0.08);
                float curScale = 1.0f - fraction;
                view.setScaleX(curScale);
                view.setScaleY(curScale);
                layoutDecorated(view, itemRect.left - scrollOffset,
                        itemRect.top,
                        itemRect.right - scrollOffset,
                        itemRect.bottom);
            }
        }
    }

    private float getScaleRange() {
        // A delta equal to 87% of the width reduces the scale by exactly 0.08.
        return (float)(getWidth() * 0.87);
    }
}
