/*
 * Base of a conversation list row that tracks its peer, its unread count and the last message's
 * text and time. onMessage updates these as messages arrive, and subclasses decide how the
 * conversation opens and when unread is cleared.
 */
package com.caltatia.venue.customer.im.model;

import android.content.Context;

import com.caltatia.venue.customer.im.c.ChatMessage;
import com.tencent.imsdk.TIMConversationType;

/**
 * 会话列表的一项：会话类型、对方id（用户id或群id）、未读数和最后一条消息。
 */
public abstract class Conversation {

    private final TIMConversationType type;
    private final String identify;
    /**
     * Grows by one for each message from others and goes back to zero only through clearUnread.
     */
    private long unreadNum;
    /**
     * Starts empty, and the time starts at 0, which TimeFormatter shows as an empty string until a
     * message is recorded.
     */
    private String lastMessageSummary = "";
    private long lastMessageTime;

    protected Conversation(TIMConversationType type, String identify) {
        this.type = type;
        this.identify = identify;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getIdentify() {
        return identify;
    }

    public long getUnreadNum() {
        return unreadNum;
    }

    public String getLastMessageSummary() {
        return lastMessageSummary;
    }

    /**
     * In seconds, as TimeFormatter.getTimeStr expects.
     */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    /**
     * Records a received message as the last one; messages from others count as unread.
     */
    public void onMessage(ChatMessage message, boolean isSelf, long timeSeconds) {
        lastMessageSummary = message.getContent();
        lastMessageTime = timeSeconds;
        if (!isSelf) {
            unreadNum++;
        }
    }

    protected void clearUnread() {
        unreadNum = 0;
    }

    /**
     * Opens the conversation.
     */
    public abstract void navToDetail(Context context);
}
