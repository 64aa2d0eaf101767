/*
 * Checks code login for a phone the server has not seen. Asking for a code records it on the
 * server, disables the button and saves the phone in preferences. Entering that code logs the user
 * in and opens the profile screen. The saved user is checked to carry the new phone.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.util.PreferenceHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Code login, as LoginActivity opens it for an unregistered phone: the code registers the phone and the new user
 * is sent to complete the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWithCodeActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        AccountTests.freshState();
    }

    /**
     * The button is disabled once the code is sent, which this test treats as proof that the
     * request went through.
     */
    @Test
    public void codeRegistersTheNewPhoneAndOpensTheProfile() {
        // A number no other test here uses, so the server treats it as a new phone.
        String phone = "13700000002";
        Intent intent = new Intent(App.getAppContext(), LoginWithCodeActivity.class).putExtra("mobile", phone);
        LoginWithCodeActivity activity = Robolectric.buildActivity(LoginWithCodeActivity.class, intent).setup().get();
        AccountTests.click(activity.findViewById(R.id.tv_get_code));
        TestServer.idleUntil(() -> TestServer.get().lastCode(phone) != null && !activity.findViewById(R.id.tv_get_code).isEnabled());
        // The screen keeps the phone it last sent a code to under KEY_GET_CODE_LOGIN_PHONE.
        assertEquals(phone, PreferenceHelper.getString(activity, PreferenceHelper.KEY_GET_CODE_LOGIN_PHONE, ""));

        ((EditText) activity.findViewById(R.id.et_code)).setText(TestServer.get().lastCode(phone));
        AccountTests.click(activity.findViewById(R.id.bt_ensure));
        Intent next = AccountTests.nextStarted(activity);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        // loggedIn checks for a saved request token, which the code login stored.
        assertTrue(AccountTests.loggedIn());
        assertEquals(phone, PreferenceHelper.getUserInfo(activity).mobilePhone);
    }
}
