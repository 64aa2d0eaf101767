// Stand-in for Tencent IM SDK's TIMConversation (com.tencent.imsdk, unserved): a conversation, held by TIMManager with its messages; a sent message is taken at once.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    /**
     * @param peer the other user's id in a one-to-one chat, the group id in a group
     */
    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * The message is the user's own and is in the conversation once the callback answers success.
     */
    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        add(message, true, null);
        callBack.onSuccess(message);
    }

    /**
     * Up to count messages before lastMessage (before none: the latest), newest first.
     */
    public void getMessage(int count, TIMMessage lastMessage, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> found = new ArrayList<>();
        synchronized (messages) {
            int end = lastMessage == null ? messages.size() : messages.indexOf(lastMessage);
            for (int i = end - 1; i >= 0 && found.size() < count; i--) {
                found.add(messages.get(i));
            }
        }
        callBack.onSuccess(found);
    }

    void add(TIMMessage message, boolean self, String sender) {
        message.arrive(this, System.currentTimeMillis() / 1000, self, sender);
        synchronized (messages) {
            messages.add(message);
        }
    }
}
