/*
 * Checks the upload path against the server's own day history. A sticky LOGIN_SUCCESS event should
 * send every locally stored day, and a one-minute tick of the computation scheduler should send
 * today's count once needUpload is set. A TestScheduler replaces that scheduler, so the minute
 * passes only when the test advances it.
 */
package com.caltatia.venue.customer.pedometer.counter;

import static org.junit.Assert.assertEquals;

import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.step.StepHistoryResponse;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.pedometer.StepTestSupport;
import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;
import com.caltatia.venue.customer.pedometer.service.StepService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Upload of the day's steps: the history at login, then today's count every minute while logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class StepRepositoryImplTest {

    private static final long DAY = 24 * 3600 * 1000L;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void resetClock() {
        // Restores the default schedulers so the virtual clock does not reach later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Looks a day up in the last 30 days of server history by formatted date. A result of -1 means
     * the day is absent, which lets idleUntil keep waiting instead of failing.
     */
    private static long serverSteps(long dayMillis) {
        for (StepHistoryResponse day : StepTestSupport.data(StepTestSupport.api().getDayStepHistory(30))) {
            if (PedometerUtils.formatDate(day.dataTime).equals(PedometerUtils.formatDate(dayMillis))) {
                return day.step;
            }
        }
        return -1;
    }

    @Test
    public void loginSendsTheHistoryAndTheMinuteTimerSendsTodaysCount() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // One timer per process: start it afresh, as a new process's StepService does.
        StepRepositoryImpl.instance = null;
        Robolectric.buildService(StepService.class).create();
        long now = System.currentTimeMillis();
        DbUtil.getStepDbHelper().plusStepCount(4000, now - 3 * DAY);
        DbUtil.getStepDbHelper().plusStepCount(300, now);

        StepTestSupport.signIn();
        EventBusHelper.postSticky(new ActionEvent(EventType.LOGIN_SUCCESS));
        TestServer.idleUntil(() -> serverSteps(now) == 300);
        assertEquals(4000, serverSteps(now - 3 * DAY));

        // 120 more steps today makes the expected upload 300 + 120 = 420.
        DbUtil.getStepDbHelper().plusStepCount(120, now);
        StepRepositoryImpl.getInstance().needUpload = true;
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        TestServer.idleUntil(() -> serverSteps(now) == 420);
        // The flag is expected to drop back to false once that upload has been done.
        TestServer.idleUntil(() -> !StepRepositoryImpl.getInstance().needUpload);
    }
}
