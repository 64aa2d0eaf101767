/*
 * Tests the shop lists and the shop search. StoresListActivity gets a SHOP_IDS list holding only
 * "1". It must show that shop and leave the other seed shop out, and a row click must start
 * ShopPageActivity with the same id. The same intent, retargeted to StoresListHomeActivity, must
 * show the shop as well. The search test builds three StoresSearchActivity instances from one
 * intent: the first searches, the second shows the saved keyword and clears it, and the third
 * confirms the clear persisted.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Store lists as the home modules open them (lg:shop:list and lg:shop:home, "SHOP_IDS") and the store search with its
 * history, which is saved and cleared in the same table.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresSearchActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void storeListOpensShop() {
        AccountTests.freshState();
        // putStringArrayListExtra takes an ArrayList, and Arrays.asList does not return one, hence
        // the copy.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoresListActivity.class)
                .putStringArrayListExtra("SHOP_IDS", new ArrayList<>(Arrays.asList("1")));
        StoresListActivity list = Robolectric.buildActivity(StoresListActivity.class, intent).setup().get();
        ShopTests.waitForText(list.getWindow().getDecorView(), "动力体育");
        // Only the module's shops: the other seed shop stays out.
        assertFalse(ShopTests.texts(list.getWindow().getDecorView()).contains("星火篮球"));
        // The cast fixes findViewById's generic return type to the RecyclerView that clickRow
        // takes.
        ShopTests.clickRow((RecyclerView) list.findViewById(R.id.rv), "动力体育");
        Intent shop = AccountTests.nextStarted(list);
        assertEquals(ShopPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("SHOP_ID"));

        // The store home shows the store in its pager, under the banner and the sport tabs.
        intent.setClass(RuntimeEnvironment.getApplication(), StoresListHomeActivity.class);
        // The intent still carries SHOP_IDS after setClass, so the home screen gets the same
        // single shop.
        Screen.waitForText(Robolectric.buildActivity(StoresListHomeActivity.class, intent).setup().get(), "动力体育");
    }

    @Test
    public void searchKeepsAndClearsHistory() {
        AccountTests.freshState();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoresSearchActivity.class);
        StoresSearchActivity search = Robolectric.buildActivity(StoresSearchActivity.class, intent).setup().get();
        GoodsSearchActivityTest.searchFor(search.getWindow().getDecorView(), "动力");
        // Search results are looked for inside the fl container, not the whole window.
        View results = search.findViewById(R.id.fl);
        ShopTests.waitForText(results, "动力体育");

        // A fresh instance can only show "动力" in its history if the first search saved it.
        StoresSearchActivity again = Robolectric.buildActivity(StoresSearchActivity.class, intent).setup().get();
        RecyclerView history = again.findViewById(R.id.stores_search_rv_history);
        ShopTests.waitForText(history, "动力");
        AccountTests.click(again.findViewById(R.id.iv_del));
        TestServer.idleUntil(() -> history.getAdapter().getItemCount() == 0);
        // A third instance tells a persisted clear apart from an emptied adapter.
        StoresSearchActivity third = Robolectric.buildActivity(StoresSearchActivity.class, intent).setup().get();
        RecyclerView cleared = third.findViewById(R.id.stores_search_rv_history);
        // The adapter is attached after setup, so its count is read only once getAdapter is
        // non-null, which avoids a NullPointerException.
        TestServer.idleUntil(() -> cleared.getAdapter() != null);
        assertEquals(0, cleared.getAdapter().getItemCount());
    }
}
