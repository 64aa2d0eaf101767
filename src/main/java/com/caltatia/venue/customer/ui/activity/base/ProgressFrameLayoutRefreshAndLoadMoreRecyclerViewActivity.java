package com.caltatia.venue.customer.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

/**
 * @intro 支持显示progress/empty view/error view view的可上拉刷新和下拉分页加载的RecyclerView页面基类,
 */
public abstract class ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity<ADAPTER extends HeaderFooterAdapter<ENTITY>, ENTITY>
        extends BaseRefreshAndLoadMoreRecyclerViewActivity<ADAPTER, ENTITY> {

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
    protected void onDataLoaded(int page, int pageSize) {
        // Any page with data switches from loading or error to the list.
        showContent();
    }

    @Override
    protected void onLoadFailed(int page, int pageSize, String message) {
        // The page passed in is the count from before the failed request, so 0 means the first
        // page failed, or a pull-to-refresh did. With no rows shown that gets a full-screen error
        // with retry. Any other failure is only a toast over the existing rows.
        if (page == 0 && adapter.getDataCount() == 0) {
            showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        super.initView(savedInstanceState);
        // This is looked up after super.initView, so the base views and listeners are already set.
        // The screen starts in the loading state.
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
