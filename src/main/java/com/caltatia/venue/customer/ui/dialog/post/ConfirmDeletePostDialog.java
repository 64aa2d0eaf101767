/*
 * Shows a delete-post confirmation whose sure button closes the dialog only when the caller's
 * ConfirmGuard returns true, so the caller can keep it open. Its five text views are assigned by
 * the matching ViewBinding, so they are null before binding and after unbind.
 */
package com.caltatia.venue.customer.ui.dialog.post;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment;

public final class ConfirmDeletePostDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private ConfirmGuard listener; // 点击确认时回调，返回true才关闭弹窗

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_post;
    }
    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    public void setConfirmListener(ConfirmGuard listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_sure)
    void onSureClick() {
        // With no guard set, the sure button just closes the dialog.
        if (listener == null || listener.onClick()) {
            dismissAllowingStateLoss();
        }
    }

    public interface ConfirmGuard {
        boolean onClick();
    }
}
