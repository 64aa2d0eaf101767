/*
 * Draws a copy of the nearest header row of stickyType over the top of a RecyclerView, and pushes
 * it up as the next header row reaches it. attach adds at most one instance per list. Each draw
 * walks back from the first visible child to find the header position. It then binds that row into
 * one lazily created ViewHolder and draws it with a canvas offset. The bound position is cached
 * and only rebound on change; any adapter data change clears the cache so the next draw binds
 * again.
 */
package com.caltatia.venue.customer.ui.itemdecoration.stickyitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 没有StickyHeadContainer的列表用它悬浮标题：把当前标题行用适配器绑定到一个独立的ViewHolder，
 * 直接画在列表顶部，下一个标题顶上来时往上推。
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView.Adapter adapter;
    private final int stickyType;
    private RecyclerView.ViewHolder headerHolder;
    /**
     * -1 means nothing is bound; any adapter change sets it back to -1, so the next draw rebinds
     * even when the header position is the same as before.
     */
    private int headerPosition = -1;

    private StickyHeaderDecoration(RecyclerView.Adapter adapter, int stickyType) {
        this.adapter = adapter;
        this.stickyType = stickyType;
        // Registered once per decoration on the adapter it was given; every callback only clears
        // the cached position, because inserted, removed or changed rows may shift which data sits
        // at a position.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headerPosition = -1;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                headerPosition = -1;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                headerPosition = -1;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                headerPosition = -1;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                headerPosition = -1;
            }
        });
    }

    /**
     * 给列表加上stickyType行的悬浮。列表已有同类型的StickyItemDecoration(页面自己的悬浮容器)
     * 或已加过时不再添加。
     */
    public static void attach(RecyclerView recyclerView, RecyclerView.Adapter adapter, int stickyType) {
        // Any existing StickyHeaderDecoration blocks a second one whatever its type, while a
        // StickyItemDecoration only blocks it when its sticky type matches.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(i);
            if (decoration instanceof StickyHeaderDecoration
                    || (decoration instanceof StickyItemDecoration && ((StickyItemDecoration) decoration).getStickyType() == stickyType)) {
                return;
            }
        }
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter, stickyType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // Walks back from the first visible row to the nearest header, e.g. first visible 7 with
        // headers at 3 and 6 gives 6; a child with no adapter position (-1) skips the loop and
        // nothing is drawn.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (position >= 0 && adapter.getItemViewType(position) != stickyType) {
            position--;
        }
        if (position < 0) {
            return;
        }
        if (headerHolder == null) {
            // The one holder is reused for every header the list scrolls through.
            headerHolder = adapter.createViewHolder(parent, stickyType);
        }
        View header = headerHolder.itemView;
        if (position != headerPosition) {
            headerPosition = position;
            adapter.onBindViewHolder(headerHolder, position);
            // Exact width inside the list's horizontal padding and unspecified height, so the
            // header takes its natural height.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Laid out at the origin; the translate below moves it to the left padding.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }

        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            // Only a later header whose top is still below the list top can push; header height 40
            // with its top at 25 gives offset -15, at 60 gives min(0, 20) = 0.
            if (childPosition > position && adapter.getItemViewType(childPosition) == stickyType && child.getTop() > 0) {
                offset = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        // The translate is undone by restore so later drawing on the same canvas is not shifted.
        c.save();
        c.translate(parent.getPaddingLeft(), offset);
        header.draw(c);
        c.restore();
    }
}
