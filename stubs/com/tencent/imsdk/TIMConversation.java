// Stand-in for Tencent IM SDK's TIMConversation (com.tencent.imsdk, unserved): the conversation a message belongs to.
package com.tencent.imsdk;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    /**
     * @param peer the other user's id in a one-to-one chat, the group id in a group
     */
    public TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }
}
