/*
 * Turns incoming IM messages into system notifications. The singleton subscribes to
 * MessageObservable when it is created, and update forwards each TIMMessage to onNewMessage. That
 * method keeps only messages that pass these checks: the app is reported as foreground, the
 * conversation is a group or one-to-one chat, the sender is not the current user, the receive
 * option allows notification, and the message does not parse to a custom item. Group messages are
 * titled from the local group table, falling back to the peer id. One-to-one messages wait for an
 * asynchronous profile lookup before notifying. Every notification uses the same ID, so each one
 * replaces the last.
 */
package com.caltatia.venue.customer.im.e;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.TIMGroupInfo;
import com.caltatia.venue.customer.im.activity.ConversationActivity;
import com.caltatia.venue.customer.im.b.MessageObservable;
import com.caltatia.venue.customer.im.c.ChatMessage;
import com.caltatia.venue.customer.im.c.CustomMessageItem;
import com.caltatia.venue.customer.im.c.MessageParser;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.alnovex.app.library.util.Logger;

import java.util.Observable;
import java.util.Observer;

public class MessageNotifier implements Observer {

    /**
     * A single fixed ID means at most one message notification is visible, and cancelNotification
     * removes it.
     */
    private final int NOTIFICATION_ID = 1;
    private static int unreadCount = 0;
    private static final String TAG = MessageNotifier.class.getSimpleName();


    private static MessageNotifier INSTANCE = new MessageNotifier();

    /**
     * Registering here means notifications start only once getInstance or another static access
     * has loaded this class.
     */
    private MessageNotifier() {
        MessageObservable.getInstance().addObserver(this);
    }

    public static MessageNotifier getInstance() {
        return INSTANCE;
    }

    public void onNewMessage(TIMMessage message) {
        // Messages that fail any of these checks are dropped silently. Notably, notifications are
        // shown only while AppForegroundMonitor reports the app as not in the background.
        if (message != null && !AppForegroundMonitor.getInstance().isInBackground()
                && (message.getConversation().getType() == TIMConversationType.Group
                || message.getConversation().getType() == TIMConversationType.C2C)
                && !message.isSelf() && message.getRecvFlag() != TIMGroupReceiveMessageOpt.ReceiveNotNotify
                && !(MessageParser.parse(message) instanceof CustomMessageItem)) {
            ChatMessage msgItem = MessageParser.parse(message);
            if (msgItem != null) {
                final String senderId = msgItem.getPeerId();
                final String content = msgItem.getContent();
                if (message.getConversation().getType() == TIMConversationType.Group) {
                    String name = senderId;
                    // The group title comes from the local database by the peer id. On a miss the
                    // helper's getTIMGroupInfo is called, and this notification still shows the
                    // raw id.
                    TIMGroupInfo groupInfo = DbUtil.getTIMGroupHelper().query(senderId);
                    if (groupInfo != null) {
                        name = groupInfo.getGroupName();
                    } else {
                        DbUtil.getTIMGroupHelper().getTIMGroupInfo(senderId);
                    }
                    showNotification(content, name);
                }
                if (message.getConversation().getType() == TIMConversationType.C2C) {
                    // The notification is posted from the profile callback. If the lookup errors
                    // or returns no profile, nothing is shown.
                    FriendProfileFetcher.getInstance().fetchProfile(senderId, new FriendProfileFetcher.ProfileCallback() {
                        @Override
                        public void onProfileFetched(TIMUserProfile userProfile) {
                            if (userProfile != null) {
                                showNotification(content, userProfile.getNickName());
                                return;
                            }
                            showNotification(content, senderId);
                        }
                    });
                }
            }
        }

    }


    public void showNotification(String content, String msgQuene) {
        Logger.d(TAG, "recv msg " + content);
        NotificationManager nm = (NotificationManager) App.getAppContext().getSystemService(App.getAppContext().NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getAppContext());
        Intent intent = new Intent(App.getAppContext(), ConversationActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing ConversationActivity instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pd = PendingIntent.getActivity(App.getAppContext(), 0, intent, 0);
        builder.setContentTitle(msgQuene)
                .setContentText(content)
                .setContentIntent(pd)
                .setTicker(msgQuene + ":" + content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher);
        Notification not = builder.build();
        not.flags |= Notification.FLAG_AUTO_CANCEL;
        nm.notify(NOTIFICATION_ID, not);
    }

    public static void resetUnreadCount() {
        unreadCount = 0;
    }

    public void cancelNotification() {
        NotificationManager nm = (NotificationManager) App.getAppContext().getSystemService(App.getAppContext().NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_ID);
    }

    @Override
    public void update(Observable observable, Object message) {
        // Ignores updates from other observables and payloads that are not TIMMessage instances.
        if (observable instanceof MessageObservable && message instanceof TIMMessage) {
            TIMMessage msg = (TIMMessage)message;
            if (msg != null) {
                onNewMessage(msg);
            }
        }
    }
}
