package com.caltatia.venue.customer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.shop.ShopTests;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.dialog.RedEnvelopesDialog;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.ui.MyVoucherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The red-envelope popup at start: a new user's pending red envelopes show once, without the zero-priced ones, and are the user's coupons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRedEnvelopesTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void pendingRedEnvelopesShowOnceAtStart() {
        AccountTests.freshState();
        // A new user, once UserInfoActivity has completed the profile (the app counts only complete profiles as logged in).
        UserInfo profile = AccountTests.loginNew("13600136011").userInfo;
        profile.nickname = "新人";
        profile.photoUrl = "img/u3.png";
        profile.city = "深圳市";
        profile.gender = 1;
        PreferenceHelper.setUserInfo(App.getAppContext(), profile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopesDialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        String shown = ShopTests.texts(popup.getWindow().getDecorView());
        assertTrue(shown, shown.contains("新人专享红包") && shown.contains("新人场馆红包") && shown.contains("¥15"));
        assertFalse(shown, shown.contains("过期红包"));
        // The popup is an opaque panel at least 260dp wide, not texts drawn straight on the dimmed page.
        Screen.assertPanel(popup.getWindow().getDecorView());
        List<VoucherListResponse> mine = ApiClient.create(VoucherApi.class).getMyVoucherList(0, 10, 0).blockingFirst().body().data;
        assertEquals(1, mine.size());
        assertEquals("新人场馆红包", mine.get(0).name);
        assertEquals(15.0, mine.get(0).money, 0.001);

        AccountTests.click(popup.findViewById(R.id.tv_mycoupons));
        assertEquals(MyVoucherActivity.class.getName(), AccountTests.nextStarted(main).getComponent().getClassName());
        AccountTests.click(popup.findViewById(R.id.tv_iknow));
        assertFalse(popup.isShowing());
        // Shown once: the app reported it, so the next start finds nothing pending.
        TestServer.idleUntil(() -> ApiClient.create(HomeApi.class).getIndexCouponShow().blockingFirst().body().data.getNEW_REGISTER() == null);
        assertNull(ApiClient.create(HomeApi.class).getIndexCouponShow().blockingFirst().body().data.getSENIOR_USER_PRESENTATION());
    }
}
