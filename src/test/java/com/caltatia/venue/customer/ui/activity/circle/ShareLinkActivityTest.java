/*
 * Drives the event share flow in Robolectric against the shared test server. A logged-in user
 * opens event e1's detail screen and taps its more button, and the test checks the share link
 * carried by the intent that this tap starts. That same intent then builds the share screen, which
 * must draw a QR image. Each platform button is tapped in turn and must produce the success toast.
 * Last, the toolbar save item is confirmed in a dialog and must toast the save message.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.circle.ShareLinkBean;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.social.SocialTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** Share an event's link or QR code to WeChat, Moments and QQ: each client of the Umeng stand-in takes the share. */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkActivityTest {

    /**
     * Runs once for the class, so the server exists before the first activity sends a request.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void sharesTheEventLinkToEachPlatform() {
        SocialTestSupport.login(TestServer.PHONE);
        // Storage permissions are granted up front so that neither the share nor the save later in
        // the test stops at a runtime permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("ID", "e1");
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        // The more button is tapped only once the event's name has arrived from the server, so the
        // share data is built from the loaded detail.
        TestServer.idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_yq_name)).getText().length() > 0);
        SocialTestSupport.click(detail.findViewById(R.id.iv_more));
        Intent share = SocialTestSupport.awaitStarted(detail, ShareLinkActivity.class);
        ShareLinkBean bean = share.getParcelableExtra("SHARE");
        // The link is the API base URL, then "activities2/share/", then the id passed as "ID"; for
        // e1 it ends in "activities2/share/e1".
        assertEquals(ApiUrls.apiBaseUrl + "activities2/share/e1", bean.shareLink);

        // Building from the captured intent replays the launch the detail screen asked for, with
        // the same SHARE extra.
        ShareLinkActivity screen = Robolectric.buildActivity(ShareLinkActivity.class, share).setup().get();
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_code)).getDrawable());
        for (int platform : new int[] {R.id.iv_wechat, R.id.iv_coshow, R.id.iv_qq}) {
            // Every platform ends with the same toast text, so the reset makes each wait see only
            // the toast of the current tap.
            ShadowToast.reset();
            SocialTestSupport.click(screen.findViewById(platform));
            TestServer.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        }

        // The toolbar's item saves the card to the pictures folder once confirmed.
        screen.getToolbar().getMenu().performIdentifierAction(R.id.action_menu_prettybigfeet, 0);
        // The main looper is idled so the confirmation dialog exists before getLatestDialog reads
        // it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AccountTests.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.idleUntil(() -> screen.getString(R.string.text_prettybigfeet_savesucces).equals(ShadowToast.getTextOfLatestToast()));
    }
}
