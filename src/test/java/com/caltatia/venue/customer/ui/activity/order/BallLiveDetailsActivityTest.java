/*
 * Creates an unpaid match registration directly through ActivityApi. It then takes the Intent from
 * the first order-list row that SignedIn.firstOrderRow reaches with 4 and 赛事, and builds the
 * activity that Intent names. Fields are read only after the match name has loaded, and each is
 * compared with its exact text, spaces included.
 */
package com.caltatia.venue.customer.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.ActivityApi;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A match registration's details, opened from its row in the match order list. */
@RunWith(RobolectricTestRunner.class)
public class BallLiveDetailsActivityTest {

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
    public void rowOpensTheUnpaidRegistrationWithItsMatchAndQuota() {
        // Signed up for the open badminton match (mk1) and left unpaid, as ActivityJoinActivity leaves it.
        String orderNo = ApiClient.create(ActivityApi.class).signUpActivity("mk1").blockingFirst().body().data;

        // The order number asserted below ties this first row to the registration just made.
        Intent intent = SignedIn.firstOrderRow(4, "赛事");
        assertEquals(BallLiveDetailsActivity.class.getName(), intent.getComponent().getClassName());

        BallLiveDetailsActivity screen = Robolectric.buildActivity(BallLiveDetailsActivity.class, intent).setup().get();
        Screen.waitForToolbar(screen, "订单详情");
        TextView name = screen.findViewById(R.id.tv_orderdetails_live_name);
        // The name is awaited first, and the other fields are read only after it appears, once the
        // detail has reached the screen.
        TestServer.idleUntil(() -> "春季羽毛球公开赛".equals(name.getText().toString()));
        assertEquals(orderNo, ((TextView) screen.findViewById(R.id.tv_orderno)).getText().toString());
        assertEquals("南山羽毛球馆", ((TextView) screen.findViewById(R.id.tv_live_venuename)).getText().toString());
        // The spacing differs between the two: 共 32人 has its space before the number, while 4 人
        // has it before the unit.
        assertEquals("共 32人", ((TextView) screen.findViewById(R.id.tv_live_quota)).getText().toString());
        assertEquals("4 人", ((TextView) screen.findViewById(R.id.tv_live_signup)).getText().toString());
        // Because the order is still unpaid, the status view carries the pay label.
        assertEquals(screen.getString(R.string.text_confirmorder_pay), ((TextView) screen.findViewById(R.id.tv_orderstatus)).getText().toString());
    }
}
