/*
 * Exercises the points page under the shop login: the balance and goods load, and a goods row
 * starts the exchange detail with its ID. The record, gift, rules and lottery entries each start a
 * screen, checked first by target class. Most are then built as real activities to see what they
 * show. A redemption made through the API partway through is what the record and gift screens are
 * expected to show.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.IntegralExchangeApi;
import com.caltatia.venue.customer.ui.activity.points.ExchangeDetailActivity;
import com.caltatia.venue.customer.ui.activity.points.LotteryActivity;
import com.caltatia.venue.customer.ui.activity.points.PointRecordActivity;
import com.caltatia.venue.customer.ui.activity.points.PointsExchangeGoodsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The points page as the "my" tab opens it: balance, goods to redeem, and its entries to records, rules and gifts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyIntegralActivityTest {

    @BeforeClass
    public static void startServer() {
        // Called once before the class's tests.
        TestServer.get();
    }

    @Before
    public void logIn() {
        // The shop login is used here, after the reset, rather than the account login.
        AccountTests.freshState();
        ShopTests.login();
    }

    @Test
    public void balanceGoodsAndEntries() {
        MyIntegralActivity activity = Robolectric.buildActivity(MyIntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class)).setup().get();
        ShopTests.waitForText(activity.getWindow().getDecorView(), "球馆10元代金券");
        // Before any redemption, the header's texts must include 300.
        assertTrue(ShopTests.texts(activity.findViewById(R.id.tv_integraltask_header)).contains("300"));

        ShopTests.clickRow((RecyclerView) activity.findViewById(R.id.rv), "球馆10元代金券");
        Intent detail = AccountTests.nextStarted(activity);
        assertEquals(ExchangeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the goods ID under the ID extra.
        assertEquals("pg1", detail.getStringExtra("ID"));

        // A redemption shows in the records (积分明细) and the gifts (我的礼品) the entries open.
        ApiClient.create(IntegralExchangeApi.class).exchangeAccount("pg1", TestServer.PHONE).blockingFirst();
        // The redemption goes through blockingFirst, so it is stored before the records screen
        // opened next loads.
        AccountTests.click(activity.findViewById(R.id.tv_integral_record));
        Intent records = AccountTests.nextStarted(activity);
        assertEquals(PointRecordActivity.class.getName(), records.getComponent().getClassName());
        PointRecordActivity recordPage = Robolectric.buildActivity(PointRecordActivity.class, records).setup().get();
        // The record names the exchanged voucher and shows a 200-point deduction.
        Screen.waitForText(recordPage, "兑换球馆10元代金券");
        assertTrue(Screen.texts(recordPage.getWindow().getDecorView()).contains("-200"));
        AccountTests.click(activity.findViewById(R.id.tv_exchange));
        Intent gifts = AccountTests.nextStarted(activity);
        assertEquals(PointsExchangeGoodsActivity.class.getName(), gifts.getComponent().getClassName());
        // The redeemed voucher is under my gifts' gift tab, not under the lottery prizes.
        PointsExchangeGoodsActivity giftPage = Robolectric.buildActivity(PointsExchangeGoodsActivity.class, gifts).setup().get();
        Screen.waitForText(giftPage, "-200积分");
        RecyclerView giftList = giftPage.findViewById(R.id.recyclerView);
        // tv_big switches the gift page to its other tab, whose adapter's data count must reach 0.
        AccountTests.click(giftPage.findViewById(R.id.tv_big));
        TestServer.idleUntil(() -> ((HeaderFooterAdapter) giftList.getAdapter()).getDataCount() == 0);
        AccountTests.click(activity.findViewById(R.id.tv_integral_rules));
        Intent rules = AccountTests.nextStarted(activity);
        assertEquals(IntegralRulesActivity.class.getName(), rules.getComponent().getClassName());

        // The rules screen must show its toolbar title and a daily sign-in entry.
        IntegralRulesActivity rulesPage = Robolectric.buildActivity(IntegralRulesActivity.class, rules).setup().get();
        Screen.waitForToolbar(rulesPage, "积分规则");
        ShopTests.waitForText(rulesPage.getWindow().getDecorView(), "每日签到");
    }

    @Test
    public void lotteryOpensTheWheelPage() {
        MyIntegralActivity activity = Robolectric.buildActivity(MyIntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class)).setup().get();
        ShopTests.waitForText(activity.getWindow().getDecorView(), "球馆10元代金券");
        AccountTests.click(activity.findViewById(R.id.iv_lottery));
        Intent lottery = AccountTests.nextStarted(activity);
        assertEquals(LotteryActivity.class.getName(), lottery.getComponent().getClassName());
        // The lottery screen is given the lucky-wheel URL under the EXTRA_UR key.
        assertEquals(ApiUrls.luckyWheelUrl, lottery.getStringExtra("EXTRA_UR"));
        LotteryActivity page = Robolectric.buildActivity(LotteryActivity.class, lottery).setup().get();
        // Once set up, the lottery screen has at least one fragment attached.
        assertTrue(page.getSupportFragmentManager().getFragments().size() > 0);
    }
}
