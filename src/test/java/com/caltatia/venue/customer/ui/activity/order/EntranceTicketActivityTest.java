package com.caltatia.venue.customer.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.ui.activity.mine.MyEntranceTicketActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A paid door-ticket order's details, opened from its row in the ticket order list; its button leads to my tickets. */
@RunWith(RobolectricTestRunner.class)
public class EntranceTicketActivityTest {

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
    public void rowOpensThePaidTicketOrderWithItsTicketsAndItsButtonShowsMyTickets() {
        // Two adult tickets of v3 ordered as ConfirmEntranceOrderActivity orders them, then paid.
        String orderNo = ApiClient.create(OrderApi.class).addTicketOrder("dt1", 2, null).blockingFirst().body().data.getOrderNo();
        TestServer.get().markPaid(orderNo);

        Intent intent = SignedIn.firstOrderRow(3, "门票");
        assertEquals(EntranceTicketActivity.class.getName(), intent.getComponent().getClassName());

        EntranceTicketActivity screen = Robolectric.buildActivity(EntranceTicketActivity.class, intent).setup().get();
        Screen.waitForToolbar(screen, "订单详情");
        TextView ticket = screen.findViewById(R.id.tv_order_ticketname);
        TestServer.idleUntil(() -> "成人单次票".equals(ticket.getText().toString()));
        assertEquals(orderNo, ((TextView) screen.findViewById(R.id.tv_orderno)).getText().toString());
        assertEquals("宝安游泳网球中心", ((TextView) screen.findViewById(R.id.tv_orderdetails_venue_name)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_order_ticketnum)).getText().toString());
        // The values stand beside their labels.
        assertTrue(Screen.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("订单编号", "数量", "支付方式")));
        assertEquals(screen.getString(R.string.label_default_money, "60.0"), ((TextView) screen.findViewById(R.id.tv_order_money)).getText().toString());
        // A paid ticket order offers its cancel button, and its button (查看门票) opens my tickets.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_cancelorder).getVisibility());
        assertEquals("查看门票", ((TextView) screen.findViewById(R.id.tv_orderstatus)).getText().toString());
        AccountTests.click(screen.findViewById(R.id.tv_orderstatus));
        assertEquals(MyEntranceTicketActivity.class.getName(), SignedIn.nextStarted(screen).getComponent().getClassName());
        // The order list's code button asks for the paid ticket order's open-site code.
        assertEquals("QR" + orderNo, ApiClient.create(OrderApi.class).getOpenSiteCode(orderNo).blockingFirst().body().data.getRqCode());
    }
}
