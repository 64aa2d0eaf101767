/*
 * Adds a ProgressFrameLayout with loading, content, empty and error states on top of the refresh
 * and paging base. Each base hook maps to one state. Loaded data shows the content, and an empty
 * first page shows the empty view. A failure leads either to a retryable full-screen error or to a
 * toast. The frame starts in the loading state once initView has run.
 */
package com.caltatia.venue.customer.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

/**
 * @intro 支持显示progress/empty view/error view view的可上拉刷新和下拉分页加载的RecyclerView页面基类,
 */
public abstract class ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity2<ADAPTER extends BaseQuickAdapter<ENTITY, BaseViewHolder>, ENTITY>
        extends BaseRefreshAndLoadMoreRecyclerViewActivity2<ADAPTER, ENTITY> {

    private ProgressFrameLayout progressFrameLayout;

    /**
     * 子类可重写该方法返回自定义的布局资源id
     */
    protected
    @IdRes
    int getProgressFrameLayoutId() {
        return R.id.progressFrameLayout;
    }

    @Override
    protected void onDataLoaded() {
        showContent();
    }

    @Override
    protected void onLoadFailed(String message) {
        // After an empty first page, page is already 1, so a later failure only toasts. The
        // full-screen error with retry appears only while page is still 0 and no rows are shown,
        // so a failed pull-to-refresh keeps the list.
        if (getPage() == 0 && adapter.getData().isEmpty()) {
            showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry puts the frame back into loading and calls requestData again while
                    // page is still 0.
                    showLoading();
                    requestData();
                }
            });
        } else {
            showShortToast(message);
        }
    }

    @Override
    protected void onEmpty() {
        showEmpty();
    }

    @Override
    @CallSuper
    protected void initView(Bundle savedInstanceState) {
        // super.initView must come first because it builds the adapter that onLoadFailed later
        // reads.
        super.initView(savedInstanceState);
        progressFrameLayout = (ProgressFrameLayout) findViewById(getProgressFrameLayoutId());
        progressFrameLayout.showLoading();
    }

    @Override
    public void showLoading() {
        progressFrameLayout.showLoading();
    }

    public final void showEmpty() {
        progressFrameLayout.showEmpty();
    }

    public final void showError(@NonNull View.OnClickListener clickListener) {
        progressFrameLayout.showError(clickListener);
    }

    public final void showContent() {
        progressFrameLayout.showContent();
    }
}
