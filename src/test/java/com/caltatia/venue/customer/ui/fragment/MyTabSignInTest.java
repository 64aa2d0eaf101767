package com.caltatia.venue.customer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.dialog.SignInDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Daily sign-in from the "my" tab: the sign button opens the dialog, and signing in there is recorded by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabSignInTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedIn() {
        AccountTests.freshState();
        AccountTests.login("13900139000", TestServer.PASSWORD);
    }

    @Test
    public void signInFromTheMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTests.click(main.findViewById(R.id.top_bar_04));
        TestServer.idleUntil(() -> main.findViewById(R.id.ib_sign) != null && main.findViewById(R.id.ib_sign).isShown());
        AccountTests.click(main.findViewById(R.id.ib_sign));
        // The dialog's button can be tapped once the dialog has drawn.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_in).getHeight() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AccountTests.click(dialog.findViewById(R.id.tv_sign_in));
        TestServer.idleUntil(() -> main.findViewById(R.id.tv_sign).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ib_sign).getVisibility());
        assertTrue(!dialog.isShowing());
    }
}
