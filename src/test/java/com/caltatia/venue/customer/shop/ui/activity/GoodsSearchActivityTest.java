/*
 * Covers keyword search across two entry points. In the first test, the category page's search
 * button starts GoodsSearchActivity, and the intent it started is reused for two separate
 * instances. The first instance searches through searchFor and checks the results stay within the
 * category. The second instance shows the history that the first one saved, then clears it. The
 * second test builds GoodsStoresSearchActivity for SHOP_ID "1" and runs the same helper. Each test
 * begins with AccountTests.freshState.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Keyword search: a category page's search bar opens GoodsSearchActivity; a keyword lists goods and is kept in the
 * history until cleared. The mall and in-shop search (GoodsStoresSearchActivity) finds a shop's goods.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Types the keyword into the header search field and fires the editor's search action, as the
     * keyboard's search key would. StoresSearchActivityTest also uses it, so it is package-private
     * and static.
     */
    static void searchFor(View root, String keyword) {
        EditText edit = root.findViewById(AppResources.Id.header_search_editText);
        edit.setText(keyword);
        // TextView.onEditorAction hands IME_ACTION_SEARCH to the field's editor-action listener,
        // which is where the search starts.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordListsGoodsAndIsKeptInHistory() {
        AccountTests.freshState();
        Intent list = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("TYPE", "lg:train:home");
        GoodsListActivity goodsList = Robolectric.buildActivity(GoodsListActivity.class, list).setup().get();
        AccountTests.click(goodsList.findViewById(R.id.tv_search));
        Intent intent = AccountTests.nextStarted(goodsList);
        assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());

        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        searchFor(search.getWindow().getDecorView(), "羽毛球");
        RecyclerView results = search.findViewById(R.id.srl).findViewById(R.id.rv);
        ShopTests.waitForText(results, "羽毛球入门课");
        ShopTests.clickRow(results, "羽毛球入门课");
        // The clicked row must start its detail with goodsId g1.
        assertEquals("g1", AccountTests.nextStarted(search).getStringExtra("goodsId"));
        // The search keeps to the category page it came from: the basketball course, not the basketball (sporting goods).
        searchFor(search.getWindow().getDecorView(), "篮球");
        ShopTests.waitForText(results, "篮球训练营");
        assertFalse(ShopTests.texts(results).contains("专业篮球"));

        // A new instance built from the same intent: the history must outlive the first activity,
        // not just its adapter.
        GoodsSearchActivity again = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_history);
        ShopTests.waitForText(history, "羽毛球");
        AccountTests.click(again.findViewById(R.id.iv_del));
        // After iv_del, waits until the history adapter is empty.
        TestServer.idleUntil(() -> history.getAdapter().getItemCount() == 0);
    }

    @Test
    public void shopSearchFindsItsGoods() {
        AccountTests.freshState();
        // Only SHOP_ID is passed; no category TYPE, unlike the goods search above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsStoresSearchActivity.class).putExtra("SHOP_ID", "1");
        GoodsStoresSearchActivity search = Robolectric.buildActivity(GoodsStoresSearchActivity.class, intent).setup().get();
        searchFor(search.getWindow().getDecorView(), "羽毛球");
        ShopTests.waitForText(search.findViewById(R.id.srl), "羽毛球入门课");
        // Guards against waitForText passing on some view while the result container itself reads
        // empty.
        assertFalse(ShopTests.texts(search.findViewById(R.id.srl)).isEmpty());
    }
}
