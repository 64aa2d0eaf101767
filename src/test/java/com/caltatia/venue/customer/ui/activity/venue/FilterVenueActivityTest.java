package com.caltatia.venue.customer.ui.activity.venue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.ui.activity.MapListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** Venues filtered by sport, as the hub's sport chip opens the screen; the sport and order tabs' popups change the filter. */
@RunWith(RobolectricTestRunner.class)
public class FilterVenueActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void sportChipListsItsVenuesAndTheSportPopupSwitchesThem() {
        SignedIn.locatedInShenzhen();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterVenueActivity.class)
                .putExtra(FilterVenueActivity.SPORT_ID_KEY, "2").putExtra(FilterVenueActivity.SPORT_NAME_KEY, "篮球");
        FilterVenueActivity screen = Robolectric.buildActivity(FilterVenueActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter venues = (BaseQuickAdapter) list.getAdapter();
        TestServer.idleUntil(() -> venues.getData().size() == 1);
        assertEquals("v2", ((FilterResponse) venues.getData().get(0)).getId());

        AccountTests.click(screen.findViewById(R.id.rb_sport_type));
        RecyclerView sports = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> sports.getAdapter().getItemCount() >= 4);
        AccountTests.click(SignedIn.row(sports, 2));
        TestServer.idleUntil(() -> venues.getData().size() == 1 && "v3".equals(((FilterResponse) venues.getData().get(0)).getId()));
        assertEquals("游泳", ((TextView) screen.findViewById(R.id.rb_sport_type)).getText().toString());

        // The order popup lists the sort orders; the one chosen names the tab.
        AccountTests.click(screen.findViewById(R.id.rb_order_type));
        RecyclerView orders = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        String order = screen.getResources().getStringArray(R.array.array_filter_order)[1];
        View second = SignedIn.row(orders, 1);
        assertEquals(order, ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        AccountTests.click(second);
        assertEquals(order, ((TextView) screen.findViewById(R.id.rb_order_type)).getText().toString());

        // The toolbar's map item opens the map of the chosen sport's venues.
        screen.getToolbar().getMenu().performIdentifierAction(R.id.action_menu_dw, 0);
        Intent map = SignedIn.nextStarted(screen);
        assertEquals(MapListActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("3", map.getStringExtra("extra_sport_id"));
    }
}
