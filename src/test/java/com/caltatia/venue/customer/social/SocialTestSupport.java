package com.caltatia.venue.customer.social;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.util.PreferenceHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.function.Predicate;

/** Shared steps of the social-area tests: log a seed user in as the login screen stores it, find views and texts. */
public final class SocialTestSupport {

    private SocialTestSupport() {
    }

    /** Logs the user in through the app's API and stores token and profile as LoginActivity does. */
    public static void login(String phone) {
        try {
            PublicKeyResponse key = ApiClient.create(UserSystemApi.class).getPublicKey().execute().body().data;
            RespInfo<LoginResponse> login = ApiClient.create(UserApi.class).loginWithPassword(phone,
                    RsaUtils.encrypt(TestServer.PASSWORD, key.modulus, key.publicKey), 1).execute().body();
            assertNotNull(login.data);
            PreferenceHelper.setRequestToken(App.getAppContext(), login.data.getToken());
            PreferenceHelper.setUserInfo(App.getAppContext(), login.data.userInfo);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void logout() {
        PreferenceHelper.setRequestToken(App.getAppContext(), "");
    }

    /** The activity that the given screen (or one of its fragments) started next, or null. */
    public static Intent nextStarted(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next != null ? next : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity the screen starts and checks its class. */
    public static Intent awaitStarted(Activity from, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = nextStarted(from)) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", expected " + type.getName());
        }
        return next[0];
    }

    /**
     * Clicks a view, then idles the main looper: ButterKnife's click listeners ignore a click until the looper has run
     * since the last one.
     */
    public static void click(View view) {
        if (!view.hasOnClickListeners()) throw new AssertionError("nothing handles a click on " + view);
        com.caltatia.venue.customer.ui.activity.mine.account.AccountTests.click(view);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Adapter position of the first item of a BaseQuickAdapter list that matches, or -1. */
    public static int positionOf(RecyclerView recycler, Predicate<Object> match) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) recycler.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (match.test(adapter.getData().get(i))) return i + adapter.getHeaderLayoutCount();
        }
        return -1;
    }

    /** The row of the given adapter position, scrolled to until it shows, as a user scrolls to it. */
    public static View row(RecyclerView recycler, int position) {
        return com.caltatia.venue.customer.ui.activity.venue.SignedIn.row(recycler, position);
    }
}
