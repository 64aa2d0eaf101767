package com.caltatia.venue.customer.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.TargetLocationMapInfo;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** The map of venues, opened on a point as an address tip of the venue search opens it; a radius pick puts the server's venues on the map. */
@RunWith(RobolectricTestRunner.class)
public class MapListActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void radiusPickMarksTheVenuesOfTheSport() {
        SignedIn.locatedInShenzhen();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapListActivity.class)
                .putExtra("extra_sport_id", "3").putExtra("lat", 22.54).putExtra("lon", 113.95);
        MapListActivity screen = Robolectric.buildActivity(MapListActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.getToolbar().getVisibility());

        AccountTests.click(screen.findViewById(R.id.rl_km));
        // v1 is about 2 km from the point: the 5 km pick holds it.
        AccountTests.click(SignedIn.row((RecyclerView) screen.findViewById(R.id.rlv_km), 2));
        List<TargetLocationMapInfo> marked = ReflectionHelpers.getField(screen, "markerInfos");
        TestServer.idleUntil(() -> marked.size() == 1);
        assertEquals("v1", marked.get(0).getId());
        assertEquals("南山羽毛球馆", marked.get(0).getName());
    }
}
