/*
 * Drives the run screen in Robolectric, with the permissions granted and the GPS provider switched
 * on or off through the shadow LocationManager. With GPS off, the screen must ask for the location
 * settings. With it on, the test feeds AMap fixes by hand and sends ACTION_TIME_COUNT broadcasts
 * as the clock ticks, then pauses, resumes and ends the run. It checks the shown distance, the
 * upload handed to the result screen and what the server and local upload table hold afterwards.
 * Further tests set a ride target through the picker dialog and pause and resume a run from the
 * lock-screen panel.
 */
package com.caltatia.venue.customer.ui.activity.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.bean.response.step.StepHistoryResponse;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.pedometer.StepTestSupport;
import com.caltatia.venue.customer.pedometer.service.GpsService;
import com.caltatia.venue.customer.pedometer.service.RunCountService;
import com.caltatia.venue.customer.ui.dialog.StepCountingGpsDialog;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/**
 * A run tracked from the sport screen's start button: fixes make the track, distance and calories; ending it uploads
 * the run, which then shows in the run history.
 */
@RunWith(RobolectricTestRunner.class)
public class StepCountingActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Builds a fix that the activity's onLocationChanged can take as-is; error code 0 is the AMap
     * value for a fix with no error.
     */
    private static AMapLocation fix(double lat, double lon) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setErrorCode(0);
        return location;
    }

    /** Signed in, the run screen's permissions granted, GPS on or off. */
    private static Application signedInWithGps(boolean enabled) {
        StepTestSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The activity reads this provider state at setup, so it must be set before buildActivity
        // to pick between the GPS dialog and a normal start.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        return app;
    }

    @Test
    public void gpsOffAsksToOpenTheLocationSettings() {
        Application app = signedInWithGps(false);
        Intent intent = new Intent(app, StepCountingActivity.class).putExtra("SPORTTYPE", 2);
        Robolectric.buildActivity(StepCountingActivity.class, intent).setup();

        // The dialog is shown from posted work, so the main looper is drained before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StepCountingGpsDialog);
        // A width above zero shows the dialog was really laid out, not only created.
        assertTrue(dialog.findViewById(R.id.tv_content).getWidth() > 0);
        AccountTests.click(dialog.findViewById(R.id.tv_opengps));
        // A single click both starts the location settings screen and dismisses the dialog.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void runIsTrackedPausedAndUploaded() {
        Application app = signedInWithGps(true);

        // Robolectric binds services with the binder it is given: the run counter's own.
        RunCountService counter = Robolectric.buildService(RunCountService.class).create().get();
        // Without this mapping, the activity's bindService would get no binder, and the run
        // counter the test drives would not be the one the screen talks to.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RunCountService.class), counter.onBind(null));

        Intent intent = new Intent(app, StepCountingActivity.class).putExtra("SPORTTYPE", 2);
        StepCountingActivity activity = Robolectric.buildActivity(StepCountingActivity.class, intent).setup().get();
        // Empties the queue of services started during setup, so that the check after the start
        // button sees only the service that the button starts.
        while (shadowOf(app).getNextStartedService() != null) {
            // the step service App started
        }
        AccountTests.click(activity.findViewById(R.id.btn_startgo));
        assertEquals(GpsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // 0.001 degree of latitude is 0.11 km: twelve moves make 1.32 km, a split at 1 km.
        for (int i = 0; i <= 12; i++) {
            activity.onLocationChanged(fix(22.5 + i * 0.001, 113.9));
            app.sendBroadcast(new Intent("ACTION_TIME_COUNT"));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // 12 moves × 0.11 km = 1.32 km, shown with two decimals. The calorie line below works out
        // to 95.7, which is shown as 96.
        assertEquals("1.32", ((TextView) activity.findViewById(R.id.tv_distance)).getText().toString());
        // 1.036 kcal x 70 kg x 1.32 km
        assertEquals("96", ((TextView) activity.findViewById(R.id.tv_heat)).getText().toString());
        assertEquals("00:00:12", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // A full back press, down then up, must not finish the activity while a run is going on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());

        // While the run is paused, a fix about 0.5 degree away is delivered, to check that it adds
        // no distance.
        AccountTests.click(activity.findViewById(R.id.ll_stopgo));
        activity.onLocationChanged(fix(23, 113.9));
        shadowOf(Looper.getMainLooper()).idle();
        AccountTests.click(activity.findViewById(R.id.ll_carryon));
        for (int i = 0; i <= 4; i++) {
            // Five fixes from 22.600 to 22.604 make four moves, or 0.44 km. The total 1.32 + 0.44
            // = 1.76 shows that neither the paused fix nor the gap from 22.512 to 22.600 on resume
            // was counted.
            activity.onLocationChanged(fix(22.6 + i * 0.001, 113.9));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The run is paused again before the end button is used.
        AccountTests.click(activity.findViewById(R.id.ll_stopgo));
        assertEquals("1.76", ((TextView) activity.findViewById(R.id.tv_distance)).getText().toString());

        View end = activity.findViewById(R.id.tv_end);
        // Only a touch-down is sent, and five seconds of main-looper time then pass, so the end
        // button is held rather than tapped.
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent[] result = new Intent[1];
        // The one-slot array lets the polling lambda keep the started intent for the checks after
        // it.
        TestServer.idleUntil(() -> (result[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(StepResultActivity.class.getName(), result[0].getComponent().getClassName());
        StepCountUploadDataRequest run = result[0].getParcelableExtra("DATA");
        // Two track segments, one before the pause and one after, and one kilometre point from
        // passing 1 km in the first segment.
        assertEquals(2, run.getLonLatArrays().size());
        assertEquals(1, run.getLonLatPointArray().size());
        assertTrue(activity.isFinishing());
        List<StepHistoryResponse> runs = StepTestSupport.data(StepTestSupport.api().getStepTimeHistory("1"));
        // The run read back last from the server history has the 1.76 km total.
        assertEquals("1.76", runs.get(runs.size() - 1).metre);
        // The successful upload leaves no run waiting in the local upload table.
        assertEquals(0, DbUtil.getStepCountUploadDbHelper().queryAll().size());
    }

    @Test
    public void rideTargetIsSetFromTheDistancePicker() {
        StepTestSupport.signIn();
        // Sport type 3 opens the screen as a ride.
        StepCountingActivity activity = StepTestSupport.openCounting(3);
        AccountTests.click(activity.findViewById(R.id.btn_target));
        shadowOf(Looper.getMainLooper()).idle();
        // Walks the picker dialog's view tree. The content's first child is the picker layout,
        // whose last child holds a button row at index 0 and the wheel's container at index 1.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup content = (ViewGroup) picker.getChildAt(picker.getChildCount() - 1);
        NumberPicker wheel = (NumberPicker) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        // A ride offers 4 to 100 km; the seed target is 10 km.
        assertEquals("10公里", wheel.getDisplayedValues()[wheel.getValue()]);
        // Index 17 in a range that starts at 4 km is 21 km, the target the server is polled for
        // below.
        wheel.setValue(17);
        // The third view of the button row commits the wheel's value, and the new target is then
        // sent to the server.
        AccountTests.click(((ViewGroup) content.getChildAt(0)).getChildAt(2));
        TestServer.idleUntil(() -> StepTestSupport.data(StepTestSupport.api().getStepTarget("3")).get(0).getTarget() == 21);
    }

    @Test
    public void lockScreenPanelShowsTheRunAndPausesAndResumesIt() {
        StepTestSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        StepCountingActivity activity = StepTestSupport.openCounting(2);
        AccountTests.click(activity.findViewById(R.id.btn_startgo));
        // Two ticks are sent before the screen goes off; the panel then shows 00:00:01.
        app.sendBroadcast(new Intent("ACTION_TIME_COUNT"));
        app.sendBroadcast(new Intent("ACTION_TIME_COUNT"));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen-off broadcast makes the run screen start the lock-screen panel.
        Intent panel = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenSaverActivity.class.getName(), panel.getComponent().getClassName());
        ScreenSaverActivity saver = Robolectric.buildActivity(ScreenSaverActivity.class, panel).setup().get();
        assertEquals("00:00:01", ((TextView) saver.findViewById(R.id.tv_times)).getText().toString());
        // The panel follows the same tick broadcast, so one more tick advances its clock to
        // 00:00:02.
        app.sendBroadcast(new Intent("ACTION_TIME_COUNT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:02", ((TextView) saver.findViewById(R.id.tv_times)).getText().toString());

        // The panel's stop view toggles. The first click pauses the run (resume shown), and the
        // second resumes it (pause shown, resume hidden).
        AccountTests.click(saver.findViewById(R.id.tv_stop));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_carryon).getVisibility());
        AccountTests.click(saver.findViewById(R.id.tv_stop));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_stopgo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_carryon).getVisibility());
    }

}
