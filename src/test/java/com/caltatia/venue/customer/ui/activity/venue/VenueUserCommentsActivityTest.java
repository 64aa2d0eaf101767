/*
 * Opens the comment list of venue v1 as the seed user, checks the one comment's text, then taps
 * its like count and waits until the comment bean reports the like before checking the row. The
 * assertions read the adapter's data as well as the row views.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.venue.UserEvaluateResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/** The venue's comments, as the venue detail's "all comments" opens them; a like is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class VenueUserCommentsActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void commentsOfTheVenueShowAndALikeCounts() {
        SignedIn.asSeedUser();
        // The venue id travels under the activity's own extra key, as the venue detail sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VenueUserCommentsActivity.class)
                .putExtra(VenueUserCommentsActivity.EXTRA_VENUE_ID, "v1");
        VenueUserCommentsActivity screen = Robolectric.buildActivity(VenueUserCommentsActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter comments = (BaseQuickAdapter) list.getAdapter();
        // getData() holds comment beans only, so a footer or loading view the adapter adds does
        // not change the count.
        TestServer.idleUntil(() -> comments.getData().size() == 1);
        assertEquals("场地干净，灯光好。", ((TextView) SignedIn.row(list, 0).findViewById(R.id.tv_content)).getText().toString());

        AccountTests.click(SignedIn.row(list, 0).findViewById(R.id.tv_likes_count));
        // The size is checked again before get(0), so the wait never indexes an empty list while
        // the list is reloaded after the like.
        TestServer.idleUntil(() -> comments.getData().size() == 1
                && "1".equals(((UserEvaluateResponse.GoodCommentBean) comments.getData().get(0)).getAttitudeNumber()));
        // Both the attitude field and the attitude count read "1" after one like.
        assertEquals("1", ((UserEvaluateResponse.GoodCommentBean) comments.getData().get(0)).getAttitude());
        // The row is looked up again, since the holder found before the click may have been
        // rebound.
        assertEquals("1", ((TextView) SignedIn.row(list, 0).findViewById(R.id.tv_likes_count)).getText().toString());
    }
}
