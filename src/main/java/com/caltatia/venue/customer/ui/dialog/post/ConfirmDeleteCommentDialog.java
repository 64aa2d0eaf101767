/*
 * Shows a confirm-or-cancel dialog for deleting a comment, using the dialog_delete_comment layout
 * in the custom_input_dialog theme. A caller may set a ConfirmListener, and the matching
 * ViewBinding routes the two button taps to the click methods below; both taps close the dialog.
 */
package com.caltatia.venue.customer.ui.dialog.post;

import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment;

public final class ConfirmDeleteCommentDialog extends BaseDialogFragment {
    private ConfirmListener listener; // 点击确认时回调

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_comment;
    }
    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_sure)
    void onSureClick() {
        if (listener != null) {
            listener.onClick();
        }
        dismissAllowingStateLoss();
    }

    public interface ConfirmListener {
        void onClick();
    }
}
