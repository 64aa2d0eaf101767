/*
 * Opens the main screen with fresh account state, waits for the home modules and a venue name,
 * then taps a shortcut and a venue card by their text. Each tap goes to the nearest ancestor with
 * a click listener, and SocialTestSupport.awaitStarted returns the intent started for the given
 * activity class, whose name or extras are then checked.
 */
package com.caltatia.venue.customer.ui.multi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.NewsActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.social.SocialTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's modules: a shortcut routes its link through DeepLinkRouter, a venue card opens the venue. */
@RunWith(RobolectricTestRunner.class)
public class MultiLayoutFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** Clicks the row that holds the text, as a tap on it does. */
    private static void tap(View window, String text) {
        // Text views often have no listener of their own, so the walk climbs from the view holding
        // the text to the first ancestor that handles clicks.
        View view = SocialTestSupport.findText(window, text);
        while (!view.hasOnClickListeners()) {
            ViewParent parent = view.getParent();
            // Above the root view the parent is not a View, so reaching it means nothing on the
            // path handles the tap.
            if (!(parent instanceof View)) throw new AssertionError("nothing handles a tap on " + text);
            view = (View) parent;
        }
        AccountTests.click(view);
    }

    @Test
    public void aShortcutAndAVenueCardOpenTheirScreens() {
        AccountTests.freshState();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = main.getWindow().getDecorView();
        Screen.waitForText(main, "推荐场馆");
        // The venue cards load after the module headings, so their name needs a wait of its own.
        Screen.idleUntil(() -> SocialTestSupport.findText(window, "南山羽毛球馆") != null);

        tap(window, "资讯");
        assertEquals(NewsActivity.class.getName(), SocialTestSupport.awaitStarted(main, NewsActivity.class).getComponent().getClassName());

        tap(window, "南山羽毛球馆");
        Intent venue = SocialTestSupport.awaitStarted(main, VenueHomeActivity.class);
        // The venue id is read under the literal key "venueId".
        assertEquals("v1", venue.getStringExtra("venueId"));
    }
}
