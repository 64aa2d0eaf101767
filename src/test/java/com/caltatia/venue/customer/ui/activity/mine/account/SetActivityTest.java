/*
 * Robolectric tests of the settings screen's session handling: an explicit log out, and a stored
 * token the server does not accept. Both tests log in through AccountTests, open SetActivity, and
 * then check LoginResponse.isLogin. The log-out test also checks the LOG_OUT event, and it replays
 * the old token against the server.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.util.PreferenceHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings, as the "my" tab's settings button opens them for a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        AccountTests.freshState();
    }

    private static SetActivity open() {
        return Robolectric.buildActivity(SetActivity.class, new Intent(App.getAppContext(), SetActivity.class)).setup().get();
    }

    @Test
    public void logOutEndsTheSessionAndTellsTheApp() throws Exception {
        // Keeps the token from before the log out so it can be sent again afterwards.
        String token = AccountTests.login().getToken();
        // Created before the screen opens, so the LOG_OUT event sent by the exit button is
        // recorded.
        AccountTests.Events events = new AccountTests.Events();
        SetActivity activity = open();
        AccountTests.click(activity.findViewById(R.id.btn_exit));
        TestServer.idleUntil(activity::isFinishing);
        assertFalse(LoginResponse.isLogin(activity));
        assertTrue(events.sources.contains(EventType.LOG_OUT));
        // Puts the old token back into preferences so the next request carries it. The expected
        // "1064" answer shows the session ended on the server, not only on the device.
        PreferenceHelper.setRequestToken(App.getAppContext(), token);
        assertEquals("1064", ApiClient.create(UserApi.class).getUserInfo().execute().body().code);
    }

    @Test
    public void forcedLogoutCodeSendsTheUserToLogin() {
        AccountTests.login();
        // Replaces the stored token with one the server never issued, before the screen makes its
        // first request.
        PreferenceHelper.setRequestToken(App.getAppContext(), "expired-token");
        open();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes what it returns, so the one-slot array keeps the first
        // Intent found and stops the lambda from reading again.
        TestServer.idleUntil(() -> next[0] != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(LoginResponse.isLogin(App.getAppContext()));
    }
}
