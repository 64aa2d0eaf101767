/*
 * Robolectric tests of the settings screen's jobs other than logging out. Each test logs in
 * through AccountTests, opens SetActivity and clicks a row. follow() builds whichever screen the
 * row starts, type() fills fields, and dialogView() reaches buttons inside dialog fragments.
 * Results are checked on rows and toasts and, where possible, on the server as well: through
 * UserApi, through a fresh login, or by fetching the loaded page address. The password, WeChat and
 * cancellation tests each create a new account under a phone number of their own.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.ui.activity.WebActivity;
import com.caltatia.venue.customer.ui.activity.mine.AboutActivity;
import com.caltatia.venue.customer.ui.activity.mine.UserAgreementActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;

/**
 * Settings jobs besides log out: passwords, WeChat binding, cache, about pages and cancelling the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SetActivityJobsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        AccountTests.freshState();
    }

    private static SetActivity open() {
        // Builds the settings screen with no extras; setup() brings it to resume, so its rows
        // begin loading immediately.
        return Robolectric.buildActivity(SetActivity.class, new Intent(App.getAppContext(), SetActivity.class)).setup().get();
    }

    private static <T extends android.app.Activity> T follow(Class<T> type, Intent intent) {
        // Checks the started Intent targets the expected class before building it, so a wrong
        // navigation fails here rather than opening some other screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static View dialogView(android.support.v4.app.FragmentActivity activity, String tag, int id) {
        // Runs pending main-looper work first, so a dialog fragment shown by the previous click is
        // committed and can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    @Test
    public void firstPasswordIsSetThenChangedAndTheUserLogsInAgain() {
        AccountTests.loginNew("13700000071");
        SetActivity set = open();
        TextView row = set.findViewById(R.id.tv_password);
        // A newly created account has no password yet, and the row waits until it says so.
        TestServer.idleUntil(() -> set.getString(R.string.text_password_not_set).contentEquals(row.getText()));

        AccountTests.click(set.findViewById(R.id.ll_update_password));
        PassWordSetActivity first = follow(PassWordSetActivity.class, AccountTests.nextStarted(set));
        type(first, R.id.et_password_one, "b123456");
        type(first, R.id.et_password_two, "b123456");
        AccountTests.click(first.findViewById(R.id.bt_password_set));
        TestServer.idleUntil(first::isFinishing);
        // After the first password is set, the row switches to the update-password title, so the
        // next click on the same row opens PasswordUpdateActivity instead of the set screen.
        TestServer.idleUntil(() -> set.getString(R.string.title_update_password).contentEquals(row.getText()));

        AccountTests.click(set.findViewById(R.id.ll_update_password));
        PasswordUpdateActivity update = follow(PasswordUpdateActivity.class, AccountTests.nextStarted(set));
        type(update, R.id.edt_password_old, "b123456");
        type(update, R.id.edt_password_new, "c123456");
        type(update, R.id.edt_password_end, "c123456");
        AccountTests.click(update.findViewById(R.id.btn_update_password));
        // The confirmation is a dialog fragment tagged "password_update_dialog"; waiting for it to
        // be added comes before dialogView reads its button.
        TestServer.idleUntil(() -> update.getSupportFragmentManager().findFragmentByTag("password_update_dialog") != null);
        AccountTests.click(dialogView(update, "password_update_dialog", R.id.tv_button));
        Intent login = AccountTests.nextStarted(update);
        assertEquals(LoginWithPasswordActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13700000071", login.getStringExtra("mobile"));
        // Confirming both starts the password login for the same phone and finishes the settings
        // screen behind it.
        TestServer.idleUntil(set::isFinishing);
        // Logging in with the new password shows the server kept the change.
        AccountTests.login("13700000071", "c123456");
    }

    @Test
    public void wechatIsBoundThroughTheClientAndUndoneOnTheServer() throws Exception {
        AccountTests.loginNew("13700000072");
        // Grants write-storage permission before the bind flow starts, so the activity finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetActivity set = open();
        TextView row = set.findViewById(R.id.tv_wechat);
        AccountTests.click(set.findViewById(R.id.ll_bind_wechat));
        TestServer.idleUntil(() -> set.getString(R.string.toast_bind_success).equals(ShadowToast.getTextOfLatestToast()));
        // The row shows the name of the WeChat account the client signed in with.
        assertTrue(row.getText().toString().startsWith("微信用户"));

        // Created before the unbind so the server's binding list can be polled directly.
        UserApi api = ApiClient.create(UserApi.class);
        AccountTests.click(set.findViewById(R.id.ll_bind_wechat));
        // Clicking the row while bound opens the "unbind_dialog" confirmation; tv_right is the
        // button that confirms.
        AccountTests.click(dialogView(set, "unbind_dialog", R.id.tv_right));
        TestServer.idleUntil(() -> {
            try {
                // The wait ends once the server lists no binding; an IOException is rethrown as an
                // AssertionError, so it fails the test at once instead of being polled again.
                return api.getBindInfo().execute().body().data.isEmpty();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // The local WeChat grant is removed too, and the row no longer shows the WeChat name.
        TestServer.idleUntil(() -> set.getString(R.string.text_unbind).contentEquals(row.getText()));
    }

    @Test
    public void cacheIsClearedAndAboutOpensAgreementAndPrivacy() throws Exception {
        AccountTests.login();
        SetActivity set = open();
        AccountTests.click(set.findViewById(R.id.ll_cache));
        // Advances main-looper time by three seconds, so work posted with a delay up to that long
        // runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(set.getString(R.string.toast_clear_finish), ShadowToast.getTextOfLatestToast());

        AccountTests.click(set.findViewById(R.id.ll_about));
        AboutActivity about = follow(AboutActivity.class, AccountTests.nextStarted(set));
        Screen.waitForToolbar(about, "关于我们");
        AccountTests.click(about.findViewById(R.id.tv_agreement));
        UserAgreementActivity agreement = follow(UserAgreementActivity.class, AccountTests.nextStarted(about));
        // The pages load from the address the app was pointed at, which serves them.
        String page = shadowOf((WebView) agreement.findViewById(R.id.web_agreement)).getLastLoadedUrl();
        // The agreement page must come from the test server's base address.
        assertTrue(page.startsWith(TestServer.get().baseUrl()));
        // Fetching the address must return HTML, so the page really exists there.
        assertTrue(new URL(page).openConnection().getContentType().startsWith("text/html"));
        AccountTests.click(about.findViewById(R.id.tv_privacy));
        Intent privacy = AccountTests.nextStarted(about);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy page opens in WebActivity with its address in the "URL" extra, and that
        // address must also serve HTML.
        assertTrue(new URL(privacy.getStringExtra("URL")).openConnection().getContentType().startsWith("text/html"));
    }

    @Test
    public void cancellingTheAccountLeavesItUnderReview() {
        AccountTests.loginNew("13700000073");
        SetActivity set = open();
        TextView row = set.findViewById(R.id.tv_logout);
        AccountTests.click(row);
        // The confirmation dialog is tagged "注销账户"; tv_sure submits the cancellation.
        AccountTests.click(dialogView(set, "注销账户", R.id.tv_sure));
        TestServer.idleUntil(() -> row.getText().toString().startsWith("注销申请审核中"));
        // While the request is under review the row no longer accepts clicks.
        assertFalse(row.isClickable());
        // A newly built settings screen must show the same review state, so the state does not
        // live only in the first instance's views.
        SetActivity again = open();
        TextView row2 = again.findViewById(R.id.tv_logout);
        TestServer.idleUntil(() -> row2.getText().toString().startsWith("注销申请审核中"));
    }
}
