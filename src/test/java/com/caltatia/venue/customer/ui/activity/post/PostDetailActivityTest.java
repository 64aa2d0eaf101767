/*
 * Tests the post detail screen for post p1 as the test user. comments() counts the post's comments
 * through the API, reading only the first page of 50. The first test waits for the post text. It
 * checks that whitespace-only input adds no comment and that a real comment appears with a toast
 * and raises the count by one. It then likes that comment until its count reads "1" and shares
 * through the toolbar once storage may be written. The second test opens the first picture in the
 * preview screen and saves it from the preview's toolbar. It expects exactly one .jpg file in the
 * venue folder on external storage.
 */
package com.caltatia.venue.customer.ui.activity.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.move.CommentBean;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.system.PicturePreviewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Post detail as a feed row opens it: the post, its comments, a new comment and a comment like. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static int comments(String postId) throws Exception {
        // Counts only the first 50 comments, so it stays accurate only while the post has fewer
        // than that.
        return ApiClient.create(PostApi.class).getComments(0, 50, postId).execute().body().data.getResult().size();
    }

    @Test
    public void showsThePostThenCommentsAndLikesAComment() throws Exception {
        SocialTestSupport.login(TestServer.PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", "p1");
        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> SocialTestSupport.findText(recycler, "今晚南山馆约球，有人一起吗？") != null);
        int before = comments("p1");

        EditText input = activity.findViewById(R.id.et_content);
        // Whitespace-only input must not be sent. The count is compared straight after the click
        // without waiting, so the check relies on no request going out at all.
        input.setText("   ");
        SocialTestSupport.click(activity.findViewById(R.id.tv_publish));
        assertEquals(before, comments("p1"));

        input.setText("我也来");
        SocialTestSupport.click(activity.findViewById(R.id.tv_publish));
        // Waits for the new row before reading the toast and the server count, so both reflect the
        // finished publish.
        TestServer.idleUntil(() -> SocialTestSupport.positionOf(recycler, item -> "我也来".equals(((CommentBean) item).getContent())) >= 0);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, comments("p1"));

        int row = SocialTestSupport.positionOf(recycler, item -> "我也来".equals(((CommentBean) item).getContent()));
        // The like count is expected to go to "1", which relies on the newly created comment
        // having no likes yet.
        SocialTestSupport.click(SocialTestSupport.row(recycler, row).findViewById(R.id.tv_likes_count));
        // The row is looked up again on each check instead of reusing row, so the wait reads
        // whichever row holds the comment at that moment.
        TestServer.idleUntil(() -> "1".equals(((TextView) SocialTestSupport.row(recycler,
                SocialTestSupport.positionOf(recycler, item -> "我也来".equals(((CommentBean) item).getContent())))
                .findViewById(R.id.tv_likes_count)).getText().toString()));

        // The toolbar's share item hands the post to the share board, whose first client takes it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The share depends on the storage permission granted just above.
        activity.getToolbar().getMenu().performIdentifierAction(R.id.action_move_detail, 0);
        TestServer.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPictureOpensItsPreviewWhoseToolbarSavesIt() {
        SocialTestSupport.login(TestServer.PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", "p1");
        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        RecyclerView pictures = activity.findViewById(R.id.rv_pictures);
        // Pictures load asynchronously, so the test waits for at least one before tapping row 0.
        TestServer.idleUntil(() -> pictures.getAdapter().getItemCount() > 0);
        SocialTestSupport.click(SocialTestSupport.row(pictures, 0));
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class,
                SocialTestSupport.awaitStarted(activity, PicturePreviewActivity.class)).setup().get();
        // Waits until the preview has an image, so there is something to save.
        TestServer.idleUntil(() -> ((ImageView) preview.findViewById(R.id.photoView)).getDrawable() != null);

        // The toolbar's 保存图片 writes the picture into the venue folder once storage may be written.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screen.tapMenuItem(preview, "保存图片");
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // File.list returns null when the folder does not exist, which is why null is checked
        // before the length.
        String[] saved = new File(Environment.getExternalStorageDirectory(), "venue").list();
        assertTrue(saved != null && saved.length == 1 && saved[0].endsWith(".jpg"));
    }
}
