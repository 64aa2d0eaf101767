package com.caltatia.venue.customer.im.c;

import com.tencent.imsdk.TIMMessage;

/**
 * 把TIMMessage解析成ChatMessage。
 */
public final class MessageParser {

    private MessageParser() {
    }

    /**
     * Returns null for a message that cannot be shown. The IM stand-in's TIMMessage exposes no
     * peer id and no elements to read a text from, so every message is one of those.
     */
    public static ChatMessage parse(TIMMessage message) {
        return null;
    }
}
