/*
 * Shows the user's conversations in a paged list inside a progress frame that switches between
 * empty and content states. initView creates the adapter first, then hands it to a
 * ConversationController and takes that controller's ConversationStore, so the listeners and
 * lifecycle methods below rely on that order. Each time the screen comes back to the front,
 * onResume refreshes through the controller, picks the empty or content state and clears pending
 * message notifications. onDestroy stops the store. A child click either deletes a conversation
 * through the store or opens its detail screen.
 */
package com.caltatia.venue.customer.im.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.im.adapter.ConversationAdapter;
import com.caltatia.venue.customer.im.model.Conversation;
import com.caltatia.venue.customer.im.model.DeletableConversation;
import com.caltatia.venue.customer.im.d.ConversationStore;
import com.caltatia.venue.customer.im.e.ConversationController;
import com.caltatia.venue.customer.im.e.MessageNotifier;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.GridSpacingItemDecoration;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.Logger;

/**
 * 会话列表界面
 */

public class ConversationActivity extends BaseActivity {

    /**
     * mList and pfl are assigned by ConversationActivity_ViewBinding from the layout ids, and are
     * used from initView onwards.
     */
    @BindView(R.id.recyclerView)
    RecyclerViewCompat mList;
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;

    private ConversationAdapter adapter;
    private ConversationController controller;
    /**
     * The store is taken from the controller rather than created here, so both work on the same
     * instance.
     */
    private ConversationStore presenter;

    /**
     * Number of rows per page passed to RecyclerViewCompat.setPageSize.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_conversation);

        adapter = new ConversationAdapter(this);

        mList.addItemDecoration(new GridSpacingItemDecoration(this, R.dimen.dp_14, R.dimen.dp_16));
        mList.setPageSize(PAGE_SIZE);
        mList.setAdapter(adapter);

        // The controller receives the adapter, so it must be built after the adapter exists and
        // before the store is read from it.
        controller = new ConversationController(adapter, this);
        presenter = controller.getStore();
        registerForContextMenu(mList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the store after the superclass teardown, then drops the reference so the activity
        // no longer holds it.
        presenter.stop();
        presenter = null;
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int id, int itemType, View view) {

            }
        });
        adapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {
                switch (childViewId) {
                    case R.id.btn_delete:
                        // position is used as the index into the adapter's data. Only deletable
                        // rows are removed, and only after the store reports the deletion
                        // succeeded.
                        if (adapter.getItem(position) instanceof DeletableConversation) {
                            DeletableConversation conversation = (DeletableConversation) adapter.getItem(position);
                            // The row is removed from the controller's list, not from the adapter
                            // directly, so the adapter is expected to draw from that same list
                            // when notified.
                            if (presenter.deleteConversation(conversation.getType(), conversation.getIdentify())) {
                                controller.getConversationList().remove(conversation);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case R.id.include_chatlist:
                        // Indexes the controller's list directly with position, which relies on it
                        // holding the same order as the adapter's data.
                        Conversation conversation = controller.getConversationList().get(position);
                        conversation.navToDetail(ConversationActivity.this);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "this=" + this + ";destroy=" + pfl);
        // Empty or content state is chosen from the list once refresh has filled it.
        controller.refresh();
        if (controller.getConversationList().size() == 0) {
            pfl.showEmpty();
        } else {
            pfl.showContent();
        }
        // Clears any pending message notification, because the user is now looking at the
        // conversation list.
        MessageNotifier.getInstance().cancelNotification();

    }
}
