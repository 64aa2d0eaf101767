/*
 * Refresh and paging list screen that also owns loading, empty and error overlay views and shows
 * one of them at a time. initView first lets the base build the list, then finds the three
 * overlays, throwing if any id is not positive, and finds the retry button. The base hooks drive
 * the overlays. Loaded data hides them all, and an empty first page shows the empty view. A
 * failure shows the error with retry when page is 0, and otherwise a toast. switchState sets all
 * three visibilities together for each state.
 */
package com.caltatia.venue.customer.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 * @intro 支持显示progress/empty view/error view view的可上拉刷新和下拉分页加载的RecyclerView页面基类,
 */
public abstract class ProgressLayoutRefreshAndLoadMoreRecyclerViewActivity<ADAPTER extends HeaderFooterAdapter<ENTITY>, ENTITY>
        extends BaseRefreshAndLoadMoreRecyclerViewActivity<ADAPTER, ENTITY> {
    /**
     * Internal codes read only by switchState.
     */
    private static final int STATE_CONTENT = 11;
    private static final int STATE_LOADING = 12;
    private static final int STATE_EMPTY = 13;
    private static final int STATE_ERROR = 14;

    private View progressView;
    private View emptyView;
    private View errorView;

    private TextView retryButton;

    /**
     * 子类可重写该方法返回自定义名称的布局资源id
     */
    protected
    @IdRes
    int getProgressLayoutId() {
        return R.id.frame_layout_progress;
    }

    /**
     * 子类返回空布局的资源id
     */
    protected abstract
    @IdRes
    int getEmptyLayoutId();

    /**
     * 子类可以重新返回一个自定义的布局资源id
     */
    protected
    @IdRes
    int getErrorLayoutId() {
        return R.id.frame_layout_error;
    }

    @Override
    @CallSuper
    protected void initView(Bundle savedInstanceState) {
        // Runs the base setup first, so the adapter and list exist before the overlays are looked
        // up.
        super.initView(savedInstanceState);
        int id = getProgressLayoutId();
        if (id > 0) {
            progressView = findViewById(id);
        } else {
            throw new NullPointerException("The loading layout is not found.Are you declared in your layout file?");
        }

        // Here the empty view is required: a subclass that returns 0 or less makes initView throw.
        id = getEmptyLayoutId();
        if (id > 0) {
            emptyView = findViewById(id);
        } else {
            throw new NullPointerException("The empty layout is not found.Are you declared in your layout file?");
        }

        id = getErrorLayoutId();
        if (id > 0) {
            errorView = findViewById(id);
        } else {
            throw new NullPointerException("The error layout is not found.Are you declared in your layout file?");
        }

        // Looked up across the whole activity rather than inside errorView; when it is not found,
        // showError never attaches a retry listener.
        retryButton = (TextView) findViewById(R.id.button_retry);
    }

    @Override
    protected void onDataLoaded(int page, int pageSize) {
        // showProgress switches to the content state, hiding every overlay so the list shows.
        showProgress();
    }

    @Override
    protected void onEmpty() {
        showEmpty();
    }

    @Override
    protected void onLoadFailed(int page, int pageSize, String message) {
        // onRefresh resets page to 0, so a failed pull-to-refresh also takes this branch. Other
        // failures, which come after at least one page has arrived, only show a toast.
        if (page == 0) {
            showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry returns to the loading overlay and repeats the request for page 0.
                    showLoading();
                    requestData();
                }
            });
        } else {
            showShortToast(message);
        }
    }

    public final void showProgress() {
        switchState(STATE_CONTENT);
    }

    @Override
    public void showLoading() {
        switchState(STATE_LOADING);
    }

    public final void showEmpty() {
        showEmpty(null, 0);
    }

    public final void showEmpty(@NonNull View.OnClickListener clickListener, @IdRes int id) {
        switchState(STATE_EMPTY);
        // The id is searched in the whole activity; a null listener or id 0 only changes the
        // state.
        if (clickListener != null && id > 0) {
            findViewById(id).setOnClickListener(clickListener);
        }
    }

    public final void showError() {
        showError(null);
    }

    public final void showError(@NonNull View.OnClickListener clickListener) {
        switchState(STATE_ERROR);
        // With no listener, the button keeps any listener that was set before.
        if (clickListener != null && retryButton != null) {
            retryButton.setOnClickListener(clickListener);
        }
    }

    private void switchState(int state) {
        // Values other than the four codes change nothing.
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

    /**
     * This is the only protected visibility helper, so subclasses can hide the loading view
     * without touching the other two.
     */
    protected void hideProgressView() {
        progressView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

}
