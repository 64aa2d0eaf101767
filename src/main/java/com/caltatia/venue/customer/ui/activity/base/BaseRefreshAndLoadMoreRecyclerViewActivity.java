/*
 * Base screen for a RecyclerView list with pull-to-refresh and paged loading, built on the
 * library's RecyclerViewCompat and HeaderFooterAdapter. initView finds the optional swipe layout
 * and the list, and it hands the list the page size. The list's load-more callback and a pull
 * gesture both end in the subclass's requestData. The subclass answers through handleData or
 * handleLoadError, which reset the loading flag and the spinner, advance the page counter on
 * success and call the empty, loaded, no-more-data or failed hooks. handleData itself ends paging
 * only on an empty response, not on a short page.
 */
package com.caltatia.venue.customer.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.SwipeRefreshLayoutCompat;

import java.util.List;

/**
 * <pre>
 *     desc   : 可上拉下拉刷新/可下拉分页加载的RecyclerView列表界面基类
 * </pre>
 */
public abstract class BaseRefreshAndLoadMoreRecyclerViewActivity<ADAPTER extends HeaderFooterAdapter<ENTITY>, ENTITY>
        extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 默认每页返回的数据条数
     */
    protected static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * 当前页数:0表示第一页,1表示第二页
     */
    private int page;

    /**
     * 每页返回的数据条数
     */
    private int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * Built by createAdapter at the start of initView; every later step reads it.
     */
    protected ADAPTER adapter;

    /**
     * Found with getSwipeRefreshLayoutId and may be null; each use below checks for null, so a
     * layout without it works without pull-to-refresh.
     */
    protected SwipeRefreshLayoutCompat swipeRefreshLayout;
    protected RecyclerViewCompat recyclerView;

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
     * 当数据加载完成且数据为空时被回调.
     * 子类可以重写该方法以实现不同的空视图效果,具体可参考子类的实现
     */
    protected void onEmpty() {
    }

    /**
     * 没有更多数据时会被回调,参数为提示信息
     */
    protected void onRequestError(String message) {
    }

    /**
     * 当页面数据加载完毕且数据不为空时会被回调
     */
    protected void onDataLoaded(int page, int pageSize) {
    }

    /**
     * 当页面数据加载失败时会被回调(首页数据加载失败或其它页数据加载失败都会被回调)
     *
     * @param message 失败原因
     */
    protected void onLoadFailed(int page, int pageSize, String message) {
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
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_f7525a));
        }
        recyclerView = findViewById(getRecyclerViewId());
        recyclerView.setLayoutManager(createLayoutManager());
        // The list receives the page size as it is at this moment. A later setPageSize changes
        // only this class's field, so the size must be set before initView for the list to use it.
        recyclerView.setPageSize(pageSize);
        recyclerView.setAdapter(adapter);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    @CallSuper
    protected void initListener() {
        // Needs recyclerView from initView, so initView must run first.
        recyclerView.setOnLoadMoreListener(new RecyclerViewCompat.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Going back to page 0 makes handleData drop the old rows. Load-more is switched back on
        // because an earlier empty page may have disabled it.
        page = 0;
        recyclerView.setLoadMoreEnabled(true);
        requestData();
    }

    public abstract void requestData();

    /**
     * <p>子类请求到数据之后如果需要显示则调用该方法填充数据</p>
     */
    protected final void handleData(List<ENTITY> data) {
        // Runs for every response, so the load-more flag is reset before any branch below.
        recyclerView.setLoadMoreFinished(true);

        if (page == 0) {
            // On the first page, including after a refresh, the old rows are cleared before new
            // data is added, and the spinner is stopped.
            adapter.clear();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        // An empty response is either a blank first page, which calls onEmpty, or the end of the
        // data after rows were shown, which turns load-more off and passes the no-more-data tip to
        // onRequestError. In both cases page does not advance.
        if (data == null || data.isEmpty()) {
            if(adapter.isEmpty()){
                onEmpty();
            }
            else {
                recyclerView.disableLoadMore();
                onRequestError(getString(R.string.tip_no_more_data));
            }
        } else {
            // page is advanced before onDataLoaded, so that hook receives the number of pages now
            // loaded: a first page of 10 rows gives onDataLoaded(1, 10).
            page++;
            adapter.addData(data, true);
            onDataLoaded(page, pageSize);
        }
    }

    /**
     * 请求失败时调用该方法告知界面加载失败,失败原因会传给{@link #onLoadFailed(int, int, String)}方法.
     *
     * @param error 加载失败时的原因
     */
    protected final void handleLoadError(@NonNull String error) {
        recyclerView.setLoadMoreFinished(true);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // page is unchanged, so it is the page count from before the failed request, and the next
        // request repeats that page.
        onLoadFailed(page, pageSize, error);
    }

    protected abstract ADAPTER createAdapter();
}
