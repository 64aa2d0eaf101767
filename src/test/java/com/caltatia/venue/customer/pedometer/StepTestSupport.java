package com.caltatia.venue.customer.pedometer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;

import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.step.StepByDaysReq;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.pedometer.counter.StepRepositoryImpl;
import com.caltatia.venue.customer.pedometer.service.RunCountService;
import com.caltatia.venue.customer.ui.activity.step.StepCountingActivity;
import com.caltatia.venue.customer.util.PreferenceHelper;

import io.reactivex.Observable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import retrofit2.Response;

/** Test support for the step screens: the seed user signed in, and the stand-in's step data read back. */
public final class StepTestSupport {

    private StepTestSupport() {
    }

    /** Logs the seed user in against the stand-in and stores the token and profile, as the login screen does. */
    public static void signIn() {
        TestServer.get();
        try {
            PublicKeyResponse key = ApiClient.create(UserSystemApi.class).getPublicKey().execute().body().data;
            LoginResponse login = ApiClient.create(UserApi.class).loginWithPassword(TestServer.PHONE,
                    RsaUtils.encrypt(TestServer.PASSWORD, key.modulus, key.publicKey), 1).execute().body().data;
            PreferenceHelper.setRequestToken(App.getAppContext(), login.getToken());
            PreferenceHelper.setUserInfo(App.getAppContext(), login.userInfo);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static StepApi api() {
        return ApiClient.create(StepApi.class);
    }

    /** Runs a StepApi call on the calling thread and gives its data. */
    public static <T> T data(Observable<Response<RespInfo<T>>> call) {
        return call.blockingFirst().body().data;
    }

    /** Uploads today's counted steps as the day's record, as StepService does, and gives them. */
    public static long uploadTodaySteps() {
        long steps = StepRepositoryImpl.getInstance().getTodayStepCount();
        StepByDaysReq.StepRecord day = new StepByDaysReq.StepRecord();
        day.dataTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        day.step = steps;
        StepByDaysReq upload = new StepByDaysReq();
        upload.dtos = Collections.singletonList(day);
        data(api().syncStepDataByDay(upload));
        return steps;
    }

    /**
     * Opens the run (2) or ride (3) screen as the sport screen's start button does, with its permissions granted,
     * GPS on and the run counter's binder served; the services App started are taken off the queue.
     */
    public static StepCountingActivity openCounting(int sportType) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        RunCountService counter = Robolectric.buildService(RunCountService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RunCountService.class), counter.onBind(null));
        Intent intent = new Intent(app, StepCountingActivity.class).putExtra("SPORTTYPE", sportType);
        StepCountingActivity activity = Robolectric.buildActivity(StepCountingActivity.class, intent).setup().get();
        while (shadowOf(app).getNextStartedService() != null) {
            // the services App started
        }
        return activity;
    }
}
