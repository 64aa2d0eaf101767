/*
 * Turns one IM SDK message into a ChatMessage or null, reading the peer from the message's
 * conversation and walking its elements in order.
 */
package com.caltatia.venue.customer.im.c;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * 把TIMMessage解析成ChatMessage。
 */
public final class MessageParser {

    private MessageParser() {
    }

    /**
     * 对方id取自消息所属的会话；含自定义元素的是CustomMessageItem，否则文字元素依次拼成内容。
     * 不属于会话或没有文字的消息（如图片、语音）无法显示，返回null。
     */
    public static ChatMessage parse(TIMMessage message) {
        if (message == null || message.getConversation() == null) {
            return null;
        }
        String peerId = message.getConversation().getPeer();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            // A custom element wins at once, even after text was collected: for example, text then
            // custom gives a CustomMessageItem with empty content.
            if (elem instanceof TIMCustomElem) {
                return new CustomMessageItem(peerId, "");
            }
            // Elements that are neither custom nor text are skipped, so only they cannot make the
            // result non-null.
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.length() == 0 ? null : new ChatMessage(peerId, text.toString());
    }
}
