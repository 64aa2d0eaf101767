package com.caltatia.venue.customer.shop.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.shop.ShopTests;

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
        TestServer.get();
    }

    @Test
    public void trainingGoodsListAndOpenDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("TYPE", "lg:train:home");
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        ShopTests.waitForText(activity.getWindow().getDecorView(), "羽毛球入门课");
        RecyclerView rv = activity.findViewById(R.id.rv);
        ShopTests.clickRow(rv, "羽毛球入门课");
        Intent next = ShopTests.nextActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }
}
