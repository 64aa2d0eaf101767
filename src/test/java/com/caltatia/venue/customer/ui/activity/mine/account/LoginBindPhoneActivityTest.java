package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.auth.AuthConstants;
import com.caltatia.venue.customer.auth.AuthUserInfo;
import com.caltatia.venue.customer.data.api.UserApi;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat login: the stand-in SDK has no WeChat client, so the login screen asks for one; a WeChat account the
 * server answers 10017 for binds a phone on LoginBindPhoneActivity, and then logs in with WeChat.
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
    public void wechatAccountBindsAPhoneThenLogsInWithWechat() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountTests.click(login.findViewById(R.id.iv_weixin));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        UserApi api = ApiClient.create(UserApi.class);
        assertEquals("10017", api.loginThirdParty(AuthConstants.AUTH_TYPE_WEIXIN, "wx-81", "at").execute().body().code);
        // The intent LoginActivity builds on 10017, with the phone typed there (none).
        AuthUserInfo wechat = new AuthUserInfo();
        wechat.platform = AuthConstants.AUTH_TYPE_WEIXIN;
        wechat.uid = "wx-81";
        wechat.accessToken = "at";
        Intent intent = new Intent(login, LoginBindPhoneActivity.class);
        intent.putExtra("third_bean", wechat);
        intent.putExtra("mobile", (String) null);
        LoginBindPhoneActivity bind = Robolectric.buildActivity(LoginBindPhoneActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13700000081");
        AccountTests.click(bind.findViewById(R.id.tv_get_code));
        TestServer.idleUntil(() -> TestServer.get().lastCode("13700000081") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(TestServer.get().lastCode("13700000081"));
        AccountTests.click(bind.findViewById(R.id.bt_ensure));

        Intent next = AccountTests.nextStarted(bind);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("current_intent", -1));
        assertEquals("13700000081", api.getUserInfo().execute().body().data.mobilePhone);
        assertEquals("13700000081", api.loginThirdParty(AuthConstants.AUTH_TYPE_WEIXIN, "wx-81", "at").execute().body()
                .data.userInfo.mobilePhone);
    }
}
