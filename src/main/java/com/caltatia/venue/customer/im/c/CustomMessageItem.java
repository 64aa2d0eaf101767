/*
 * Differs from ChatMessage only by its class, and MessageParser always gives it empty content.
 */
package com.caltatia.venue.customer.im.c;

/**
 * 自定义消息（如正在输入等信令），不在通知栏提示。
 */
public class CustomMessageItem extends ChatMessage {

    public CustomMessageItem(String peerId, String content) {
        super(peerId, content);
    }
}
