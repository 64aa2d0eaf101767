package com.caltatia.venue.customer.ui.activity.venue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.RsaUtils;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.MessageEvent;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.caltatia.venue.customer.bean.response.venue.ConfirmorderResponse1;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.order.AllOrderListActivity;
import com.caltatia.venue.customer.util.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

/** Test support for the venue, order and pay screens: the seed user signed in, as the login screen leaves the app. */
public final class SignedIn {

    private SignedIn() {
    }

    /** Logs the seed user in against the stand-in and stores the token and profile. */
    public static void asSeedUser() {
        TestServer.get();
        PublicKeyResponse key = body(ApiClient.create(UserSystemApi.class).getPublicKey());
        LoginResponse login = body(ApiClient.create(UserApi.class).loginWithPassword(TestServer.PHONE,
                RsaUtils.encrypt(TestServer.PASSWORD, key.modulus, key.publicKey), 1));
        PreferenceHelper.setRequestToken(App.getAppContext(), login.getToken());
        PreferenceHelper.setUserInfo(App.getAppContext(), login.userInfo);
    }

    /** Leaves the location as MainActivity leaves it once it has located the phone in Shenzhen (sticky message 96). */
    public static void locatedInShenzhen() {
        LocationBean bean = new LocationBean();
        bean.cityname = "深圳市";
        bean.currentCity = "深圳市";
        bean.latitude = bean.selectLat = 22.5333;
        bean.longtitude = bean.selectLon = 113.9304;
        PreferenceHelper.setLocationInfo(App.getAppContext(), bean);
        MessageEvent message = new MessageEvent();
        message.what = 96;
        message.obj = bean.cityname;
        EventBusHelper.postSticky(message);
    }

    /** The view of a list row once the list has laid it out (the list is scrolled to it first). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        View[] view = new View[1];
        TestServer.idleUntil(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (view[0] = holder == null ? null : holder.itemView) != null;
        });
        return view[0];
    }

    /** The activity that the given screen started next, waiting for it if need be. */
    public static Intent nextStarted(Activity from) {
        try {
            TestServer.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("nothing started; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return shadowOf(from).getNextStartedActivity();
    }

    /** Books sessions of v1's court 1 (tomorrow at the given hh:mm, 60 each) in one order through the booking API, as ConfirmOrderActivity does; gives the order number. */
    public static String bookTomorrow(String... starts) {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(System.currentTimeMillis() + 24 * 3600 * 1000L);
        java.util.List<ConfirmorderResponse1.TimesBean> times = new java.util.ArrayList<>();
        for (String start : starts) {
            ConfirmorderResponse1.TimesBean time = new ConfirmorderResponse1.TimesBean();
            time.setAreaId("v1a1");
            time.setTicketId("v1a1|" + day + "|" + start);
            times.add(time);
        }
        ConfirmorderResponse1 body = new ConfirmorderResponse1();
        body.setVenueId("v1");
        body.setPhoneNum(TestServer.PHONE);
        body.setTimes(times);
        return ApiClient.create(VenueApi.class).confirmOrder(body).blockingFirst().body().data.getOrderNo();
    }

    /** The order's status as the stand-in holds it (0 unpaid, 2 paid, 6 cancelled), as text. */
    public static String status(String orderNo) {
        OrderDetailsResponse1 order = ApiClient.create(OrderApi.class).getOrderDetails(orderNo).blockingFirst().body().data;
        return String.valueOf(order.getOrderStatus());
    }

    /** Runs a call on the calling thread and gives its data. */
    public static <T> T body(Call<RespInfo<T>> call) {
        try {
            return call.execute().body().data;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What the first row of the order list of the type (AllOrderListActivity, as MyOrderActivity opens it) starts. */
    public static Intent firstOrderRow(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        AllOrderListActivity list = Robolectric.buildActivity(AllOrderListActivity.class,
                new Intent(App.getAppContext(), AllOrderListActivity.class).putExtras(bundle)).setup().get();
        AccountTests.click(row((RecyclerView) list.findViewById(R.id.rv), 0));
        return nextStarted(list);
    }
}
