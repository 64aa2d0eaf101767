/*
 * Checks a category's goods list as GoodsListActivity shows it for TYPE "lg:train:home", with the
 * signed-in state that SignedIn.locatedInShenzhen sets. The test finds the GoodsListFragment whose
 * "ID" argument equals the "all" filter label and reads that fragment's adapter. It checks the
 * first item and the row texts, then clicks the 价格 and 距离 sort labels, waiting after each click
 * for the adapter to hold the expected order. Finally it clicks a row in the activity's own list
 * and expects GoodsDetailActivity with goodsId g1. Every check after a click polls through
 * TestServer.idleUntil instead of asserting at once.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.shop.ui.fragment.GoodsListFragment;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A category's goods, as the home modules open it (DeepLinkRouter: "TYPE" lg:train:home).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs this once, before any test in the class, so the TestServer instance
        // exists before the first activity is built.
        TestServer.get();
    }

    @Test
    public void trainingGoodsListAndOpenDetail() {
        // Sets the signed-in state; the 13.1km distance asserted below is measured from the
        // position it stores.
        SignedIn.locatedInShenzhen();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("TYPE", "lg:train:home");
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist before they are queried.
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        // Waiting for a course title makes sure the first load has finished before the fragments
        // are searched.
        ShopTests.waitForText(activity.getWindow().getDecorView(), "羽毛球入门课");
        // This is the activity-level list. The final row click goes here, not to the "all"
        // fragment's list.
        RecyclerView rv = activity.findViewById(R.id.rv);

        // The "all" tab holds both courses, each with its dates and its distance from the stored position (g1's own).
        RecyclerView all = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The "ID" argument is compared with the localized "all" string. If no fragment
            // matches, all stays null and the test fails at the adapter lookup.
            if (f instanceof GoodsListFragment && activity.getString(R.string.shop_filter_all).equals(f.getArguments().getString("ID"))) all = f.getView().findViewById(R.id.rv);
        }
        BaseQuickAdapter goods = (BaseQuickAdapter) all.getAdapter();
        TestServer.idleUntil(() -> goods.getData().size() == 2);
        assertEquals("g1", ((Goods) goods.getData().get(0)).getId());
        String shown = ShopTests.texts(all);
        assertTrue(shown, shown.contains("时间：2027.03.06-2027.03.27") && shown.contains("13.1km"));
        // 价格 (code 10) puts the 199 course first, 距离 (code 11) the one at the stored position.
        RecyclerView sorts = all.findViewById(R.id.rlv_filter);
        ShopTests.clickText(sorts, "价格");
        // The size check comes first, so && keeps get(0) from running on a list that a reload has
        // emptied.
        TestServer.idleUntil(() -> goods.getData().size() == 2 && "g4".equals(((Goods) goods.getData().get(0)).getId()));
        // The sort row spans both columns of the grid, the chosen label in its own colour.
        assertEquals(all.getWidth(), all.getLayoutManager().findViewByPosition(0).getWidth());
        assertNotEquals(((TextView) sorts.getLayoutManager().findViewByPosition(0)).getCurrentTextColor(),
                ((TextView) sorts.getLayoutManager().findViewByPosition(1)).getCurrentTextColor());
        ShopTests.clickText(sorts, "距离");
        // After the switch to distance, g1 must come back to the front, replacing g4 from the
        // price sort.
        TestServer.idleUntil(() -> goods.getData().size() == 2 && "g1".equals(((Goods) goods.getData().get(0)).getId()));
        ShopTests.clickRow(rv, "羽毛球入门课");
        // nextActivity gives the intent that the row click started. It is only inspected, never
        // built.
        Intent next = ShopTests.nextActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }
}
