package com.caltatia.venue.customer.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A venue order's details, as the payment opens them: unpaid, no red envelopes; paid, the red-envelope share offer, the open-site code, then the comment once the code was used. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderDetailsActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signIn() {
        AccountTests.freshState();
        SignedIn.asSeedUser();
    }

    @Test
    public void paidOrderOffersRedEnvelopesAndShowsItsOpenSiteCode() {
        String orderNo = SignedIn.bookTomorrow("13:00");
        Intent intent = new Intent(App.getAppContext(), PlaceOrderDetailsActivity.class).putExtra("orderNo", orderNo);
        // Unpaid, the order asks to be paid and offers no red envelopes.
        PlaceOrderDetailsActivity unpaid = Robolectric.buildActivity(PlaceOrderDetailsActivity.class, intent).setup().get();
        TextView pay = unpaid.findViewById(R.id.tv_orderstatus);
        TestServer.idleUntil(() -> pay.getText().toString().equals(unpaid.getString(R.string.text_confirmorder_pay)));
        assertEquals(View.GONE, unpaid.findViewById(R.id.iv_order_sendcoupon).getVisibility());

        TestServer.get().markPaid(orderNo);
        PlaceOrderDetailsActivity screen = Robolectric.buildActivity(PlaceOrderDetailsActivity.class, intent).setup().get();
        TextView status = screen.findViewById(R.id.tv_orderstatus);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(orderNo, ((TextView) screen.findViewById(R.id.tv_orderno)).getText().toString());
        assertEquals(screen.getString(R.string.text_order_status_start), status.getText().toString());

        // Paid with no order list open, the share offer pops up by itself; closing it leaves the send-coupon button.
        Dialog share = ShadowDialog.getLatestDialog();
        // One red envelope per booked session.
        assertEquals(screen.getString(R.string.text_share_redenvelopes, "1"), ((TextView) share.findViewById(R.id.tv_coupon_num)).getText().toString());
        AccountTests.click(share.findViewById(R.id.iv_close));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_order_sendcoupon).getVisibility());

        AccountTests.click(status);
        TestServer.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("code_dialog") != null);
        DialogFragment code = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("code_dialog");
        TestServer.idleUntil(() -> code.getDialog() != null && code.getDialog().isShowing());
        assertEquals("QR" + orderNo, ((TextView) code.getDialog().findViewById(R.id.tv_code)).getText().toString());

        // Closing the shown code opens the session: the order now waits for a comment, which the status opens.
        AccountTests.click(code.getDialog().findViewById(R.id.iv_close));
        TestServer.idleUntil(() -> screen.getString(R.string.text_order_venue_evaluation).equals(status.getText().toString()));
        AccountTests.click(status);
        Intent comment = SignedIn.nextStarted(screen);
        assertEquals(GoCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(orderNo, comment.getBundleExtra("bundle").getString("orderNo"));
        assertEquals("v1", comment.getBundleExtra("bundle").getString("venueId"));
    }
}
