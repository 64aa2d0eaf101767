/*
 * Logs the user in, follows one other user through the API and fixes the stored location, then
 * opens the social feed and reads three of its tabs. Posts are matched by content in each
 * BaseQuickAdapter's data, so a match yields the adapter position with header rows added.
 * SocialTestSupport.row scrolls to that position before the row's views are read. The followed and
 * nearby lists live in child fragments of the activity's fragments and are found by the move type
 * in their arguments.
 */
package com.caltatia.venue.customer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.post.PostBean;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.ui.fragment.post.PostListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The social feed, opened by the home module "lg:society:home": the recommended tab lists the posts, the followed tab
 * those of the users followed, the nearby tab those with a position by their distance.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Returns -1 when no post has exactly this content. Callers use that both to wait for a load
     * (>= 0) and to assert that a post is absent.
     */
    private static int positionOf(RecyclerView recycler, String content) {
        return SocialTestSupport.positionOf(recycler, item -> content.equals(((PostBean) item).getContent()));
    }

    /** The list of the feed tab of the type (PostListFragment.TYPE_*). */
    private static RecyclerView feed(SocialActivity activity, int moveType) {
        // Searches two levels, host fragments then their child tabs, and returns the recyclerView
        // of the first tab whose KEY_MOVE_TYPE argument equals moveType.
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : host.getChildFragmentManager().getFragments()) {
                if (tab.getArguments().getInt(PostListFragment.KEY_MOVE_TYPE) == moveType) return tab.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no feed " + moveType);
    }

    @Test
    public void recommendedFollowedAndNearbyTabsListThePosts() {
        // The seed user follows 小羽 and is located at 南山羽毛球馆, where 小羽 posted.
        SocialTestSupport.login(TestServer.PHONE);
        // The follow is made before the activity is built, so the followed tab's first load
        // already includes this user's posts. blockingFirst waits for the call to complete.
        ApiClient.create(UserApi2.class).addFollowing("13900139000").blockingFirst();
        SignedIn.locatedInShenzhen();
        SocialActivity activity = Robolectric.buildActivity(SocialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialActivity.class)).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> positionOf(recycler, "今晚南山馆约球，有人一起吗？") >= 0);
        View row = SocialTestSupport.row(recycler, positionOf(recycler, "今晚南山馆约球，有人一起吗？"));
        assertEquals("小羽", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("南山羽毛球馆", ((TextView) row.findViewById(R.id.tv_location)).getText().toString());
        assertTrue(positionOf(recycler, "晨跑5公里打卡。") >= 0);

        // Followed: only the posts of the users followed. Nearby: the distance from the position sent, nearest first.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        AccountTests.click(tabs.getChildAt(1));
        RecyclerView followed = feed(activity, PostListFragment.TYPE_FOLLOW);
        TestServer.idleUntil(() -> positionOf(followed, "今晚南山馆约球，有人一起吗？") >= 0);
        assertEquals(-1, positionOf(followed, "晨跑5公里打卡。"));
        AccountTests.click(tabs.getChildAt(2));
        RecyclerView near = feed(activity, PostListFragment.TYPE_NEAR);
        TestServer.idleUntil(() -> positionOf(near, "晨跑5公里打卡。") >= 0);
        // The distance text switches units with the value: the post at the user's own point reads
        // 0m, while the run post reads 2.6km. Both the metre and kilometre formats are therefore
        // checked.
        assertEquals("0m", ((TextView) SocialTestSupport.row(near, positionOf(near, "今晚南山馆约球，有人一起吗？")).findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("2.6km", ((TextView) SocialTestSupport.row(near, positionOf(near, "晨跑5公里打卡。")).findViewById(R.id.tv_distance)).getText().toString());
    }
}
