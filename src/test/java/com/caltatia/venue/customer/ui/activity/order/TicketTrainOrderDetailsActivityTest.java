/*
 * Checks that a ticket order placed in the mall shows up correctly on its details screen. The test
 * submits an unpaid order for product g3 through the shop API, opens the ticket order list with
 * product type 1 and taps its first row. It then checks that the started intent targets
 * TicketTrainOrderDetailsActivity and builds that screen from the same intent. Finally it compares
 * the order number, status, quantity, validity dates and price. The server is started once per
 * class, and before each test the state is cleared and the seed user signed in, in that order.
 */
package com.caltatia.venue.customer.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.MallOrderSubmitReq;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A mall ticket order's details, opened from its row in the ticket order list. */
@RunWith(RobolectricTestRunner.class)
public class TicketTrainOrderDetailsActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the whole class, ahead of every @Before, so each test's sign-in and order
        // submission have a server to reach.
        TestServer.get();
    }

    @Before
    public void signIn() {
        // State is cleared first and the seed user signed in afterwards, so every test starts with
        // the same signed-in account.
        AccountTests.freshState();
        SignedIn.asSeedUser();
    }

    @Test
    public void rowOpensTheUnpaidTicketOrderWithItsProductAndPrice() {
        // The swimming pass g3, bought in the mall and left unpaid, as WriteOrderActivity submits it.
        MallOrderSubmitReq req = new MallOrderSubmitReq();
        req.productId = "g3";
        req.productDetailId = "k3";
        req.num = 1;
        // blockingFirst waits for the submission's response; the order number is kept so it can be
        // compared with what the details screen shows.
        String orderNo = ApiClient.create(ShopApi.class).submitOrder(req).blockingFirst().body().data.orderNo;

        Intent listIntent = new Intent().putExtra(TicketTrainOrderActivity.EXTRA_PRODUCT_TYPE, 1);
        TicketTrainOrderActivity list = Robolectric.buildActivity(TicketTrainOrderActivity.class, listIntent).setup().get();
        // The test relies on row 0 of the list being the order just submitted.
        AccountTests.click(SignedIn.row((RecyclerView) list.findViewById(R.id.rlv_order), 0));
        Intent intent = SignedIn.nextStarted(list);
        // Only the target class is checked here; the same intent is then handed to the details
        // screen, so that screen receives whatever extras the list put in it.
        assertEquals(TicketTrainOrderDetailsActivity.class.getName(), intent.getComponent().getClassName());

        TicketTrainOrderDetailsActivity screen = Robolectric.buildActivity(TicketTrainOrderDetailsActivity.class, intent).setup().get();
        TextView product = screen.findViewById(R.id.tv_product);
        // The product name arrives asynchronously. Waiting for it means the order data has loaded
        // before the other fields are read.
        TestServer.idleUntil(() -> "游泳次卡（10次）".equals(product.getText().toString()));
        assertEquals(orderNo, ((TextView) screen.findViewById(R.id.tv_ordernumbers)).getText().toString());
        assertEquals("待付款", ((TextView) screen.findViewById(R.id.tv_orderstatus)).getText().toString());
        assertEquals("x1", ((TextView) screen.findViewById(R.id.tv_quantity)).getText().toString());
        // The pass's first and last day.
        assertEquals("2027.01.01 2027.12.31", ((TextView) screen.findViewById(R.id.tv_ordercontent)).getText().toString());
        // The expected price goes through the label_default_money resource with "39.0", so the
        // check follows whatever format that resource applies.
        assertEquals(screen.getString(R.string.label_default_money, "39.0"), ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
    }
}
