/*
 * Wraps an SDK message with its parsed form for one chat row, taking the side from the SDK message
 * and the text from the parsed one.
 */
package com.caltatia.venue.customer.im.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.im.adapter.ChatAdapter;
import com.caltatia.venue.customer.im.c.ChatMessage;
import com.tencent.imsdk.TIMMessage;

/**
 * 聊天界面的一条消息。自己发的显示在右侧，别人发的显示在左侧。
 */
public class Message2 {

    private final TIMMessage message;
    private final ChatMessage chatMessage;

    public Message2(TIMMessage message, ChatMessage chatMessage) {
        this.message = message;
        this.chatMessage = chatMessage;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * The message's sender; where it names none, the conversation's peer.
     */
    public String getSender() {
        return message.getSender() == null ? chatMessage.getPeerId() : message.getSender();
    }

    /**
     * Shows one side of the row and puts the message text in that side's bubble.
     */
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // Every status view is reset because the adapter reuses rows, so a row last used for a
        // system message or a failed send would otherwise keep showing them.
        viewHolder.systemMessageText.setVisibility(View.GONE);
        viewHolder.leftPanel.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        viewHolder.sendingProgress.setVisibility(View.GONE);
        viewHolder.sendErrorIcon.setVisibility(View.GONE);
        RelativeLayout bubble = isSelf() ? viewHolder.rightMessage : viewHolder.leftMessage;
        // Empties the bubble before adding the new TextView, so a reused row holds just this
        // message's text.
        bubble.removeAllViews();
        TextView textView = new TextView(context);
        textView.setText(chatMessage.getContent());
        bubble.addView(textView);
    }
}
