/*
 * Checks the buy-count limits of the options dialog that GoodsDetailActivity opens from its buy
 * button. options() builds the goods page, waits for its title, taps buy and returns the most
 * recently shown dialog. For g2 (limit 2), the count starts at 1, and one plus tap takes it to 2.
 * A second tap leaves it at 2 and shows a toast. For g3 (limit 1), the plus button is disabled and
 * the count stays at 1.
 */
package com.caltatia.venue.customer.shop.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The option dialog's count limits, as the goods page's buy button opens it: no more than the limit per order. */
@RunWith(RobolectricTestRunner.class)
public class ShopOptionsDialogTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void countStopsAtTheLimit() {
        // The test signs in before either goods page is opened.
        ShopTests.login();
        // 专业篮球: at most 2 a order.
        Dialog options = options("g2", "专业篮球");
        TextView count = options.findViewById(R.id.tv_number);
        ShopTests.waitForText(options.getWindow().getDecorView(), "限购2件");
        // The first tap raises the count from its starting 1 to the limit of 2.
        AccountTests.click(options.findViewById(R.id.ib_jia));
        assertEquals("2", count.getText().toString());
        AccountTests.click(options.findViewById(R.id.ib_jia));
        assertEquals("2", count.getText().toString());
        // The rejected second tap is reported only by this toast; the count does not change.
        assertEquals("不能超过限购数", ShadowToast.getTextOfLatestToast());

        // 游泳次卡: one per order, so the plus button is off.
        options = options("g3", "游泳次卡（10次）");
        ShopTests.waitForText(options.getWindow().getDecorView(), "限购1件");
        // With a limit of 1, the starting count already equals the limit, so plus is disabled
        // rather than showing a toast.
        assertFalse(options.findViewById(R.id.ib_jia).isEnabled());
        assertEquals("1", ((TextView) options.findViewById(R.id.tv_number)).getText().toString());
    }

    private static Dialog options(String goodsId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", goodsId);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        ShopTests.waitForText(activity.getWindow().getDecorView(), title);
        AccountTests.click(activity.findViewById(R.id.tv_buy));
        // getLatestDialog returns the most recently shown dialog, so the second call returns the
        // g3 dialog, not the earlier g2 one.
        return ShadowDialog.getLatestDialog();
    }
}
