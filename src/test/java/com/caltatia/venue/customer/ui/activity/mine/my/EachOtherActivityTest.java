/*
 * Robolectric test of the friends-and-relations screen, reached from the "关系申请" row of the push
 * messages. FRIEND and TestServer.PHONE log in in turn and follow each other. The relations page
 * is then opened from the message, and both pending requests are accepted. The first row is swiped
 * open and deleted through its button. The friends page then unfollows 小羽 with the row's delete
 * button. After each action the test checks the server through UserApi2 as well as the rows.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.PushMessagesActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Friends and relations, opened on the relations page from the "relation_list" message of a CP request: the CP and the
 * 师徒 requests are accepted and the CP relation, swiped open, removed, then a mutual follow is unfollowed on the friends page.
 */
@RunWith(RobolectricTestRunner.class)
public class EachOtherActivityTest {

    /**
     * Logs in with TestServer.PASSWORD, the same password the main account uses.
     */
    private static final String FRIEND = "13900139000";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The view with the id in the row of the list that shows the text, or null while there is none. */
    private static View inRow(View list, String text, int id) {
        View view = SocialTestSupport.findText(list, text);
        while (view != null && view.findViewById(id) == null) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        return view == null ? null : view.findViewById(id);
    }

    private static String relationOf(View row) {
        return ((TextView) row.findViewById(R.id.tv_relation_relation)).getText().toString();
    }

    @Test
    public void aRelationIsAcceptedAndRemovedAndAFriendUnfollowed() throws Exception {
        AccountTests.freshState();
        UserApi2 api = ApiClient.create(UserApi2.class);
        AccountTests.login(FRIEND, TestServer.PASSWORD);
        api.addFollowing(TestServer.PHONE).blockingFirst();
        AccountTests.login();
        // Each account follows the other while logged in, which gives the mutual follow the
        // friends page later shows.
        api.addFollowing(FRIEND).blockingFirst();

        // 小羽's pending CP request came as a "relation_list" message, which opens the relations page.
        PushMessagesActivity messages = Robolectric.buildActivity(PushMessagesActivity.class,
                new Intent(App.getAppContext(), PushMessagesActivity.class)).setup().get();
        AccountTests.click(MyTab.inRowOf(messages, "关系申请", R.id.mask));
        EachOtherActivity screen = MyTab.open(EachOtherActivity.class, AccountTests.nextStarted(messages));
        ViewPager pager = screen.findViewById(R.id.vp_each_other);
        // Coming from the message, the pager starts on page 1, the relations page.
        assertEquals(1, pager.getCurrentItem());
        ViewGroup relations = screen.findViewById(R.id.rl_relation);
        // Two pending requests are expected: the CP one first, then the 师徒 one.
        TestServer.idleUntil(() -> relations.getChildCount() == 2);
        assertEquals("同意", relations.getChildAt(0).findViewById(R.id.iv_relation_yes).getContentDescription());
        assertEquals("拒绝", relations.getChildAt(0).findViewById(R.id.iv_relation_no).getContentDescription());
        AccountTests.click(relations.getChildAt(0).findViewById(R.id.iv_relation_yes));
        TestServer.idleUntil(() -> "CP".equals(relationOf(relations.getChildAt(0))));
        AccountTests.click(relations.getChildAt(1).findViewById(R.id.iv_relation_yes));
        TestServer.idleUntil(() -> "徒弟".equals(relationOf(relations.getChildAt(1))));
        // The server's first relation has status 1 once accepted.
        assertEquals(1, api.getRelations().execute().body().data.getResult().get(0).getStatus());

        // The CP row is swiped open to its 删除; the 徒弟 row that takes its place shows closed.
        View row = relations.getChildAt(0);
        // All three events share down time t. The drag runs from ten pixels inside the right edge
        // to x = 10, leftward across nearly the whole row.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        // One second of looper time lets the row finish settling after the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Fully open means the row is scrolled by exactly the delete button's width.
        assertEquals(row.findViewById(R.id.btn_relation_delete).getWidth(), row.getScrollX());
        AccountTests.click(row.findViewById(R.id.btn_relation_delete));
        TestServer.idleUntil(() -> screen.getString(R.string.text_eachother_relationcancel_success).equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds a single relation.
        assertEquals(1, api.getRelations().execute().body().data.getResult().size());
        TestServer.idleUntil(() -> relations.getChildCount() == 1 && "徒弟".equals(relationOf(relations.getChildAt(0))));
        // The row that moved up into first place must not keep the swiped row's scroll offset.
        assertEquals(0, relations.getChildAt(0).getScrollX());

        // Page 0 is the friends page.
        pager.setCurrentItem(0);
        View friends = screen.findViewById(R.id.rlv_friend);
        TestServer.idleUntil(() -> inRow(friends, "小羽", R.id.btn_friend_delete) != null);
        AccountTests.click(inRow(friends, "小羽", R.id.btn_friend_delete));
        TestServer.idleUntil(() -> screen.getString(R.string.text_mydetails_cancelattention).equals(ShadowToast.getTextOfLatestToast()));
        // With the unfollow done, the server lists no mutual follows for this account.
        assertTrue(api.getMutualFollows(0, 10).execute().body().data.getResult().isEmpty());
    }
}
