/*
 * Keeps a StickyHeadContainer in step with the list on every draw. It finds the nearest stickyType
 * row at or above the first visible child and reports it through StickyHeadListener onShow. When
 * there is none it calls onHide. After onShow it passes the container a negative offset while the
 * next header row is closer to the top than the container child's height. Nothing happens until a
 * listener is set.
 */
package com.caltatia.venue.customer.ui.itemdecoration.stickyitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 让列表中stickyType类型的行悬浮在顶部：每次绘制时找出第一个可见项所属的标题，交给
 * StickyHeadListener显示；下一个标题接近顶部时把StickyHeadContainer里的标题往上推。
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer container;
    private final int stickyType;
    private StickyHeadListener stickyHeadListener;

    public StickyItemDecoration(StickyHeadContainer container, int stickyType) {
        this.container = container;
        this.stickyType = stickyType;
    }

    public void setStickyHeadListener(StickyHeadListener stickyHeadListener) {
        this.stickyHeadListener = stickyHeadListener;
    }

    public int getStickyType() {
        return stickyType;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without a listener the container is not scrolled either, so the listener must be set
        // before the list draws for the header to move.
        if (adapter == null || parent.getChildCount() == 0 || stickyHeadListener == null) {
            return;
        }
        // A first child with no adapter position (-1) makes findStickyPosition return -1, which
        // hides the header.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int stickyPosition = findStickyPosition(adapter, firstPosition);
        if (stickyPosition < 0) {
            stickyHeadListener.onHide();
            return;
        }
        stickyHeadListener.onShow(stickyPosition);

        // The next title below the top pushes the floating one up as it comes within its height.
        int offset = 0;
        int headHeight = container.getChildHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // With headHeight 50, a next title at top 30 gives offset -20; at top 80 the offset
            // stays 0 and the loop still stops at that first later title.
            if (position > stickyPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == stickyType && child.getTop() > 0) {
                if (child.getTop() < headHeight) {
                    offset = child.getTop() - headHeight;
                }
                break;
            }
        }
        // Called on every draw, so an offset of 0 puts the header back once the next title moves
        // away.
        container.scrollChild(offset);
    }

    /**
     * 从position向前找最近的标题位置，没有时返回-1
     */
    private int findStickyPosition(RecyclerView.Adapter adapter, int position) {
        // A negative start position skips the loop and yields -1.
        for (int i = position; i >= 0; i--) {
            if (adapter.getItemViewType(i) == stickyType) {
                return i;
            }
        }
        return -1;
    }
}
