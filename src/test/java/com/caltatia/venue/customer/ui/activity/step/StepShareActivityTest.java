/*
 * Checks sharing of today's steps for a newly logged-in user. The test adds steps to the local
 * step table and uploads them, then opens the share screen from the walking page of the sport
 * screen. The card must show today's uploaded count and a week total containing it. The
 * more-options dialog must open and cancel. A WeChat share must raise the point-mall total by 2,
 * and the post button must start a picture post whose first photo file is not empty.
 */
package com.caltatia.venue.customer.ui.activity.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.PointsApi;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.pedometer.StepTestSupport;
import com.caltatia.venue.customer.ui.activity.SportsActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.post.PublishPicturePostActivity;
import com.caltatia.venue.customer.ui.dialog.StepShareDialog;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Today's steps shared from the walking page: the card shows today's and the week's steps, a share to WeChat earns
 * the day's share task points, and the card is posted as a picture post.
 */
@RunWith(RobolectricTestRunner.class)
public class StepShareActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static String text(StepShareActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the user's total points from the first page of the point mall, blocking on the request
     * so that it can be compared before and after the share.
     */
    private static int points() {
        return ApiClient.create(PointsApi.class).getPointMall(0, 20).blockingFirst().body().data.getTotalAcc();
    }

    @Test
    public void todaysStepsCardIsSharedAndPosted() {
        // A new user, who has not yet had the day's share reward.
        AccountTests.loginNew("13700000066");
        // Adds 4321 steps at the current time to the local table, which the upload then sends.
        DbUtil.getStepDbHelper().plusStepCount(4321, System.currentTimeMillis());
        // The returned count is the figure the card must show.
        long steps = StepTestSupport.uploadTodaySteps();

        Application app = RuntimeEnvironment.getApplication();
        SportsActivity sports = Robolectric.buildActivity(SportsActivity.class).setup().get();
        AccountTests.click(sports.findViewById(R.id.rb_walking));
        AccountTests.click(sports.findViewById(R.id.ib_share));
        Intent intent = AccountTests.nextStarted(sports);
        assertEquals(StepShareActivity.class.getName(), intent.getComponent().getClassName());
        StepShareActivity share = Robolectric.buildActivity(StepShareActivity.class, intent).setup().get();
        assertEquals(steps + " 步", text(share, R.id.tv_today_run));
        // The week figure only has to contain today's count, since it is a total that includes
        // today.
        TestServer.idleUntil(() -> text(share, R.id.tv_week_run).contains(String.valueOf(steps)));

        AccountTests.click(share.findViewById(R.id.ib_more));
        assertTrue(ShadowDialog.getLatestDialog() instanceof StepShareDialog);
        // The dialog's views are ready only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        AccountTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));

        // Both storage permissions are granted before the share, which writes the card picture to
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int points = points();
        AccountTests.click(share.findViewById(R.id.tv_wx));
        TestServer.idleUntil(() -> app.getString(R.string.toast_share_success).equals(ShadowToast.getTextOfLatestToast()));
        // The points increase is awarded through the server, so it is polled until the total is
        // two above the value read before the share.
        TestServer.idleUntil(() -> points() == points + 2);

        AccountTests.click(share.findViewById(R.id.tv_move));
        Intent post = AccountTests.nextStarted(share);
        assertEquals(PublishPicturePostActivity.class.getName(), post.getComponent().getClassName());
        List<String> photos = post.getStringArrayListExtra("photoPaths");
        // A non-empty file shows that the card picture was really written before the post screen
        // started.
        assertTrue(new File(photos.get(0)).length() > 0);
    }
}
