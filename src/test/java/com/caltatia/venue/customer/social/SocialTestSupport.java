package com.caltatia.venue.customer.social;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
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

import java.io.IOException;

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

    /** The activity the app started last, or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started activity and checks its class. */
    public static Intent awaitStarted(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = nextStarted()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", expected " + type.getName());
        }
        return next[0];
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

    public static void dump(View v, String indent) {
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** Lays the recycler out so its rows exist, then returns the row of the given adapter position. */
    public static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
