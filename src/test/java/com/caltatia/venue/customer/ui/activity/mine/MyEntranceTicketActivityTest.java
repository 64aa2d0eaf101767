package com.caltatia.venue.customer.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.dialog.venue.VenueOpenSiteQrCodeDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * My entrance tickets, from the "my" tab: a bought and paid ticket is listed as unused and its number opens the
 * ticket's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEntranceTicketActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedIn() {
        AccountTests.freshState();
        AccountTests.login();
    }

    @Test
    public void unusedTicketShowsItsQrCode() {
        // An adult ticket of v3 ordered as ConfirmEntranceOrderActivity orders it, then paid.
        String orderNo = ApiClient.create(OrderApi.class).addTicketOrder("dt1", 1, null).blockingFirst().body().data.getOrderNo();
        TestServer.get().markPaid(orderNo);
        MyEntranceTicketActivity screen = MyTab.open(MyEntranceTicketActivity.class, MyTab.click(R.id.tv_my_entrance_ticket));
        Screen.waitForToolbar(screen, "我的门票");
        assertEquals("可用时间：07:00-21:00（每天）", ((TextView) MyTab.inRowOf(screen, "成人单次票", R.id.tv_time)).getText().toString());
        // The values name themselves: no label column repeats 可用时间 or 有效期.
        List<String> row = Screen.texts(MyTab.rowOf(screen, "成人单次票"));
        assertFalse(row.toString(), row.contains("可用时间") || row.contains("有效期"));
        AccountTests.click(MyTab.inRowOf(screen, "成人单次票", R.id.tv_number_title));
        TestServer.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("code_dialog") != null);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("code_dialog") instanceof VenueOpenSiteQrCodeDialog);
    }
}
