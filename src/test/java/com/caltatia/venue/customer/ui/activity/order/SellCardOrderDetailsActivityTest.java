/*
 * Places an unpaid stored-value card purchase for v1 through AssociatorApi. It then takes the
 * Intent from the first row that SignedIn.firstOrderRow reaches with 5 and 购卡, and checks the
 * detail screen built from it. The card name is awaited before anything else is read. The
 * remaining fields are compared with exact strings, and the price is checked through the
 * label_default_money format.
 */
package com.caltatia.venue.customer.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.associator.api.AssociatorApi;
import com.caltatia.venue.customer.associator.request.AssociatorPurchaseCardBody;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A card purchase's details, opened from its row in the card order list. */
@RunWith(RobolectricTestRunner.class)
public class SellCardOrderDetailsActivityTest {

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
    public void rowOpensTheUnpaidCardOrderWithItsCardAndCountdown() {
        // v1's stored-value card bought and left unpaid, as AssociatorPurchaseActivity orders it.
        AssociatorPurchaseCardBody body = new AssociatorPurchaseCardBody();
        body.cardSpecificId = "cs1";
        body.venueId = "v1";
        // SignedIn.body yields the response data here. Its orderNo is later matched against the
        // detail screen, which shows that the opened row is this purchase.
        String orderNo = SignedIn.body(ApiClient.create(AssociatorApi.class).purchaseCard(body)).orderNo;

        Intent intent = SignedIn.firstOrderRow(5, "购卡");
        assertEquals(SellCardOrderDetailsActivity.class.getName(), intent.getComponent().getClassName());

        SellCardOrderDetailsActivity screen = Robolectric.buildActivity(SellCardOrderDetailsActivity.class, intent).setup().get();
        TextView card = screen.findViewById(R.id.tv_order_cardname);
        TestServer.idleUntil(() -> "南山羽毛球馆储值卡".equals(card.getText().toString()));
        assertEquals(orderNo, ((TextView) screen.findViewById(R.id.tv_orderno)).getText().toString());
        assertEquals("储值卡", ((TextView) screen.findViewById(R.id.tv_order_cardtype)).getText().toString());
        assertEquals("南山羽毛球馆", ((TextView) screen.findViewById(R.id.tv_order_availablevenues)).getText().toString());
        // 200.0 is passed through the money label resource, so the expected text follows that
        // resource rather than a fixed string.
        assertEquals(screen.getString(R.string.label_default_money, "200.0"), ((TextView) screen.findViewById(R.id.tv_order_cardprice)).getText().toString());
        assertEquals(TestServer.PHONE, ((TextView) screen.findViewById(R.id.tv_order_other)).getText().toString());
        // The bottom bar is expected to be visible while the order stays unpaid.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_bottom).getVisibility());
    }
}
