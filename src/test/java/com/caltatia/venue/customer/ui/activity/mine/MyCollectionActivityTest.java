package com.caltatia.venue.customer.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.user.LocationBody;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserCenterApi;
import com.caltatia.venue.customer.shop.ui.activity.StoresListHomeActivity;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.fragment.mine.ShopFragment;
import com.caltatia.venue.customer.shop.bean.req.AddFavoriteBody;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * My collections, from the "my" tab: a collected venue, and on their tabs a collected training and goods, is listed and
 * the delete button removes the collection; the shop tab shows the collected shops, or leads to the store list when there
 * are none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
    public void collectedVenueAndTrainingAreListedAndRemoved() {
        UserCenterApi api = ApiClient.create(UserCenterApi.class);
        api.addCollection("v3").blockingFirst();
        // A training and a goods collected as their detail page does (type 0 for both): each is listed on its own tab.
        AddFavoriteBody training = new AddFavoriteBody();
        training.productId = "g1";
        UserApi mall = ApiClient.create(UserApi.class);
        mall.addFavorite(training).blockingFirst();
        AddFavoriteBody goods = new AddFavoriteBody();
        goods.productId = "g2";
        mall.addFavorite(goods).blockingFirst();
        SignedIn.locatedInShenzhen();
        MyCollectionActivity screen = MyTab.open(MyCollectionActivity.class, MyTab.click(R.id.tv_collection));
        Screen.waitForToolbar(screen, "我的收藏");
        // At phone size each tab's title reads on one line.
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertEquals(1, SocialTestSupport.findText(tabs, String.valueOf(tabs.getTabAt(i).getText())).getLineCount());
        }
        // The venue's distance from the stored position (v1's).
        assertEquals("5.4km", ((TextView) MyTab.inRowOf(screen, "宝安游泳网球中心", R.id.tv_distance)).getText().toString());
        AccountTests.click(MyTab.inRowOf(screen, "宝安游泳网球中心", R.id.btn_delete));
        Screen.idleUntil(() -> !Screen.texts(screen.getWindow().getDecorView()).contains("宝安游泳网球中心"));
        assertEquals(0, api.getMyCollectionVenues(0, 20, new LocationBody()).blockingFirst().body().data.size());
        assertFalse(screen.isFinishing());

        openTab(screen, 1);
        AccountTests.click(MyTab.inRowOf(screen, "羽毛球入门课（4节）", R.id.btn_delete));
        Screen.idleUntil(() -> !Screen.texts(screen.getWindow().getDecorView()).contains("羽毛球入门课（4节）"));
        assertEquals(0, mall.listMallCollections(0, 20, 2).blockingFirst().body().data.size());
        openTab(screen, 3);
        Screen.waitForText(screen, "专业篮球");

        // The shop tab lists the user's collected shops; this user has none, so its empty view leads to the store list.
        int shop = 0;
        while (!"店铺".equals(String.valueOf(tabs.getTabAt(shop).getText()))) shop++;
        openTab(screen, shop);
        Screen.idleUntil(() -> shopPage(screen) != null && SocialTestSupport.findText(shopPage(screen), "去看看") != null
                && SocialTestSupport.findText(shopPage(screen), "去看看").isShown());
        AccountTests.click(SocialTestSupport.findText(shopPage(screen), "去看看"));
        assertEquals(StoresListHomeActivity.class.getName(), AccountTests.nextStarted(screen).getComponent().getClassName());
    }

    /** Taps the tab; it scrolls the pager, which runs as the pager draws, done here. */
    private static void openTab(MyCollectionActivity screen, int index) {
        AccountTests.click(((ViewGroup) ((TabLayout) screen.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(index));
        ViewPager pager = screen.findViewById(R.id.viewpager);
        Screen.idleUntil(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth() * index;
        });
    }

    /** The shop tab's page, once the pager has made it. */
    private static View shopPage(MyCollectionActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) return f.getView();
        }
        return null;
    }
}
