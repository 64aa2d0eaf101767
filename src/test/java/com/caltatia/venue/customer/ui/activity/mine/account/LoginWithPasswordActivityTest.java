/*
 * Robolectric tests of the password login screen, each opened with TestServer.PHONE in the
 * "mobile" extra. open() builds the activity, and enter() types a password and presses the confirm
 * button. Each test then waits on TestServer for one of three outcomes. A right password finishes
 * the activity, stores the user and records a LOGIN_SUCCESS event. A wrong password shows a toast
 * and leaves the activity open. Forgot-password starts the retrieval screen with the same phone.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.util.PreferenceHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Password login, as LoginActivity opens it for a registered phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWithPasswordActivityTest {

    @BeforeClass
    public static void startServer() {
        // Called before any test in the class, ahead of the first request an activity makes.
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        // Runs before every test, so each one starts from whatever AccountTests.freshState sets up
        // rather than from the previous test's login.
        AccountTests.freshState();
    }

    private static LoginWithPasswordActivity open() {
        Intent intent = new Intent(App.getAppContext(), LoginWithPasswordActivity.class).putExtra("mobile", TestServer.PHONE);
        // setup() drives the activity up to resume, so its views can be looked up by id right
        // away.
        return Robolectric.buildActivity(LoginWithPasswordActivity.class, intent).setup().get();
    }

    private static void enter(LoginWithPasswordActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        AccountTests.click(activity.findViewById(R.id.bt_ensure));
    }

    @Test
    public void rightPasswordStoresTheUserAndAnnouncesTheLogin() {
        // Created before the activity opens, so events sent during the login can be checked in
        // sources afterwards.
        AccountTests.Events events = new AccountTests.Events();
        LoginWithPasswordActivity activity = open();
        // The show-password toggle shows, and looks different once on.
        ImageView toggle = activity.findViewById(R.id.iv_visible);
        // getCurrent() takes the drawable actually drawn, so a state or level change after the
        // click reads as a different object.
        Drawable hidden = toggle.getDrawable().getCurrent();
        AccountTests.click(toggle);
        assertNotSame(hidden, toggle.getDrawable().getCurrent());
        enter(activity, TestServer.PASSWORD);
        // Finishing is the sign the login round trip is over; the stored user and events are only
        // checked after it.
        TestServer.idleUntil(activity::isFinishing);
        assertTrue(AccountTests.loggedIn());
        assertEquals("跑跑", PreferenceHelper.getUserInfo(activity).nickname);
        assertTrue(events.sources.contains(EventType.LOGIN_SUCCESS));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginWithPasswordActivity activity = open();
        enter(activity, "wrong-password");
        // The refusal shows only as this toast text, so the wait ends as soon as the latest toast
        // matches.
        TestServer.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(AccountTests.loggedIn());
    }

    @Test
    public void forgotPasswordOpensRetrieval() {
        LoginWithPasswordActivity activity = open();
        AccountTests.click(activity.findViewById(R.id.tv_password_forgot));
        Intent next = AccountTests.nextStarted(activity);
        assertEquals(LoginRetrievePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The retrieval screen must get the same phone the login screen was opened with.
        assertEquals(TestServer.PHONE, next.getStringExtra("mobile"));
    }
}
