package com.caltatia.venue.customer.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Messages from the "my" tab: the list, a tap that marks a message read and opens its screen, the toolbar's mark-all.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedOut() {
        AccountTests.freshState();
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void tappingAMessageMarksItReadAndOpensItsTarget() {
        AccountTests.loginNew("13700000091");
        PushMessagesActivity activity = Robolectric.buildActivity(PushMessagesActivity.class,
                new Intent(App.getAppContext(), PushMessagesActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> row(list, "新的关注") != null && row(list, "订单提醒") != null);
        assertEquals(View.VISIBLE, row(list, "新的关注").findViewById(R.id.dot).getVisibility());

        AccountTests.click(row(list, "新的关注").findViewById(R.id.mask));
        Intent next = AccountTests.nextStarted(activity);
        assertEquals(MyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900139000", next.getStringExtra("account"));
        TestServer.idleUntil(() -> row(list, "新的关注") != null
                && row(list, "新的关注").findViewById(R.id.dot).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, row(list, "订单提醒").findViewById(R.id.dot).getVisibility());

        activity.getToolbar().getMenu().performIdentifierAction(R.id.action_push_message, 0);
        TestServer.idleUntil(() -> row(list, "订单提醒") != null
                && row(list, "订单提醒").findViewById(R.id.dot).getVisibility() == View.INVISIBLE);
    }
}
