/*
 * Robolectric test of the avatar screen. A new account opens ChangeHeadPortraitActivity with an
 * empty "url" and gender 0, and chooses the album entry in its dialog. The test then answers by
 * hand the two activities the screen starts, the photo picker and the crop screen. One 40×40 PNG
 * written to the cache directory serves as both the picked and the cropped photo. The upload is
 * confirmed only on the server, by waiting until the user's photoUrl is non-empty.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Changing the avatar from the own home page: album, crop, upload.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeHeadPortraitActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        AccountTests.freshState();
    }

    @Test
    public void albumPhotoIsCroppedAndUploaded() throws Exception {
        AccountTests.loginNew("13700000095");
        // Grants camera and both storage permissions up front, so the album choice goes straight
        // to the picker Intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(App.getAppContext(), ChangeHeadPortraitActivity.class);
        intent.putExtra("url", "");
        intent.putExtra("gender", 0);
        ChangeHeadPortraitActivity activity = Robolectric.buildActivity(ChangeHeadPortraitActivity.class, intent).setup().get();
        Screen.waitForToolbar(activity, "更换头像");

        AccountTests.click(activity.findViewById(R.id.iv_chage_head));
        // Waits until the dialog is laid out and the album entry has a height, before clicking it.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_img).getHeight() > 0);
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_img));
        Intent picker = AccountTests.nextStarted(activity);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        // try-with-resources closes the stream, so the PNG is fully written before its path is
        // handed over.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getAbsolutePath());
        // The picker's answer lists the chosen file paths under "SELECTED_PHOTOS"; here that is
        // the single PNG.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));

        // The crop screen returns the photo it wrote to the destination.
        Intent crop = AccountTests.nextStarted(activity);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(photo)));
        UserApi api = ApiClient.create(UserApi.class);
        TestServer.idleUntil(() -> {
            try {
                // Polls the profile until photoUrl is non-empty; an IOException fails the test at
                // once instead of being polled again.
                return !api.getUserInfo().execute().body().data.photoUrl.isEmpty();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // The uploaded photo must belong to the account logged in for this test.
        assertEquals("13700000095", api.getUserInfo().execute().body().data.mobilePhone);
    }
}
