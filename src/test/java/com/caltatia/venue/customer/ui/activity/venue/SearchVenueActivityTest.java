/*
 * Checks keyword search on the venue search screen with the location set to Shenzhen. Each test
 * first waits for the three hot-venue tags, then types a keyword and waits for the results adapter
 * to fill. The first test follows a result row to the venue home screen. The second sends the
 * keyboard's search action for a keyword already searched and checks that the rows are not
 * doubled.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** Keyword venue search, as the hub's search box opens it: hot venues first, then the venues whose name holds the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchVenueActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before either test builds the screen.
        TestServer.get();
    }

    @Test
    public void keywordFindsTheVenueAndItsRowOpensIt() {
        SignedIn.locatedInShenzhen();
        SearchVenueActivity screen = Robolectric.buildActivity(SearchVenueActivity.class).setup().get();
        TagFlowLayout hot = screen.findViewById(R.id.tagFlowLayout);
        // The three hot tags show that the screen's first load has finished before anything is
        // typed.
        TestServer.idleUntil(() -> hot.getChildCount() == 3);

        ((EditText) screen.findViewById(R.id.header_search_editText)).setText("福田");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter results = (BaseQuickAdapter) list.getAdapter();
        // Typing alone sets off the search; no search action is sent in this test.
        TestServer.idleUntil(() -> results.getData().size() >= 1);
        assertEquals("v2", ((FilterResponse) results.getData().get(0)).getId());
        AccountTests.click(SignedIn.row(list, 0));
        // The row's start request names VenueHomeActivity and carries the venue id under
        // EXTRA_VENUE_ID.
        Intent home = SignedIn.nextStarted(screen);
        assertEquals(VenueHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("v2", home.getStringExtra(VenueHomeActivity.EXTRA_VENUE_ID));
    }

    /** The keyboard's search action on a keyword already searched lists each address tip once. */
    @Test
    public void searchActionListsEachAddressOnce() {
        SignedIn.locatedInShenzhen();
        SearchVenueActivity screen = Robolectric.buildActivity(SearchVenueActivity.class).setup().get();
        TagFlowLayout hot = screen.findViewById(R.id.tagFlowLayout);
        TestServer.idleUntil(() -> hot.getChildCount() == 3);

        EditText input = screen.findViewById(R.id.header_search_editText);
        input.setText("体育路");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter results = (BaseQuickAdapter) list.getAdapter();
        // Typing "体育路" first lists two address rows; that is the count the search action must
        // keep.
        TestServer.idleUntil(() -> results.getData().size() == 2);
        // A one-slot array, because the anonymous observer can only change a captured final
        // reference's contents.
        int[] changes = new int[1];
        results.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // The search action runs the same keyword again; the wait that follows ends on the first
        // adapter change after it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idleUntil(() -> changes[0] > 0);
        // Still 2, not 4: the repeat search replaces the rows rather than appending the same tips
        // again.
        assertEquals(2, results.getData().size());
        assertEquals("体育路停车场", ((FilterResponse) results.getData().get(0)).getName());
    }
}
