/*
 * Keeps the sorted conversation list that the adapter shows and reports the total unread count to
 * its host. The store calls back through onConversationsChanged, which posts refresh to the main
 * thread. refresh rebuilds the shared list from the store, sorts it newest first, tells the
 * adapter, and then sums the unread counts.
 */
package com.caltatia.venue.customer.im.e;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.caltatia.venue.customer.im.adapter.ConversationAdapter;
import com.caltatia.venue.customer.im.d.ConversationStore;
import com.caltatia.venue.customer.im.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话列表的控制器：持有列表数据（与adapter共用同一个List），从ConversationStore取数据刷新，
 * 最近的会话排在前面；宿主Activity实现OnUnreadCountListener时把未读总数报给它。
 */
public class ConversationController implements ConversationStore.OnChangedListener {

    private final ConversationAdapter adapter;
    private final Activity activity;
    private final ConversationStore store;
    /**
     * Handed to the adapter once in the constructor, so refresh changes it in place for the
     * adapter to see the new rows.
     */
    private final List<Conversation> conversationList = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ConversationController(ConversationAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
        // The store gets this controller as its change listener.
        this.store = new ConversationStore(this);
        adapter.setData(conversationList, true);
    }

    public ConversationStore getStore() {
        return store;
    }

    public List<Conversation> getConversationList() {
        return conversationList;
    }

    public void refresh() {
        conversationList.clear();
        conversationList.addAll(store.getConversations());
        // Sorts by last message time, newest first: times 200 and 100 put the 200 conversation
        // first, and equal times keep store order because the sort is stable.
        Collections.sort(conversationList, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation c1, Conversation c2) {
                return Long.compare(c2.getLastMessageTime(), c1.getLastMessageTime());
            }
        });
        adapter.notifyDataSetChanged();
        // Only a host that implements the listener is told the count.
        if (activity instanceof OnUnreadCountListener) {
            // Summed into a long over the whole list, so a host with no conversations gets 0.
            long unreadCount = 0;
            for (Conversation conversation : conversationList) {
                unreadCount += conversation.getUnreadNum();
            }
            ((OnUnreadCountListener) activity).updateMessageCount(unreadCount);
        }
    }

    /**
     * Messages may arrive off the main thread; the list is refreshed on it.
     */
    @Override
    public void onConversationsChanged() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    public interface OnUnreadCountListener {
        void updateMessageCount(long unreadCount);
    }
}
