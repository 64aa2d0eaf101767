package com.caltatia.venue.customer.im.d;

import com.caltatia.venue.customer.im.b.MessageObservable;
import com.caltatia.venue.customer.im.c.ChatMessage;
import com.caltatia.venue.customer.im.c.MessageParser;
import com.caltatia.venue.customer.im.model.Conversation;
import com.caltatia.venue.customer.im.model.DeletableConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 会话数据：从MessageObservable收到的消息按会话归类保存，有变化时通知监听者。stop之后不再接收消息。
 * 会话在进程内共用（主页的未读数和会话列表看到同一份），每条消息只记录一次。
 */
public class ConversationStore implements Observer {

    private static final List<Conversation> conversations = new ArrayList<>();
    private static TIMMessage lastRecorded;
    private final OnChangedListener listener;

    public ConversationStore(OnChangedListener listener) {
        this.listener = listener;
        MessageObservable.getInstance().addObserver(this);
    }

    public List<Conversation> getConversations() {
        return conversations;
    }

    public void stop() {
        MessageObservable.getInstance().deleteObserver(this);
    }

    /**
     * @return whether a conversation of that type and id was stored and is now removed
     */
    public boolean deleteConversation(TIMConversationType type, String identify) {
        Conversation conversation = find(type, identify);
        return conversation != null && conversations.remove(conversation);
    }

    /**
     * Clears the unread count of a conversation of that type and id; listeners hear of it as of a new message.
     */
    public void clearUnread(TIMConversationType type, String identify) {
        Conversation conversation = find(type, identify);
        if (conversation != null && conversation.getUnreadNum() > 0) {
            ((DeletableConversation) conversation).clearUnread();
            MessageObservable.getInstance().onRead(conversation);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof Conversation) {
            listener.onConversationsChanged();
        }
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage message = (TIMMessage) data;
        ChatMessage chatMessage = MessageParser.parse(message);
        if (chatMessage == null) {
            return;
        }
        TIMConversationType type = message.getConversation().getType();
        Conversation conversation = find(type, chatMessage.getPeerId());
        if (conversation == null) {
            conversation = new DeletableConversation(type, chatMessage.getPeerId());
            conversations.add(conversation);
        }
        if (message != lastRecorded) {
            lastRecorded = message;
            conversation.onMessage(chatMessage, message.isSelf(), message.timestamp());
        }
        listener.onConversationsChanged();
    }

    private Conversation find(TIMConversationType type, String identify) {
        for (Conversation conversation : conversations) {
            if (conversation.getType() == type && conversation.getIdentify().equals(identify)) {
                return conversation;
            }
        }
        return null;
    }

    public interface OnChangedListener {
        void onConversationsChanged();
    }
}
