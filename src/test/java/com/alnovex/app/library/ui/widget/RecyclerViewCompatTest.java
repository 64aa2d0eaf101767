/*
 * A Robolectric test that drives RecyclerViewCompat's load-more with 100 px rows in a 300 px tall
 * list and a page size of 5. It counts listener calls while the adapter grows from 4 to 10 to 15
 * rows and the list scrolls to the end or nudges up and down. Along the way it marks loading
 * finished and finally disables load more. The expected counts are 0 while the list holds less
 * than a page, one per page end reached, and no repeat from small scrolls at the same end.
 */
package com.alnovex.app.library.ui.widget;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Load more of the dialogs' and the exercise list's RecyclerViewCompat: once per page, none after the last.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewCompatTest {

    /** Rows of 100 px. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Mutable so the test can change the row count and then call notifyDataSetChanged.
         */
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            // At 100 px per row, three rows fill the 300 px list.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
    }

    private static void scrollToEnd(RecyclerView list) {
        // 10,000 px is past the end of any list here, and the following layout settles the scroll.
        list.scrollBy(0, 10_000);
        layOut(list);
    }

    @Test
    public void loadMoreFiresOncePerPageAndStopsAtTheEnd() {
        RecyclerViewCompat list = new RecyclerViewCompat(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        Rows rows = new Rows(4);
        list.setAdapter(rows);
        // The page size is 5, so 4 rows are less than a full page.
        list.setPageSize(5);
        AtomicInteger loads = new AtomicInteger();
        list.setOnLoadMoreListener(loads::incrementAndGet);
        layOut(list);

        // Fewer rows than a page: nothing more to load.
        scrollToEnd(list);
        // Four rows at the end trigger nothing.
        assertEquals(0, loads.get());

        rows.count = 10;
        rows.notifyDataSetChanged();
        list.scrollToPosition(0);
        layOut(list);
        // 100 px into ten rows is far from the end, so no load yet.
        list.scrollBy(0, 100);
        assertEquals(0, loads.get());
        scrollToEnd(list);
        // The first arrival at the end of ten rows triggers exactly one load.
        assertEquals(1, loads.get());
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        // Moving 50 px up and back down at the end does not fire again.
        assertEquals(1, loads.get());

        rows.count = 15;
        rows.notifyDataSetChanged();
        // After new rows arrive and setLoadMoreFinished(true) is called, reaching the new end
        // triggers the second load.
        list.setLoadMoreFinished(true);
        layOut(list);
        scrollToEnd(list);
        assertEquals(2, loads.get());

        list.disableLoadMore();
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        // After disableLoadMore, a nudge at the end changes nothing.
        assertEquals(2, loads.get());
    }
}
