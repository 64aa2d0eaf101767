/*
 * Base screen for a RecyclerView list that loads pages on demand through the quick adapter's
 * load-more hook. initView builds the adapter and list, and initListener links the adapter's
 * load-more callback to requestData, which a subclass implements using getPage() and
 * getPageSize(). The subclass reports each result through handleData or handleLoadError.
 * handleData advances the page counter, fills or extends the adapter and tells the adapter whether
 * more pages may follow. The empty, loaded and failed hooks let subclasses react to each outcome.
 */
package com.caltatia.venue.customer.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;

import java.util.List;

/**
 * <pre>
 *     desc   : 可下拉分页加载的RecyclerView列表界面基类
 * </pre>
 */
public abstract class BaseLoadMoreRecyclerViewActivity<ADAPTER extends BaseQuickAdapter<ENTITY, BaseViewHolder>, ENTITY>
        extends BaseActivity {

    /**
     * 默认每页返回的数据条数
     */
    protected static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * 当前页数:0表示第一页,1表示第二页
     */
    private int page;

    /**
     * 每页加载的数据条数
     */
    private int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * Created by createAdapter in initView and null before that, so no method here may use it
     * earlier.
     */
    protected ADAPTER adapter;

    protected RecyclerView recyclerView;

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
        recyclerView = findViewById(getRecyclerViewId());
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
    }

    @Override
    @CallSuper
    protected void initListener() {
        // Dereferences adapter and recyclerView, which are only set in initView, so initView must
        // run before this method.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // The page counter is not touched here; requestData should read getPage() to know
                // which page to fetch.
                requestData();
            }
        }, recyclerView);
    }

    public abstract void requestData();

    /**
     * 比较数据条目小于约定的每一页数据个数则表示数据已经加载完毕,大于等于每一页条目数时表示有可能有更多的数据等待加载.
     * <p>子类请求到数据之后如果需要显示则调用该方法填充数据</p>
     */
    protected final void handleData(List<ENTITY> data) {
        // page stays 0 until a non-empty first page arrives, so after an empty first response the
        // next request asks for the first page again.
        if (page == 0) {
            if (data == null || data.isEmpty()) {
                // Passing null clears any rows the adapter still holds before onEmpty runs.
                adapter.setNewData(null);
                onEmpty();
            } else {
                page++;
                adapter.setNewData(data);
                onDataLoaded();
            }
            updateLoadMoreState(data);
        } else {
            // Later pages advance the counter even when data is null or empty, unlike the first
            // page.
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
        // A short page marks the end. With pageSize 10, a page of 10 rows calls loadMoreComplete
        // and more may follow, while 7 rows, an empty list or null call loadMoreEnd.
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
        // page is left unchanged, so the next load-more or retry asks for the same page again.
        adapter.loadMoreFail();
        onLoadFailed(error);
    }

    protected abstract ADAPTER createAdapter();

}
