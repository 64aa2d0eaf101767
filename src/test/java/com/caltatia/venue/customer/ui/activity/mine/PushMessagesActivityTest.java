/*
 * Checks the message flow from the "my" tab. Two accounts follow each other and one of them claims
 * a voucher, so that user ends with two unread messages. The test waits for the tab's badge to
 * read 2, then opens the message list from the message button. Tapping the friend message must
 * open that follower's detail screen and clear only that message's dot. The toolbar's mark-all
 * item must then clear the other dot.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.voucher.service.VoucherApi;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Messages from the "my" tab: the unread badge, the list, a tap that marks a message read and opens its screen, the
 * toolbar's mark-all.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Only the state is reset; the test itself logs in and out as the two users it needs.
     */
    @Before
    public void loggedOut() {
        AccountTests.freshState();
    }

    /**
     * Only rows that are attached to the list are searched, so it returns null until the wanted
     * row is laid out.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void tappingAMessageMarksItReadAndOpensItsTarget() {
        // 小羽 follows 跑跑, who follows back (新的好友), then 小羽 exchanges a voucher code: two unread messages.
        AccountTests.login("13900139000", TestServer.PASSWORD);
        ApiClient.create(UserApi2.class).addFollowing(TestServer.PHONE).blockingFirst();
        AccountTests.login();
        ApiClient.create(UserApi2.class).addFollowing("13900139000").blockingFirst();
        // The test ends logged in as 13900139000, so the badge and messages below belong to that
        // user.
        AccountTests.login("13900139000", TestServer.PASSWORD);
        ApiClient.create(VoucherApi.class).exchangeVoucher("VEN1CODE20").blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTests.click(main.findViewById(R.id.top_bar_04));
        // The badge must be shown and read exactly "2": one follow-back and one voucher.
        TestServer.idleUntil(() -> main.findViewById(R.id.tv_message_count) != null && main.findViewById(R.id.tv_message_count).isShown()
                && "2".equals(((TextView) main.findViewById(R.id.tv_message_count)).getText().toString()));
        AccountTests.click(main.findViewById(R.id.ib_message));
        // open fails if the message button started any screen other than PushMessagesActivity.
        PushMessagesActivity activity = MyTab.open(PushMessagesActivity.class, AccountTests.nextStarted(main));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> row(list, "新的好友") != null && row(list, "收到赠券") != null);
        // A visible dot marks the message as unread.
        assertEquals(View.VISIBLE, row(list, "新的好友").findViewById(R.id.dot).getVisibility());

        AccountTests.click(row(list, "新的好友").findViewById(R.id.mask));
        Intent next = AccountTests.nextStarted(activity);
        assertEquals(MyDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra is the account that followed back, TestServer.PHONE.
        assertEquals(TestServer.PHONE, next.getStringExtra("account"));
        // Read hides the dot as INVISIBLE, not GONE; the row is looked up again on each poll
        // because the list may rebind it.
        TestServer.idleUntil(() -> row(list, "新的好友") != null
                && row(list, "新的好友").findViewById(R.id.dot).getVisibility() == View.INVISIBLE);
        // Marking one message read must leave the other one unread.
        assertEquals(View.VISIBLE, row(list, "收到赠券").findViewById(R.id.dot).getVisibility());

        activity.getToolbar().getMenu().performIdentifierAction(R.id.action_push_message, 0);
        // The voucher message, still unread until now, is cleared by mark-all alone.
        TestServer.idleUntil(() -> row(list, "收到赠券") != null
                && row(list, "收到赠券").findViewById(R.id.dot).getVisibility() == View.INVISIBLE);
    }
}
