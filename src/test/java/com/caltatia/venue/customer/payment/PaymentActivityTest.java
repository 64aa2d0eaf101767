package com.caltatia.venue.customer.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.associator.api.AssociatorApi;
import com.caltatia.venue.customer.associator.request.AssociatorPurchaseCardBody;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.VenueBookingSuccessActivity;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Paying a venue order on the pay page that ConfirmOrderActivity opens; the stand-in's pay status decides. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signIn() {
        AccountTests.freshState();
        SignedIn.asSeedUser();
    }

    /** Taps pay (Alipay, chosen by default) and runs the app until it queries the pay status 2 s later; paid marks the order first. */
    public static void payAndQuery(PaymentActivity screen, String orderNo, boolean paid) {
        // Tasks that earlier screens left 2 s ahead (a banner's page turn) run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        AccountTests.click(screen.findViewById(R.id.tv_commit));
        // The status query is the only task posted 2 s ahead (the countdown ticks each second).
        TestServer.idleUntil(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis() > 1500);
        if (paid) TestServer.get().markPaid(orderNo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void unpaidOrderShowsItsPriceAndOnlyAPaidStatusOpensTheBookingSuccess() {
        String orderNo = SignedIn.bookTomorrow("15:00");
        Intent intent = new Intent(App.getAppContext(), PaymentActivity.class).putExtra("extra_order_no", orderNo);
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        TextView price = screen.findViewById(R.id.tv_price);
        TestServer.idleUntil(() -> price.getText().length() > 0);
        assertEquals("¥60.00", price.getText().toString());
        assertEquals(orderNo, ((TextView) screen.findViewById(R.id.tv_order_no)).getText().toString());

        payAndQuery(screen, orderNo, false);
        TestServer.idleUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());

        payAndQuery(screen, orderNo, true);
        Intent next = SignedIn.nextStarted(screen);
        assertEquals(VenueBookingSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderNo, next.getStringExtra("orderNo"));
        assertEquals("2", SignedIn.status(orderNo));
    }

    @Test
    public void memberCardOfTheVenueIsOfferedAndPaysFromItsBalance() {
        // A new user's v1 stored-value card (200 on purchase, once that order is paid), then a 60 booking at v1.
        AccountTests.freshState();
        AccountTests.loginNew("13900139077");
        AssociatorApi cards = ApiClient.create(AssociatorApi.class);
        AssociatorPurchaseCardBody buy = new AssociatorPurchaseCardBody();
        buy.cardSpecificId = "cs1";
        TestServer.get().markPaid(SignedIn.body(cards.purchaseCard(buy)).orderNo);
        String orderNo = SignedIn.bookTomorrow("16:00");

        Intent intent = new Intent(App.getAppContext(), PaymentActivity.class).putExtra("extra_order_no", orderNo);
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        RadioGroup offered = screen.findViewById(R.id.rg_vip_select);
        TestServer.idleUntil(() -> offered.getChildCount() == 1);
        // The card is chosen first; paying takes the booking from its balance, no outside payment.
        payAndQuery(screen, orderNo, false);
        assertEquals(VenueBookingSuccessActivity.class.getName(), SignedIn.nextStarted(screen).getComponent().getClassName());
        assertEquals("2", SignedIn.status(orderNo));
        assertEquals(140.0, cards.getMyCardList(0, 10).blockingFirst().body().data.get(0).balance, 0.001);
    }
}
