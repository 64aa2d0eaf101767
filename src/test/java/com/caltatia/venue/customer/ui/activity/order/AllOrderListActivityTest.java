/*
 * Books a venue slot through SignedIn, taps the first entry in MyOrderActivity's list, and builds
 * AllOrderListActivity from the Intent that tap starts. The list's first row must show the booked
 * number as 待付款. Its right button opens a dialog whose cancel view is tapped, and the result is
 * awaited first on the server and then on the row. Finally tv_no is tapped, and the row list is
 * expected to be hidden.
 */
package com.caltatia.venue.customer.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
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

/** The order hub that the "my" tab opens, the venue order list it leads to, and cancelling an unpaid order there. */
@RunWith(RobolectricTestRunner.class)
public class AllOrderListActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signIn() {
        // State is reset before signing in, so the reset cannot undo the seed user's sign-in.
        AccountTests.freshState();
        SignedIn.asSeedUser();
    }

    /**
     * The found view is cast to TextView, so a missing id gives a NullPointerException and a view
     * of another type gives a ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void hubOpensTheVenueListWhereACancelledOrderLeavesTheOpenTab() {
        String orderNo = SignedIn.bookTomorrow("11:00");
        MyOrderActivity hub = Robolectric.buildActivity(MyOrderActivity.class, new Intent(App.getAppContext(), MyOrderActivity.class)).setup().get();
        RecyclerView types = hub.findViewById(R.id.rlv_myorder);
        AccountTests.click(SignedIn.row(types, 0));
        Intent listIntent = SignedIn.nextStarted(hub);
        assertEquals(AllOrderListActivity.class.getName(), listIntent.getComponent().getClassName());
        // The list type may come inside a "bundle" extra or as a plain "type" int, and either way
        // it must be 1; with neither present, the 0 default fails the assertion.
        assertEquals(1, listIntent.getBundleExtra("bundle") == null ? listIntent.getIntExtra("type", 0) : listIntent.getBundleExtra("bundle").getInt("type"));

        AllOrderListActivity list = Robolectric.buildActivity(AllOrderListActivity.class, listIntent).setup().get();
        Screen.waitForToolbar(list, "场地订单");
        RecyclerView rows = list.findViewById(R.id.rv);
        View row = SignedIn.row(rows, 0);
        assertEquals(orderNo, text(row, R.id.tv_order_number));
        assertEquals("待付款", text(row, R.id.tv_order_state));

        AccountTests.click(row.findViewById(R.id.btn_order_right));
        View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        // The cancel view is clicked only once it has a nonzero width, that is, after the dialog
        // has been laid out.
        Screen.idleUntil(() -> cancel.getWidth() > 0);
        AccountTests.click(cancel);
        TestServer.idleUntil(() -> "6".equals(SignedIn.status(orderNo)));
        // The list reloads after the cancel and shows the order cancelled; the open-orders tab leaves it out.
        TestServer.idleUntil(() -> "已取消".equals(text(SignedIn.row(rows, 0), R.id.tv_order_state)));
        AccountTests.click(list.findViewById(R.id.tv_no));
        TestServer.idleUntil(() -> rows.getVisibility() == View.GONE);
    }
}
