/*
 * Bottom-anchored action sheet for the user's own post, offering reply, delete and cancel. Callers
 * set the reply and delete listeners, and the binding calls the click methods here, which run the
 * matching listener and then close the sheet.
 */
package com.caltatia.venue.customer.ui.dialog.post;

import android.view.Gravity;

import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment;

/**
 * 我的动态操作选择弹窗
 */
public final class MyPostMoreOperationDialog extends BaseDialogFragment {
    private ReplyListener replyListener; // 回复我的按钮点击事件
    private DeleteListener deleteListener; // 删除按钮点击事件

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_my_post_opration;
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @OnClick(R.id.tv_reply)
    void onReplyClick() {
        // Dismissal sits inside the null check. With no reply listener set, tapping reply does
        // nothing and the sheet stays open; delete below follows the same rule.
        if (replyListener != null) {
            replyListener.onClick();
            dismissAllowingStateLoss();
        }

    }

    @OnClick(R.id.tv_delete)
    void onDeleteClick() {
        if (deleteListener != null) {
            deleteListener.onClick();
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        // Cancel closes without calling either listener, whichever are set.
        dismissAllowingStateLoss();
    }

    public interface ReplyListener {
        void onClick();
    }
    public interface DeleteListener {
        void onClick();
    }
}
