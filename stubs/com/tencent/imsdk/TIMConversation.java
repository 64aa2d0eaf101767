// Stand-in for Tencent IM SDK's TIMConversation (com.tencent.imsdk, unserved): the conversation a message belongs to.
package com.tencent.imsdk;

public class TIMConversation {

    private final TIMConversationType type;

    public TIMConversation(TIMConversationType type) {
        this.type = type;
    }

    public TIMConversationType getType() {
        return type;
    }
}
