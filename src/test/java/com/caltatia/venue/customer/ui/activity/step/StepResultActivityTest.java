/*
 * Checks the run result screen for runs first uploaded through syncStepDataByTime, whose returned
 * id goes in the ID extra. A short run with no pace entries and no kilometre points must still
 * show its distance and duration. A 2 km run must show its heat, cadence figures, one pace row per
 * kilometre and a cadence chart. Its share button then writes two pictures and opens the share
 * screen with their paths. From that screen, a WeChat share and a picture post are made, the post
 * using the long picture.
 */
package com.caltatia.venue.customer.ui.activity.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.step.LonLatArrayReq;
import com.caltatia.venue.customer.bean.request.step.LonLatArraysReq;
import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.pedometer.StepTestSupport;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.post.PublishPicturePostActivity;
import com.caltatia.venue.customer.ui.views.StepPsView;
import com.github.mikephil.charting.charts.LineChart;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A run's result opened from the run history: distance, time, pace bars and the cadence chart; then its 分享 opens
 * the share screen with the two pictures the result screen writes, shared to WeChat and posted as a picture post.
 */
@RunWith(RobolectricTestRunner.class)
public class StepResultActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Builds one track point; only latitude and longitude are set.
     */
    private static LonLatArrayReq point(double lat, double lon) {
        LonLatArrayReq p = new LonLatArrayReq();
        p.setLat(lat);
        p.setLon(lon);
        return p;
    }

    /**
     * Reads a TextView's current text from the result screen by id.
     */
    private static String text(StepResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shortRunWithoutKilometrePointsShowsItsTrack() {
        StepTestSupport.signIn();
        StepCountUploadDataRequest run = new StepCountUploadDataRequest();
        run.setType(1);
        run.setStep(700);
        run.setMetre(0.5);
        // 240 s is shown below as 00:04:00.
        run.setTime(240);
        run.setCalorie(36);
        run.setStartTime("2026-03-02 07:00:00");
        run.setEndTime("2026-03-02 07:04:00");
        // An empty pace list and no kilometre points are the edge case this test covers.
        run.setSpeedArray(new ArrayList<String>());
        run.setFrequencyArray(Arrays.asList(170L, 180L, 175L, 175L));
        LonLatArraysReq segment = new LonLatArraysReq();
        segment.setLonLatArray(new ArrayList<>(Arrays.asList(point(22.5, 113.9), point(22.503, 113.9), point(22.5045, 113.9))));
        run.setLonLatArrays(new ArrayList<>(Arrays.asList(segment)));
        String id = StepTestSupport.data(StepTestSupport.api().syncStepDataByTime(run));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StepResultActivity.class).putExtra("ID", id);
        StepResultActivity result = Robolectric.buildActivity(StepResultActivity.class, intent).setup().get();
        // The result loads from the server, so the test waits for the two-decimal distance 0.50
        // before checking the rest.
        TestServer.idleUntil(() -> text(result, R.id.tv_distance).equals("0.50"));
        assertEquals("00:04:00", text(result, R.id.tv_duration));
    }

    @Test
    public void runResultShowsTrackPacesAndCadenceAndIsShared() throws Exception {
        StepTestSupport.signIn();
        StepCountUploadDataRequest run = new StepCountUploadDataRequest();
        run.setType(1);
        run.setStep(2400);
        run.setMetre(2.0);
        run.setTime(720);
        run.setCalorie(145);
        run.setStartTime("2026-03-01 07:00:00");
        run.setEndTime("2026-03-01 07:12:00");
        run.setSpeedArray(Arrays.asList("05'30''", "06'30''"));
        run.setFrequencyArray(Arrays.asList(150L, 160L, 170L));
        LonLatArraysReq segment = new LonLatArraysReq();
        segment.setLonLatArray(new ArrayList<>(Arrays.asList(point(22.5, 113.9), point(22.51, 113.9), point(22.518, 113.9))));
        run.setLonLatArrays(new ArrayList<>(Arrays.asList(segment)));
        run.setLonLatPointArray(new ArrayList<>(Arrays.asList(point(22.509, 113.9))));
        String id = StepTestSupport.data(StepTestSupport.api().syncStepDataByTime(run));

        // As the run history's item opens it.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, StepResultActivity.class).putExtra("ID", id);
        StepResultActivity result = Robolectric.buildActivity(StepResultActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> text(result, R.id.tv_distance).equals("2.00"));
        assertEquals("00:12:00", text(result, R.id.tv_duration));
        assertEquals("145", text(result, R.id.tv_heat));
        assertNotNull(((ImageView) result.findViewById(R.id.iv_back)).getDrawable());
        assertEquals(View.VISIBLE, result.findViewById(R.id.constraint_bp).getVisibility());
        // The fastest and average cadence come from the array 150, 160, 170: 170 is its maximum
        // and 160 its mean.
        assertEquals("170", text(result, R.id.tv_fast));
        assertEquals("160", text(result, R.id.tv_per));
        // 2.0 km over 2400 steps is 0.833 m a step, shown as 83.
        assertEquals("83", text(result, R.id.tv_stride));
        // The cadence curve starts at the origin, then one point a minute.
        assertEquals(4, ((LineChart) result.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryCount());
        StepPsView paces = (StepPsView) result.findViewById(R.id.view_speed);
        // The width is fixed at 720 and the height is left unspecified, so the view reports the
        // height that its pace rows need.
        paces.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // One bar row of 28dp per kilometre.
        int rows = paces.getMeasuredHeight() - paces.getPaddingTop() - paces.getPaddingBottom();
        // Two pace entries give two rows. The delta of 1 allows for rounding 28dp to pixels.
        assertEquals(2 * (int) (28 * app.getResources().getDisplayMetrics().density), rows, 1);

        // 分享: the map's screenshot (a blank one here) under the run's panels makes the two share pictures, and the
        // share screen opens on them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountTests.click(result.findViewById(R.id.btn_share));
        Intent shareIntent = AccountTests.nextStarted(result);
        assertEquals(RunShareActivity.class.getName(), shareIntent.getComponent().getClassName());
        // The short picture's file must exist and hold data before the share screen is built from
        // the same intent.
        assertTrue(new File(shareIntent.getStringExtra(RunShareActivity.SHORT_PATH_EXTRA)).length() > 0);
        RunShareActivity share = Robolectric.buildActivity(RunShareActivity.class, shareIntent).setup().get();
        AccountTests.click(share.findViewById(R.id.tv_wx));
        // The WeChat share ends with the success toast, polled for since the share completes
        // asynchronously.
        TestServer.idleUntil(() -> app.getString(R.string.toast_share_success).equals(ShadowToast.getTextOfLatestToast()));
        TabLayout tabs = (TabLayout) share.findViewById(R.id.tabLayout);
        // With the second tab selected, the post takes the long picture, as the last check
        // confirms.
        tabs.getTabAt(1).select();
        AccountTests.click(share.findViewById(R.id.tv_move));
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(PublishPicturePostActivity.class.getName(), post.getComponent().getClassName());
        List<String> photos = post.getStringArrayListExtra("photoPaths");
        assertEquals(shareIntent.getStringExtra(RunShareActivity.LONG_PATH_EXTRA), photos.get(0));
    }
}
