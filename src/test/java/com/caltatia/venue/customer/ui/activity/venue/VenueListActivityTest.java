/*
 * Builds the venue hub with a Shenzhen location, waits for its list, then checks that a sport-type
 * chip, the first venue row, the activities banner and the header's more link each start the
 * expected screen. The hub's adapter keeps its header apart from its data: position 0 is the
 * header that holds the sport types, the banner and the more link, and the venues follow it. After
 * each click, SignedIn.nextStarted reads the intent that click started, so each assertion checks
 * the screen its own click opened.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.activity.ActivityDetailActivity;
import com.caltatia.venue.customer.ui.activity.activity.AllActivitiesActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** The venue hub, as the home module "lg:venue:home" opens it: sport types, today's activities and nearby venues. */
@RunWith(RobolectricTestRunner.class)
public class VenueListActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void hubListsVenuesAndSportTypesThatOpenTheirPages() {
        // The location is set before setup(), which runs create, start and resume, so it is in
        // place before anything the hub loads during setup.
        SignedIn.locatedInShenzhen();
        VenueListActivity hub = Robolectric.buildActivity(VenueListActivity.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.rv);
        BaseQuickAdapter venues = (BaseQuickAdapter) list.getAdapter();
        // getData() counts venue beans only, not the header view, so 3 here means three venues,
        // whatever the adapter's item count is.
        TestServer.idleUntil(() -> venues.getData().size() == 3);

        // Adapter position 0 is the header row, not a venue.
        RecyclerView sports = SignedIn.row(list, 0).findViewById(R.id.rv_sport_types);
        TestServer.idleUntil(() -> ((BaseQuickAdapter) sports.getAdapter()).getData().size() == 4);
        // The second chip, so the assertion below reads the id "2" rather than the first type's.
        AccountTests.click(SignedIn.row(sports, 1));
        Intent filter = SignedIn.nextStarted(hub);
        assertEquals(FilterVenueActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("2", filter.getStringExtra(FilterVenueActivity.SPORT_ID_KEY));

        // Venues start after the header views: with one header, the first venue is at adapter
        // position 1.
        int first = venues.getHeaderLayoutCount();
        TextView name = SignedIn.row(list, first).findViewById(R.id.tv_name);
        assertEquals("南山羽毛球馆", name.getText().toString());
        AccountTests.click(SignedIn.row(list, first));
        Intent home = SignedIn.nextStarted(hub);
        assertEquals(VenueHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("v1", home.getStringExtra(VenueHomeActivity.EXTRA_VENUE_ID));

        // Today's activities: the seed's swimming open day runs today, so the banner shows it in place of the masks.
        View header = SignedIn.row(list, 0);
        Banner banner = header.findViewById(R.id.banner);
        // The wait also ends if the banner is hidden, so it cannot hang when no activity runs
        // today; the assertions below then tell the two cases apart.
        TestServer.idleUntil(() -> banner.getVisibility() == View.GONE || banner.getViewPager().getChildCount() > 0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.iv_mask).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.line_mask).getVisibility());
        // One page, for the single activity that runs today.
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
        AccountTests.click(banner.getViewPager().getChildAt(0));
        Intent detail = SignedIn.nextStarted(hub);
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("mk3", detail.getStringExtra("id"));
        // The header's more link reads 更多 and opens all activities.
        TextView more = header.findViewById(R.id.tv_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("更多", more.getText().toString());
        AccountTests.click(more);
        assertEquals(AllActivitiesActivity.class.getName(), SignedIn.nextStarted(hub).getComponent().getClassName());
    }
}
