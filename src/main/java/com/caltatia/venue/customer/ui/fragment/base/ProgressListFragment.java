/*
 * Adds loading, content, empty and error states to the refreshable list by driving a
 * ProgressFrameLayout found in the fragment's layout. initView starts in the loading state, and
 * the callbacks that RefreshListFragment.setPageData and onRequestFailed invoke then switch it:
 * onDataUpdated to content, onEmptyData to empty, showError to a retryable error screen or a
 * toast. The hasLoadedData flag, set by those callbacks, decides which error form appears.
 */
package com.caltatia.venue.customer.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.OnEmptyClickListener;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

/**
 * 在列表的基础之上封装带有进度条的列表
 */
public abstract class ProgressListFragment<ADAPTER extends BaseQuickAdapter<ENTITY, BaseViewHolder>, ENTITY> extends RefreshListFragment<ADAPTER, ENTITY> {

    /**
     * Looked up once in initView; the state methods below use it, so they rely on initView having
     * found it.
     */
    private ProgressFrameLayout progressLayout;

    /**
     * True after a page with content arrived, false after an empty first page; only showError
     * reads it.
     */
    private boolean hasLoadedData;

    @IdRes
    protected int getProgressLayoutId() {
        return R.id.progressFrameLayout;
    }

    @CallSuper
    @Override
    protected void initView(@Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // super.initView must run first because it creates the adapter and binds the list views
        // this class builds on.
        super.initView(parent, savedInstanceState);
        if (progressLayout == null) {
            progressLayout = (ProgressFrameLayout) findView(getProgressLayoutId());
        }
        // Layouts without the progress view skip the initial loading state here.
        if(progressLayout != null) {
            progressLayout.showLoading();
        }

    }

    @CallSuper
    @Override
    protected void onDataUpdated() {
        hasLoadedData = true;
        progressLayout.showContent();
    }

    @CallSuper
    @Override
    protected void onEmptyData() {
        hasLoadedData = false;
        progressLayout.showEmpty();
    }

    @CallSuper
    @Override
    protected void showError(String message) {
        // When page is 0 and no list has been shown yet, the whole screen shows an error whose
        // click retries. Other failures, such as a failed refresh or later pages, only toast and
        // keep the loaded list.
        if (getPage() == 0 && !hasLoadedData) {

            //加载失败后，点击再次请求
            progressLayout.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches back to loading before asking again, so the next setPageData or
                    // onRequestFailed picks the following state; page is still 0 because a failed
                    // request does not advance it.
                    progressLayout.showLoading();

                    //点击后再次发起请求
                    requestData();
                }
            });
        } else {
            showShortToast(message);
        }
    }

    public final void showLoading() {
        progressLayout.showLoading();
    }

    public final void showEmpty() {
        progressLayout.showEmpty();
    }

    /**
     * Shows the empty state at once, then attaches the listener for taps on it.
     */
    public final void setEmptyClickListener(OnEmptyClickListener emptyClickListener) {
        progressLayout.showEmpty();
        progressLayout.setEmptyClickListen(emptyClickListener);
    }

    public void setEmptyTitle(@NonNull CharSequence charSequence) {
        progressLayout.setEmptyTitleText(charSequence);
    }

    public void setEmptyTitleRes(@StringRes int strId) {
        progressLayout.setEmptyTitleText(strId);
    }

    public void setEmptyContent(@NonNull CharSequence charSequence) {
        progressLayout.setEmptyContentText(charSequence);
    }

    public void setEmptyContentRes(@StringRes int strId) {
        progressLayout.setEmptyContentText(strId);
    }

    public final void hideLoading() {
        progressLayout.showContent();
    }

}
