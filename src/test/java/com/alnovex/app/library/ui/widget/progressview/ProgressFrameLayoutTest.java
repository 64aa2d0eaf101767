/*
 * A Robolectric test of ProgressFrameLayout with two content children, one already GONE. It steps
 * through showLoading, showEmpty, showError, showMessage and showContent, checking that each state
 * shows its own view and hides the previous one. It also checks that the empty view and the retry
 * button call their listeners. At the end showContent must put each content child back to its
 * earlier visibility.
 */
package com.alnovex.app.library.ui.widget.progressview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The list screens switch their ProgressFrameLayout between content, loading, empty and error with retry.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressFrameLayoutTest {

    @Test
    public void eachStateShowsOneViewAndContentComesBackAsItWas() {
        ProgressFrameLayout layout = new ProgressFrameLayout(RuntimeEnvironment.getApplication());
        View list = new View(layout.getContext());
        View hiddenBanner = new View(layout.getContext());
        // A child that starts GONE checks that showContent restores it to GONE rather than making
        // it visible.
        hiddenBanner.setVisibility(View.GONE);
        layout.addView(list);
        layout.addView(hiddenBanner);

        layout.showLoading();
        // The state views follow the content: loading, empty, error.
        ViewGroup loading = (ViewGroup) layout.getChildAt(2);
        // Empty and error views come after loading, at indexes 3 and 4.
        ViewGroup empty = (ViewGroup) layout.getChildAt(3);
        ViewGroup error = (ViewGroup) layout.getChildAt(4);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());

        AtomicInteger emptyClicks = new AtomicInteger();
        // Counted when the empty view itself is clicked below.
        layout.setEmptyClickListen(emptyClicks::incrementAndGet);
        layout.setEmptyTitleText("暂无订单");
        layout.showEmpty();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Child 0 of the empty view holds the title text.
        assertEquals("暂无订单", ((TextView) empty.getChildAt(0)).getText().toString());
        empty.performClick();
        assertEquals(1, emptyClicks.get());

        AtomicInteger retries = new AtomicInteger();
        layout.showError("网络异常", "", v -> retries.incrementAndGet());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("网络异常", ((TextView) error.getChildAt(0)).getText().toString());
        // An empty second text leaves child 1 of the error view hidden.
        assertEquals(View.GONE, error.getChildAt(1).getVisibility());
        // performClick returns true only when a click listener ran, so the retry button has one.
        assertTrue(error.getChildAt(2).performClick());
        assertEquals(1, retries.get());

        // A message alone offers no retry; a later error without a listener keeps the earlier one.
        layout.showMessage("已下架");
        // Child 2 is the retry button, hidden for a plain message.
        assertEquals(View.GONE, error.getChildAt(2).getVisibility());
        layout.showError(null);
        // showError(null) shows the retry button again, and clicking it still runs the earlier
        // listener, so retries reaches 2.
        assertEquals(View.VISIBLE, error.getChildAt(2).getVisibility());
        error.getChildAt(2).performClick();
        assertEquals(2, retries.get());

        layout.showContent();
        assertEquals(View.VISIBLE, list.getVisibility());
        // The banner that was GONE before loading stays GONE.
        assertEquals(View.GONE, hiddenBanner.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }
}
