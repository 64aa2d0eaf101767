/*
 * Drives the comment detail screen, reached by tapping a comment row on post p1's detail screen.
 * The tests switch accounts with SocialTestSupport.login between OTHER and TestServer.PHONE, and
 * each API call in between runs as the account logged in last. That decides who owns each comment
 * and reply, and so which menu or dialog the screen offers. row() finds a reply's position in the
 * list by its content, and the tests treat a negative result as absent. clickInDialog waits for a
 * tagged DialogFragment to exist and to have a dialog before clicking inside it. The first test
 * sends, deletes and reports replies, checking counts on the server after each step. The other two
 * delete one's own comment from the toolbar, the third after a reply row's dialog was opened and
 * dismissed.
 */
package com.caltatia.venue.customer.ui.activity.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.move.CommentBean;
import com.caltatia.venue.customer.bean.move.CommentReplyBean;
import com.caltatia.venue.customer.bean.request.move.AddCommentBody;
import com.caltatia.venue.customer.bean.request.move.AddCommentReplyBody;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Comment detail as a comment row of a post opens it: its replies, a reply sent and deleted, another's reply reported.
 */
@RunWith(RobolectricTestRunner.class)
public class PostCommentDetailActivityTest {

    /**
     * Phone number of the second account, whose comments and replies the test user does not own.
     */
    private static final String OTHER = "13900139000";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static int row(RecyclerView list, String content) {
        // Casts each adapter item to CommentReplyBean, so it only works on the reply list, not the
        // post's comment list.
        return SocialTestSupport.positionOf(list, item -> content.equals(((CommentReplyBean) item).getContent()));
    }

    /** Clicks a view of the dialog fragment shown under the tag, once it shows. */
    private static void clickInDialog(PostCommentDetailActivity screen, String tag, int id) {
        // Both conditions are needed: a DialogFragment can already be added while getDialog()
        // still returns null, and clicking at that moment would dereference null.
        TestServer.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        AccountTests.click(((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id));
    }

    @Test
    public void repliesAreSentDeletedAndReported() throws Exception {
        // There is no @Before in this class, so each test clears state itself.
        AccountTests.freshState();
        PostApi api = ApiClient.create(PostApi.class);
        // Logged in as OTHER, so the comment and the reply below are owned by OTHER.
        SocialTestSupport.login(OTHER);
        AddCommentBody comment = new AddCommentBody();
        comment.setSid("p1");
        comment.setContent("小羽的评论");
        api.addComment(comment).execute();
        String cid = null;
        // Finds the comment id by content among the first 50 comments. If the content appears more
        // than once, the last match wins; if it does not appear, cid stays null.
        for (CommentBean c : api.getComments(0, 50, "p1").execute().body().data.getResult()) {
            if ("小羽的评论".equals(c.getContent())) cid = c.getId();
        }
        AddCommentReplyBody reply = new AddCommentReplyBody();
        reply.setCid(cid);
        reply.setContent("小羽的回复");
        api.addCommentReply(reply).execute();
        // Switches back to the test user before any screen is opened, so the screens see another
        // account's comment.
        SocialTestSupport.login(TestServer.PHONE);

        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", "p1")).setup().get();
        RecyclerView comments = post.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> SocialTestSupport.positionOf(comments, item -> "小羽的评论".equals(((CommentBean) item).getContent())) >= 0);
        AccountTests.click(SocialTestSupport.row(comments,
                SocialTestSupport.positionOf(comments, item -> "小羽的评论".equals(((CommentBean) item).getContent()))));
        // awaitStarted returns the intent the post screen started for the comment detail, which is
        // then used to build that screen.
        Intent detailIntent = SocialTestSupport.awaitStarted(post, PostCommentDetailActivity.class);

        PostCommentDetailActivity screen = Robolectric.buildActivity(PostCommentDetailActivity.class, detailIntent).setup().get();
        RecyclerView replies = screen.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> row(replies, "小羽的回复") >= 0);
        // Another's comment: the toolbar's delete item stays hidden.
        assertFalse(screen.getToolbar().getMenu().getItem(0).isVisible());
        ((EditText) screen.findViewById(R.id.et_content)).setText("我的回复");
        AccountTests.click(screen.findViewById(R.id.tv_publish));
        TestServer.idleUntil(() -> row(replies, "我的回复") >= 0);
        // Two replies are expected: the one OTHER added during setup plus the one just published.
        assertEquals(2, api.getCommentReplies(cid, 0, 50).execute().body().data.getResult().size());

        // Tapping one's own reply opens my_operating_dialog, and its delete leads to the
        // delete_reply_dialog confirmation, so the three clicks must happen in this order.
        AccountTests.click(SocialTestSupport.row(replies, row(replies, "我的回复")));
        clickInDialog(screen, "my_operating_dialog", R.id.tv_delete);
        clickInDialog(screen, "delete_reply_dialog", R.id.tv_sure);
        TestServer.idleUntil(() -> row(replies, "我的回复") < 0);
        // After the delete only OTHER's reply remains on the server.
        assertEquals(1, api.getCommentReplies(cid, 0, 50).execute().body().data.getResult().size());

        // With the own reply gone, position 0 holds OTHER's reply; its id is read now so the
        // report intent can be matched against it.
        String replyId = ((CommentReplyBean) ((com.chad.library.adapter.base.BaseQuickAdapter) replies.getAdapter()).getData().get(0)).getId();
        AccountTests.click(SocialTestSupport.row(replies, row(replies, "小羽的回复")));
        // Another account's reply opens operating_dialog, which offers report, rather than
        // my_operating_dialog.
        clickInDialog(screen, "operating_dialog", R.id.tv_report);
        Intent reportIntent = SocialTestSupport.awaitStarted(screen, ReportCommentActivity.class);
        assertEquals(replyId, reportIntent.getStringExtra("commentId"));

