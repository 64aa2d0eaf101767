/*
 * Sends real Retrofit calls to TestServer through ApiCallback and records which hook each outcome
 * reaches. Outcome overrides onSuccess, onFailure and onFinish to store their arguments, and call
 * enqueues a request and idles until onFinish has run. One test fetches the public key, tries a
 * wrong and a right password login, stores the token and then fetches user info; the other points
 * ApiClient at an unreachable address to take the network-failure path.
 */
package com.caltatia.venue.customer.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.util.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

/**
 * A request made through ApiClient reaches the stand-in server with the stored token, and ApiCallback
 * hands each outcome to the hook the app's screens override.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    @BeforeClass
    public static void startServer() {
        // Calling get makes the server ready once, before any test in the class sends a request.
        TestServer.get();
    }

    /** Records what ApiCallback hands on. */
    static class Outcome<T> extends ApiCallback<T> {
        /**
         * These fields are set only by the hooks below and are read after call has returned.
         */
        boolean succeeded;
        boolean finished;
        T data;
        int status;
        String code;
        String message;

        Outcome() {
            super(null);
        }

        @Override
        protected void onSuccess(Call<RespInfo<T>> call, T data) {
            succeeded = true;
            this.data = data;
        }

        @Override
        protected void onFailure(Call<RespInfo<T>> call, int status, String code, String message) {
            this.status = status;
            this.code = code;
            this.message = message;
        }

        @Override
        protected void onFinish() {
            finished = true;
        }
    }

    /**
     * Turns the asynchronous enqueue into a blocking step: the test thread idles through
     * TestServer until onFinish sets finished, then hands back the recorder.
     */
    static <T> Outcome<T> call(Call<RespInfo<T>> call) {
        Outcome<T> outcome = new Outcome<>();
        call.enqueue(outcome);
        TestServer.idleUntil(() -> outcome.finished);
        return outcome;
    }

    @Test
    public void loginTokenIsSentAndEachOutcomeReachesItsHook() {
        UserApi userApi = ApiClient.create(UserApi.class);
        // The key's modulus and publicKey feed RsaUtils.encrypt, so each password below is sent
        // encrypted.
        PublicKeyResponse key = call(ApiClient.create(UserSystemApi.class).getPublicKey()).data;

        Outcome<LoginResponse> wrong = call(userApi.loginWithPassword(TestServer.PHONE,
                RsaUtils.encrypt("wrong-password", key.modulus, key.publicKey), 1));
        assertEquals(false, wrong.succeeded);
        // A refused login reaches onFailure with status 0 and the server's code as text; this is
        // unlike the -1 of a network failure below.
        assertEquals(0, wrong.status);
        assertEquals("10005", wrong.code);
        assertTrue(wrong.message.length() > 0);

        Outcome<LoginResponse> login = call(userApi.loginWithPassword(TestServer.PHONE,
                RsaUtils.encrypt(TestServer.PASSWORD, key.modulus, key.publicKey), 1));
        assertTrue(login.succeeded);
        // getUserInfo is called only after the token is stored, and it returns the phone that
        // logged in.
        PreferenceHelper.setRequestToken(App.getAppContext(), login.data.getToken());

        Outcome<UserInfo> info = call(userApi.getUserInfo());
        assertTrue(info.succeeded);
        assertEquals(TestServer.PHONE, info.data.mobilePhone);
    }

    @Test
    public void unreachableServerIsANetworkFailure() {
        // Re-initialises ApiClient to a loopback port where no server is expected, so the request
        // fails before any response.
        ApiClient.init("http://127.0.0.1:9/api/", () -> "");
        Outcome<PublicKeyResponse> outcome = call(ApiClient.create(UserSystemApi.class).getPublicKey());
        assertEquals(false, outcome.succeeded);
        assertNull(outcome.data);
        // A network failure reaches onFailure with status -1 and data left null, and the message
        // comes from the app's network-error string resource.
        assertEquals(-1, outcome.status);
        assertEquals(App.getAppContext().getString(R.string.toast_net_exception), outcome.message);
    }
}
