/*
 * Immutable pairing of a conversation peer id with display text; MessageParser builds it, while
 * Conversation and Message2 read it.
 */
package com.caltatia.venue.customer.im.c;

/**
 * 解析后的一条聊天消息：所属会话的对方id（单聊为用户id，群聊为群id）和用于显示的文字。
 */
public class ChatMessage {

    private final String peerId;
    private final String content;

    public ChatMessage(String peerId, String content) {
        this.peerId = peerId;
        this.content = content;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getContent() {
        return content;
    }
}
