package com.caltatia.venue.customer.ui.activity.mine.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import server.ApiServer;

/**
 * Shared steps of the account tests: log a user in as the login screen would, and wait for the next screen.
 */
public final class AccountTests {

    private AccountTests() {
    }

    /**
     * Clicks a view as a user does: once the window has drawn, and only a view that is shown with a size. ButterKnife's click listeners
     * share one debounce flag that is reopened by a runnable posted to the view, which runs only once the view has drawn;
     * a view that never drew (an earlier test's) leaves it closed, so it is reopened first.
     */
    public static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("a user cannot tap " + view + ": shown " + view.isShown() + ", size "
                    + view.getWidth() + "x" + view.getHeight());
        }
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /**
     * Starts each test from a logged-out app: the app keeps its preferences and event bus in static fields that outlive
     * the test's application.
     */
    public static void freshState() {
        try {
            Field preferences = PreferenceHelper.class.getDeclaredField("preferences");
            preferences.setAccessible(true);
            preferences.set(null, null);
            Field bus = EventBusHelper.class.getDeclaredField("eventBus");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Records the ActionEvents the app posts. */
    public static class Events {
        public final List<EventType> sources = new ArrayList<>();

        public Events() {
            EventBusHelper.register(this);
        }

        @Subscribe(sticky = true)
        public void onEvent(ActionEvent event) {
            sources.add(event.source);
        }
    }

    /** The screen the activity starts next, waiting while the stand-in answers. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs the user in through the API and stores token and user, as LoginWithPasswordActivity does. */
    public static LoginResponse login(String phone, String password) {
        try {
            RespInfo<PublicKeyResponse> key = ApiClient.create(UserSystemApi.class).getPublicKey().execute().body();
            RespInfo<LoginResponse> login = ApiClient.create(UserApi.class).loginWithPassword(phone,
                    RsaUtils.encrypt(password, key.data.modulus, key.data.publicKey), 0).execute().body();
            if (login.status != 1) throw new AssertionError(login.tip);
            LoginActivity.saveLoginInfo(App.getAppContext(), login.data);
            return login.data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seed user in. */
    public static LoginResponse login() {
        return login(TestServer.PHONE, TestServer.PASSWORD);
    }

    public static boolean loggedIn() {
        return !PreferenceHelper.getRequestToken(App.getAppContext()).isEmpty();
    }

    /** Logs a new phone in by SMS code (the stand-in registers it without a password), as LoginWithCodeActivity does. */
    public static LoginResponse loginNew(String phone) {
        UserApi api = ApiClient.create(UserApi.class);
        com.caltatia.venue.customer.bean.request.mine.SendCodeBody send = new com.caltatia.venue.customer.bean.request.mine.SendCodeBody();
        send.mobilePhone = phone;
        api.sendQuickLoginCode(send).blockingFirst();
        com.caltatia.venue.customer.bean.request.mine.QuickLoginBody body = new com.caltatia.venue.customer.bean.request.mine.QuickLoginBody();
        body.mobilePhone = phone;
        body.captcha = TestServer.get().lastCode(phone);
        RespInfo<LoginResponse> login = api.quickLogin(body).blockingFirst().body();
        if (login.status != 1) throw new AssertionError(login.tip);
        LoginActivity.saveLoginInfo(App.getAppContext(), login.data);
        return login.data;
    }

    /** A small picture in the app's cache, as the photo picker hands back its path. */
    public static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** What the API stand-in stored in one of its lists that no endpoint reads back (suggestions, reports), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> stored(String list) throws ReflectiveOperationException {
        Field api = ApiServer.class.getDeclaredField("api");
        api.setAccessible(true);
        Field stored = api.getType().getDeclaredField(list);
        stored.setAccessible(true);
        return (List<JsonObject>) stored.get(api.get(TestServer.get()));
    }
}
