package com.caltatia.venue.customer.shop;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.request.order.TicketTrainOrderRq;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.order.TicketTrainOrderResp;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.UserAddressBody;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.util.PreferenceHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the mall tests: log the seed user in, read what a screen shows, follow the next started page.
 */
public final class ShopTests {

    private ShopTests() {
    }

    /** Logs the seed user in through the app's own API and stores the token as the login screen does. */
    public static void login() {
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

    /** Saves an address for the logged-in user, as the address page does. */
    public static void addAddress(String name, String address) {
        UserAddressBody body = new UserAddressBody();
        body.takerName = name;
        body.takerPhone = "13800138001";
        body.takerAddress = address;
        ApiClient.create(ShopApi.class).addUserAddress(body).blockingFirst();
    }

    /** The logged-in user's mall orders (type 5), newest first. */
    public static List<TicketTrainOrderResp.ResultBean> myMallOrders() {
        TicketTrainOrderRq rq = new TicketTrainOrderRq();
        rq.setProductTypes(new int[] {1, 2, 3, 4});
        rq.setPageSize(20);
        return ApiClient.create(OrderApi.class).getTicketTrainOrders(rq).blockingFirst().body().data.getResult();
    }

    /** Every text shown under the view, laid out first so that lists bind their rows. */
    public static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Idles until the view shows the text. */
    public static void waitForText(View root, String text) {
        TestServer.idleUntil(() -> texts(root).contains(text));
    }

    /** The row of the list that shows the text, clicked. */
    public static void clickRow(RecyclerView rv, String text) {
        texts(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                assertTrue(rv.getChildAt(i).hasOnClickListeners());
                com.caltatia.venue.customer.ui.activity.mine.account.AccountTests.click(rv.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    /** The page started next (it may be started from a callback, so idle until it is). */
    public static Intent nextActivity() {
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks the view that shows the text, or its nearest clickable parent, as a tap on that text does; a list is scrolled to its row first. */
    public static void clickText(View root, String text) {
        texts(root);
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        View row = null;
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) if (p.getParent() instanceof RecyclerView) row = p;
        if (row != null) {
            RecyclerView list = (RecyclerView) row.getParent();
            v = find(com.caltatia.venue.customer.ui.activity.venue.SignedIn.row(list, list.getChildAdapterPosition(row)), text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        com.caltatia.venue.customer.ui.activity.mine.account.AccountTests.click(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
