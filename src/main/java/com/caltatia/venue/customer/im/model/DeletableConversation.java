package com.caltatia.venue.customer.im.model;

import android.content.Context;

import com.caltatia.venue.customer.im.activity.ChatActivity;
import com.tencent.imsdk.TIMConversationType;

/**
 * 单聊或群聊会话，可在会话列表中删除。
 */
public class DeletableConversation extends Conversation {

    public DeletableConversation(TIMConversationType type, String identify) {
        super(type, identify);
    }

    /**
     * Opens the chat with the peer, which reads the messages.
     */
    @Override
    public void navToDetail(Context context) {
        ChatActivity.navToChat(context, getIdentify(), getType());
    }

    /**
     * The chat has shown the messages.
     */
    @Override
    public void clearUnread() {
        super.clearUnread();
    }
}
