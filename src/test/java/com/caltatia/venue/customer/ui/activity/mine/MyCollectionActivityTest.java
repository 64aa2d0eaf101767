package com.caltatia.venue.customer.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.user.LocationBody;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserCenterApi;
import com.caltatia.venue.customer.shop.bean.req.AddFavoriteBody;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My collections, from the "my" tab: a collected venue is listed and its delete button removes the collection; a
 * collected goods shows on the goods tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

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
    public void collectedVenueIsListedAndRemoved() {
        UserCenterApi api = ApiClient.create(UserCenterApi.class);
        api.addCollection("v3").blockingFirst();
        // A goods collected on its detail page, which sends type 0, the type of the goods tab.
        AddFavoriteBody goods = new AddFavoriteBody();
        goods.productId = "g2";
        ApiClient.create(UserApi.class).addFavorite(goods).blockingFirst();
        MyCollectionActivity screen = MyTab.open(MyCollectionActivity.class, MyTab.click(R.id.tv_collection));
        AccountTests.click(MyTab.inRowOf(screen, "宝安游泳网球中心", R.id.btn_delete));
        Screen.idleUntil(() -> !Screen.texts(screen.getWindow().getDecorView()).contains("宝安游泳网球中心"));
        assertEquals(0, api.getMyCollectionVenues(0, 20, new LocationBody()).blockingFirst().body().data.size());
        assertFalse(screen.isFinishing());
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(3);
        Screen.waitForText(screen, "专业篮球");
    }
}
