// Stand-in for Tencent IM SDK's TIMMessage (com.tencent.imsdk, unserved): a message, made of elements; it belongs to a conversation once TIMManager.deliver or TIMConversation.sendMessage takes it.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private TIMConversation conversation;
    private boolean self;
    private TIMGroupReceiveMessageOpt recvFlag = TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    private final List<TIMElem> elements = new ArrayList<>();
    private long timestamp;
    private String sender;

    /**
     * Null until the message belongs to a conversation.
     */
    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return recvFlag;
    }

    public int addElement(TIMElem element) {
        elements.add(element);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int index) {
        return elements.get(index);
    }

    /**
     * Seconds since the epoch at which the message arrived or was sent; 0 before.
     */
    public long timestamp() {
        return timestamp;
    }

    /**
     * The id of the user who sent it, as TIMManager.deliver names it; null for one's own sends, as nobody is logged in.
     */
    public String getSender() {
        return sender;
    }

    void arrive(TIMConversation conversation, long timestamp, boolean self, String sender) {
        this.conversation = conversation;
        this.timestamp = timestamp;
        this.self = self;
        this.sender = sender;
    }
}
