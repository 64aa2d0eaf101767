package com.caltatia.venue.customer.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.dialog.VoucherExchangeFailDialog;
import com.caltatia.venue.customer.ui.dialog.VoucherExchangeResultDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Scanning from the home tab's scan button: the decoded text, handed to the scanner's result callback, opens a user's
 * page, an event, or exchanges a voucher code (once).
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedIn() {
        AccountTests.freshState();
        AccountTests.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void scannedTextOpensUserEventOrVoucher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> main.findViewById(R.id.ib_sao) != null && main.findViewById(R.id.ib_sao).isShown());
        AccountTests.click(main.findViewById(R.id.ib_sao));
        Intent scan = AccountTests.nextStarted(main);

        Intent user = scan(scan, "account/13900139000");
        assertEquals(MyDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("13900139000", user.getStringExtra("account"));
        Intent event = scan(scan, "https://h5.example.com/activities2/share/e1");
        assertEquals("e1", event.getStringExtra("ID"));

        scan(scan, "NANA1ANAN2");
        assertTrue(ShadowDialog.getLatestDialog() instanceof VoucherExchangeResultDialog);
        scan(scan, "NANA1ANAN2");
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof VoucherExchangeFailDialog);
        assertEquals("兑换码已被使用", ((TextView) failed.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void accountCodeWithoutAUserOpensNoPage() {
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class);
        // "account/" names no user: the scanner closes with no page opened, as for any text that is no code.
        assertNull(scan(scan, "account/"));
    }

    /** Opens the scanner, feeds it the decoded text, and waits until it closes; returns the screen it started. */
    private static Intent scan(Intent intent, String text) {
        QrCodeActivity scanner = MyTab.open(QrCodeActivity.class, intent);
        scanner.analyzeCallback.onAnalyzeSuccess(null, text);
        TestServer.idleUntil(scanner::isFinishing);
        return shadowOf(scanner).getNextStartedActivity();
    }
}
