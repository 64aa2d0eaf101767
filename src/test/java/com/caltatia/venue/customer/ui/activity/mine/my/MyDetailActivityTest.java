/*
 * Covers a user's home page in three tests, each on a fresh, logged-in session. The first opens
 * the own page and then another user's page from an intent with an account extra. It checks chat,
 * toggles follow twice while watching that user's fan count, and files a report with two picked
 * photos, one removed. The second collapses the own page's app bar to reach posts, replaces the
 * cover by feeding picker and crop results back by hand, and saves the QR card. The third
 * blacklists the other user and then lifts the block through the API.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.im.activity.ChatActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * A user's home page: the "my" tab's header opens the own page with its posts, cover change and QR card; another
 * user's page opens a chat with the user, follows and unfollows, and its menu reports (a photo tapped away is not sent) and
 * blacklists the user.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        // Called once before the class's tests.
        TestServer.get();
    }

    @Before
    public void loggedIn() {
        // Runs before each test, so every test starts logged in right after the reset.
        AccountTests.freshState();
        AccountTests.login();
    }

    @Test
    public void ownPageThenFollowAndReportAnother() throws Exception {
        // The follow is removed first, so the fan count the test polls starts from 0 and the first
        // tap brings it to 1.
        ApiClient.create(UserApi2.class).removeFollowing("13900139000").blockingFirst();
        MyDetailActivity own = MyTab.open(MyDetailActivity.class, MyTab.click(R.id.rl_header));
        Screen.waitForText(own, "跑跑");

        Intent intent = new Intent(own, MyDetailActivity.class).putExtra("account", "13900139000");
        MyDetailActivity other = Robolectric.buildActivity(MyDetailActivity.class, intent).setup().get();
        TextView fans = other.findViewById(R.id.tv_mydetail_lostbro);
        Screen.waitForText(other, "小羽");
        AccountTests.click(other.findViewById(R.id.iv_mydetail_chat));
        // The chat screen is built from the intent the chat button started; the other account
        // appearing in it shows the account was passed.
        Screen.waitForText(Robolectric.buildActivity(ChatActivity.class, AccountTests.nextStarted(other)).setup().get(), "13900139000");
        AccountTests.click(other.findViewById(R.id.tv_attention));
        Screen.idleUntil(() -> "1".equals(fans.getText().toString()));
        // The API's following list must hold exactly one entry after the first tap; the second tap
        // must bring the fan count back to 0.
        assertEquals(1, ApiClient.create(UserApi2.class).getMyFollowing(0, 20).blockingFirst().body().data.getResult().size());
        AccountTests.click(other.findViewById(R.id.tv_attention));
        Screen.idleUntil(() -> "0".equals(fans.getText().toString()));

        // The overflow button opens a popup window rather than a dialog, so the popup helper is
        // used to reach its items.
        AccountTests.click(other.findViewById(R.id.iv_mydetail_pp));
        AccountTests.click(popup().findViewById(R.id.tv_mydetails_report));
        // The report screen receives the reported account as the userAccount extra.
        Intent report = shadowOf(other).getNextStartedActivity();
        assertEquals("13900139000", report.getStringExtra("userAccount"));
        MyDetailReportActivity reporting = MyTab.open(MyDetailReportActivity.class, report);
        AccountTests.click(MyTab.rowOf(reporting, "广告"));
        // The picked type reads apart from the others.
        Screen.idleUntil(() -> MyTab.rowOf(reporting, "广告").findViewById(R.id.textview).isSelected());
        // Selection must change the text colour, so the picked row's colour differs from an
        // unpicked one.
        assertNotEquals(((TextView) MyTab.rowOf(reporting, "色情").findViewById(R.id.textview)).getCurrentTextColor(),
                ((TextView) MyTab.rowOf(reporting, "广告").findViewById(R.id.textview)).getCurrentTextColor());
        ((EditText) reporting.findViewById(R.id.edt_description)).setText("发广告");
        // Two photos picked, the second tapped away: the one still shown is the one sent. Compression runs at once
        // (a user is slower than it), so the tap and the submit each see its result.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The io scheduler override is undone in finally, so later tests get the normal scheduler
        // even if a step fails.
        try {
            // Read permission is granted before the add button is tapped, ahead of the picker
            // being started.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            AccountTests.click(reporting.findViewById(R.id.iv_add));
            Intent picker = AccountTests.nextStarted(reporting);
            ArrayList<String> photos = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                photos.add(AccountTests.photo("report" + i + ".png"));
            }
            // The picker's result is delivered by hand, with the SELECTED_PHOTOS list the screen
            // reads.
            shadowOf(reporting).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
            RecyclerView pictures = reporting.findViewById(R.id.rv_pictures);
            Screen.idleUntil(() -> pictures.getChildCount() == 2);
            // Tapping the second picture removes it; the counter then reads 1 of 4, and one
            // picture stays in the list.
            AccountTests.click(pictures.getChildAt(1));
            Screen.waitForText(reporting, "上传图片（1/4）");
            Screen.idleUntil(() -> pictures.getChildCount() == 1);
            AccountTests.click(reporting.findViewById(R.id.tv_submit));
            // The screen finishing after submit is what the test takes as the report being sent.
            Screen.idleUntil(reporting::isFinishing);
        } finally {
            RxJavaPlugins.reset();
        }
        // The newest stored report is the last one; an image count of 1 shows the removed photo
        // was not uploaded.
        List<JsonObject> reports = AccountTests.stored("reports");
        assertEquals(1, reports.get(reports.size() - 1).get("images").getAsInt());
    }

    @Test
    public void ownPostsCoverAndQrCard() throws Exception {
        // Camera and both storage permissions are granted up front, for the cover picker and for
        // saving the card image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyDetailActivity own = MyTab.open(MyDetailActivity.class, MyTab.click(R.id.rl_header));
        Screen.waitForText(own, "跑跑");
        ((AppBarLayout) own.findViewById(R.id.appbar)).setExpanded(false, false);
        // The app bar is collapsed without animation, so the post list below it is laid out and
        // its first post's text can be found.
        Screen.waitForText(own, "晨跑5公里打卡。");

        AccountTests.click(own.findViewById(R.id.cover_bg));
        // The cover tap opens a dialog, and its center_title item starts the photo picker.
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.center_title));
        Intent picker = AccountTests.nextStarted(own);
        // A 60x40 PNG is written to the cache to act as the picked photo, so the upload has a real
        // file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getAbsolutePath());
        shadowOf(own).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // After the pick the screen starts a crop step; its result is fed back with uCrop's output
        // URI pointing at the same file.
        shadowOf(own).receiveResult(AccountTests.nextStarted(own), Activity.RESULT_OK,
                new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(photo)));
        UserApi api = ApiClient.create(UserApi.class);
        // The upload is checked on the server: the user's background URL must end in cover.png.
        // Appending "" turns a null URL into a string that simply fails to match. An IOException
        // is rethrown as an AssertionError, so the poll fails instead of hiding it.
        Screen.idleUntil(() -> {
            try {
                return "cover.png".equals(Uri.parse(api.getUserInfo().execute().body().data.backgroundImageUrl + "").getLastPathSegment());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });

        AccountTests.click(own.findViewById(R.id.iv_mydetail_code));
        // The card screen must show the location and a bitmap QR image.
        PrettyBigFeetActivity card = MyTab.open(PrettyBigFeetActivity.class, AccountTests.nextStarted(own));
        Screen.waitForText(card, "深圳,中国");
        assertTrue(card.ivPrettybigfeetCode.getDrawable() instanceof BitmapDrawable);
        ((Toolbar) card.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_menu_prettybigfeet, 0);
        // Confirming the dialog saves the card as a JPEG in the public Pictures directory; the
        // poll waits for that file to be non-empty.
        AccountTests.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screen.idleUntil(() -> new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "JPEG_TWOCODEIMAGE.jpg").length() > 0);
    }

    @Test
    public void blacklistThroughThePopup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDetailActivity.class).putExtra("account", "13900139000");
        MyDetailActivity other = Robolectric.buildActivity(MyDetailActivity.class, intent).setup().get();
        Screen.waitForText(other, "小羽");
        // Blacklisting takes three steps: the popup item, a confirm dialog, then a toast.
        AccountTests.click(other.findViewById(R.id.iv_mydetail_pp));
        AccountTests.click(popup().findViewById(R.id.tv_mydetails_addblack));
        AccountTests.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screen.idleUntil(() -> "已加入黑名单".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        UserApi2 api = ApiClient.create(UserApi2.class);
        // The blacklist's first entry must be the account; the block is then lifted through the
        // API so the user is not left blocked.
        assertEquals("13900139000", api.getBlackList(0, 20).blockingFirst().body().data.getResult().get(0).getAccount());
        api.removeFromBlackList("13900139000").blockingFirst();
    }

    private static View popup() {
        // The popup shows after the click is handled, so the helper polls for it before reading
        // its content view.
        Screen.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
