package com.caltatia.venue.customer.pedometer;

import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.util.PreferenceHelper;

import io.reactivex.Observable;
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
}
