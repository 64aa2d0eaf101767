/*
 * Walks the album path under Robolectric, from the news screen's third pager page to an album grid
 * and on to the image viewer. Each screen is built from the intent its predecessor started.
 * TestServer.idleUntil polls until the views show the server's data. The like and comment checks
 * read the counters before acting and then wait for each to rise by one. After that, the comment
 * panel must list the new comment.
 */
package com.caltatia.venue.customer.ui.activity.altas;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.NewsActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Albums as the news home's album tab opens them: the album grid, then an image liked and commented on. */
@RunWith(RobolectricTestRunner.class)
public class AltaPicActivityTest {

    /**
     * Runs once before the class's tests, so TestServer.get() has been called before any screen is
     * built.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** Taps the row that shows the text. */
    private static void tap(View root, String text) {
        // Climbs from the matching text view to its nearest ancestor with a click listener. If the
        // text is not found, hasOnClickListeners is called on null and the test fails with an
        // exception.
        View view = SocialTestSupport.findText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        AccountTests.click(view);
    }

    private static String text(View view) {
        // Assumes the view is a TextView; any other view type fails the cast.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void anAlbumImageIsLikedAndCommented() {
        AccountTests.freshState();
        SocialTestSupport.login(TestServer.PHONE);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)).setup().get();
        View window = news.getWindow().getDecorView();
        ViewPager pager = news.findViewById(R.id.viewpager);
        // Waits until the pager's adapter exists with three pages before switching, so
        // setCurrentItem(2) targets a page that is there.
        TestServer.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2);
        TestServer.idleUntil(() -> SocialTestSupport.findText(window, "南山羽毛球馆开馆") != null);
        tap(window, "南山羽毛球馆开馆");
        Intent albumIntent = SocialTestSupport.awaitStarted(news, AltaDetailActivity.class);
        // The album screen takes its id under the upper-case ID key, unlike the activity screens'
        // id.
        assertEquals("al1", albumIntent.getStringExtra("ID"));

        AltaDetailActivity album = Robolectric.buildActivity(AltaDetailActivity.class, albumIntent).setup().get();
        View grid = album.findViewById(R.id.view_list);
        // The grid fills asynchronously, so its first image view only exists once the album's
        // images have loaded.
        TestServer.idleUntil(() -> grid.findViewById(R.id.iv_pic) != null);
        View cell = grid.findViewById(R.id.iv_pic);
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        AccountTests.click(cell);
        Intent picIntent = SocialTestSupport.awaitStarted(album, AltaPicActivity.class);
        // Tapping the first cell opens the viewer at index 0. The default of -1 makes a missing
        // extra fail the check.
        assertEquals(0, picIntent.getIntExtra("INDEX", -1));

        AltaPicActivity pic = Robolectric.buildActivity(AltaPicActivity.class, picIntent).setup().get();
        assertEquals("开馆当天的全景", text(pic.findViewById(R.id.tv_desc)));
        // Reads the like count before tapping, so the wait checks a rise of one; for example, 5
        // must become "6".
        int likes = Integer.parseInt(text(pic.findViewById(R.id.tv_like_count)));
        AccountTests.click(pic.findViewById(R.id.iv_like));
        TestServer.idleUntil(() -> text(pic.findViewById(R.id.tv_like_count)).equals(String.valueOf(likes + 1)));

        EditText input = pic.findViewById(R.id.et_comment);
        int comments = Integer.parseInt(text(pic.findViewById(R.id.tv_comment_count)));
        // The send button shows only with the soft keyboard, which the test has not: the keyboard's send key sends.
        input.setText("");
        // With empty text, the send action only shows the empty-comment toast. The count read
        // above is not expected to change from this.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(pic.getString(R.string.toast_comment_empty), ShadowToast.getTextOfLatestToast());
        input.setText("真漂亮");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The comment counter must rise by one from the value read before sending.
        TestServer.idleUntil(() -> text(pic.findViewById(R.id.tv_comment_count)).equals(String.valueOf(comments + 1)));

        AccountTests.click(pic.findViewById(R.id.iv_comment));
        View panel = pic.findViewById(R.id.ll_comment);
        // The comment panel is opened with the comment icon and must be visible and list the sent
        // comment.
        TestServer.idleUntil(() -> panel.getVisibility() == View.VISIBLE && SocialTestSupport.findText(panel, "真漂亮") != null);
    }
}
