/*
 * Checks the step history reached from the sport screen's step circle. Yesterday's 8000 steps are
 * first uploaded straight through the API. The test then clicks the circle, checks that the intent
 * carries type 0, and opens the history with it, which shows StepWeekFragment first. It polls the
 * fragment's day list for yesterday's row, checks the count and chart, and clicks the row to start
 * the share screen with that day's steps as a plain string.
 */
package com.caltatia.venue.customer.ui.activity.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.step.StepByDaysReq;
import com.caltatia.venue.customer.pedometer.StepTestSupport;
import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;
import com.caltatia.venue.customer.ui.activity.SportsActivity;
import com.caltatia.venue.customer.ui.fragment.step.StepWeekFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/**
 * The step history opened from the sport screen's step circle: the week chart and the day list, a day opening the
 * share card.
 */
@RunWith(RobolectricTestRunner.class)
public class StepLookActivityTest {

    /**
     * Milliseconds in one day, used to step back from now to yesterday.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Only rows attached to the list are searched, and null is returned when none shows the given
     * day, so callers poll until the row has been bound.
     */
    private static View rowOf(RecyclerView list, String day) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_date)).getText().toString().equals(day)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void stepCircleOpensTheWeekHistoryAndADayOpensItsShareCard() {
        StepTestSupport.signIn();
        // Now is read once, so the uploaded date and the label searched for refer to the same
        // yesterday.
        long now = System.currentTimeMillis();
        StepByDaysReq days = new StepByDaysReq();
        days.dtos = new ArrayList<>();
        StepByDaysReq.StepRecord yesterday = new StepByDaysReq.StepRecord();
        yesterday.dataTime = PedometerUtils.formatDate(now - DAY);
        yesterday.step = 8000;
        days.dtos.add(yesterday);
        StepTestSupport.data(StepTestSupport.api().syncStepDataByDay(days));

        SportsActivity sports = Robolectric.buildActivity(SportsActivity.class).setup().get();
        AccountTests.click(sports.findViewById(R.id.progressBar));
        Intent look = nextActivity();
        assertEquals(StepLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(0, look.getIntExtra("extra_type", -1));

        StepLookActivity activity = Robolectric.buildActivity(StepLookActivity.class, look).setup().get();
        Fragment week = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(StepWeekFragment.class, week.getClass());
        RecyclerView history = week.getView().findViewById(R.id.recycle_history);
        // Other tests of the run may have uploaded other days of the same user: find yesterday's row.
        String day = new SimpleDateFormat("d日").format(new Date(now - DAY));
        View[] row = new View[1];
        TestServer.idleUntil(() -> (row[0] = rowOf(history, day)) != null);
        // The list shows the count grouped by thousands, while the share extra below carries it
        // ungrouped as "8000".
        assertEquals("8,000 步", ((TextView) row[0].findViewById(R.id.tv_count)).getText().toString());
        RecyclerView chart = week.getView().findViewById(R.id.recycler_view);
        // The chart needs at least one bar, since yesterday's upload lies within the shown week.
        assertTrue(chart.getAdapter().getItemCount() >= 1);

        AccountTests.click(row[0]);
        Intent share = nextActivity();
        assertEquals(StepShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("8000", share.getStringExtra("extra_same_day"));
    }
}
