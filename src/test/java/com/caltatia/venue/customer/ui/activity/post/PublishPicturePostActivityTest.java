/*
 * Tests publishing a picture post from the social screen. Tapping publish starts the photo picker.
 * The test answers it with one JPEG it generated, after which the social screen starts the publish
 * screen with the chosen paths. On the publish screen it enters text and opens the place picker,
 * feeds that picker a location fix directly, checks the nearby results, picks one and hands the
 * picker's result back. Sending closes the screen, and the newest post in the feed must carry the
 * text, one attachment and the chosen place. The second test opens the publish screen with no
 * photos and expects a refusal toast while the screen stays open.
 */
package com.caltatia.venue.customer.ui.activity.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.amap.api.location.AMapLocation;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.post.PostBean;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.SocialActivity;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.PhotoPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Publishing a picture post from the social screen's publish button, through the photo picker's and the place picker's results. */
@RunWith(RobolectricTestRunner.class)
public class PublishPicturePostActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static String photo() throws Exception {
        // Writes a real 64 by 48 JPEG at quality 90 into the cache folder, so the publish has an
        // actual file behind its path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "court.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void pickedPhotoAndTextArePublishedToTheFeed() throws Exception {
        SocialTestSupport.login(TestServer.PHONE);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SocialActivity social = Robolectric.buildActivity(SocialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialActivity.class)).setup().get();
        SocialTestSupport.click(social.findViewById(R.id.ib_publish));
        Intent picker = SocialTestSupport.awaitStarted(social, PhotoPickerActivity.class);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo());
        // receiveResult delivers this intent to the social screen as the picker's result for the
        // request that started picker, with the paths under SELECTED_PHOTOS.
        Shadows.shadowOf(social).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        Intent publish = SocialTestSupport.awaitStarted(social, PublishPicturePostActivity.class);
        // The publish screen must receive the picked paths unchanged under photoPaths.
        assertEquals(photos, publish.getStringArrayListExtra("photoPaths"));

        PublishPicturePostActivity activity = Robolectric.buildActivity(PublishPicturePostActivity.class, publish).setup().get();
        Screen.waitForToolbar(activity, "发布");
        ((EditText) activity.findViewById(R.id.et_content)).setText("新球拍到手");

        // The place: a location fix (AMap's location does not answer here, so it is handed to the picker as it would be),
        // then the picker lists what AMap's place search finds within 1000 m of it, nearest first, and the row chosen comes back.
        SocialTestSupport.click(activity.findViewById(R.id.tv_location));
        Intent pick = SocialTestSupport.awaitStarted(activity, SelectLocationActivity.class);
        SelectLocationActivity places = Robolectric.buildActivity(SelectLocationActivity.class, pick).setup().get();
        Screen.waitForToolbar(places, "所在位置");
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.5333);
        fix.setLongitude(113.9304);
        fix.setCity("深圳市");
        // onLocationChanged is called directly with the fix at these coordinates, so the place
        // search starts from it.
        places.onLocationChanged(fix);
        RecyclerView nearby = places.findViewById(R.id.recyclerView);
        // More than two rows are needed because rows 1 and 2 are read below.
        TestServer.idleUntil(() -> nearby.getAdapter().getItemCount() > 2);
        assertEquals("南山羽毛球馆", ((TextView) SocialTestSupport.row(nearby, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("广东省深圳市南山区科技园路1号", ((TextView) SocialTestSupport.row(nearby, 1).findViewById(R.id.tv_address)).getText().toString());
        // Row 2 is chosen and confirmed with tv_sure; the intent the place picker set as its
        // result is then passed to the publish screen as the answer to pick.
        SocialTestSupport.click(SocialTestSupport.row(nearby, 2));
        SocialTestSupport.click(places.findViewById(R.id.tv_sure));
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(places).getResultIntent());
        // The publish screen shows the name of the place chosen at row 2.
        assertEquals("深圳大学", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());

        SocialTestSupport.click(activity.findViewById(R.id.tv_send));
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("发表成功。", ShadowToast.getTextOfLatestToast());
        // Reads the first 10 posts and assumes the newest is at index 0.
        List<PostBean> feed = ApiClient.create(PostApi.class).getAllPosts(0, 10).blockingFirst().body().data.getResult();
        assertEquals("新球拍到手", feed.get(0).getContent());
        // The single attachment matches the one photo that was picked.
        assertEquals(1, feed.get(0).getAttachments().size());
        assertEquals("深圳大学", feed.get(0).getLocation());
    }

    @Test
    public void aPostWithoutPhotosIsRefused() {
        SocialTestSupport.login(TestServer.PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPicturePostActivity.class);
        // The intent carries no photoPaths, so the screen starts with no photos at all.
        PublishPicturePostActivity activity = Robolectric.buildActivity(PublishPicturePostActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("只有文字");
        SocialTestSupport.click(activity.findViewById(R.id.tv_send));
        // Text alone is refused, and the screen stays open.
        assertEquals("请选择图片或输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Exactly one toast was shown during the whole test, the refusal.
        assertTrue(ShadowToast.shownToastCount() == 1);
    }
}
