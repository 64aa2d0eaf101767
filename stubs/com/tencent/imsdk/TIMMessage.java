// Stand-in for Tencent IM SDK's TIMMessage (com.tencent.imsdk, unserved): a message; the absent IM service delivers none.
package com.tencent.imsdk;

public class TIMMessage {

    private TIMConversation conversation;
    private boolean self;
    private TIMGroupReceiveMessageOpt recvFlag = TIMGroupReceiveMessageOpt.ReceiveAndNotify;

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
}
