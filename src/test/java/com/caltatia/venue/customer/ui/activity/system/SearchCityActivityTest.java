/*
 * Checks the city search screen: typing a name into the search field fills the adapter
 * asynchronously with the matching cities. The test waits for the first results, then expects
 * exactly one, with its full city name.
 */
package com.caltatia.venue.customer.ui.activity.system;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;
import com.caltatia.venue.customer.ui.adapter.system.SearchCitiesAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A typed name narrows the stand-in's cities to those that hold it. */
@RunWith(RobolectricTestRunner.class)
public class SearchCityActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void typedNameNarrowsTheCities() {
        SearchCityActivity activity = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("广州");
        // The adapter is taken after the text is set, but its data fills later, so the list is
        // polled rather than read at once.
        SearchCitiesAdapter cities = (SearchCitiesAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        TestServer.idleUntil(() -> !cities.getData().isEmpty());
        // The typed text matches a single city in the server's data.
        assertEquals(1, cities.getData().size());
        assertEquals("广州市", ((GetCitysResponse) cities.getData().get(0)).name);
    }
}
