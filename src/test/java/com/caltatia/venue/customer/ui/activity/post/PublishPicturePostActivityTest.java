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
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.Location;
import com.caltatia.venue.customer.bean.post.PostBean;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.SocialActivity;
import com.caltatia.venue.customer.ui.activity.base.BaseRefreshAndLoadMoreRecyclerViewActivity;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.PhotoPickerActivity;
import com.caltatia.venue.customer.ui.adapter.post.LocationAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Publishing a picture post from the social screen's publish button, through the photo picker's and the place picker's results. */
@RunWith(RobolectricTestRunner.class)
public class PublishPicturePostActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static String photo() throws Exception {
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
        Shadows.shadowOf(social).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        Intent publish = SocialTestSupport.awaitStarted(social, PublishPicturePostActivity.class);
        assertEquals(photos, publish.getStringArrayListExtra("photoPaths"));

        PublishPicturePostActivity activity = Robolectric.buildActivity(PublishPicturePostActivity.class, publish).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("新球拍到手");

        // The place: the picker lists what AMap's search finds nearby (handed to it here as the search would), and the row chosen comes back.
        SocialTestSupport.click(activity.findViewById(R.id.tv_location));
        Intent pick = SocialTestSupport.awaitStarted(activity, SelectLocationActivity.class);
        SelectLocationActivity places = Robolectric.buildActivity(SelectLocationActivity.class, pick).setup().get();
        Location place = new Location();
        place.setLocation("深圳湾体育中心");
        place.setCityName("深圳市");
        place.setLatitude(22.52);
        place.setLongitude(113.95);
        RecyclerView nearby = places.findViewById(R.id.recyclerView);
        ((LocationAdapter) nearby.getAdapter()).clear(true);
        ReflectionHelpers.callInstanceMethod(BaseRefreshAndLoadMoreRecyclerViewActivity.class, places, "handleData",
                ReflectionHelpers.ClassParameter.from(List.class, Collections.singletonList(place)));
        SocialTestSupport.click(SocialTestSupport.row(nearby, 1));
        SocialTestSupport.click(places.findViewById(R.id.tv_sure));
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(places).getResultIntent());
        assertEquals("深圳湾体育中心", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());

        SocialTestSupport.click(activity.findViewById(R.id.tv_send));
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("发表成功。", ShadowToast.getTextOfLatestToast());
        List<PostBean> feed = ApiClient.create(PostApi.class).getAllPosts(0, 10).blockingFirst().body().data.getResult();
        assertEquals("新球拍到手", feed.get(0).getContent());
        assertEquals(1, feed.get(0).getAttachments().size());
        assertEquals("深圳湾体育中心", feed.get(0).getLocation());
    }

    @Test
    public void aPostWithoutPhotosIsRefused() {
        SocialTestSupport.login(TestServer.PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPicturePostActivity.class);
        PublishPicturePostActivity activity = Robolectric.buildActivity(PublishPicturePostActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("只有文字");
        SocialTestSupport.click(activity.findViewById(R.id.tv_send));
        assertEquals("请选择图片或输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(ShadowToast.shownToastCount() == 1);
    }
}
