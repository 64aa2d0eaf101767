/*
 * Searches one keyword on the home search screen and checks three result tabs and the stored
 * history. The IME search action must write the keyword into the database's history at once, with
 * no idling in between. The venue, training and match tabs each show their own result list, which
 * the tab helper finds once the pager has created that tab's fragment. A tap on the first venue
 * row must start VenueHomeActivity for v1. A second, fresh screen must show the keyword as its
 * first history tag.
 */
package com.caltatia.venue.customer.ui.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.bean.response.home.ServiceSearchResp;
import com.caltatia.venue.customer.ui.fragment.home.MatchSearchFragment;
import com.caltatia.venue.customer.ui.fragment.home.TrainTicketSearchFragment;
import com.caltatia.venue.customer.ui.fragment.home.VenueSearchFragment;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** The home tab's search across venues, matches, tickets and training; the keyword is kept in the database's history. */
@RunWith(RobolectricTestRunner.class)
public class ServiceSearchActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The result list of the search's tab of that kind, once the pager has made it. */
    private static RecyclerView tab(ServiceSearchActivity screen, Class<? extends Fragment> kind) {
        // A one-slot array, because the lambda cannot assign a local variable; it keeps the last
        // matching fragment found.
        Fragment[] found = new Fragment[1];
        TestServer.idleUntil(() -> {
            // The fragments are scanned again on each poll because the pager creates its pages
            // later, and a fragment counts only once its view exists, since the list lives in that
            // view.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (kind.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        // The search runs inside the chosen fragment's view, so the result belongs to that tab
        // only.
        return found[0].getView().findViewById(R.id.rlv_basess);
    }

    @Test
    public void keywordShowsVenueTabAndStaysInHistory() {
        // The location is set before the screen is built, so the screen's first requests already
        // use it.
        SignedIn.locatedInShenzhen();
        ServiceSearchActivity screen = Robolectric.buildActivity(ServiceSearchActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.edt_search);
        input.setText("羽毛球");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checked straight after the editor action, so the history row must be written
        // synchronously by the action itself.
        assertEquals("羽毛球", DbUtil.getServiceSearchHistoricalHelper().queryAll().get(0).getHistorical());

        RecyclerView list = tab(screen, VenueSearchFragment.class);
        // The venue tab's adapter is filled from the server's response; the wait ends when exactly
        // one venue is listed.
        TestServer.idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        // The training tab holds the seed's badminton course; the match tab its open tournament first, then the past friendly.
        BaseQuickAdapter training = (BaseQuickAdapter) tab(screen, TrainTicketSearchFragment.class).getAdapter();
        TestServer.idleUntil(() -> training.getData().size() == 1);
        assertEquals("g1", ((ServiceSearchResp.TicketPageBean.ResultBean) training.getData().get(0)).id);
        BaseQuickAdapter matches = (BaseQuickAdapter) tab(screen, MatchSearchFragment.class).getAdapter();
        // Two matches are expected, and the order is checked next: mk1 must come first.
        TestServer.idleUntil(() -> matches.getData().size() == 2);
        assertEquals("mk1", ((ServiceSearchResp.BigGamePageBean.ResultBean) matches.getData().get(0)).getId());
        // Row 0 is the single venue found above, so the next started intent should point to it.
        AccountTests.click(SignedIn.row(list, 0));
        Intent home = SignedIn.nextStarted(screen);
        assertEquals(VenueHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("v1", home.getStringExtra(VenueHomeActivity.EXTRA_VENUE_ID));

        // A new instance has none of the first screen's state, so its history can only come from
        // the database.
        ServiceSearchActivity again = Robolectric.buildActivity(ServiceSearchActivity.class).setup().get();
        TagFlowLayout history = again.findViewById(R.id.tfl_historical);
        // The first tag of the history layout must show the keyword just searched.
        assertEquals("羽毛球", ((TextView) history.getChildAt(0).findViewById(R.id.tv_historicalitem)).getText().toString());
    }
}
