/*
 * Checks the mall home as MainActivity's shop tab shows it. First it seeds a paid order for two of
 * g1 through ShopApi.submitOrder and TestServer.markPaid, so the shop's row can show the sold
 * count. Then it builds MainActivity, taps top_bar_03 and waits for the home modules and "已售2".
 * Clicking the course title, the shop name and the ShoppingMallFragment's search bar must start
 * GoodsDetailActivity with goodsId g1, ShopPageActivity with SHOP_ID "1", and
 * GoodsStoresSearchActivity, in that order.
 */
package com.caltatia.venue.customer.shop.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.MallOrderSubmitReq;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.shop.ui.activity.GoodsStoresSearchActivity;
import com.caltatia.venue.customer.shop.ui.activity.ShopPageActivity;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mall home on MainActivity's shop tab: its modules open a goods detail and a shop, its search bar the mall search.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void modulesOpenGoodsShopAndSearch() {
        AccountTests.freshState();
        // A paid order of two of 动力体育's courses.
        ShopTests.login();
        MallOrderSubmitReq req = new MallOrderSubmitReq();
        req.productId = "g1";
        req.productDetailId = "k1";
        // A quantity of 2 is what makes the shop's row read "已售2".
        req.num = 2;
        // The order is marked paid directly on TestServer, using the order number from the submit
        // response, without going through the payment pages.
        TestServer.get().markPaid(ApiClient.create(ShopApi.class).submitOrder(req).blockingFirst().body().data.orderNo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // top_bar_03 switches MainActivity to the shop tab, where the mall home's modules load.
        AccountTests.click(main.findViewById(R.id.top_bar_03));
        View root = main.getWindow().getDecorView();
        ShopTests.waitForText(root, "推荐店铺");
        ShopTests.waitForText(root, "羽毛球入门课（4节）");
        // The shop's row counts the two as sold.
        ShopTests.waitForText(root, "已售2");

        ShopTests.clickText(root, "羽毛球入门课（4节）");
        Intent goods = AccountTests.nextStarted(main);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("g1", goods.getStringExtra("goodsId"));

        ShopTests.clickText(root, "动力体育");
        Intent shop = AccountTests.nextStarted(main);
        assertEquals(ShopPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("SHOP_ID"));

        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The tv_search clicked is the one inside ShoppingMallFragment's own view, found by
            // walking the support fragments.
            if (f instanceof ShoppingMallFragment) AccountTests.click(f.getView().findViewById(R.id.tv_search));
        }
        assertEquals(GoodsStoresSearchActivity.class.getName(), AccountTests.nextStarted(main).getComponent().getClassName());
    }
}
