/*
 * Logs a phone account in before each test, opens the main screen, switches to the fourth top-bar
 * tab and signs in through its dialog. Success shows as tv_sign becoming visible while ib_sign is
 * gone. The second test keeps the activity controller, pauses the main screen, logs out in a
 * separately built settings screen, then resumes the main screen and expects the sign button back.
 */
package com.caltatia.venue.customer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.SetActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.dialog.SignInDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
        // The state is cleared first, so each test logs in from the same start.
        AccountTests.freshState();
        AccountTests.login("13900139000", TestServer.PASSWORD);
    }

    @Test
    public void signInFromTheMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTests.click(main.findViewById(R.id.top_bar_04));
        // The null check is needed because the tab's views may not exist yet; isShown() is true
        // only when the button and every ancestor are visible.
        TestServer.idleUntil(() -> main.findViewById(R.id.ib_sign) != null && main.findViewById(R.id.ib_sign).isShown());
        AccountTests.click(main.findViewById(R.id.ib_sign));
        // The dialog's button can be tapped once the dialog has drawn.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_in).getHeight() > 0);
        // The dialog is kept so its visibility can still be checked after it closes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AccountTests.click(dialog.findViewById(R.id.tv_sign_in));
        TestServer.idleUntil(() -> main.findViewById(R.id.tv_sign).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ib_sign).getVisibility());
        // Signing in also closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void signButtonIsBackAfterLoggingOut() {
        AccountTests.login();
        // The controller is kept, not just the activity, so the test can pause and resume it
        // later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AccountTests.click(main.findViewById(R.id.top_bar_04));
        TestServer.idleUntil(() -> main.findViewById(R.id.ib_sign) != null && main.findViewById(R.id.ib_sign).isShown());
        AccountTests.click(main.findViewById(R.id.ib_sign));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_in).getHeight() > 0);
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_in));
        TestServer.idleUntil(() -> main.findViewById(R.id.tv_sign).getVisibility() == View.VISIBLE);

        // Logging out in the settings and coming back to the tab: the sign button is there again, to ask for a login.
        controller.pause();
        // Robolectric does not run activities started by others, so the settings screen is built
        // directly from an intent made from the main screen.
        SetActivity set = Robolectric.buildActivity(SetActivity.class, new Intent(main, SetActivity.class)).setup().get();
        AccountTests.click(set.findViewById(R.id.btn_exit));
        // Logging out finishes the settings screen; the wait ensures the logout has completed
        // before the main screen comes back.
        TestServer.idleUntil(set::isFinishing);
        // Resuming brings the main screen to the foreground, as coming back from settings would.
        controller.resume();
        TestServer.idleUntil(() -> main.findViewById(R.id.ib_sign).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_sign).getVisibility());
    }
}
