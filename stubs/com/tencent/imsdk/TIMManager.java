// Stand-in for Tencent IM SDK's TIMManager (com.tencent.imsdk, unserved): there is no IM service, so logout answers an error; it holds each conversation with its messages; a message arrives only when a caller (a test) delivers one from a sender, and then reaches every registered listener.
package com.tencent.imsdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    /**
     * Code and text every IM stand-in answers with: no IM service, so nobody is logged in.
     */
    public static final int ERR_SERVICE_ABSENT = 6013;
    public static final String DESC_SERVICE_ABSENT = "IM service not available";

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private TIMManager() {
    }

    public void logout(TIMCallBack callBack) {
        if (callBack != null) {
            callBack.onError(ERR_SERVICE_ABSENT, DESC_SERVICE_ABSENT);
        }
    }

    /**
     * The conversation of that type with that peer, the same one on every call.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation conversation = conversations.get(type + "/" + peer);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(type + "/" + peer, conversation);
        }
        return conversation;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    /**
     * Stand-in only: the message arrives now in the conversation from sender (the peer in a one-to-one chat, a member in
     * a group) and every registered listener hears it.
     */
    public void deliver(TIMConversation conversation, String sender, TIMMessage message) {
        conversation.add(message, false, sender);
        for (TIMMessageListener listener : messageListeners) {
            listener.onNewMessages(Collections.singletonList(message));
        }
    }
}
