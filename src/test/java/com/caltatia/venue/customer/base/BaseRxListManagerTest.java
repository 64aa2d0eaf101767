/*
 * Drives a list subclass through a first load, load-more, refreshes and failures, answering each
 * request by hand and checking the rows, the footer status, the state views and the page numbers
 * asked for. Manager builds a small view tree, records each requested page index in order and
 * keeps only the latest observer. The test answers that observer with onNext and onComplete, or
 * with onError. Rows and the page log build up across the whole test, so each step depends on the
 * state the one before left.
 */
package com.caltatia.venue.customer.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alnovex.app.library.network.ApiException;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The paging of the app's lists: which page each load asks for, what the rows and the state view then show.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRxListManagerTest {

    /** A list whose requests wait in {@link #pages} until the test answers them. */
    static class Manager extends BaseRxListManager<String> {
        /**
         * Page indexes in the order loadData was called; created on the first request, so it stays
         * null until a load starts.
         */
        List<Integer> pages;
        /**
         * Holds only the latest observer, since each request overwrites it, so every request must
         * be answered before the next one is made.
         */
        CallbackObserver<List<String>> pending;

        Manager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            // Nests the recycler in the progress frame and that in the swipe layout, with the
            // resource ids set so the inner views can be found by id.
            SwipeRefreshLayout root = new SwipeRefreshLayout(context);
            ProgressFrameLayout pfl = new ProgressFrameLayout(context);
            pfl.setId(R.id.progressframelayout);
            RecyclerView rv = new RecyclerView(context);
            rv.setId(R.id.rv);
            pfl.addView(rv);
            root.addView(pfl);
            return root;
        }

        @Override
        public BaseQuickAdapter<String, BaseViewHolder> createAdapter() {
            // Layout id 0 and an empty convert are enough here, because the tests read only data
            // sizes and view states, not row content.
            return new BaseQuickAdapter<String, BaseViewHolder>(0) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                }
            };
        }

        @Override
        public void loadData(int pageIndex, int pageSize, CallbackObserver<List<String>> observer) {
            if (pages == null) {
                pages = new ArrayList<>();
            }
            pages.add(pageIndex);
            pending = observer;
        }

        /**
         * Sends count copies of one string as a single successful page, then completes; the
         * asserts show that 20 rows leave load-more open and 5 end it.
         */
        void answer(int count) {
            // The copy into an ArrayList is needed because Collections.nCopies returns an
            // immutable list.
            pending.onNext(new ArrayList<>(Collections.nCopies(count, "row")));
            pending.onComplete();
        }
    }

    @Test
    public void pagesFollowOnUntilAShortPageAndFailuresAskAgain() {
        Manager list = new Manager(RuntimeEnvironment.getApplication());
        LoadMoreView footer = new SimpleLoadMoreView();
        list.getAdapter().setLoadMoreView(footer);
        ViewGroup pfl = list.getPfl();

        list.loadFirstPage();
        // Taken right after the first load starts: the progress frame's last child, which the
        // asserts treat as the error view.
        View errorView = pfl.getChildAt(pfl.getChildCount() - 1);
        list.pending.onError(new IOException("offline"));
        assertEquals(View.VISIBLE, errorView.getVisibility());
        // The retry button of the error view starts over from the first page.
        ((ViewGroup) errorView).getChildAt(2).performClick();
        // The retry requested page 0 again, which is why the page log begins 0, 0.
        list.answer(20);
        assertEquals(View.VISIBLE, list.rv.getVisibility());
        assertEquals(20, list.getData().size());
        assertEquals(LoadMoreView.STATUS_DEFAULT, footer.getLoadMoreStatus());

        // Asks for page 1; its failure sets the footer to STATUS_FAIL, and the next request asks
        // for page 1 again rather than page 2.
        list.onLoadMoreRequested();
        list.pending.onError(new IOException("offline"));
        assertEquals(LoadMoreView.STATUS_FAIL, footer.getLoadMoreStatus());
        list.onLoadMoreRequested();
        list.answer(20);
        // A refresh that fails keeps the rows, and load more goes on after them.
        list.onRefresh();
        list.pending.onError(new IOException("offline"));
        // The failed refresh logged page 0 but did not reset paging, so this request asks for page
        // 2.
        list.onLoadMoreRequested();
        list.answer(5);
        // 20 + 20 + 5 = 45 rows, and 5 rows, short of a 20-row page, sets STATUS_END.
        assertEquals(45, list.getData().size());
        assertEquals(LoadMoreView.STATUS_END, footer.getLoadMoreStatus());
        // Traced: 0 first load, 0 retry, 1 failed more, 1 retried more, 0 failed refresh, 2 last
        // more.
        assertEquals(Arrays.asList(0, 0, 1, 1, 0, 2), list.pages);

        // Pulling to refresh asks for the first page again and its rows replace the list.
        list.onRefresh();
        list.answer(3);
        // The 3 rows of the new first page replace all 45 rather than adding to them.
        assertEquals(3, list.getData().size());
        assertEquals(Arrays.asList(0, 0, 1, 1, 0, 2, 0), list.pages);

        list.onRefresh();
        list.answer(0);
        // An empty first page shows the child just before the error view and hides the recycler.
        assertEquals(View.VISIBLE, pfl.getChildAt(pfl.getChildCount() - 2).getVisibility());
        assertEquals(View.GONE, list.rv.getVisibility());
    }

    @Test
    public void aLaterPageAnsweredWithoutDataEndsLoadingAndKeepsTheRows() {
        Manager list = new Manager(RuntimeEnvironment.getApplication());
        LoadMoreView footer = new SimpleLoadMoreView();
        list.getAdapter().setLoadMoreView(footer);
        list.loadFirstPage();
        list.answer(20);

        // The server answers the second page with success but no data (code 3): the observer gets null.
        list.onLoadMoreRequested();
        // An ApiException with code 3 on a later page keeps the 20 rows and ends load-more instead
        // of setting STATUS_FAIL.
        list.pending.onError(new ApiException("data为null", 3, "0"));
        assertEquals(20, list.getData().size());
        assertEquals(LoadMoreView.STATUS_END, footer.getLoadMoreStatus());
    }
}
