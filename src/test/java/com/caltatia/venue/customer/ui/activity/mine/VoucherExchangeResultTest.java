package com.caltatia.venue.customer.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.dialog.VoucherExchangeResultDialog;
import com.caltatia.venue.customer.voucher.ui.MyVoucherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A scanned voucher code shows the voucher won; its "look" button opens my vouchers, which list it under its kind. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VoucherExchangeResultTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void exchangedVoucherShowsAndLooksUpMyVouchers() {
        AccountTests.freshState();
        // The second seed user, whose vouchers no other voucher test counts.
        AccountTests.login("13900139000", TestServer.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> main.findViewById(R.id.ib_sao) != null && main.findViewById(R.id.ib_sao).isShown());
        AccountTests.click(main.findViewById(R.id.ib_sao));
        QrCodeActivity scanner = MyTab.open(QrCodeActivity.class, AccountTests.nextStarted(main));
        scanner.analyzeCallback.onAnalyzeSuccess(null, "PBPB5BPBP5");
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VoucherExchangeResultDialog);

        Dialog result = ShadowDialog.getLatestDialog();
        String shown = ShopTests.texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("恭喜你获得代金券一张") && shown.contains("¥5") && shown.contains("消费任意金额可用")
                && shown.contains("有效期至20"));
        // At phone size the dialog is wide enough for its lines and its button.
        assertEquals(1, ((TextView) result.findViewById(R.id.tv_type)).getLineCount());
        assertEquals(1, ((TextView) result.findViewById(R.id.tv_sure)).getLineCount());
        AccountTests.click(result.findViewById(R.id.tv_sure));
        // The dialog sits on MainActivity, as the scanner closes once it shows.
        Intent look = AccountTests.nextStarted(main);
        assertEquals(MyVoucherActivity.class.getName(), look.getComponent().getClassName());
        assertFalse(result.isShowing());
        // There the voucher's tag names its kind on that kind's colour.
        TextView tag = (TextView) MyTab.inRowOf(MyTab.open(MyVoucherActivity.class, look), "5元代金券", R.id.tv_voucher_type);
        assertEquals("代金券", tag.getText().toString());
        assertEquals(R.drawable.shape_voucher_cash, tag.getBackground() == null ? 0 : shadowOf(tag.getBackground()).getCreatedFromResId());
    }
}
