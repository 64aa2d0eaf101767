/*
 * Checks that the login entry screen routes by phone number, using the server's answer. The seed
 * user's phone opens password login and an unknown phone opens code login, each with the number as
 * the "mobile" extra. An empty number is refused with a toast, and no screen starts. The helper
 * types a number, taps next and waits, so one screen can be routed twice in a row.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Login entry: the phone is checked with the server, then password login or code login opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        // Each test starts logged out, with no saved preferences.
        AccountTests.freshState();
    }

    /**
     * Each call takes the next intent the screen started, so calling it again on the same screen
     * returns the new route, not the earlier one.
     */
    private static Intent next(LoginActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        AccountTests.click(activity.findViewById(R.id.bt_next));
        return AccountTests.nextStarted(activity);
    }

    @Test
    public void registeredPhoneOpensPasswordLoginOtherPhoneOpensCodeLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // TestServer.PHONE is known to the server, so the screen routes to password login.
        Intent password = next(activity, TestServer.PHONE);
        assertEquals(LoginWithPasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals(TestServer.PHONE, password.getStringExtra("mobile"));

        // This number has no account on the server, so the screen routes to code login.
        Intent code = next(activity, "13700000001");
        assertEquals(LoginWithCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("13700000001", code.getStringExtra("mobile"));
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The button turns on for an 11-digit number and stays on once it is deleted.
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13700000001");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("");
        AccountTests.click(activity.findViewById(R.id.bt_next));
        // Runs the posted work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.toast_error_phone), ShadowToast.getTextOfLatestToast());
        // Null means the screen started nothing for the empty number.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
