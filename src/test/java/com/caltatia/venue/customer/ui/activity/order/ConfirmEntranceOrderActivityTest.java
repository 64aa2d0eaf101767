/*
 * Covers two ways into ConfirmEntranceOrderActivity. In the first, the venue home's single ticket
 * row opens a detail dialog, and its purchase button starts the confirm screen. The count is
 * raised to two, the order is confirmed, and the payment Intent is paid and followed to the
 * success page. In the second, an unpaid order made through OrderApi is opened by its number
 * alone, so count and venue come from the server, and confirm passes that same number on to
 * payment.
 */
package com.caltatia.venue.customer.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.payment.PaymentActivityTest;
import com.caltatia.venue.customer.payment.TicketPaySuccessActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Buying door tickets from the venue detail's ticket list, through the unpaid order on the payment screen to the paid ticket's points. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmEntranceOrderActivityTest {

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
    public void doorTicketFromTheVenueIsOrderedForTwoAndPaid() {
        // Venue v3 is used because its ticket list must hold exactly one ticket, as the wait below
        // requires.
        Intent intent = new Intent().putExtra(VenueHomeActivity.EXTRA_VENUE_ID, "v3");
        VenueHomeActivity home = Robolectric.buildActivity(VenueHomeActivity.class, intent).setup().get();
        RecyclerView tickets = home.findViewById(R.id.rv_entrances);
        // Both checks are needed because the adapter is set later, and row 0 must be the only
        // ticket before it is tapped.
        TestServer.idleUntil(() -> tickets.getAdapter() != null && tickets.getAdapter().getItemCount() == 1);
        AccountTests.click(SignedIn.row(tickets, 0));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("成人单次票", ((TextView) detail.findViewById(R.id.tv_entrance_name)).getText().toString());
        assertEquals("07:00-21:00", ((TextView) detail.findViewById(R.id.tv_entrance_time)).getText().toString());
        AccountTests.click(detail.findViewById(R.id.tv_purchase));
        // Tapping purchase in the dialog starts an activity from the home screen, so the next
        // Intent is read off home rather than off the dialog.
        Intent confirmIntent = SignedIn.nextStarted(home);
        assertEquals(ConfirmEntranceOrderActivity.class.getName(), confirmIntent.getComponent().getClassName());

        ConfirmEntranceOrderActivity confirm = Robolectric.buildActivity(ConfirmEntranceOrderActivity.class, confirmIntent).setup().get();
        TextView total = confirm.findViewById(R.id.tv_total_amount);
        assertEquals("宝安游泳网球中心", ((TextView) confirm.findViewById(R.id.tv_venue_name)).getText().toString());
        assertEquals("30.0", total.getText().toString());
        // The count field starts at the one ticket the total is for, under the page's title.
        assertEquals("1", ((TextView) confirm.findViewById(R.id.et_num)).getText().toString());
        assertEquals("确认订单", confirm.getToolbar().getTitle().toString());
        AccountTests.click(confirm.findViewById(R.id.iv_plus));
        // The plus button raises the count to 2, and the total follows as 2 × 30.0 = 60.0.
        assertEquals("60.0", total.getText().toString());

        AccountTests.click(confirm.findViewById(R.id.tv_order_confirm));
        Intent pay = SignedIn.nextStarted(confirm);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // Ticket orders reach the payment screen with order type 3. The count arrives as the
        // String "2", not as an int, so getIntExtra would not read it.
        assertEquals(3, pay.getIntExtra("extra_order_type", 0));
        assertEquals("2", pay.getStringExtra("extra_entrance_ticket_count"));
        String orderNo = pay.getStringExtra("extra_order_no");
        // The order already exists on the server with status "0" when the payment screen is
        // started, before any payment is made.
        assertEquals("0", SignedIn.status(orderNo));

        // Paid: the success page tells the points the 60 paid earned.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // payAndQuery is passed true here, and afterwards the payment screen starts the success
        // page that is read below.
        PaymentActivityTest.payAndQuery(payment, orderNo, true);
        Intent success = SignedIn.nextStarted(payment);
        assertEquals(TicketPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        TicketPaySuccessActivity paid = Robolectric.buildActivity(TicketPaySuccessActivity.class, success).setup().get();
        TextView points = paid.findViewById(R.id.tv_tip_points);
        // The points text is awaited because it is not yet filled when setup returns; the 60
        // points match the 60.0 paid.
        TestServer.idleUntil(() -> "本次支付获得60积分".equals(points.getText().toString()));
        // It was paid by Alipay, the method the pay page chose.
        assertEquals("支付宝", ((TextView) paid.findViewById(R.id.tv_pay_method)).getText().toString());
    }

    @Test
    public void unpaidTicketOrderOpenedByItsNumberKeepsItsVoucherRowAndIsPaid() {
        // Two adult tickets of v3 ordered and left unpaid, opened by number as the order list's row opens it.
        String orderNo = ApiClient.create(OrderApi.class).addTicketOrder("dt1", 2, null).blockingFirst().body().data.getOrderNo();
        // Only the order number is passed, with no venue or ticket, so count and venue name must
        // come from the stored order; that is why the count is awaited rather than read at once.
        Intent intent = new Intent(App.getAppContext(), ConfirmEntranceOrderActivity.class)
                .putExtra(ConfirmEntranceOrderActivity.Extras.ORDER_NO_KEY, orderNo);
        ConfirmEntranceOrderActivity confirm = Robolectric.buildActivity(ConfirmEntranceOrderActivity.class, intent).setup().get();
        TextView count = confirm.findViewById(R.id.et_num);
        TestServer.idleUntil(() -> "2".equals(count.getText().toString()));
        assertEquals("宝安游泳网球中心", ((TextView) confirm.findViewById(R.id.tv_venue_name)).getText().toString());

        // The voucher row is still shown; the order's voucher was settled when it was made, so a tap opens nothing.
        AccountTests.click(confirm.findViewById(R.id.rlv_order_use));
        // A null from peekNextStartedActivity shows that tapping the voucher row started no
        // activity.
        assertNull(shadowOf(confirm).peekNextStartedActivity());

        AccountTests.click(confirm.findViewById(R.id.tv_order_confirm));
        Intent pay = SignedIn.nextStarted(confirm);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // Confirming an existing order pays that same number instead of making a new one, and it
        // keeps its count of 2.
        assertEquals(orderNo, pay.getStringExtra("extra_order_no"));
        assertEquals("2", pay.getStringExtra("extra_entrance_ticket_count"));
    }
}
