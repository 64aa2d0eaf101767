package com.caltatia.venue.customer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.AttandanceBody;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.shop.ui.activity.StoresListHomeActivity;
import com.caltatia.venue.customer.shop.ui.fragment.ShoppingMallFragment;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.ui.activity.venue.VenueListActivity;
import com.caltatia.venue.customer.ui.fragment.HomeFragment;
import com.caltatia.venue.customer.ui.fragment.MyFragment;
import com.caltatia.venue.customer.ui.fragment.step.SportFragment;
import com.caltatia.venue.customer.ui.fragment.step.SportWalkingFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/**
 * The main page: its four tabs, each opening with its first screen's data from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static View walkingPage(SportFragment sport) {
        for (Fragment f : sport.getChildFragmentManager().getFragments()) {
            if (f instanceof SportWalkingFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no walking page");
    }

    /** The page a tap on the text in the shown tab opens. */
    private static String opened(MainActivity main, String text) {
        ShopTests.clickText(shown(main).getView(), text);
        return SignedIn.nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void fourTabsOpenWithTheirData() {
        SignedIn.asSeedUser();
        // Signed in today: the sign-in task's 5 points are added to the seed's 300 on the "my" tab.
        SignedIn.body(ApiClient.create(HomeApi.class).signIn(new AttandanceBody()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SignedIn.locatedInShenzhen();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Screen.waitForText(main, "场馆预订");
        Screen.waitForText(main, "推荐场馆");
        assertTrue(shown(main) instanceof HomeFragment);
        // The recommended venues' distances from the stored position (v1's own), and the module links a user taps.
        String home = ShopTests.texts(shown(main).getView());
        assertTrue(home, home.contains("13.1km") && home.contains("5.4km"));
        assertEquals(VenueListActivity.class.getName(), opened(main, "更多"));
        assertEquals(SportsActivity.class.getName(), opened(main, "运动"));

        AccountTests.click(main.findViewById(R.id.top_bar_02));
        Screen.idleUntil(() -> shown(main) instanceof SportFragment);
        // The sport tab opens on its walking page, whose target comes from the stand-in.
        TextView target = walkingPage((SportFragment) shown(main)).findViewById(R.id.tv_total_count);
        Screen.idleUntil(() -> target.getText().toString().equals("今日目标 10000 步"));

        AccountTests.click(main.findViewById(R.id.top_bar_03));
        Screen.waitForText(main, "热门商品");
        Screen.waitForText(main, "专业篮球");
        assertTrue(shown(main) instanceof ShoppingMallFragment);
        // 推荐店铺's 更多 opens the store list.
        assertEquals(StoresListHomeActivity.class.getName(), opened(main, "更多"));

        AccountTests.click(main.findViewById(R.id.top_bar_04));
        Screen.idleUntil(() -> shown(main) instanceof MyFragment);
        // The "my" screen is taller than this window: its texts are checked on the views.
        View my = shown(main).getView();
        TextView points = my.findViewById(R.id.tv_integral);
        Screen.idleUntil(() -> points.getText().toString().contains("305"));
        // The reviews badge counts the user's two venue reviews.
        assertEquals("2", ((TextView) my.findViewById(R.id.tv_evaluate).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("跑跑", ((TextView) my.findViewById(R.id.tv_nick_name)).getText().toString());
        // 客服 offers the platform's service number and, once 呼叫 is confirmed, calls it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AccountTests.click(my.findViewById(R.id.tv_service));
        Screen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("4008860000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("呼叫", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)).getText().toString());
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Intent call = SignedIn.nextStarted(main);
        assertEquals(Intent.ACTION_CALL + " tel:4008860000", call.getAction() + " " + call.getDataString());

        AccountTests.click(main.findViewById(R.id.top_bar_01));
        Screen.waitForText(main, "推荐场馆");
        assertTrue(shown(main) instanceof HomeFragment);
    }
}
