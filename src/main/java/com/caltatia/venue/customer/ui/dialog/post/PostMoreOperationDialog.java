/*
 * Bottom-centered action sheet for someone else's post, offering reply, report and cancel. Callers
 * set the reply and report listeners, and the click methods, reached through the binding, call the
 * matching listener and then close the sheet.
 */
package com.caltatia.venue.customer.ui.dialog.post;

import android.view.Gravity;

import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment;

/**
 * 动态操作选择弹窗
 */
public final class PostMoreOperationDialog extends BaseDialogFragment {
    private ReplyListener replyListener; // 回复他按钮点击事件
    private ReportListener reportListener; // 举报按钮点击事件

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    public int getGravity() {
        // Combining CENTER_HORIZONTAL with BOTTOM centers the sheet across the width while pinning
        // it to the bottom edge.
        return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_post_opration;
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    @OnClick(R.id.tv_reply)
    void onReplyClick() {
        if (replyListener != null) {
            replyListener.onClick();
            dismissAllowingStateLoss();
        }

    }

    @OnClick(R.id.tv_report)
    void onReportClick() {
        // A report tap with no listener set neither calls anything nor closes the sheet; reply
        // above behaves the same.
        if (reportListener != null) {
            reportListener.onClick();
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismissAllowingStateLoss();
    }

    public interface ReplyListener {
        void onClick();
    }
    public interface ReportListener {
        void onClick();
    }
}
