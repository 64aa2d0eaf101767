/*
 * Pull-to-refresh and paged list base that relies on the quick adapter's own load-more support.
 * initView finds the list and the optional swipe layout, and initListener links the adapter's
 * load-more callback to requestData. onRefresh resets the page counter and also calls requestData.
 * The subclass reports back with handleData or handleLoadError. These stop the spinner and replace
 * or extend the adapter data. They tell the adapter whether more pages may follow by comparing the
 * row count with pageSize. The page counter is the only paging state kept here, and requestData
 * should read it to choose the page.
 */
package com.caltatia.venue.customer.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.alnovex.app.library.ui.widget.SwipeRefreshLayoutCompat;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 可上拉下拉刷新/可下拉分页加载的RecyclerView列表界面基类
 * </pre>
 */
public abstract class BaseRefreshAndLoadMoreRecyclerViewActivity2<ADAPTER extends BaseQuickAdapter<ENTITY, BaseViewHolder>, ENTITY>
        extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 默认每页返回的数据条数
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * 当前页数:0表示第一页,1表示第二页
     */
    private int page;

    /**
     * 每页返回的数据条数
     */
    private int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * Created by createAdapter in initView and used by every later step.
     */
    protected ADAPTER adapter;

    /**
     * May be null when the layout has no view with that id; each use checks for null.
     */
    protected SwipeRefreshLayoutCompat swipeRefreshLayout;
    protected RecyclerView recyclerView;

    /**
     * 子类可以重新返回一个自定义的SwipeRefreshLayout资源id,以便能获取到布局资源中的swipeRefreshLayout控件
     * 默认使用布局中id为：@+id/swipeRefreshLayout 的控件
     */
    protected
    @IdRes
    int getSwipeRefreshLayoutId() {
        return R.id.swipeRefreshLayout;
    }

    /**
     * 子类可以重新返回一个自定义的RecyclerView资源id,以便能获取到布局资源中的recyclerView控件
     * 默认使用布局中id为：@+id/recyclerView 的控件
     */
    protected
    @IdRes
    int getRecyclerViewId() {
        return R.id.recyclerView;
    }

    /**
     * 子类可以重新返回一个自定义的LayoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 当第一页数据加载完成且数据为空时被回调.
     * 子类可以重写该方法以实现不同的空视图效果,具体可参考子类的实现
     */
    protected void onEmpty() {
    }

    /**
     * 请求出错信息的回调,默认空实现
     */
    protected void onRequestError(String message) {
    }

    /**
     * 当页面数据加载完毕时会被回调
     */
    protected void onDataLoaded() {
    }

    /**
     * 当页面数据加载失败时会被回调(首页数据加载失败或其它页数据加载失败都会被回调)
     *
     * @param message 失败原因
     */
    protected void onLoadFailed(String message) {
    }

    /**
     * 设置请求的页数,没有特殊情况不需要主动调用该方法
     *
     * @param page 当前请求的页数(较请求接口的页数从0开始,如传入page,则接口中可以page+1来请求)
     */
    public final void setPage(int page) {
        this.page = page;
    }

    public final int getPage() {
        return page;
    }

    /**
     * 设置每页加载的数据条数,不主动调用时默认为：{@link #DEFAULT_PAGE_SIZE}
     *
     * @param pageSize 该值必须与实际返回的分页数据条数保持一致
     */
    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final int getPageSize() {
        return pageSize;
    }

    @Override
    @CallSuper
    protected void initView(Bundle savedInstanceState) {
        adapter = createAdapter();
        swipeRefreshLayout = findViewById(getSwipeRefreshLayoutId());
        recyclerView = findViewById(getRecyclerViewId());
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setColorSchemeColors(ResourceUtils.getColor(this, R.color.color_f7525a));
        }
    }

    @Override
    @CallSuper
    protected void initListener() {
        // Needs adapter and recyclerView from initView, so initView must run first.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                requestData();
            }
        }, recyclerView);
    }

    @Override
    public void onRefresh() {
        // Restarting at page 0 makes handleData replace the rows instead of appending to them.
        // Load-more is switched back on in case the adapter had ended it.
        page = 0;
        adapter.setEnableLoadMore(true);
        requestData();
    }

    public abstract void requestData();

    /**
     * 比较数据条目小于约定的每一页数据个数则表示数据已经加载完毕,大于等于每一页条目数时表示有可能有更多的数据等待加载.
     * <p>子类请求到数据之后如果需要显示则调用该方法填充数据</p>
     */
    protected final void handleData(List<ENTITY> data) {
        // The spinner is stopped for every response, whether it came from a refresh or a
        // load-more.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (page == 0) {
            // page becomes 1 even for an empty first page, so the next load-more requests the
            // second page.
            page++;
            if (data == null || data.isEmpty()) {
                // Replacing with the empty or null list removes any rows left from before a
                // refresh.
                adapter.setNewData(data);
                onEmpty();
            } else {
                adapter.setNewData(data);
                onDataLoaded();
            }
            updateLoadMoreState(data);
        } else {
            // Later pages always advance, even when data is null or empty.
            page++;
            if (data != null) {
                adapter.addData(data);
            }
            onDataLoaded();
            updateLoadMoreState(data);
        }
    }

    /**
     * 更新数据加载更多状态
     */
    private void updateLoadMoreState(List<ENTITY> data) {
        // With pageSize 10, a page of 10 rows calls loadMoreComplete and leaves load-more on,
        // while 4 rows, an empty list or null call loadMoreEnd.
        boolean loadFinished = (data == null || data.size() < pageSize);
        if (loadFinished) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 请求失败时调用该方法告知界面加载失败,失败原因会传给{@link #onLoadFailed(String)}方法.
     *
     * @param error 加载失败时的原因
     */
    protected final void handleLoadError(@NonNull String error) {
        // page is not changed, so a retry requests the same page again.
        adapter.loadMoreFail();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        onLoadFailed(error);
    }

    protected abstract ADAPTER createAdapter();

}
