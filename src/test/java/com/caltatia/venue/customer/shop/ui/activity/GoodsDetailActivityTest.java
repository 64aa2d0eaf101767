package com.caltatia.venue.customer.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.order.TicketTrainOrderResp;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.AddFavoriteBody;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;

import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/**
 * A goods page as a list row opens it ("goodsId"): the detail shows the user's favourite, calls the shop and shows the
 * shop's coupons to claim, buying opens the option dialog, and confirming the options opens the order page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void detailThenOptionsThenOrderPage() throws Exception {
        ShopTests.login();
        AddFavoriteBody favourite = new AddFavoriteBody();
        favourite.productId = "g2";
        ApiClient.create(ShopApi.class).addFavorite(favourite).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", "g2");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        ShopTests.waitForText(activity.getWindow().getDecorView(), "专业篮球");
        TextView likes = activity.findViewById(R.id.tv_likes_count);
        TestServer.idleUntil(() -> "1收藏".equals(likes.getText().toString()));

        // 常见问题 loads the goods' FAQ page, a page the stand-in serves.
        AccountTests.click(activity.findViewById(R.id.tv_question));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String faq = Shadows.shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView)).getLastLoadedUrl();
        assertNotNull(faq);
        assertTrue(faq, new String(new URL(faq).openStream().readAllBytes(), "UTF-8").contains("<h1>常见问题</h1>"));
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.ib_close));

        // 拨打电话 offers the shop's number and, once 呼叫 is confirmed, calls it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ShopTests.clickText(activity.getWindow().getDecorView(), "拨打电话");
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The call dialog reads as a dialog, a white panel wider than its short number.
        View panel = (View) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title).getParent();
        TestServer.idleUntil(() -> panel.getWidth() > 0);
        float panelDp = panel.getWidth() / panel.getResources().getDisplayMetrics().density;
        assertTrue("call panel " + panelDp + "dp wide", panelDp >= 260);
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Intent call = ShopTests.nextActivity();
        assertEquals(Intent.ACTION_CALL + " tel:075586000009", call.getAction() + " " + call.getDataString());

        // The shop's coupon shows in the strip; claiming it in the coupon dialog adds it to my coupons. Its name
        // reads whole on one line beside the claim control, and beside 已领取 once claimed.
        View coupons = activity.findViewById(R.id.rl_coupons);
        TestServer.idleUntil(() -> coupons.getVisibility() == View.VISIBLE);
        AccountTests.click(coupons);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rcv_coupons_list) != null);
        RecyclerView claimable = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_coupons_list);
        assertNameWhole(SignedIn.row(claimable, 0).findViewById(R.id.tv_name), "满100减15");
        AccountTests.click(SignedIn.row(claimable, 0).findViewById(R.id.view_use));
        TestServer.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.idleUntil(() -> SignedIn.row(claimable, 0).findViewById(R.id.iv_got).getVisibility() == View.VISIBLE);
        assertNameWhole(SignedIn.row(claimable, 0).findViewById(R.id.tv_name), "满100减15");
        ShadowDialog.getLatestDialog().dismiss();

        AccountTests.click(activity.findViewById(R.id.tv_buy));
        android.app.Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        ShopTests.waitForText(options.getWindow().getDecorView(), "已选择：7号球");
        AccountTests.click(options.findViewById(R.id.tv_buy));

        Intent next = ShopTests.nextActivity();
        assertEquals(WriteOrderActivity.class.getName(), next.getComponent().getClassName());

        // The order page shows the goods and the first saved address, and submitting it opens the payment.
        ShopTests.addAddress("张三", "深圳市南山区科技园路9号");
        WriteOrderActivity order = Robolectric.buildActivity(WriteOrderActivity.class, next).setup().get();
        TestServer.idleUntil(() -> ((TextView) order.findViewById(R.id.tv_name)).getText().length() > 0);
        assertTrue(ShopTests.texts(order.getWindow().getDecorView()).contains("共1件 合计：¥199"));
        TestServer.idleUntil(() -> "1张可用".equals(((TextView) order.findViewById(R.id.tv_order_use)).getText().toString()));
        AccountTests.click(order.findViewById(R.id.tv_commit));
        Intent pay = ShopTests.nextActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        TicketTrainOrderResp.ResultBean placed = ShopTests.myMallOrders().get(0);
        assertEquals(pay.getStringExtra("extra_order_no"), placed.getOrderNo());
        assertEquals(199, placed.getFacePrice(), 0.001);

        // The toolbar's share item hands the goods to the share board, whose first client takes it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.getToolbar().getMenu().performIdentifierAction(R.id.action_shop_detail, 0);
        TestServer.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void assertNameWhole(TextView name, String text) {
        Layout layout = name.getLayout();
        assertEquals(text, name.getText().toString());
        assertEquals(text + " on one line", "1 " + text.length() + " 0",
                layout.getLineCount() + " " + layout.getLineEnd(0) + " " + layout.getEllipsisCount(0));
    }
}