        ReportCommentActivity report = Robolectric.buildActivity(ReportCommentActivity.class, reportIntent).setup().get();
        RecyclerView types = report.findViewById(R.id.rv_types);
        // Waits for the four report types to load before tapping the third one, at position 2.
        TestServer.idleUntil(() -> types.getAdapter().getItemCount() == 4);
        AccountTests.click(SocialTestSupport.row(types, 2));
        ((EditText) report.findViewById(R.id.edt_description)).setText("骂人");
        // The toast count is taken before submitting, so the wait below reacts to a new toast and
        // not to an earlier one.
        int toasts = ShadowToast.shownToastCount();
        AccountTests.click(report.findViewById(R.id.tv_submit));
        TestServer.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // A successful report also closes the report screen.
        assertTrue(report.isFinishing());
    }

    /** One's own comment: the toolbar's delete item shows, and confirming it deletes the comment and closes the screen. */
    @Test
    public void ownCommentIsDeletedFromTheToolbar() throws Exception {
        AccountTests.freshState();
        // Here the comment is created while logged in as the test user, so the detail screen
        // treats it as the user's own.
        SocialTestSupport.login(TestServer.PHONE);
        PostApi api = ApiClient.create(PostApi.class);
        AddCommentBody comment = new AddCommentBody();
        comment.setSid("p1");
        comment.setContent("我的评论");
        api.addComment(comment).execute();

        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", "p1")).setup().get();
        RecyclerView comments = post.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> SocialTestSupport.positionOf(comments, item -> "我的评论".equals(((CommentBean) item).getContent())) >= 0);
        AccountTests.click(SocialTestSupport.row(comments,
                SocialTestSupport.positionOf(comments, item -> "我的评论".equals(((CommentBean) item).getContent()))));
        PostCommentDetailActivity screen = Robolectric.buildActivity(PostCommentDetailActivity.class,
                SocialTestSupport.awaitStarted(post, PostCommentDetailActivity.class)).setup().get();

        // In contrast to the first test, one's own comment shows the toolbar's delete item.
        assertTrue(screen.getToolbar().getMenu().getItem(0).isVisible());
        // performIdentifierAction runs the menu item's action as a tap would.
        screen.getToolbar().getMenu().performIdentifierAction(R.id.action_move_comment_reply, 0);
        // The delete goes through the delete_dialog confirmation before anything is sent.
        clickInDialog(screen, "delete_dialog", R.id.tv_sure);
        TestServer.idleUntil(screen::isFinishing);
        // Confirms on the server that the comment is gone, not just that the screen closed.
        for (CommentBean c : api.getComments(0, 50, "p1").execute().body().data.getResult()) {
            assertFalse("我的评论".equals(c.getContent()));
        }
    }

    /** A reply row tapped and its dialog closed leaves the toolbar's delete for the comment itself: the screen closes. */
    @Test
    public void ownCommentIsDeletedAfterAReplyRowWasTapped() throws Exception {
        AccountTests.freshState();
        PostApi api = ApiClient.create(PostApi.class);
        SocialTestSupport.login(TestServer.PHONE);
        AddCommentBody comment = new AddCommentBody();
        comment.setSid("p1");
        comment.setContent("有回复的评论");
        api.addComment(comment).execute();
        // The comment id is looked up the same way as in the first test, with the same last-match
        // and null cases.
        String cid = null;
        for (CommentBean c : api.getComments(0, 50, "p1").execute().body().data.getResult()) {
            if ("有回复的评论".equals(c.getContent())) cid = c.getId();
        }
        // The reply is written as OTHER, so tapping its row opens operating_dialog.
        SocialTestSupport.login(OTHER);
        AddCommentReplyBody reply = new AddCommentReplyBody();
        reply.setCid(cid);
        reply.setContent("别人的回复");
        api.addCommentReply(reply).execute();
        SocialTestSupport.login(TestServer.PHONE);

        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("postId", "p1")).setup().get();
        RecyclerView comments = post.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> SocialTestSupport.positionOf(comments, item -> "有回复的评论".equals(((CommentBean) item).getContent())) >= 0);
        AccountTests.click(SocialTestSupport.row(comments,
                SocialTestSupport.positionOf(comments, item -> "有回复的评论".equals(((CommentBean) item).getContent()))));
        PostCommentDetailActivity screen = Robolectric.buildActivity(PostCommentDetailActivity.class,
                SocialTestSupport.awaitStarted(post, PostCommentDetailActivity.class)).setup().get();
        RecyclerView replies = screen.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> row(replies, "别人的回复") >= 0);

        AccountTests.click(SocialTestSupport.row(replies, row(replies, "别人的回复")));
        // Waits only for the fragment to be added, since it is dismissed rather than clicked.
        TestServer.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("operating_dialog") != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("operating_dialog")).dismiss();
        // With the dialog dismissed, the toolbar's delete must act on the comment itself; the
        // screen finishing shows that it did.
        screen.getToolbar().getMenu().performIdentifierAction(R.id.action_move_comment_reply, 0);
        clickInDialog(screen, "delete_dialog", R.id.tv_sure);
        TestServer.idleUntil(screen::isFinishing);
        // Reads the screen's own reply list after it closed, not the server.
        assertTrue(row(replies, "别人的回复") >= 0);
    }
}
