/*
 * Shows one IM conversation and sends text into it. navToChat passes the peer or group id and the
 * conversation type as extras. initView resolves the conversation, builds the adapter over the
 * shared messages list and loads the latest messages. Each change that ConversationStore reports
 * reloads the whole list on the main thread and clears the unread count again. A successful send
 * is passed to MessageObservable rather than added to the list directly.
 */
package com.caltatia.venue.customer.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.TIMGroupInfo;
import com.caltatia.venue.customer.im.adapter.ChatAdapter;
import com.caltatia.venue.customer.im.b.MessageObservable;
import com.caltatia.venue.customer.im.c.ChatMessage;
import com.caltatia.venue.customer.im.c.MessageParser;
import com.caltatia.venue.customer.im.d.ConversationStore;
import com.caltatia.venue.customer.im.model.Message2;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天界面：会话的消息（自己的在右侧，别人的在左侧），输入文字发送。
 * 打开期间会话的消息都算已读。
 */
public class ChatActivity extends BaseActivity implements ConversationStore.OnChangedListener {

    /**
     * Intent extra keys shared by navToChat and initView.
     */
    private static final String IDENTIFY = "identify";
    private static final String TYPE = "type";
    /**
     * The latest messages shown.
     */
    private static final int MESSAGE_COUNT = 50;

    private ListView listView;
    private EditText input;
    /**
     * Backs the adapter; it is cleared and refilled in place so the adapter keeps the same list
     * object.
     */
    private final List<Message2> messages = new ArrayList<>();
    private ChatAdapter adapter;
    private TIMConversation conversation;
    private ConversationStore store;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param identify the other user's id in a one-to-one chat, the group id in a group
     */
    public static void navToChat(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(IDENTIFY, identify);
        // The type travels as a Serializable extra, and initView casts it back.
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TIMConversationType type = (TIMConversationType) getSerializableExtra(TYPE);
        // The title starts as the raw id; for a group, showGroupName may replace it at once or
        // later, when the IM answers.
        setCenterTitleText(getStringExtra(IDENTIFY));
        if (type == TIMConversationType.Group) {
            showGroupName(getStringExtra(IDENTIFY));
        }
        // The conversation and the store must exist before showMessages, which uses both.
        conversation = TIMManager.getInstance().getConversation(type, getStringExtra(IDENTIFY));
        adapter = new ChatAdapter(this, R.layout.item_message, messages, type);
        listView = (ListView) findViewById(R.id.lv_chat);
        listView.setAdapter(adapter);
        input = (EditText) findViewById(R.id.et_content);
        store = new ConversationStore(this);
        showMessages();
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(input.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the store created in initView, which was given this activity as its listener.
        store.stop();
    }

    /**
     * A message was received or sent: this conversation's messages are shown again.
     */
    @Override
    public void onConversationsChanged() {
        // Posted to the main looper because the reload touches the list view and adapter; the
        // thread this callback arrives on is not assumed.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showMessages();
            }
        });
    }

    /**
     * Shows the latest messages, oldest at the top, and clears the conversation's unread count.
     */
    private void showMessages() {
        // A null last message asks for the newest MESSAGE_COUNT messages.
        conversation.getMessage(MESSAGE_COUNT, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                showShortToast(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> latest) {
                messages.clear();
                // The messages arrive newest first, so the list is filled from the back: [m3, m2,
                // m1] becomes m1, m2, m3 with m3 at the bottom. Messages MessageParser cannot turn
                // into a ChatMessage are skipped, so fewer than 50 rows may show.
                for (int i = latest.size() - 1; i >= 0; i--) {
                    ChatMessage chatMessage = MessageParser.parse(latest.get(i));
                    if (chatMessage != null) {
                        messages.add(new Message2(latest.get(i), chatMessage));
                    }
                }
                adapter.notifyDataSetChanged();
                // Scrolls to the newest row.
                listView.setSelection(messages.size() - 1);
            }
        });
        // Runs as soon as the request is sent, not when it answers, so the unread count is cleared
        // even if loading fails.
        store.clearUnread(conversation.getType(), conversation.getPeer());
    }

    /**
     * A group's name, as the conversation list shows it: the stored group's, else the one the IM answers.
     */
    private void showGroupName(String groupId) {
        // The stored row is used first, so no IM request is made for a group that is already
        // cached.
        TIMGroupInfo groupInfo = DbUtil.getTIMGroupHelper().query(groupId);
        if (groupInfo != null) {
            setCenterTitleText(groupInfo.getGroupName());
            return;
        }
        TIMGroupManagerExt.getInstance().getGroupDetailInfo(Collections.singletonList(groupId), new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> details) {
                // An empty answer, like an error, leaves the id as the title.
                if (details.size() > 0) {
                    setCenterTitleText(details.get(0).getGroupName());
                }
            }
        });
    }

    private void sendText(String text) {
        // Blank or whitespace-only text is not sent; text that is sent keeps its surrounding
        // spaces.
        if (text.trim().length() == 0) {
            return;
        }
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                showShortToast(desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // The input is cleared only once the IM confirms; on error the text stays for
                // another try and the error description is shown as a toast.
                input.setText("");
                // The sent message reaches the conversation list, and this screen, as a new one does.
                MessageObservable.getInstance().onNewMessage(sent);
            }
        });
    }
}
