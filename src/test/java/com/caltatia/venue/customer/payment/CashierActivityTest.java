package com.caltatia.venue.customer.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.data.api.ClubApi;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.ui.activity.CashierActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.order.MyOrderActivity;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.ui.dialog.PasswordDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The cashier that EventApplyActivity opens for an event fee: wallet balance, WeChat Pay, Alipay and the three pay states it branches on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CashierActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signIn() {
        AccountTests.freshState();
        SignedIn.asSeedUser();
    }

    /** Opens the cashier with the intent EventApplyActivity builds and waits for the order's price to show. */
    static CashierActivity open(String orderNo) {
        Intent intent = new Intent(App.getAppContext(), CashierActivity.class)
                .putExtra("order_no", orderNo).putExtra("who_pay", 5);
        CashierActivity screen = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
        Screen.waitForToolbar(screen, "活动支付");
        TextView price = screen.findViewById(R.id.tv_order_price);
        TestServer.idleUntil(() -> price.getText().length() > 0);
        return screen;
    }

    /** Pays with Alipay (the stand-in's PayTask answers unpaid) and runs the clock on to the app's status query and its toast. */
    static void payByAlipay(CashierActivity screen, String toast) {
        // The Alipay row shows once the rate list has answered, which may come after the order's price.
        Screen.idleUntil(() -> screen.findViewById(R.id.ll_ali).isShown());
        AccountTests.click(screen.findViewById(R.id.ll_ali));
        AccountTests.click(screen.findViewById(R.id.btn_pay));
        TestServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return toast.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void balanceBelowTheFeeIsRefusedAndEachPayStatusIsHandled() throws Exception {
        String orderNo = ApiClient.create(ClubApi.class).joinEvent("e1", "", "").execute().body().data;
        CashierActivity screen = open(orderNo);
        assertEquals("¥30", ((TextView) screen.findViewById(R.id.tv_order_price)).getText().toString());

        // The wallet starts at zero: the app refuses before it sends a payment.
        AccountTests.click(screen.findViewById(R.id.ll_balance));
        AccountTests.click(screen.findViewById(R.id.btn_pay));
        TestServer.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", SignedIn.status(orderNo));

        // With 100 in it and a pay password, the wallet asks for the password on a white panel over half the screen wide,
        // in six square cells at least 40dp tall; a wrong one is refused, and the cancel control closes the dialog.
        TestServer.get().topUp(TestServer.PHONE, 100);
        PublicKeyResponse key = SignedIn.body(ApiClient.create(UserSystemApi.class).getPublicKey());
        SignedIn.body(ApiClient.create(WalletApi.class).setPassword(RsaUtils.encrypt("258369", key.modulus, key.publicKey)));
        AccountTests.click(screen.findViewById(R.id.btn_pay));
        Dialog[] shown = new Dialog[1];
        TestServer.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof PasswordDialog && dialog.isShowing()) shown[0] = dialog;
            }
            return shown[0] != null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        View box = shown[0].findViewById(R.id.et_password);
        assertTrue(box.getWidth() > screen.getWindow().getDecorView().getWidth() / 2);
        float density = screen.getResources().getDisplayMetrics().density;
        assertTrue(box.getHeight() >= 40 * density && Math.abs(box.getWidth() / 6f - box.getHeight()) < 8 * density);
        Drawable panel = ((View) box.getParent()).getBackground();
        assertTrue(panel != null && panel.getOpacity() == PixelFormat.OPAQUE);
        ((EditText) box).setText("111222");
        TestServer.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        AccountTests.click(shown[0].findViewById(R.id.ib_cancel));

        // WeChat Pay: the stand-in gives the order's prepay parameters, and with no WeChat client here the app asks for
        // one and stays on the cashier; the order is still unpaid.
        AccountTests.click(screen.findViewById(R.id.ll_wx));
        AccountTests.click(screen.findViewById(R.id.btn_pay));
        TestServer.idleUntil(() -> "请安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!screen.isFinishing() && shadowOf(screen).peekNextStartedActivity() == null);
        assertEquals("0", SignedIn.status(orderNo));

        // Status 0, still unpaid: the order hub opens.
        payByAlipay(screen, "支付处理中");
        assertEquals(MyOrderActivity.class.getName(), SignedIn.nextStarted(screen).getComponent().getClassName());

        // Status 2, the order was cancelled meanwhile: payment failed.
        CashierActivity again = open(orderNo);
        ApiClient.create(OrderApi.class).cancelOrder(orderNo).blockingFirst();
        payByAlipay(again, "支付未完成");

        // Status 1, paid.
        String paid = SignedIn.bookTomorrow("16:00");
        CashierActivity third = open(paid);
        TestServer.get().markPaid(paid);
        payByAlipay(third, "支付成功");
    }

    /** An order the stand-in does not find leaves the cashier without the order's details; balance pay then does nothing. */
    @Test
    public void balancePayWithoutTheOrdersDetailsDoesNotCrash() {
        Intent intent = new Intent(App.getAppContext(), CashierActivity.class)
                .putExtra("order_no", "E000000000000").putExtra("who_pay", 5);
        CashierActivity screen = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        AccountTests.click(screen.findViewById(R.id.ll_balance));
        AccountTests.click(screen.findViewById(R.id.btn_pay));
        long end = System.currentTimeMillis() + 2000;
        TestServer.idleUntil(() -> System.currentTimeMillis() > end);
        assertTrue(!screen.isFinishing());
    }
}
