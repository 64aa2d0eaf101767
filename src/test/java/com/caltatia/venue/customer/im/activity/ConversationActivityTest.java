/*
 * Follows IM messages through the app under Robolectric. A message delivered to a conversation of
 * TIMManager raises MainActivity's badge and posts a notification; the intent inside that
 * notification builds ConversationActivity. That list screen and the badge TextView stay alive for
 * the whole test and are polled again after each chat is opened, so the steps must run in this
 * order. Each chat is built from the intent its row click started. Last, updateMessageCount is
 * called directly to check the capped text and the hidden state.
 */
package com.caltatia.venue.customer.im.activity;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;
import com.caltatia.venue.customer.ui.activity.venue.SignedIn;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A message the IM stand-in delivers: MainActivity's badge counts it, a notification shows it, and the conversation
 * list the notification opens lists it; its row opens the chat, where a reply is sent; a group's row shows its name, and
 * its chat, titled so, names the member who wrote and clears the badge once read.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void aDeliveredMessageShowsOnTheBadgeInTheNotificationAndInTheListItOpens() {
        AccountTests.freshState();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read throughout the test, because MainActivity stays alive while the other screens are
        // built.
        TextView badge = main.findViewById(R.id.tv_msg_count);
        TIMMessage message = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("今晚打球吗");
        message.addElement(text);
        // The C2C conversation is looked up by the peer's id, and the same id is passed as sender.
        TIMManager.getInstance().deliver(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "13900139000"), "13900139000", message);
        // Text "1" with the badge shown means one unread message.
        Screen.idleUntil(() -> "1".equals(badge.getText().toString()) && badge.isShown());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this being the only notification posted so far.
        Notification notification = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertEquals("今晚打球吗", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads the intent held by the PendingIntent, so the test launches exactly
        // what a tap on the notification would.
        Intent intent = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());

        ConversationActivity list = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        Screen.waitForText(list, "今晚打球吗");
        // Opening the list removed the notification, leaving none.
        assertEquals(0, Shadows.shadowOf(nm).size());

        // Row 0 is the only conversation so far; nextStarted returns the intent that clicking it
        // started.
        AccountTests.click(SignedIn.row(list.mList, 0).findViewById(R.id.include_chatlist));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, AccountTests.nextStarted(list)).setup().get();
        Screen.waitForText(chat, "今晚打球吗");
        ((EditText) chat.findViewById(R.id.et_content)).setText("打，七点见");
        AccountTests.click(chat.findViewById(R.id.btn_send));
        Screen.waitForText(chat, "打，七点见");
        // The received text sits in leftMessage and the sent reply in rightMessage, so incoming
        // and outgoing show on opposite sides.
        assertEquals(R.id.leftMessage, ((View) SocialTestSupport.findText(chat.getWindow().getDecorView(), "今晚打球吗").getParent()).getId());
        assertEquals(R.id.rightMessage, ((View) SocialTestSupport.findText(chat.getWindow().getDecorView(), "打，七点见").getParent()).getId());
        // The list, still alive, now shows the reply as the conversation's text.
        Screen.waitForText(list, "打，七点见");
        Screen.idleUntil(() -> !badge.isShown());

        // Joining registers g1 under that name, so its list row and chat title show the name
        // rather than the id.
        TIMGroupManagerExt.getInstance().join("g1", "Public", "周末羽毛球群");
        TIMMessage notice = new TIMMessage();
        // Reuses the earlier text element, so the group chat shows the same text.
        notice.addElement(text);
        TIMManager.getInstance().deliver(TIMManager.getInstance().getConversation(TIMConversationType.Group, "g1"), "13900139000", notice);
        Screen.waitForText(list, "周末羽毛球群");
        Screen.idleUntil(() -> "1".equals(badge.getText().toString()) && badge.isShown());
        // With two conversations listed, the group row is found by its name instead of its
        // position.
        AccountTests.click(MyTab.inRowOf(list, "周末羽毛球群", R.id.include_chatlist));
        ChatActivity group = Robolectric.buildActivity(ChatActivity.class, AccountTests.nextStarted(list)).setup().get();
        assertEquals("周末羽毛球群", ((Toolbar) group.findViewById(R.id.toolbar)).getTitle().toString());
        Screen.waitForText(group, "今晚打球吗");
        // Two getParent steps climb from the message text to the item that also holds the sender's
        // name view.
        View member = (View) SocialTestSupport.findText(group.getWindow().getDecorView(), "今晚打球吗").getParent().getParent();
        assertEquals("13900139000", ((TextView) member.findViewById(R.id.tv_chat_group_name)).getText().toString());
        // Backing out of the read chat leaves no unread messages, so the badge hides.
        group.onBackPressed();
        Screen.idleUntil(() -> !badge.isShown());

        main.updateMessageCount(150);
        // 150 is over 99, so the badge shows "99+".
        assertEquals("99+", badge.getText().toString());
        main.updateMessageCount(0);
        // A count of zero sets the badge to GONE rather than showing "0".
        assertEquals(View.GONE, badge.getVisibility());
    }
}
