package com.caltatia.venue.customer.ui.activity.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.pedometer.StepTestSupport;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.util.AgreementDialog;
import com.tencent.liteav.util.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

/**
 * The agreement is asked at the first start and again only when it was refused or the stand-in has a newer
 * one; otherwise the start goes on to the main page. (The first start through the guide: StartAppTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {

    /** The agreement times the stand-in's seed answers. */
    private static final String SEED_TIME = "2020-01-01 00:00:00";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** Starts the app and waits until it either asks the agreement or moves on; gives the dialog or null. */
    private static AgreementDialog start() {
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        Screen.idleUntil(() -> ShadowDialog.getLatestDialog() != null || activity.isFinishing());
        return (AgreementDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void secondStartWithTheSameAgreementAsksNothingAndOpensMain() {
        StartUpActivity first = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        Screen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AgreementDialog);
        Dialog agreement = ShadowDialog.getLatestDialog();
        AccountTests.click(agreement.findViewById(R.id.tv_confirm));
        assertFalse(agreement.isShowing());
        assertEquals(GuideActivity.class.getName(), Screen.startedBy(first).getComponent().getClassName());

        ShadowDialog.reset();
        StartUpActivity second = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Screen.startedBy(second).getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Each start sends a signed-in user's steps counted since the stand-in's last synced day (the history sync). */
    @Test
    public void startSendsTheStepsCountedSinceTheLastSync() {
        AccountTests.freshState();
        StepTestSupport.signIn();
        DbUtil.getStepDbHelper().plusStepCount(4321, System.currentTimeMillis());
        Robolectric.buildActivity(StartUpActivity.class).setup();
        TestServer.idleUntil(() -> StepTestSupport.data(StepTestSupport.api().getDayStepHistory(1)).stream().anyMatch(day -> day.step == 4321));
    }

    @Test
    public void agreementIsAskedAgainWhenRefusedOrUpdated() {
        Application app = RuntimeEnvironment.getApplication();
        // Refused last time, same agreement.
        SharedPreferencesUtil.putString(app, "time1", SEED_TIME);
        SharedPreferencesUtil.putString(app, "time2", SEED_TIME);
        SharedPreferencesUtil.putBoolean(app, "isAgree", false);
        AgreementDialog refused = start();
        assertTrue(refused != null && refused.isShowing());

        // Agreed to an older privacy policy: the newer one is asked.
        ShadowDialog.reset();
        SharedPreferencesUtil.putString(app, "time2", "2019-06-01 00:00:00");
        SharedPreferencesUtil.putBoolean(app, "isAgree", true);
        AgreementDialog updated = start();
        assertTrue(updated != null && updated.isShowing());
        // The server's times are kept for the next start.
        assertEquals(SEED_TIME, SharedPreferencesUtil.getString(app, "time2", ""));
    }

    @Test
    public void startDoesNotStallWhenTheStoredTimesAreLaterThanTheServers() {
        Application app = RuntimeEnvironment.getApplication();
        // Agreed to a terms version dated later than the one the stand-in now answers.
        SharedPreferencesUtil.putString(app, "time1", "2021-01-01 00:00:00");
        SharedPreferencesUtil.putString(app, "time2", SEED_TIME);
        SharedPreferencesUtil.putBoolean(app, "isAgree", true);
        AgreementDialog asked = start();
        assertTrue(asked != null && asked.isShowing());
    }
}
