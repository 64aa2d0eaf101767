package com.caltatia.venue.customer.ui.activity.system;

import static org.junit.Assert.assertNotNull;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start's advertisement moves on to the next screen by itself when its time is up. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void anAdvertisementWithNoSecondsGivenStillOpensTheNextScreen() {
        // As on a device, a few milliseconds pass between the countdown's start and its first tick.
        new Handler(Looper.getMainLooper()).post(() -> SystemClock.sleep(5));
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        assertNotNull(Screen.startedBy(ad));
    }
}
