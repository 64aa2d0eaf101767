/*
 * Checks the venue filter screen against three venues, with the location set to Shenzhen before
 * each screen starts. The first test covers the default nearest-first order, re-sorting from the
 * order popup and narrowing to one district from the area popup. The second checks that the area
 * list still fills when its popup closes before the districts load. The third starts from a sport
 * chip's extras, switches sport and order through the popups and checks the sport the map item
 * passes on. Popups are found as the most recent window Robolectric recorded, so each lookup must
 * follow the click that opened it.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.ui.activity.MapListActivity;
import com.caltatia.venue.customer.ui.window.VenueBusinessCitiesFilterPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** Venues filtered by sport, as the hub's sport chip opens the screen; the sport and order tabs' popups change the filter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FilterVenueActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before the class's tests so the screens' requests have TestServer set up.
        TestServer.get();
    }

    /** The popups post sticky events, which a later test's screen would receive. */
    @Before
    public void freshBus() {
        // Resets shared state before each test.
        AccountTests.freshState();
    }

    private static RecyclerView popupList(int id) {
        // Looks up a list inside whichever popup window was shown last, so a call made before the
        // wanted popup opens would search the previous one.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static String ids(BaseQuickAdapter venues) {
        StringBuilder out = new StringBuilder();
        // Joins the adapter's venue ids with single spaces and trims the trailing one, e.g. "v1 v3
        // v2", so the whole order can be compared as one string.
        for (Object v : venues.getData()) out.append(((FilterResponse) v).getId()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void venuesComeNearestFirstAndTheOrderAndAreaPopupsSortAndNarrowThem() {
        // Must run before the screen is built, so the screen reads the stored Shenzhen location
        // and the sticky city message when it starts.
        SignedIn.locatedInShenzhen();
        FilterVenueActivity screen = Robolectric.buildActivity(FilterVenueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilterVenueActivity.class)).setup().get();
        BaseQuickAdapter venues = (BaseQuickAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // Waits until all three venues have loaded before checking their order.
        TestServer.idleUntil(() -> venues.getData().size() == 3);
        // Located at v1: v1 is 0 m away, v3 (Bao'an) nearer than v2 (Futian).
        assertEquals("v1 v3 v2", ids(venues));
        // The nearest venue is v1, and its distance is 0 because the location sits on it.
        assertEquals(0, ((FilterResponse) venues.getData().get(0)).getDistance());
        assertEquals("全部类型", ((TextView) screen.findViewById(R.id.rb_sport_type)).getText().toString());
        // Before any tap the tabs show their arrow.
        assertNotNull(((TextView) screen.findViewById(R.id.rb_sport_type)).getCompoundDrawables()[2]);

        AccountTests.click(screen.findViewById(R.id.rb_order_type));
        // Row 1 of the order popup sorts so that v3 comes before v1.
        AccountTests.click(SignedIn.row(popupList(R.id.recyclerView), 1));
        TestServer.idleUntil(() -> "v3 v1 v2".equals(ids(venues)));

        // The business-area popup lists the city's districts after "all areas"; Futian leaves v2.
        AccountTests.click(screen.findViewById(R.id.rb_business_city));
        RecyclerView areas = popupList(R.id.rv_region);
        // Five rows: "all areas" plus four districts. Tapping earlier could hit a list that has
        // not filled yet.
        TestServer.idleUntil(() -> areas.getAdapter().getItemCount() == 5);
        // Row 2 is the district that the tab then shows as 福田区, and only v2 lies in it.
        AccountTests.click(SignedIn.row(areas, 2));
        TestServer.idleUntil(() -> "v2".equals(ids(venues)));
        assertEquals("福田区", ((TextView) screen.findViewById(R.id.rb_business_city)).getText().toString());
        // At phone size the tabs read on one line beside their arrows.
        assertEquals(1, ((TextView) screen.findViewById(R.id.rb_business_city)).getLineCount());
        assertEquals(1, ((TextView) screen.findViewById(R.id.rb_order_type)).getLineCount());
    }

    @Test
    public void areaPopupClosedBeforeItsDistrictsArriveStillGetsThem() {
        SignedIn.locatedInShenzhen();
        FilterVenueActivity screen = Robolectric.buildActivity(FilterVenueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilterVenueActivity.class)).setup().get();
        // The popup is built and shown directly rather than through the tab, so it can be
        // dismissed at once, before its district request returns.
        VenueBusinessCitiesFilterPopupWindow areas = new VenueBusinessCitiesFilterPopupWindow(screen);
        areas.showAt(screen.findViewById(R.id.rb_business_city));
        areas.dismiss();
        RecyclerView list = popupList(R.id.rv_region);
        // The list counts five rows after the dismiss, so the late result is still applied to the
        // closed popup's list.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void sportChipListsItsVenuesAndTheSportPopupSwitchesThem() {
        SignedIn.locatedInShenzhen();
        // The same extras the hub's sport chip sends: sport id "2" with its name, which limits the
        // list to v2 alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterVenueActivity.class)
                .putExtra(FilterVenueActivity.SPORT_ID_KEY, "2").putExtra(FilterVenueActivity.SPORT_NAME_KEY, "篮球");
        FilterVenueActivity screen = Robolectric.buildActivity(FilterVenueActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter venues = (BaseQuickAdapter) list.getAdapter();
        TestServer.idleUntil(() -> venues.getData().size() == 1);
        assertEquals("v2", ((FilterResponse) venues.getData().get(0)).getId());

        AccountTests.click(screen.findViewById(R.id.rb_sport_type));
        RecyclerView sports = popupList(R.id.recyclerView);
        // Waits for at least four sport rows so that row 2 exists; picking it shows 游泳 and leaves
        // only v3.
        TestServer.idleUntil(() -> sports.getAdapter().getItemCount() >= 4);
        AccountTests.click(SignedIn.row(sports, 2));
        TestServer.idleUntil(() -> venues.getData().size() == 1 && "v3".equals(((FilterResponse) venues.getData().get(0)).getId()));
        assertEquals("游泳", ((TextView) screen.findViewById(R.id.rb_sport_type)).getText().toString());

        // The order popup lists the sort orders; the one chosen names the tab.
        AccountTests.click(screen.findViewById(R.id.rb_order_type));
        // Taken again after the order tab's click so that the latest popup is the order list, not
        // the sport list.
        RecyclerView orders = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // The expected label comes from the same string array that fills the order rows, index 1
        // for row 1.
        String order = screen.getResources().getStringArray(R.array.array_filter_order)[1];
        View second = SignedIn.row(orders, 1);
        assertEquals(order, ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        AccountTests.click(second);
        assertEquals(order, ((TextView) screen.findViewById(R.id.rb_order_type)).getText().toString());

        // The toolbar's map item opens the map of the chosen sport's venues.
        Screen.tapMenuItem(screen, "地图");
        Intent map = SignedIn.nextStarted(screen);
        assertEquals(MapListActivity.class.getName(), map.getComponent().getClassName());
        // The map gets sport id 9 from the popup pick, not the "2" the screen opened with.
        assertEquals("9", map.getStringExtra("extra_sport_id"));
    }
}
