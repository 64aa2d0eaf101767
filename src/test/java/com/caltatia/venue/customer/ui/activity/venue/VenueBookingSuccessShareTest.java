package com.caltatia.venue.customer.ui.activity.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

/** A paid booking offers its red envelopes to share; closing the offer leaves a button that opens it again. */
@RunWith(RobolectricTestRunner.class)
public class VenueBookingSuccessShareTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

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
        String orderNo = SignedIn.bookTomorrow("17:00", "18:00");
        TestServer.get().markPaid(orderNo);
        Intent intent = new Intent(App.getAppContext(), VenueBookingSuccessActivity.class).putExtra("orderNo", orderNo);
        VenueBookingSuccessActivity screen = Robolectric.buildActivity(VenueBookingSuccessActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> shareDialog() != null);
        RedEnvelopesShareDialog share = shareDialog();
        // One red envelope per booked session.
        assertEquals("恭喜获得2个红包，分享给好友", ((TextView) share.findViewById(R.id.tv_coupon_num)).getText().toString());

        AccountTests.click(share.findViewById(R.id.iv_close));
        assertFalse(share.isShowing());
        View again = screen.findViewById(R.id.iv_order_sendcoupon);
        assertEquals(View.VISIBLE, again.getVisibility());
        Screen.idleUntil(() -> again.getHeight() > 0);
        AccountTests.click(again);
        TestServer.idleUntil(() -> shareDialog() != null);
    }
}
