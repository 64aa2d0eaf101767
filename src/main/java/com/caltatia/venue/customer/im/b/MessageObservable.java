package com.caltatia.venue.customer.im.b;

import com.tencent.imsdk.TIMMessage;

import java.util.Observable;

/**
 * 新消息的分发源。收到的每条TIMMessage经onNewMessage转给所有观察者（通知栏、会话列表）。
 */
public class MessageObservable extends Observable {

    private static final MessageObservable INSTANCE = new MessageObservable();

    public static MessageObservable getInstance() {
        return INSTANCE;
    }

    private MessageObservable() {
    }

    /**
     * Entry point for the IM SDK's message listener; observers get each message as the argument.
     */
    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }
}
