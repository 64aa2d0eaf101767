/*
 * Logs in, adds a post of the logged-in user through PostApi, builds the social screen and finds
 * posts by their content rather than by position, as the feed's order follows the server. The
 * first test likes and then unlikes another user's post, checks that its popup offers report but
 * no delete and that report opens ReportPostActivity for that post, then deletes the own post
 * through the popup and confirm dialog. The second test adds a type 1 post and finds its text in
 * the feed. Both helpers read the recycler field, which each test sets before using them.
 */
package com.caltatia.venue.customer.ui.fragment.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.post.PostBean;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.SocialActivity;
import com.caltatia.venue.customer.ui.activity.post.ReportPostActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Like, unlike, delete and report from the recommended feed of the social screen. */
@RunWith(RobolectricTestRunner.class)
public class PostListFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Assigned in each test after the screen is built; positionOf and likes dereference it, so
     * calling them earlier would throw.
     */
    private RecyclerView recycler;

    /**
     * A negative result means no listed post has that content; the waits use this with >= 0 and <
     * 0.
     */
    private int positionOf(String content) {
        return SocialTestSupport.positionOf(recycler, item -> content.equals(((PostBean) item).getContent()));
    }

    /**
     * The row is found anew on each call because a like rebinds the row and can change its holder.
     */
    private TextView likes(String content) {
        return SocialTestSupport.row(recycler, positionOf(content)).findViewById(R.id.tv_likes_count);
    }

    @Test
    public void likeUnlikeDeleteOwnAndReportOthers() {
        SocialTestSupport.login(TestServer.PHONE);
        // Multipart parts keyed by form field name: the post text and its type.
        Map<String, RequestBody> own = new HashMap<>();
        own.put("content", RequestBody.create(MediaType.parse("multipart/form-data"), "这条会被删除"));
        own.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
        // blockingFirst() makes the post exist on the server before the screen loads its feed.
        ApiClient.create(PostApi.class).addPost(own, 1).blockingFirst();

        SocialActivity activity = Robolectric.buildActivity(SocialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialActivity.class)).setup().get();
        recycler = activity.findViewById(R.id.recyclerView);
        // Both posts must be listed before any row is clicked.
        TestServer.idleUntil(() -> positionOf("这条会被删除") >= 0 && positionOf("今晚南山馆约球，有人一起吗？") >= 0);
        String other = "今晚南山馆约球，有人一起吗？";

        SocialTestSupport.click(likes(other));
        // The first click likes the post: its count reads 1 and a toast confirms it.
        TestServer.idleUntil(() -> "1".equals(likes(other).getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // A second click on the same count undoes the like, taking the count back to 0.
        SocialTestSupport.click(likes(other));
        TestServer.idleUntil(() -> "0".equals(likes(other).getText().toString()));

        SocialTestSupport.click(SocialTestSupport.row(recycler, positionOf(other)).findViewById(R.id.iv_more));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // For another user's post the popup has no delete view at all, not just a hidden one.
        assertNull(popup.getContentView().findViewById(R.id.tv_delete));
        SocialTestSupport.click(popup.getContentView().findViewById(R.id.tv_report));
        Intent report = SocialTestSupport.awaitStarted(activity, ReportPostActivity.class);
        // The report screen receives the post's id under "moveId".
        assertEquals("p1", report.getStringExtra("moveId"));

        SocialTestSupport.click(SocialTestSupport.row(recycler, positionOf("这条会被删除")).findViewById(R.id.iv_more));
        popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SocialTestSupport.click(popup.getContentView().findViewById(R.id.tv_delete));
        // Delete asks for confirmation first; the wait lasts until the confirm dialog with its
        // sure button exists.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        SocialTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The confirmed delete removes the post from the feed, so its position turns negative.
        TestServer.idleUntil(() -> positionOf("这条会被删除") < 0);
        assertEquals("删除成功。", ShadowToast.getTextOfLatestToast());
    }

    /** A text-only post (type 1) is listed like any other post. */
    @Test
    public void aTextOnlyPostIsListed() {
        SocialTestSupport.login(TestServer.PHONE);
        Map<String, RequestBody> text = new HashMap<>();
        text.put("content", RequestBody.create(MediaType.parse("multipart/form-data"), "只有文字的动态"));
        // Type "1" here, where the first test posts type "0".
        text.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
        ApiClient.create(PostApi.class).addPost(text, 1).blockingFirst();

        SocialActivity activity = Robolectric.buildActivity(SocialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialActivity.class)).setup().get();
        recycler = activity.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> positionOf("只有文字的动态") >= 0);
        TextView content = SocialTestSupport.row(recycler, positionOf("只有文字的动态")).findViewById(R.id.tv_content);
        assertEquals("只有文字的动态", content.getText().toString());
    }
}
