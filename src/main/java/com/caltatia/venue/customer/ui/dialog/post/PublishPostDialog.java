/*
 * Shows a corner-anchored chooser for publishing a post as pictures or video, plus a close button.
 * The caller sets picture, video and dismiss listeners. A choice runs its listener and then closes
 * the dialog through onCloseClick, and every dismissal, whatever triggers it, ends in onDismiss,
 * which reports to the dismiss listener.
 */
package com.caltatia.venue.customer.ui.dialog.post;

import android.content.DialogInterface;
import android.view.Gravity;

import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment;

/**
 * 发布动态选择弹窗
 */
public final class PublishPostDialog extends BaseDialogFragment {
    private PictureListener pictureListener;
    private VideoListener videoListener;
    private DismissListener dismissListener;

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    protected int getGravity() {
        // END | BOTTOM places the dialog in the bottom corner on the trailing side: right in
        // left-to-right layouts and left in right-to-left ones.
        return Gravity.END | Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_post_publish;
    }

    public void setPictureListener(PictureListener pictureListener) {
        this.pictureListener = pictureListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    @OnClick(R.id.ib_close)
    void onCloseClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.iv_publish_picture)
    void onPublishPictureClick() {
        if (pictureListener != null) {
            pictureListener.onClick();
            // The listener runs before the dismissal, so by the time the dismiss listener fires
            // the chosen listener has already been called.
            onCloseClick();
        }
    }

    @OnClick(R.id.iv_publish_video)
    void onPublishVideoClick() {
        if (videoListener != null) {
            videoListener.onClick();
            onCloseClick();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the fragment's own dismissal handling runs before the caller is
        // told.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public interface PictureListener {
        void onClick();
    }

    public interface VideoListener {
        void onClick();
    }

    public interface DismissListener {
        void onDismissed();
    }
}
