package com.caltatia.venue.customer.im.b;

import com.caltatia.venue.customer.im.model.Conversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 新消息的分发源：创建时向IM SDK注册为消息监听，收到的每条TIMMessage经onNewMessage转给所有观察者（通知栏、会话列表）。
 */
public class MessageObservable extends Observable implements TIMMessageListener {

    private static final MessageObservable INSTANCE = new MessageObservable();

    public static MessageObservable getInstance() {
        return INSTANCE;
    }

    private MessageObservable() {
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * The IM SDK's listener: each new message goes to the observers; false lets other listeners hear them too.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            onNewMessage(message);
        }
        return false;
    }

    /**
     * Observers get each message as the argument.
     */
    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }

    /**
     * A conversation's messages were read: observers get the conversation as the argument.
     */
    public void onRead(Conversation conversation) {
        setChanged();
        notifyObservers(conversation);
    }
}
