/*
 * Drives the sport screen against the server and the local step databases. Each test signs in or
 * registers a user and seeds state through the step API or the DbUtil helpers. It then builds
 * SportsActivity and polls with TestServer.idleUntil until the page, the upload queue or the
 * server shows the expected result. The walking and running pages are child fragments of the
 * fragment in R.id.fr, and page() finds them by class.
 */
package com.caltatia.venue.customer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.sport.DonateStepBody;
import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.bean.response.step.StepGetTargetResp;
import com.caltatia.venue.customer.bean.step.TodayStepHistory;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.pedometer.StepTestSupport;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.ui.dialog.WalkingSettingsDialog;
import com.caltatia.venue.customer.ui.fragment.step.SportRunningFragment;
import com.caltatia.venue.customer.ui.fragment.step.SportWalkingFragment;
import com.caltatia.venue.customer.ui.widget.wheelview.WheelView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/**
 * The sport screen: today's steps, target and calories on the walking page, today's run on the running page, the
 * walking target set from the bottom button, and a new user's targets added by the walking page.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Returns the view of the first child of the R.id.fr fragment that is an instance of type. It
     * fails the test instead of returning null, so callers can read views from the result
     * directly.
     */
    private static View page(SportsActivity activity, Class<? extends Fragment> type) {
        Fragment sport = activity.getSupportFragmentManager().findFragmentById(R.id.fr);
        for (Fragment f : sport.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void walkingAndRunningPagesShowTodayAndTheTargetIsSet() {
        StepTestSupport.signIn();
        // Adds 3450 steps to today's local count, which the walking page must show with a grouping
        // separator as 3,450.
        DbUtil.getStepDbHelper().plusStepCount(3450, System.currentTimeMillis());
        StepCountUploadDataRequest run = new StepCountUploadDataRequest();
        run.setType(1);
        run.setMetre(2.5);
        run.setTime(900);
        run.setCalorie(180);
        // The start time is the current moment in the server's date-time format, so this upload
        // counts among today's records read back below.
        run.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        StepTestSupport.data(StepTestSupport.api().syncStepDataByTime(run));
        // Other tests of the run may have uploaded runs today for the same user.
        TodayStepHistory.DayBeanBean today = StepTestSupport.data(StepTestSupport.api().getTodayStepHistory()).getDayBean();

        SportsActivity activity = Robolectric.buildActivity(SportsActivity.class).setup().get();
        View walking = page(activity, SportWalkingFragment.class);
        View running = page(activity, SportRunningFragment.class);
        TestServer.idleUntil(() -> text(walking, R.id.tv_total_count).equals("今日目标 10000 步"));
        assertEquals("3,450", text(walking, R.id.tv_count));
        assertEquals("消耗 100 千卡", text(walking, R.id.tv_expend_count));
        AccountTests.click(activity.findViewById(R.id.rb_running));
        // The expected distance and calories come from the server's day totals rather than from
        // this upload, because other runs may exist today. DecimalFormat("#.##") drops trailing
        // zeros, so 2.5 reads "2.5" and 3.0 reads "3".
        TestServer.idleUntil(() -> text(running, R.id.tv_count).equals(new DecimalFormat("#.##").format(today.getRun())));
        assertEquals("消耗 " + (int) today.getRunCalorie() + " 千卡", text(running, R.id.tv_expend_count));

        AccountTests.click(activity.findViewById(R.id.rb_walking));
        AccountTests.click(activity.findViewById(R.id.tv_go));
        WalkingSettingsDialog dialog = (WalkingSettingsDialog) ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheelView)).setCurrentItem(4);
        // Idling the main looper lets the wheel's selection settle before it is confirmed. Per the
        // assertion below, item 4 yields a 6000-step target.
        shadowOf(Looper.getMainLooper()).idle();
        AccountTests.click(dialog.findViewById(R.id.tv_sure));
        TestServer.idleUntil(() -> text(walking, R.id.tv_total_count).equals("今日目标 6000 步"));
        // Every target returned for "1" must now be 6000, which shows the change reached the
        // server and not only the label.
        for (StepGetTargetResp target : StepTestSupport.data(StepTestSupport.api().getStepTarget("1"))) {
            assertEquals(6000, target.getTarget());
        }
    }

    @Test
    public void aNewUsersWalkingPageAddsTheDefaultTargets() {
        // A new user has no targets: the walking page asks for them, and the next visit shows the walking one.
        AccountTests.loginNew("13700000081");
        // The first build only makes the walking page request default targets. The test waits on
        // the server rather than the screen, then builds a second activity to check that the next
        // visit shows 10000.
        Robolectric.buildActivity(SportsActivity.class).setup();
        TestServer.idleUntil(() -> !StepTestSupport.data(StepTestSupport.api().getStepTarget("1")).isEmpty());
        View walking = page(Robolectric.buildActivity(SportsActivity.class).setup().get(), SportWalkingFragment.class);
        TestServer.idleUntil(() -> text(walking, R.id.tv_total_count).equals("今日目标 10000 步"));
    }

    @Test
    public void aRunKeptAfterAFailedUploadIsSentWhenTheSportScreenOpens() {
        StepTestSupport.signIn();
        StepCountUploadDataRequest ride = new StepCountUploadDataRequest();
        ride.setType(2);
        ride.setMetre(7.25);
        ride.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        boolean[] kept = new boolean[1];
        // updateToSavaData stores the ride in the upload queue and calls back once done. Waiting
        // on the flag makes sure the row exists before the screen opens, and the queue must hold
        // only this row.
        DbUtil.getStepCountUploadDbHelper().updateToSavaData(ride, r -> kept[0] = true);
        TestServer.idleUntil(() -> kept[0]);
        assertEquals(1, DbUtil.getStepCountUploadDbHelper().queryAll().size());

        Robolectric.buildActivity(SportsActivity.class).setup();
        // The screen empties the queue once the ride is sent. The server's history for "2" then
        // reports the metre value as the string "7.25".
        TestServer.idleUntil(() -> DbUtil.getStepCountUploadDbHelper().queryAll().isEmpty());
        assertEquals("7.25", StepTestSupport.data(StepTestSupport.api().getStepTimeHistory("2")).get(0).metre);
    }

    @Test
    public void theSecondKeptRunWaitsWhileTheFirstIsSent() {
        StepTestSupport.signIn();
        for (int step = 1; step <= 2; step++) {
            StepCountUploadDataRequest ride = new StepCountUploadDataRequest();
            ride.setStep(step);
            ride.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            DbUtil.getStepCountUploadDbHelper().saveOrUpdate(ride);
        }

        // The screen sends the first kept run; the second stays for the next visit.
        Robolectric.buildActivity(SportsActivity.class).setup();
        // The test waits for fewer than two rows rather than an empty queue, to catch the moment
        // the first send completes. The row left must be the step-2 ride, so sending follows
        // stored order and the second waits.
        TestServer.idleUntil(() -> DbUtil.getStepCountUploadDbHelper().queryAll().size() < 2);
        List<StepCountUploadDataRequest> left = DbUtil.getStepCountUploadDbHelper().queryAll();
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).getStep());
    }

    @Test
    public void todaysStepsAreDonatedFromTheWalkingPageOnlyOnce() {
        StepTestSupport.signIn();
        DbUtil.getStepDbHelper().plusStepCount(5000, System.currentTimeMillis());
        // uploadTodaySteps returns the count sent to the server. The confirm dialog and the
        // donation total are compared with that count.
        long steps = StepTestSupport.uploadTodaySteps();

        SportsActivity activity = Robolectric.buildActivity(SportsActivity.class).setup().get();
        View walking = page(activity, SportWalkingFragment.class);
        // The fragment itself is needed, not only its view, because the donate dialogs are looked
        // up by tag in its child fragment manager.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fr).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SportWalkingFragment).findFirst().get();
        TestServer.idleUntil(() -> text(walking, R.id.tv_total_count).startsWith("今日目标"));
        AccountTests.click(walking.findViewById(R.id.iv_juan));
        // The confirm dialog appears under the tag confirm_donate_dialog. After tv_sure the result
        // dialog appears under donate_dialog, and by then the server records the full count and a
        // status of 1.
        TestServer.idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("confirm_donate_dialog") != null);
        View confirm = fragment.getChildFragmentManager().findFragmentByTag("confirm_donate_dialog").getView();
        assertEquals(String.valueOf(steps), text(confirm, R.id.tv_step_total));
        AccountTests.click(confirm.findViewById(R.id.tv_sure));
        TestServer.idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("donate_dialog") != null);
        assertEquals(steps, StepTestSupport.data(StepTestSupport.api().getDonateBasic()).getTotalDonationStep());
        assertEquals(1, (int) StepTestSupport.data(StepTestSupport.api().getDonateStatus()));

        // Donated steps leave today's donatable total: nothing more can be given, and the button only explains.
        DonateStepBody more = new DonateStepBody();
        more.stepNum = 1;
        // A further donation of a single step returns null data, so steps already given cannot be
        // donated again the same day.
        assertEquals(null, StepTestSupport.data(StepTestSupport.api().updateDonateStep(more)));
    }

    @Test
    public void theWeatherLineShowsTheLiveWeatherOfTheStoredCity() {
        StepTestSupport.signIn();
        SignedIn.locatedInShenzhen();
        SportsActivity activity = Robolectric.buildActivity(SportsActivity.class).setup().get();
        // The seed's live weather of Shenzhen, as AMap's weather search answers it.
        TestServer.idleUntil(() -> activity.tv_weather.getText().toString().equals("多云  27℃"));
        // The title and the weather line head the screen, above the sport pages.
        assertEquals("运动", activity.tv_title.getText().toString());
        assertTrue(activity.tv_weather.getBottom() <= activity.findViewById(R.id.fr).getTop());

        // An answer with no live data, and a failed search, only tell the user.
        activity.onWeatherLiveSearched(LocalWeatherLiveResult.createPagedResult(null, null), 1000);
        assertEquals("没有查询到天气情况。", ShadowToast.getTextOfLatestToast());
        activity.onWeatherLiveSearched(null, 1802);
        assertEquals("获取天气失败。", ShadowToast.getTextOfLatestToast());
        assertEquals("多云  27℃", activity.tv_weather.getText().toString());
    }
}
