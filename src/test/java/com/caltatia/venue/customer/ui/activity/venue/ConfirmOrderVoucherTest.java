/*
 * Checks the voucher rules on the booking flow with the seed user signed in and one voucher
 * redeemed through VoucherApi. It selects sessions on the session screen and moves to order
 * confirmation with confirm(). It then opens the voucher picker and hands its result back to the
 * confirmation screen by hand. Finally it places the order and reads the stored total and status
 * back through OrderApi. The voucher can be used only once the selection passes its minimum spend.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.order.ConfirmOrderActivity;
import com.caltatia.venue.customer.ui.views.SeatView;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.ui.VoucherAvailableActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules of the booking sum with a voucher: a voucher fits only from its minimum spend, and the chosen one lowers the price the order is made at. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderVoucherTest {

    @BeforeClass
    public static void startServer() {
        // Runs once per class, before the per-test sign-in that calls the API.
        TestServer.get();
    }

    @Before
    public void signIn() {
        AccountTests.freshState();
        // freshState must come first: signing in and redeeming the voucher afterwards leaves
        // exactly this user's state for each test.
        SignedIn.asSeedUser();
        // 5 off at 南山羽毛球馆 from 100 spent.
        ApiClient.create(VoucherApi.class).exchangeVoucher("V1SESSION5").blockingFirst();
    }

    /**
     * Reads a TextView's current text by id, for the price and voucher labels.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Taps the submit button, builds the confirmation screen from the intent that the tap started,
     * and returns it.
     */
    static ConfirmOrderActivity confirm(SelectSessionActivity screen) {
        AccountTests.click(screen.findViewById(R.id.tv_select_session_presentorder));
        Intent intent = SignedIn.nextStarted(screen);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // The voucher label starts empty and is filled after the available vouchers load, so the
        // callers' assertions on it wait for this.
        TestServer.idleUntil(() -> !text(confirm, R.id.tv_order_use).isEmpty());
        return confirm;
    }

    @Test
    public void voucherFitsFromItsMinimumSpendAndLowersTheOrderPrice() {
        SelectSessionActivity screen = SelectSessionActivityTest.openTomorrow();
        SeatView seats = screen.findViewById(R.id.fl_select_seat);
        SelectSessionActivityTest.tap(seats, 1, 2);
        assertEquals("¥60.0", text(screen, R.id.tv_select_session_price));
        // One session costs ¥60, below the voucher's 100 minimum, so confirmation reports none
        // usable.
        assertEquals("暂无可用", text(confirm(screen), R.id.tv_order_use));

        // A fresh session screen, so the first selection does not carry over.
        screen = SelectSessionActivityTest.openTomorrow();
        seats = screen.findViewById(R.id.fl_select_seat);
        SelectSessionActivityTest.tap(seats, 1, 2);
        // A second slot in the next column adds ¥80: 60 + 80 = 140, which is past 100, so the one
        // voucher counts as usable.
        SelectSessionActivityTest.tap(seats, 2, 2);
        assertEquals("已选2个场次", text(screen, R.id.tv_select_session_place));
        assertEquals("¥140.0", text(screen, R.id.tv_select_session_price));
        ConfirmOrderActivity confirm = confirm(screen);
        assertEquals("1张可用", text(confirm, R.id.tv_order_use));

        AccountTests.click(confirm.findViewById(R.id.rlv_order_use));
        Intent pick = SignedIn.nextStarted(confirm);
        assertEquals(VoucherAvailableActivity.class.getName(), pick.getComponent().getClassName());
        VoucherAvailableActivity vouchers = Robolectric.buildActivity(VoucherAvailableActivity.class, pick).setup().get();
        RecyclerView list = vouchers.findViewById(R.id.rcv_use);
        // More than one row is awaited before the first row is tapped.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        AccountTests.click(SignedIn.row(list, 0).findViewById(R.id.csl_root));
        // Tapping the voucher row closes the picker with RESULT_OK and an intent holding the
        // choice.
        assertEquals(Activity.RESULT_OK, shadowOf(vouchers).getResultCode());
        // Robolectric does not deliver the result between activities by itself, so the picker's
        // result intent is fed into the confirmation screen as onActivityResult would get it.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(vouchers).getResultIntent());
        // 140 minus the 5-off voucher gives 135.
        assertEquals("¥135.0", text(confirm, R.id.tv_order_faceprice));

        AccountTests.click(confirm.findViewById(R.id.tv_orderstatus));
        String orderNo = SignedIn.nextStarted(confirm).getStringExtra("extra_order_no");
        // The order is stored at the lowered total 135, not 140, and its status 0 marks it unpaid.
        assertEquals("135", ApiClient.create(OrderApi.class).getOrderDetails(orderNo).blockingFirst().body().data.getTotalPrice());
        assertEquals("0", SignedIn.status(orderNo));
    }
}
