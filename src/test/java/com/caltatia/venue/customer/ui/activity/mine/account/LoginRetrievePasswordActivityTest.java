/*
 * Walks the forgotten-password flow for the second seed user. The code the server recorded is
 * entered and checked, which opens the set-password screen. That screen is built from the started
 * intent, so it gets whatever the check passed on. Saving the password opens password login for
 * the same phone. A final API login shows that the server accepts the password.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Forgot password, as password login opens it: the SMS code is checked, a new password is set, and password
 * login opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRetrievePasswordActivityTest {

    /** The second seed user; its password is set to the same value again so other tests keep it. */
    private static final String PHONE = "13900139000";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        // Starts logged out, as a user who forgot the password would.
        AccountTests.freshState();
    }

    @Test
    public void checkedCodeLetsTheUserSetANewPassword() {
        Intent intent = new Intent(App.getAppContext(), LoginRetrievePasswordActivity.class).putExtra("mobile", PHONE);
        LoginRetrievePasswordActivity retrieve = Robolectric.buildActivity(LoginRetrievePasswordActivity.class, intent).setup().get();
        // Tapping get code makes the server record a code for PHONE. It is read back below as the
        // user would read the SMS.
        AccountTests.click(retrieve.findViewById(R.id.tv_get_code));
        TestServer.idleUntil(() -> TestServer.get().lastCode(PHONE) != null);
        ((EditText) retrieve.findViewById(R.id.et_code)).setText(TestServer.get().lastCode(PHONE));
        AccountTests.click(retrieve.findViewById(R.id.bt_ensure));
        Intent set = AccountTests.nextStarted(retrieve);
        assertEquals(LoginPasswordSetActivity.class.getName(), set.getComponent().getClassName());

        LoginPasswordSetActivity setter = Robolectric.buildActivity(LoginPasswordSetActivity.class, set).setup().get();
        ((EditText) setter.findViewById(R.id.et_password)).setText(TestServer.PASSWORD);
        // Saving the password opens password login.
        AccountTests.click(setter.findViewById(R.id.bt_ensure));
        Intent login = AccountTests.nextStarted(setter);
        assertEquals(LoginWithPasswordActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(PHONE, login.getStringExtra("mobile"));
        // This throws an AssertionError unless the server answers status 1, so it proves the
        // stored password works.
        AccountTests.login(PHONE, TestServer.PASSWORD);
    }
}
