package com.caltatia.venue.customer.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.HomeRecommendBody;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.shop.ui.fragment.ShopPage2Fragment;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.util.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A shop's page as the mall home's shop module opens it ("SHOP_ID"): its name, its own modules, follow, call, all goods,
 * and the goods filter; a shop of the grid layout lists its goods and counts a follow.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPageActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The shop's header leaves room for its goods: the first goods row's image shows on screen once laid out. */
    private static void goodsShowBelowHeader(View root) {
        root.requestLayout();
        Screen.idleUntil(() -> root.findViewById(R.id.iv_image) != null
                && root.findViewById(R.id.iv_image).getGlobalVisibleRect(new Rect()));
    }

    /** Opens the shop's page as the mall home's shop module does, for a signed-in user whose home tab has sent the stored position. */
    private static ShopPageActivity openShop(String shopId) {
        AccountTests.freshState();
        ShopTests.login();
        LocationBean at = PreferenceHelper.getLocationInfo(RuntimeEnvironment.getApplication());
        HomeRecommendBody home = new HomeRecommendBody();
        home.lat = at.latitude;
        home.lon = at.longtitude;
        ApiClient.create(HomeApi.class).listHomeRecommend(home).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopPageActivity.class).putExtra("SHOP_ID", shopId);
        return Robolectric.buildActivity(ShopPageActivity.class, intent).setup().get();
    }

    @Test
    public void followCallListAndFilter() {
        ShopPageActivity page = openShop("1");
        View root = page.getWindow().getDecorView();
        ShopTests.waitForText(root, "动力体育");
        // The shop's name heads its page and the title bar.
        View header = page.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        TestServer.idleUntil(() -> header.findViewById(R.id.tv_shop_name) != null
                && "动力体育".equals(((TextView) header.findViewById(R.id.tv_shop_name)).getText().toString()));
        assertEquals("动力体育", page.tvShopNameTitle.getText().toString());
        // The shop's own goods, not the mall home's modules (whose shop module is titled 推荐店铺).
        ShopTests.waitForText(root, "专业篮球");
        goodsShowBelowHeader(root);
        assertFalse(ShopTests.texts(root).contains("推荐店铺"));
        // The page's request carries no position: the swimming pass (at v3) is as far as the position the home tab sent.
        assertTrue(ShopTests.texts(root).contains("5.4km"));

        TextView follow = page.findViewById(R.id.tv_add_attention_title);
        AccountTests.click(follow);
        TestServer.idleUntil(() -> follow.getText().toString().equals("已关注"));

        AccountTests.click(root.findViewById(R.id.tv_shop_call));
        TestServer.idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("phone") != null);
        ((android.support.v4.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("phone")).dismiss();

        AccountTests.click(root.findViewById(R.id.tv_shop_all));
        Intent all = AccountTests.nextStarted(page);
        assertEquals(GoodsStoresAllGoodsActivity.class.getName(), all.getComponent().getClassName());
        GoodsStoresAllGoodsActivity allGoods = Robolectric.buildActivity(GoodsStoresAllGoodsActivity.class, all).setup().get();
        ShopTests.waitForText(allGoods.getWindow().getDecorView(), "专业篮球");
        // A course's row gives its city and street address once.
        String goods = ShopTests.texts(allGoods.getWindow().getDecorView());
        assertTrue(goods, goods.contains("地点:深圳市 南山区科技园路1号") && !goods.contains("科技园路1号南山区"));
        // The sporting goods' row has no time or place.
        assertTrue(goods, !goods.contains("福田区体育路2号") && !goods.contains("时间：1970"));

        AccountTests.click(page.findViewById(R.id.iv_more));
        Intent filter = AccountTests.nextStarted(page);
        GoodsStoresFiltrateActivity filtrate = Robolectric.buildActivity(GoodsStoresFiltrateActivity.class, filter).setup().get();
        ShopTests.waitForText(filtrate.getWindow().getDecorView(), "体育用品");
        ShopTests.clickText(filtrate.getWindow().getDecorView(), "体育用品");
        AccountTests.click(filtrate.findViewById(R.id.tv_confirm));
        Intent filtered = AccountTests.nextStarted(filtrate);
        assertEquals(3, filtered.getIntExtra("TYPE", 0));
        assertEquals("1", filtered.getStringExtra("SHOP_ID"));
    }

    @Test
    public void resetFilterGoesBackToAllSports() {
        Intent filter = new Intent(RuntimeEnvironment.getApplication(), GoodsStoresFiltrateActivity.class).putExtra("SHOP_ID", "1");
        GoodsStoresFiltrateActivity filtrate = Robolectric.buildActivity(GoodsStoresFiltrateActivity.class, filter).setup().get();
        ShopTests.waitForText(filtrate.getWindow().getDecorView(), "游泳");
        ShopTests.clickText(filtrate.getWindow().getDecorView(), "游泳");
        AccountTests.click(filtrate.findViewById(R.id.tv_reset));
        ShopTests.clickText(filtrate.getWindow().getDecorView(), "体育用品");
        AccountTests.click(filtrate.findViewById(R.id.tv_confirm));
        Intent filtered = AccountTests.nextStarted(filtrate);
        assertEquals("全部", filtered.getStringExtra("SPORT_ID"));
    }

    @Test
    public void gridLayoutShopListsItsGoodsAndCountsAFollow() {
        ShopPageActivity page = openShop("2");
        View root = page.getWindow().getDecorView();
        ShopTests.waitForText(root, "篮球训练营");
        goodsShowBelowHeader(root);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ShopPage2Fragment);
        ShopTests.waitForText(root, "0人关注");

        AccountTests.click(page.findViewById(R.id.tv_add_attention_title));
        ShopTests.waitForText(root, "1人关注");
    }
}
