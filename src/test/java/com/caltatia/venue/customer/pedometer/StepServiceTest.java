/*
 * Drives step counting end to end and checks the arithmetic beneath it. The first test reruns
 * App's startup to capture the StepService intent and gives Robolectric a step counter sensor. It
 * then feeds one reading, which should become today's count in both the service's foreground
 * notification and the STEP_BEAN row. The other two tests call StepDbHelpter.updateStepCount and
 * plusStepCount directly with raw counter readings. They check how a day's baseline, a counter
 * reset by a reboot and a new day change the stored count.
 */
package com.caltatia.venue.customer.pedometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.StepBean;
import com.caltatia.venue.customer.database.helper.StepDbHelpter;
import com.caltatia.venue.customer.pedometer.algorithm.PedometerUtils;
import com.caltatia.venue.customer.pedometer.service.StepService;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Background step counting: App starts StepService, which counts the step sensor's readings into today's STEP_BEAN row.
 */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    /**
     * One day in milliseconds, 86,400,000, used to date a row on the previous calendar day.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void appStartsCountingAndTheSensorReadingBecomesTodaysCount() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // StepCounterManager keeps the first Application of the JVM; start as a fresh process would.
        Field instance = StepCounterManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // With the singleton cleared, onCreate runs the startup again and queues the StepService
        // start that the next line takes off the application's queue.
        app.onCreate();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StepService.class.getName(), started.getComponent().getClassName());

        // The feature flag and the registered TYPE_STEP_COUNTER sensor are both set before the
        // service is created, so a counter is present when the service starts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        SensorManager sensors = (SensorManager) app.getSystemService(App.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        // The counter read 5000 earlier today; the service reads 5120 now.
        DbUtil.getStepDbHelper().updateStepCount(5000, System.currentTimeMillis());
        // The service is built from App's own intent and taken through onCreate and
        // onStartCommand, so it is running as after a real start before the reading arrives.
        StepService service = Robolectric.buildService(StepService.class, started).create().startCommand(0, 1).get();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5120}).setTimestamp(1).build());

        // The notification changes asynchronously, so the test idles until its text shows 5120 -
        // 5000 = 120 instead of checking once.
        TestServer.idleUntil(() -> "今日步数：120".equals(String.valueOf(
                shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT))));
        assertEquals(120, DbUtil.getStepDbHelper().queryToday().getCount());
    }

    @Test
    public void counterReadingsKeepTheDaysStepsAcrossRebootAndANewDayStartsANewRow() {
        StepDbHelpter db = DbUtil.getStepDbHelper();
        long now = System.currentTimeMillis();
        StepBean yesterday = new StepBean(null, 4000, 9000, PedometerUtils.formatDate(now - DAY), 5000);
        db.save(yesterday);

        // The first reading of a new day only sets the baseline, so 9300 gives 0, not the 300
        // since yesterday's 9000. Then 9500 adds 9500 - 9300 = 200.
        assertEquals(0, db.updateStepCount(9300, now).getCount());
        assertEquals(200, db.updateStepCount(9500, now).getCount());
        // After a reboot the counter starts again from 0 (PedometerReceiver writes 0): today's steps stay.
        assertEquals(200, db.updateStepCount(0, now).getCount());
        assertEquals(230, db.updateStepCount(30, now).getCount());
        assertEquals(245, db.plusStepCount(15, now).getCount());

        // Yesterday's row is kept first with its 5000 steps, and today's count went into a new
        // second row.
        assertEquals(2, db.queryAll().size());
        assertEquals(5000, db.queryAll().get(0).getCount());
        assertEquals(PedometerUtils.formatDate(now), db.queryToday().getDate());
    }

    @Test
    public void aRebootTheServiceSeesBeforeTheBootBroadcastKeepsTheStepsSinceIt() {
        StepDbHelpter db = DbUtil.getStepDbHelper();
        long now = System.currentTimeMillis();
        assertEquals(0, db.updateStepCount(9300, now).getCount());
        assertEquals(200, db.updateStepCount(9500, now).getCount());
        // The restarted counter already reads 30 when the service writes: the 30 steps since the reboot count too.
        assertEquals(230, db.updateStepCount(30, now).getCount());
        // After the drop, later readings add their difference again: 60 - 30 = 30, so 230 becomes
        // 260.
        assertEquals(260, db.updateStepCount(60, now).getCount());
    }
}
