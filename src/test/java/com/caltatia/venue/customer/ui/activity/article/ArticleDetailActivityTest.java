/*
 * Tests the article screen under Robolectric: the WebView page, its counters, comments, paging and
 * likes. The WebView does not finish loading by itself here, so each test calls the shadow's
 * WebViewClient.onPageFinished to release the counters and comments. Comment counts are
 * cross-checked against ArticleApi called synchronously. The second test writes extra comments
 * behind the screen's back to force a second page. The third test reverses the order of page
 * finish and detail load.
 */
package com.caltatia.venue.customer.ui.activity.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.article.AddArticleCommentBody;
import com.caltatia.venue.customer.data.api.ArticleApi;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.views.ObservableNestedSrollView;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** An article as a news row opens it: the page and its counters, a comment (an empty one is not sent), likes. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /**
     * Runs once before the class's tests, so TestServer.get() has been called before screens and
     * API clients are used.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static int comments() throws Exception {
        // Counts only the first page of up to 50 comments of a1, so it matches the real total only
        // while there are 50 or fewer.
        return ApiClient.create(ArticleApi.class).getArticleCommentList("a1", 0, 50).execute().body().data.size();
    }

    private static String text(View view) {
        // Assumes the view is a TextView; any other type fails the cast.
        return ((TextView) view).getText().toString();
    }

    /** The like count of the comment row that shows the text. */
    private static TextView rowLikes(RecyclerView list, String comment) {
        // The row is looked up afresh on each call, so a poll that calls this sees the row as
        // currently bound, not a stale view.
        View row = SocialTestSupport.findText(list, comment);
        while (row.getParent() != list) row = (View) row.getParent();
        return row.findViewById(R.id.tv_like_count);
    }

    @Test
    public void commentsAndLikesTheArticle() throws Exception {
        AccountTests.freshState();
        SocialTestSupport.login(TestServer.PHONE);
        // Reads the server's comment count before the screen opens; it becomes the baseline for
        // the counter and the API check.
        int before = comments();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("ID", "a1");
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        View share = activity.findViewById(R.id.iv_share);
        // Waits for both a URL to be loaded and the share icon to be shown before touching the
        // page.
        TestServer.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null && share.getVisibility() == View.VISIBLE);
        // The page URL must end with the article's H5 path for a1.
        assertEquals(true, shadowOf(web).getLastLoadedUrl().endsWith("/h5/article/a1"));
        // The page finishing is what shows the counters and the comments.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        TextView likes = activity.findViewById(R.id.tv_like_count);
        TextView count = activity.findViewById(R.id.tv_comment_count);
        int liked = Integer.parseInt(text(likes));
        // The comment counter on screen must equal the API's count read before opening.
        assertEquals(String.valueOf(before), text(count));
        assertEquals(true, text(activity.findViewById(R.id.tv_view_count)).contains("120"));

        EditText input = activity.findViewById(R.id.et_comment);
        // Whitespace-only text counts as empty: it toasts and, as the API check after it shows,
        // sends nothing.
        input.setText("   ");
        AccountTests.click(activity.findViewById(R.id.tv_send));
        assertEquals(activity.getString(R.string.toast_comment_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, comments());

        input.setText("讲得很清楚");
        AccountTests.click(activity.findViewById(R.id.tv_send));
        RecyclerView list = activity.findViewById(R.id.rv_comments);
        TestServer.idleUntil(() -> SocialTestSupport.findText(list, "讲得很清楚") != null);
        // After the comment appears in the list, both the on-screen counter and the API count must
        // be the baseline plus one; for example, 3 becomes "4" and 4.
        assertEquals(String.valueOf(before + 1), text(count));
        assertEquals(before + 1, comments());

        AccountTests.click(likes);
        // The article's like count must rise by one from the value read after the page finished.
        TestServer.idleUntil(() -> text(likes).equals(String.valueOf(liked + 1)));

        AccountTests.click(rowLikes(list, "讲得很清楚"));
        // A fresh comment starts with no likes, so one tap must show "1".
        TestServer.idleUntil(() -> text(rowLikes(list, "讲得很清楚")).equals("1"));
    }

    /** A comment sent after the last page starts the list over, and scrolling to the bottom still pages on. */
    @Test
    public void pagingGoesOnAfterACommentIsSent() throws Exception {
        // Uses article a2, so comments added here do not change a1's counts checked by the other
        // test.
        SocialTestSupport.login(TestServer.PHONE);
        ArticleApi api = ApiClient.create(ArticleApi.class);
        // Posted before the screen opens, so it is the oldest of this test's comments and is on
        // the first page the screen loads.
        api.addArticleComment(new AddArticleCommentBody("a2", "最早的评论")).execute();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("ID", "a2");
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        View share = activity.findViewById(R.id.iv_share);
        TestServer.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null && share.getVisibility() == View.VISIBLE);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        RecyclerView list = activity.findViewById(R.id.rv_comments);
        TestServer.idleUntil(() -> SocialTestSupport.findText(list, "最早的评论") != null);
        // These nine comments go straight to the server, so the open screen's list does not change
        // until it reloads. With the earliest one and the one sent next, a2 has at least eleven
        // comments.
        for (int i = 0; i < 9; i++) api.addArticleComment(new AddArticleCommentBody("a2", "评论" + i)).execute();

        ((EditText) activity.findViewById(R.id.et_comment)).setText("新评论");
        AccountTests.click(activity.findViewById(R.id.tv_send));
        // Waits for both conditions: the sent comment shows and the oldest one is gone, which
        // means the list restarted from its first page.
        TestServer.idleUntil(() -> SocialTestSupport.findText(list, "新评论") != null && SocialTestSupport.findText(list, "最早的评论") == null);
        // The oldest comment is on the second page now: the scroll view reaching its bottom asks for it.
        Method overScrolled = ObservableNestedSrollView.class.getDeclaredMethod("onOverScrolled", int.class, int.class, boolean.class, boolean.class);
        overScrolled.setAccessible(true);
        // Arguments are scrollX 0, scrollY 1, clampedX false and clampedY true; a clamped vertical
        // scroll is what signals the bottom was reached.
        overScrolled.invoke(activity.findViewById(R.id.scrollView), 0, 1, false, true);
        TestServer.idleUntil(() -> SocialTestSupport.findText(list, "最早的评论") != null);
    }

    /** The page may finish before the article's detail arrives: the counters then show once it does. */
    @Test
    public void thePageFinishingBeforeTheDetailShowsTheCountersLater() {
        SocialTestSupport.login(TestServer.PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("ID", "a1");
        // Only create() runs, so the page-finished call below happens before start and resume, and
        // before the detail has arrived.
        ActivityController<ArticleDetailActivity> screen = Robolectric.buildActivity(ArticleDetailActivity.class, intent).create();
        ArticleDetailActivity activity = screen.get();
        WebView web = activity.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        // The remaining lifecycle steps run after the page finished, and the counters must still
        // appear once the detail loads.
        screen.start().resume().visible();
        TextView views = activity.findViewById(R.id.tv_view_count);
        TestServer.idleUntil(() -> text(views).contains("120"));
    }
}
