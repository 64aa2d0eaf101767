package com.caltatia.venue.customer.im.activity;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.im.e.MessageNotifier;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The conversation list as the message notification opens it, over the IM stand-in (which delivers no readable
 * message), and MainActivity's unread badge as the controller reports counts to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void theNotificationOpensAnEmptyListAndTheBadgeFollowsTheUnreadCount() {
        AccountTests.freshState();
        MessageNotifier.getInstance().showNotification("今晚打球吗", "小羽");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(nm).getAllNotifications().get(0);
        Intent intent = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());

        ConversationActivity list = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, Shadows.shadowOf(nm).size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_msg_count);
        main.updateMessageCount(42);
        assertEquals("42", badge.getText().toString());
        main.updateMessageCount(150);
        assertEquals("99+", badge.getText().toString());
        main.updateMessageCount(0);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
