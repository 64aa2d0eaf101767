/*
 * Binds a RecyclerView with a BaseQuickAdapter and an optional SwipeRefreshLayoutCompat into a
 * paged list that subclasses fill by implementing requestData. Pull-to-refresh calls onRefresh,
 * which resets page to 0, and the adapter's load-more callback calls requestData; the subclass
 * reads getPage and getPageSize to build its request. It then reports back through setPageData,
 * which replaces or appends rows, advances page and ends or continues load-more, or through
 * onRequestFailed.
 */
package com.caltatia.venue.customer.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.SwipeRefreshLayoutCompat;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.List;

/**
 * 封装经过SwipeRefreshLayout下拉刷新的列表
 * 列表是通过BaseQuickAdapter实现的，{@link BaseQuickAdapter}
 * 下拉刷新是通过SwipeRefreshLayout实现的，{@link SwipeRefreshLayout}
 */
public abstract class RefreshListFragment<ADAPTER extends BaseQuickAdapter<ENTITY, BaseViewHolder>, ENTITY> extends ArgumentFragment implements SwipeRefreshLayout.OnRefreshListener {

    //RecyclerView在布局文件里的id
    @IdRes
    protected int getRecyclerViewId() {
        return R.id.recyclerView;
    }

    //自定义RecyclerView的布局管理器
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    protected SwipeRefreshLayoutCompat refreshLayout;

    protected RecyclerView recyclerView;

    protected ADAPTER adapter;

    //继承此类必须自定义Adapter
    protected abstract ADAPTER createAdapter();

    //刷新请求，在分页处也会反复调用
    public abstract void requestData();

    //数据更新后的动作
    protected abstract void onDataUpdated();

    //错误时的处理方式，可以是toast，也可以是别的
    protected abstract void showError(String message);

    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Index of the next page to request: 0 before the first result, then raised by one on every
     * setPageData call.
     */
    private int page;
    private int pageSize = DEFAULT_PAGE_SIZE;

    @IdRes
    protected int getRefreshLayoutId() {
        return R.id.swipeRefreshLayout;
    }

    @CallSuper
    @Override
    protected void initView(@Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // The adapter is created before the views so it exists when attached below and when
        // initListener registers load-more.
        adapter = createAdapter();

        refreshLayout = (SwipeRefreshLayoutCompat) findView(getRefreshLayoutId());
        recyclerView = (RecyclerView) findView(getRecyclerViewId());
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);

        // The refresh layout is optional; only when it is present does this fragment become its
        // refresh listener.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setColorSchemeColors(ResourceUtils.getColor(context, R.color.color_f7525a));
        }

    }

    /**
     * Load-more reuses requestData, which reads the page already advanced by setPageData, so
     * nothing changes page here.
     */
    @CallSuper
    @Override
    protected void initListener() {

        //设置上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData();
            }
        }, recyclerView);
    }

    // Refresh and load
    //下拉刷新时从第一页重新请求
    @Override
    public final void onRefresh() {
        page = 0;
        // Re-enables load-more so paging can start over after an earlier loadMoreEnd.
        adapter.setEnableLoadMore(true);
        requestData();
    }

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    protected void onEmptyData() {
    }

    protected void onLoadError(String message) {
    }

    //判断返回的数据是否足够，如果不够，就禁止加载，如果够，就允许加载
    protected final void setPageData(List<ENTITY> data) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // Page 0 replaces the adapter's rows, which covers a refresh; with pageSize 10 and 10
        // items page becomes 1 and loadMoreComplete runs, while an empty or null list calls
        // onEmptyData, still moves page to 1 and ends load-more.
        if (page == 0) {
            page++;
            if (data == null || data.isEmpty()) {
                onEmptyData();
            } else {
                adapter.setNewData(data);
                onDataUpdated();
            }
            updateLoadMoreState(data);
        } else {
            // Later pages append; null data adds nothing but still counts as the last page. With
            // page 1, pageSize 10 and 4 items, they are appended, page becomes 2 and load-more
            // ends.
            page++;
            if (data != null) {
                adapter.addData(data);
            }
            onDataUpdated();
            updateLoadMoreState(data);
        }
    }

    //刷新的时候，更新加载状态
    private void updateLoadMoreState(List<ENTITY> data) {
        // A list shorter than pageSize, or null, is taken as the last page; exactly pageSize items
        // keeps load-more open, so one more request is made, and its short answer ends it.
        boolean end = data == null || data.size() < pageSize;
        if (end) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Leaves page unchanged, so the next requestData, from a load-more retry or the error screen,
     * asks for the same page again.
     */
    protected final void onRequestFailed(@NonNull String errorMsg) {
        //设置了这一行，在列表底部就会显示一个“加载失败”的文字，然后点击上拉加载重新请求数据
        adapter.loadMoreFail();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        //显示出错后的方法，可以是toast，也可以是屏幕展示
        showError(errorMsg);
    }

}
