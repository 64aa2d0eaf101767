/*
 * Checks that a booking success screen for a paid order shows the red envelope share dialog, and
 * that the dialog can be opened again after it is closed. The test books two sessions through
 * SignedIn.bookTomorrow, marks the order paid on TestServer and builds the success screen from the
 * order number. shareDialog scans Robolectric's shown dialogs for the share dialog that is
 * currently showing, and the waits poll it until it appears. It also checks the dialog panel's
 * width and opaque background before closing it and tapping the button that reopens it.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.dialog.order.RedEnvelopesShareDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A paid booking offers its red envelopes to share; closing the offer leaves a button that opens it again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VenueBookingSuccessShareTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before the class's test.
        TestServer.get();
    }

    /**
     * Returns the first shown RedEnvelopesShareDialog that is still showing, or null; the callers'
     * waits treat null as "not open yet".
     */
    private static RedEnvelopesShareDialog shareDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof RedEnvelopesShareDialog && d.isShowing()) return (RedEnvelopesShareDialog) d;
        }
        return null;
    }

    @Test
    public void paidBookingOffersRedEnvelopesToShare() {
        AccountTests.freshState();
        SignedIn.asSeedUser();
        // Two sessions, 17:00 and 18:00, so two envelopes are expected.
        String orderNo = SignedIn.bookTomorrow("17:00", "18:00");
        // The order has to be paid before the screen opens, since the offer is for a paid booking.
        TestServer.get().markPaid(orderNo);
        Intent intent = new Intent(App.getAppContext(), VenueBookingSuccessActivity.class).putExtra("orderNo", orderNo);
        VenueBookingSuccessActivity screen = Robolectric.buildActivity(VenueBookingSuccessActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> shareDialog() != null);
        RedEnvelopesShareDialog share = shareDialog();
        // One red envelope per booked session.
        assertEquals("恭喜获得2个红包，分享给好友", ((TextView) share.findViewById(R.id.tv_coupon_num)).getText().toString());
        // The offer sits on a plain opaque panel wide enough to read at phone size.
        View panel = (View) share.findViewById(R.id.iv_close).getParent();
        Screen.idleUntil(() -> panel.getWidth() > 0);
        float density = panel.getResources().getDisplayMetrics().density;
        // At xhdpi the density is 2, so the panel needs at least 520 px to reach 260 dp.
        assertTrue("panel " + panel.getWidth() / density + "dp wide", panel.getWidth() / density >= 260);
        // getOpacity must report OPAQUE, so a translucent or missing background fails.
        assertTrue(panel.getBackground() != null && panel.getBackground().getOpacity() == PixelFormat.OPAQUE);

        AccountTests.click(share.findViewById(R.id.iv_close));
        // The close button dismisses the dialog at once, with no wait needed.
        assertFalse(share.isShowing());
        View again = screen.findViewById(R.id.iv_order_sendcoupon);
        assertEquals(View.VISIBLE, again.getVisibility());
        // The reopen button is clicked only after it has a measured height.
        Screen.idleUntil(() -> again.getHeight() > 0);
        AccountTests.click(again);
        // The tap shows the share dialog again, and shareDialog finds the new showing instance.
        TestServer.idleUntil(() -> shareDialog() != null);
    }
}
