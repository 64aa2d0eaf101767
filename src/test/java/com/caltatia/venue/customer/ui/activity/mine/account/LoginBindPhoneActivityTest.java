package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.mine.SendCodeBody;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.util.DragImageView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * WeChat login: the WeChat account of the Umeng stand-in is bound to no phone yet, so the server answers 10017 and
 * LoginBindPhoneActivity binds it to a registered phone, which signs that user in. Its slider takes a drag made before
 * the puzzle has loaded.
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

    @Test
    public void aDragBeforeThePuzzleHasLoadedStartsTheBarOver() throws InterruptedException {
        // A code went to this phone a moment ago, so the next one asks for the slider.
        SendCodeBody first = new SendCodeBody();
        first.mobilePhone = "13700000046";
        ApiClient.create(UserApi.class).loginBindCode(first).blockingFirst();
        Intent intent = new Intent(App.getAppContext(), LoginBindPhoneActivity.class).putExtra("mobile", first.mobilePhone);
        LoginBindPhoneActivity bind = Robolectric.buildActivity(LoginBindPhoneActivity.class, intent).setup().get();
        AccountTests.click(bind.findViewById(R.id.tv_get_code));
        // The main thread runs one task at a time until the slider is drawn, as the puzzle's images are still coming.
        SeekBar bar = bind.findViewById(R.id.tv_seekbar);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 30_000; !(bar.isShown() && bar.getWidth() > 0) && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) Thread.sleep(5); else main.runOneTask();
        }
        // The finger lets go on the bar at once: the bar starts over and the slider stays up.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getPaddingLeft(), bar.getHeight() / 2f, 0));
        DragImageView slider = bind.findViewById(R.id.drag_view);
        TestServer.idleUntil(() -> slider.getImageBgWidth() > 0);
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(0, bar.getProgress());
    }
}
