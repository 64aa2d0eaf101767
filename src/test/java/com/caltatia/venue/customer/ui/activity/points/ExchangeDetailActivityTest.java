/*
 * Tests redeeming points on the exchange detail screen. balance() reads the account total from the
 * points mall API. open() builds the screen with the item id under "ID" and waits for its toolbar
 * title. It then passes a balance and a cost to the web fragment's onIntegral and waits until the
 * balance is shown. The first test spends a cost of 200 and expects the balance to drop by exactly
 * 200 and a redemption code starting with "EX". The second passes a cost of 500, which it expects
 * to exceed the balance, and checks that the button is disabled, the server refuses with its tip
 * and the balance stays the same.
 */
package com.caltatia.venue.customer.ui.activity.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.IntegralExchangeApi;
import com.caltatia.venue.customer.data.api.PointsApi;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.fragment.match.AgentWebBaseFragment;
import com.caltatia.venue.customer.util.PreferenceHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Redeeming points for goods, as the points page opens the detail ("ID"); the detail page's H5 reports the balance
 * and the cost through the JS bridge's Integral call.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void logIn() {
        AccountTests.freshState();
        ShopTests.login();
    }

    private static int balance() {
        // Only the total is used; page 0 with size 20 just fills the list parameters that the call
        // requires.
        return ApiClient.create(PointsApi.class).getPointMall(0, 20).blockingFirst().body().data.getTotalAcc();
    }

    private static ExchangeDetailActivity open(String id, String totalAcc, String acc) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeDetailActivity.class).putExtra("ID", id);
        ExchangeDetailActivity activity = Robolectric.buildActivity(ExchangeDetailActivity.class, intent).setup().get();
        Screen.waitForToolbar(activity, "兑换详情");
        Fragment web = activity.getSupportFragmentManager().findFragmentById(R.id.fl_web_content);
        ((AgentWebBaseFragment) web).onIntegral(totalAcc, acc);
        // Waits until the balance text appears, so the exchange button's enabled state reflects
        // the cost passed in.
        TestServer.idleUntil(() -> ShopTests.texts(activity.findViewById(R.id.tv_integral_count)).contains(totalAcc));
        return activity;
    }

    @Test
    public void redeemTakesThePointsAndShowsTheCode() {
        int before = balance();
        ExchangeDetailActivity activity = open("pg1", String.valueOf(before), "200");
        assertTrue(activity.findViewById(R.id.tv_exchange).isEnabled());
        AccountTests.click(activity.findViewById(R.id.tv_exchange));
        // Idles the main looper so the confirm dialog is showing before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Waits for the shown count to reach the new balance; for example, a balance of 1000 with
        // a cost of 200 waits for 800.
        TestServer.idleUntil(() -> ShopTests.texts(activity.findViewById(R.id.tv_integral_count)).contains(String.valueOf(before - 200)));
        // By now the latest dialog is the one carrying the code, not the confirm dialog clicked
        // before.
        String code = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_code)).getText().toString();
        assertTrue(code, code.startsWith("EX"));
        // The server-side balance is checked too, not only the screen's text.
        assertEquals(before - 200, balance());
    }

    @Test
    public void exchangeRefusedWhenPointsAreShort() {
        int before = balance();
        ExchangeDetailActivity activity = open("pg2", String.valueOf(before), "500");
        assertFalse(activity.findViewById(R.id.tv_exchange).isEnabled());
        // Calls the exchange API directly, bypassing the disabled button, with the phone of the
        // user stored in preferences, to show the server itself refuses the exchange.
        String error = ApiClient.create(IntegralExchangeApi.class)
                .exchangeAccount("pg2", PreferenceHelper.getUserInfo(activity).mobilePhone).blockingFirst().body().tip;
        assertEquals("积分不足", error);
        // The refused exchange must leave the server balance untouched.
        assertEquals(before, balance());
    }
}
