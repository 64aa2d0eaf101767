/*
 * Drives the venue list's marketing activities end to end under Robolectric against the shared
 * TestServer. A single test builds each screen itself from the intent the screen before it
 * started: the list, then the detail, then the join form, then payment. After each UI step it
 * polls with TestServer.idleUntil until the data has arrived. It then checks the server's side
 * through ActivityApi: the second sign-up is refused while the order is unpaid, and the sign-up is
 * cleared once the join screen is left.
 */
package com.caltatia.venue.customer.ui.activity.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.ActivityApi;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Marketing activities as the venue list opens them: the list, an open activity's detail, joining it and paying. */
@RunWith(RobolectricTestRunner.class)
public class AllActivitiesActivityTest {

    /**
     * Runs once before the class's tests, so TestServer.get() has been called before any screen or
     * API client in the tests is used.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void anOpenActivityIsJoinedAndItsOrderGoesToPayment() throws Exception {
        // Resets account state and logs in the seeded phone, so the sign-up below starts from a
        // user with no sign-up for mk1.
        AccountTests.freshState();
        SocialTestSupport.login(TestServer.PHONE);
        AllActivitiesActivity all = Robolectric.buildActivity(AllActivitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllActivitiesActivity.class)).setup().get();
        Screen.waitForToolbar(all, "所有活动");
        RecyclerView list = all.findViewById(R.id.rv);
        // Waits on one title and then looks up another. This relies on the badminton row being
        // bound by the time the basketball title shows; if it is not, findText returns null and
        // the climb below throws.
        TestServer.idleUntil(() -> SocialTestSupport.findText(list, "篮球三对三挑战赛") != null);
        View row = SocialTestSupport.findText(list, "春季羽毛球公开赛");
        while (row.getParent() != list) row = (View) row.getParent();
        // The climb above stops at the list's direct child, the row view that carries the item
        // click, rather than the inner text view.
        AccountTests.click(row);
        Intent detailIntent = SocialTestSupport.awaitStarted(all, ActivityDetailActivity.class);
        // The detail screen is opened by the activity's id extra, so the row for the badminton
        // event must map to mk1.
        assertEquals("mk1", detailIntent.getStringExtra("id"));

        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, detailIntent).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        // The status view doubles as the sign-up button. It only reads the sign-up label once the
        // detail for mk1 has loaded and the user has no sign-up.
        TestServer.idleUntil(() -> "报名活动".equals(status.getText().toString()));
        AccountTests.click(status);
        Intent joinIntent = SocialTestSupport.awaitStarted(detail, ActivityJoinActivity.class);

        ActivityJoinActivity join = Robolectric.buildActivity(ActivityJoinActivity.class, joinIntent).setup().get();
        Screen.waitForToolbar(join, "报名活动");
        TextView price = join.findViewById(R.id.tv_price);
        // The price text comes from the join screen's own load, so the test waits for it rather
        // than reading it right after setup.
        TestServer.idleUntil(() -> "20.00".equals(price.getText().toString()));
        // The activity's start, at the seed's local time.
        TestServer.idleUntil(() -> SocialTestSupport.findText(join.getWindow().getDecorView(), "01月05日[周六] 09:00") != null);
        AccountTests.click(join.findViewById(R.id.tv_join));
        Intent pay = SocialTestSupport.awaitStarted(join, PaymentActivity.class);
        // The payment intent carries order type 4 and the activity's name; the order number is
        // kept for the final check.
        assertEquals(4, pay.getIntExtra("extra_order_type", 0));
        assertEquals("春季羽毛球公开赛", pay.getStringExtra("extra_activity_name"));
        String orderNo = pay.getStringExtra("extra_order_no");
        // Signed up with an unpaid order: a second sign-up is refused.
        ActivityApi api = ApiClient.create(ActivityApi.class);
        // blockingFirst blocks the test thread until the first response arrives, so the refusal is
        // read straight from the server.
        assertEquals("已报名", api.signUpActivity("mk1").blockingFirst().body().tip);

        // Leaving the join screen unpaid cancels the order, which frees the place.
        join.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Polls the detail API until its sign-up bean is null, since the cancel runs
        // asynchronously after the back key.
        TestServer.idleUntil(() -> api.getActivityDetail("mk1").blockingFirst().body().data.getSignUpBean() == null);
        // Checks the order number read from the payment intent was not empty.
        assertEquals(false, orderNo.isEmpty());
    }
}
