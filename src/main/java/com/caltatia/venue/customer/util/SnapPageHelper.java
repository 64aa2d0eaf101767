/*
 * Makes a RecyclerView snap to one item at a time and tells a listener which position it settled
 * on after each user drag. The isScrolling flag, shared across scroll callbacks, records that a
 * drag began, so scrolls that never pass through the dragging state produce no report.
 */
package com.caltatia.venue.customer.util;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;

public class SnapPageHelper {
    private boolean isScrolling;
    private OnSnapPageListener listener;

    /**
     * A null view is ignored. If the view already has an OnFlingListener, such as another snap
     * helper, attachToRecyclerView throws IllegalStateException.
     */
    public void attachTo(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        if (recyclerView != null) {
            final LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            if (isScrolling) {
                                // The snap view is the item the helper aligns to, and its layout
                                // position is reported as the page.
                                int currentItem = recyclerView.getChildLayoutPosition(snapHelper.findSnapView(recyclerView.getLayoutManager()));
                                // With zero or one item, or no listener, nothing is reported, but
                                // the flag is still cleared.
                                if (recyclerView.getAdapter().getItemCount() > 1 && listener != null) {
                                    listener.onPageSnapped(currentItem);
                                }
                                isScrolling = false;
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            isScrolling = true;
                            break;
                        // Settling after a fling is ignored, so the single report waits for the
                        // final idle state.
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    public void setListener(OnSnapPageListener listener) {
        this.listener = listener;
    }

    public interface OnSnapPageListener {
        void onPageSnapped(int newPosition);
    }
}
