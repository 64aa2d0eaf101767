package com.caltatia.venue.customer.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.TargetLocationMapInfo;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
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

        RecyclerView kms = screen.findViewById(R.id.rlv_km);
        AccountTests.click(screen.findViewById(R.id.rl_km));
        // v1 is about 2 km from the point: the 5 km pick holds it.
        AccountTests.click(SignedIn.row(kms, 2));
        List<TargetLocationMapInfo> marked = ReflectionHelpers.getField(screen, "markerInfos");
        TestServer.idleUntil(() -> marked.size() == 1);
        assertEquals("v1", marked.get(0).getId());
        assertEquals("南山羽毛球馆", marked.get(0).getName());
        // The pick closed the list; the next tap on the km bar opens it again.
        assertEquals(View.GONE, kms.getVisibility());
        AccountTests.click(screen.findViewById(R.id.rl_km));
        assertEquals(View.VISIBLE, kms.getVisibility());
    }

    /** Venue detail's address opens the map on that venue alone: on the first fix its marker is put and selected, and 停车场 lists a parking near it. */
    @Test
    public void venueAddressShowsTheVenueAndItsParking() {
        SignedIn.locatedInShenzhen();
        VenueHomeActivity home = Robolectric.buildActivity(VenueHomeActivity.class, new Intent().putExtra(VenueHomeActivity.EXTRA_VENUE_ID, "v1")).setup().get();
        TextView name = home.findViewById(R.id.tv_name);
        TestServer.idleUntil(() -> "南山羽毛球馆".equals(name.getText().toString()));
        AccountTests.click(home.findViewById(R.id.tv_address));
        MapListActivity screen = Robolectric.buildActivity(MapListActivity.class, SignedIn.nextStarted(home)).setup().get();
        Marker marker = firstFixAtTheVenue(screen);
        assertEquals("南山羽毛球馆", marker.getTitle());

        TextView parking = screen.findViewById(R.id.tv_parking);
        TestServer.idleUntil(() -> parking.getText().toString().startsWith("停车场："));
        AccountTests.click(parking);
        assertEquals("科技园停车场", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    /** A venue whose address holds a comma is selected on the first fix, and its window shows the whole address and the price. */
    @Test
    public void addressWithACommaShowsWholeInTheWindow() {
        SignedIn.locatedInShenzhen();
        TargetLocationMapInfo venue = new TargetLocationMapInfo();
        venue.setName("南山羽毛球馆");
        venue.setLat(22.5333);
        venue.setLon(113.9304);
        venue.setAddress("南山区科技园路1号, 2栋");
        venue.setPrice("30");
        venue.setSportTypeName("羽毛球");
        ArrayList<TargetLocationMapInfo> venues = new ArrayList<>();
        venues.add(venue);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapListActivity.class)
                .putParcelableArrayListExtra(MapListActivity.EXTRA_LOCATION_LIST, venues);
        MapListActivity screen = Robolectric.buildActivity(MapListActivity.class, intent).setup().get();
        Marker marker = firstFixAtTheVenue(screen);
        assertEquals("南山羽毛球馆", marker.getTitle());

        View window = screen.getInfoWindow(marker);
        assertEquals("南山区科技园路1号, 2栋", ((TextView) window.findViewById(R.id.tv_map_address)).getText().toString());
        assertEquals(screen.getString(R.string.label_default_price, "30"), ((TextView) window.findViewById(R.id.tv_map_price)).getText().toString());
    }

    /** The first fix, at 南山羽毛球馆's point, puts the single venue's marker and selects it. */
    private static Marker firstFixAtTheVenue(MapListActivity screen) {
        Location fix = new Location("gps");
        fix.setLatitude(22.5333);
        fix.setLongitude(113.9304);
        screen.onMyLocationChange(fix);
        return ReflectionHelpers.getField(screen, "selectedMarker");
    }
}
