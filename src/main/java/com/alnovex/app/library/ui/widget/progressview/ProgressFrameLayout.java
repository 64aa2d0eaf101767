package com.alnovex.app.library.ui.widget.progressview;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * <p>说明: 可切换 content / loading / empty / error 状态的 FrameLayout</p>
 */
public class ProgressFrameLayout extends FrameLayout {
    private final ProgressLayoutHelper helper = new ProgressLayoutHelper(this);

    public ProgressFrameLayout(Context context) {
        super(context);
    }

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        helper.showContent();
    }

    public void showLoading() {
        helper.showLoading();
    }

    public void showEmpty() {
        helper.showEmpty();
    }

    /**
     * Shows the default error texts with a retry button wired to the listener.
     */
    public void showError(View.OnClickListener retryListener) {
        helper.showError(retryListener);
    }

    public void showError(String title, String content, View.OnClickListener retryListener) {
        helper.showError(title, content, retryListener);
    }

    public void showErrorMessage(String message, View.OnClickListener retryListener) {
        helper.showError(message, null, retryListener);
    }

    /**
     * Shows the message in the error view, without a retry button.
     */
    public void showMessage(String message) {
        helper.showMessage(message);
    }

    /**
     * The retry listener for error views shown later without one of their own.
     */
    public void setOnRetryClickListener(View.OnClickListener retryListener) {
        helper.setRetryListener(retryListener);
    }

    public void setEmptyTitleText(CharSequence title) {
        helper.setEmptyTitleText(title);
    }

    public void setEmptyTitleText(@StringRes int titleRes) {
        helper.setEmptyTitleText(titleRes);
    }

    public void setEmptyContentText(CharSequence content) {
        helper.setEmptyContentText(content);
    }

    public void setEmptyContentText(@StringRes int contentRes) {
        helper.setEmptyContentText(contentRes);
    }

    public void setEmptyClickListen(OnEmptyClickListener listener) {
        helper.setEmptyClickListener(listener);
    }
}
