/*
 * Signs in a fresh user, creates two vouchers through the API, and then walks from the
 * push-message list into VoucherTomeActivity, building each started screen by hand from its
 * intent. On that screen it expects four rows: the platform's title row at 0, a venue's title row
 * at 2, and that venue's voucher at 3. The test then receives the voucher and opens the venue from
 * its title row. It also checks that the platform row's venue button only shows an error toast.
 */
package com.caltatia.venue.customer.voucher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.ui.activity.mine.PushMessagesActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.voucher.service.VoucherApi;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A voucher-gift message opens the vouchers given to me: a venue title row, then its voucher. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTomeActivityTest {

    /**
     * Starting the server once for the class means it is up before the sign-in that runs before
     * each test.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void signIn() {
        // The account state is cleared before logging in, so a new user is created with this
        // class's own phone number.
        AccountTests.freshState();
        AccountTests.loginNew("13900139062");
    }

    /**
     * Only rows that are laid out as children of the list are searched, and they are matched on
     * the text of their tv_title view. It returns null while no row matches yet, which is what the
     * wait below polls for.
     */
    private static View messageRow(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void voucherMessageOpensTheGivenVouchers() {
        // The new user's red envelope (given as the home tab starts), then a venue's voucher by code.
        ApiClient.create(HomeApi.class).getIndexCouponShow().blockingFirst();
        // blockingFirst waits for each call to finish, so both vouchers exist on the server before
        // the message list loads.
        ApiClient.create(VoucherApi.class).exchangeVoucher("NANA1ANAN2").blockingFirst();
        PushMessagesActivity messages = Robolectric.buildActivity(PushMessagesActivity.class,
                new Intent(App.getAppContext(), PushMessagesActivity.class)).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // The messages load asynchronously, so the tap waits until the row exists; the row is then
        // looked up again to click it.
        TestServer.idleUntil(() -> messageRow(list, "收到赠券") != null);
        AccountTests.click(messageRow(list, "收到赠券").findViewById(R.id.mask));
        // Robolectric records a started activity instead of launching it, so the test reads that
        // intent and builds the next screen from it.
        Intent next = SignedIn.nextStarted(messages);
        assertEquals(VoucherTomeActivity.class.getName(), next.getComponent().getClassName());

        VoucherTomeActivity screen = Robolectric.buildActivity(VoucherTomeActivity.class, next).setup().get();
        RecyclerView vouchers = screen.findViewById(R.id.rcv_tome);
        // Four items load: title rows at 0 and 2 and the venue's voucher at 3; row 1 is not
        // checked here.
        TestServer.idleUntil(() -> vouchers.getAdapter().getItemCount() == 4);
        assertEquals("平台赠送您一张券", ((TextView) SignedIn.row(vouchers, 0).findViewById(R.id.tv_venue_name)).getText().toString());
        assertEquals("南山羽毛球馆赠送您一张券",
                ((TextView) SignedIn.row(vouchers, 2).findViewById(R.id.tv_venue_name)).getText().toString());
        View voucher = SignedIn.row(vouchers, 3);
        // Only the date part of the creation time is compared, as a prefix, so any time shown
        // after it does not matter.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(System.currentTimeMillis());
        assertTrue(((TextView) voucher.findViewById(R.id.tv_create_time)).getText().toString().startsWith(today));
        assertEquals("10元代金券", ((TextView) voucher.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥10", ((TextView) voucher.findViewById(R.id.tv_money)).getText().toString());

        // Receiving a voucher of mine is confirmed, and the venue's title row opens that venue.
        AccountTests.click(voucher.findViewById(R.id.tv_receive));
        // Receiving goes through the server, so the test waits for the success toast rather than
        // asserting at once.
        TestServer.idleUntil(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        AccountTests.click(SignedIn.row(vouchers, 2).findViewById(R.id.tv_venue_detail));
        Intent venue = SignedIn.nextStarted(screen);
        assertEquals(VenueHomeActivity.class.getName(), venue.getComponent().getClassName());
        // The venue's id reaches VenueHomeActivity as the "venueId" extra.
        assertEquals("v1", venue.getStringExtra("venueId"));
        // The platform's group has no venue: its 进入场馆 fails with a message and the screen goes on.
        AccountTests.click(SignedIn.row(vouchers, 0).findViewById(R.id.tv_venue_detail));
        TestServer.idleUntil(() -> "网络异常，请稍后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The failed venue lookup leaves the voucher screen open instead of finishing it.
        assertFalse(screen.isFinishing());
    }
}
