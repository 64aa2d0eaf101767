package com.caltatia.venue.customer.im.model;

import android.content.Context;

import com.tencent.imsdk.TIMConversationType;

/**
 * 单聊或群聊会话，可在会话列表中删除。
 */
public class DeletableConversation extends Conversation {

    public DeletableConversation(TIMConversationType type, String identify) {
        super(type, identify);
    }

    /**
     * Opening the conversation reads its messages. The app has no chat screen, so only the unread
     * count is cleared.
     */
    @Override
    public void navToDetail(Context context) {
        clearUnread();
    }
}
