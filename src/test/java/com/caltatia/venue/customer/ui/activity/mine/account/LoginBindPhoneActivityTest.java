package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat login: the WeChat account of the Umeng stand-in is bound to no phone yet, so the server answers 10017 and
 * LoginBindPhoneActivity binds it to a registered phone, which signs that user in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginBindPhoneActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        AccountTests.freshState();
    }

    @Test
    public void wechatAccountBindsAPhoneAndSignsIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountTests.click(login.findViewById(R.id.iv_weixin));
        Intent intent = AccountTests.nextStarted(login);
        assertEquals(LoginBindPhoneActivity.class.getName(), intent.getComponent().getClassName());

        LoginBindPhoneActivity bind = Robolectric.buildActivity(LoginBindPhoneActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900139000");
        AccountTests.click(bind.findViewById(R.id.tv_get_code));
        TestServer.idleUntil(() -> TestServer.get().lastCode("13900139000") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(TestServer.get().lastCode("13900139000"));
        AccountTests.click(bind.findViewById(R.id.bt_ensure));
        // The bound account logs in with WeChat and its profile is complete, so both screens close.
        TestServer.idleUntil(bind::isFinishing);
        assertTrue(login.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTests.click(main.findViewById(R.id.top_bar_04));
        Screen.waitForText(main, "小羽");
    }
}
