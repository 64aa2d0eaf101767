/*
 * Base screen that overlays a loading view, an optional empty view and an error view on its
 * content and shows at most one of them at a time. initView finds these views by id and throws
 * when the loading or error id is not positive. It also looks up the error title, message and
 * retry button inside the error view. Each public show method goes through switchState, which sets
 * the visibility of all three views together. The setters change the error view's texts, colours
 * and retry label and do nothing when that child view is absent.
 */
package com.caltatia.venue.customer.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.alnovex.app.library.util.ResourceUtils;

/**
 * <pre>
 *     desc   : 满足显示progress/empty view/error view界面基类
 * </pre>
 */
public abstract class ProgressLayoutActivity extends BaseActivity {
    /**
     * Internal codes read only by switchState.
     */
    private static final int STATE_CONTENT = 11;
    private static final int STATE_LOADING = 12;
    private static final int STATE_EMPTY = 13;
    private static final int STATE_ERROR = 14;

    /**
     * Set in initView, which throws before returning if the matching id is not positive; the
     * helpers that show or hide these views do not check for null.
     */
    private View progressView;
    /**
     * Stays null unless getEmptyLayoutId is overridden, because the default id is 0; the show and
     * hide helpers then skip it.
     */
    private View emptyView;
    private View errorView;

    private TextView retryButton;

    private TextView errorTitle;
    private TextView errorContent;

    /**
     * 子类可重写该方法返回自定义名称的布局资源id
     */
    protected
    @IdRes
    int getProgressLayoutId() {
        return R.id.frame_layout_progress;
    }

    /**
     * 子类可重写该方法返回自定义名称的布局资源id
     */
    protected
    @IdRes
    int getEmptyLayoutId() {
        // 0 means there is no empty view. initView skips the lookup, and the empty state only
        // hides the other two views.
        return 0;
    }

    /**
     * 子类可重写该方法返回自定义名称的布局资源id
     */
    protected
    @IdRes
    int getErrorLayoutId() {
        return R.id.frame_layout_error;
    }

    @Override
    @CallSuper
    protected void initView(Bundle savedInstanceState) {
        int id = getProgressLayoutId();
        if (id > 0) {
            progressView = findViewById(id);
        } else {
            // Thrown for a non-positive id instead of leaving progressView null, which would only
            // fail later on the first state change.
            throw new NullPointerException("The loading layout is not found.Are you declared in your layout file?");
        }

        id = getEmptyLayoutId();
        if (id > 0) {
            emptyView = findViewById(id);
        }

        id = getErrorLayoutId();
        if (id > 0) {
            errorView = findViewById(id);
        } else {
            throw new NullPointerException("The error layout is not found.Are you declared in your layout file?");
        }

        // Looked up inside errorView, so these ids belong to the error layout. A missing child
        // leaves its field null, and the setters below then do nothing.
        errorTitle = errorView.findViewById(R.id.text_title);
        errorContent = errorView.findViewById(R.id.text_content);

        retryButton = errorView.findViewById(R.id.button_retry);
    }

    public final void showContent() {
        switchState(STATE_CONTENT);
    }

    @Override
    public final void showLoading() {
        switchState(STATE_LOADING);
    }

    public final void showEmpty() {
        showEmpty(null, 0);
    }

    public final void showEmpty(View.OnClickListener clickListener, @IdRes int clickListenerId) {
        switchState(STATE_EMPTY);
        // The id is looked up in the whole activity, not only in the empty view. A null listener
        // or id 0 only switches the state.
        if(clickListener != null && clickListenerId > 0){
            findViewById(clickListenerId).setOnClickListener(clickListener);
        }
    }

    public final void showError() {
        showError(null);
    }

    /**
     * Without a listener, the retry button keeps whatever listener an earlier call set.
     */
    public final void showError(View.OnClickListener clickListener) {
        switchState(STATE_ERROR);
        if (clickListener != null && retryButton != null) {
            retryButton.setOnClickListener(clickListener);
        }
    }

    private void switchState(int state) {
        // Any other value leaves every view as it is.
        switch (state) {
            case STATE_CONTENT:
                showContentState();
                break;
            case STATE_LOADING:
                showLoadingState();
                break;
            case STATE_EMPTY:
                showEmptyState();
                break;
            case STATE_ERROR:
                showErrorState();
                break;
        }
    }

    /**
     * Content is shown only by hiding all three overlays; the content views themselves are never
     * touched.
     */
    private void showContentState() {
        hideProgressView();
        hideEmptyView();
        hideErrorView();
    }

    private void showLoadingState() {
        showProgressView();
        hideEmptyView();
        hideErrorView();
    }

    private void showEmptyState() {
        hideProgressView();
        hideErrorView();
        showEmptyView();
    }

    private void showErrorState() {
        hideProgressView();
        hideEmptyView();
        showErrorView();
    }

    private void showProgressView() {
        progressView.setVisibility(View.VISIBLE);
    }

    private void hideProgressView() {
        progressView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    public void setErrorTitle(@StringRes int titleId) {
        if (errorTitle != null) {
            errorTitle.setText(titleId);
        }
    }

    public void setErrorTitle(String title) {
        if (errorTitle != null) {
            errorTitle.setText(title);
        }
    }

    public void setErrorContent(@StringRes int contentId) {
        if (errorContent != null) {
            errorContent.setText(contentId);
        }
    }

    public void setErrorContentVisible(boolean visible) {
        if (errorContent != null) {
            // INVISIBLE keeps the message's space in the layout, so hiding it does not shift the
            // views around it.
            errorContent.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setErrorContent(String content) {
        if (errorContent != null) {
            errorContent.setText(content);
        }
    }

    public void setErrorTitleColor(@ColorRes int colorId) {
        if (errorTitle != null) {
            errorTitle.setTextColor(ResourceUtils.getColor(this, colorId));
        }
    }

    public void setRetryText(@StringRes int titleId) {
        if (retryButton != null) {
            retryButton.setText(titleId);
        }
    }

    public void setRetryText(String text) {
        if (retryButton != null) {
            retryButton.setText(text);
        }
    }

    public void setRetryTextColor(@ColorRes int colorId) {
        if (retryButton != null) {
            retryButton.setTextColor(ResourceUtils.getColor(this, colorId));
        }
    }


}
