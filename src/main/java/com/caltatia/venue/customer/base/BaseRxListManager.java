/*
 * Base for paged list screens: it builds a root view that must be a SwipeRefreshLayout holding a
 * RecyclerView and a ProgressFrameLayout, attaches the adapter from createAdapter, and loads pages
 * through loadData with one of three callback observers. The first-page observer replaces the
 * list, the refresh observer replaces it and stops the pull-to-refresh spinner, and the load-more
 * observer appends to it. pageIndex is the next page to request: starting a load resets it to 0,
 * each successful first page or load-more moves it on by one, and a successful refresh sets it to
 * 1. A page shorter than pageSize marks the end of the list.
 */
package com.caltatia.venue.customer.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.List;

/**
 * 基于Rxjava的列表数据管理
 */
public abstract class BaseRxListManager<T>  implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ListDataSource<T> {

    /**
     * 是否允许空数据的显示
     */
    private boolean allowEmptyData = false;

    protected Context context;
    /**
     * Set only by the BaseActivity constructor; when present, the ProgressFrameLayout loading
     * state is skipped and the activity's hideLoading is called after each response.
     */
    private BaseActivity activity;

    private View rootView;
    /**
     * Same object as rootView, cast in initRootView.
     */
    private SwipeRefreshLayout refreshLayout;

    /**
     * 默认分页大小
     */
    protected int pageSize = 20;

    /**
     * 当前是分页数,从0开始
     */
    protected int pageIndex = 0;

    @BindView(R.id.rv)
    protected RecyclerView rv;

    @BindView(R.id.progressframelayout)
    protected ProgressFrameLayout pfl;

    /**
     * Created by createAdapter in initRecyclerView; every load path writes its results here.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    /**
     * Built once by initObservers and reused for every request of the same kind.
     */
    protected CallbackObserver<List<T>> firstPageObserver;
    protected CallbackObserver<List<T>> refreshObserver;
    protected CallbackObserver<List<T>> loadMoreObserver;

    /**
     * 构造方法
     *
     * @param context
     */
    public BaseRxListManager(Context context) {
        // Steps run in a fixed order: the root view must exist before views are bound, rv before
        // the adapter is attached, and the adapter before listeners are set on it. These are
        // overridable calls made from a constructor, so a subclass's own field initializers have
        // not run yet when its overrides execute.
        this.context = context;

        initRootView();
        initRecyclerView();
        bindListeners();
        initObservers();
    }

    /**
     * 构造方法
     *
     * @param context
     * @param allowEmptyData 是否允许空数据的显示，
     *                       如果设置true,当接口返回的列表为null并且第一页时也会显示正常的列表界面
     */
    public BaseRxListManager(Context context, boolean allowEmptyData) {
        // Same sequence as above, with allowEmptyData stored first.
        this.context = context;
        this.allowEmptyData = allowEmptyData;

        initRootView();
        initRecyclerView();
        bindListeners();
        initObservers();
    }

    public BaseRxListManager(BaseActivity context) {
        this.context = context;
        // This form leaves allowEmptyData false.
        this.activity = context;

        initRootView();
        initRecyclerView();
        bindListeners();
        initObservers();
    }

    /**
     * 获取适配器
     *
     * @return
     */
    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return adapter;
    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<T> getData() {
        // Reads straight from the adapter, so it includes items appended by load-more.
        return adapter.getData();
    }

    public ProgressFrameLayout getPfl() {
        return pfl;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 加载第一页
     */
    public void loadFirstPage() {
        // Without a BaseActivity the ProgressFrameLayout shows its own loading state; with one,
        // that state is left alone and only hideLoading is called afterwards.
        if (activity == null) {
            pfl.showLoading();
        }

        pageIndex = 0;
        // Requests page 0; handleFirstPage then advances pageIndex to 1 on success.
        loadData(pageIndex, pageSize, firstPageObserver);
    }

    /**
     * 加载第一页
     */
    public void reloadWithPageSize(int pageSize) {
        if (activity == null) {
            pfl.showLoading();
        }

        pageIndex = 0;
        // The new size stays in effect for later load-more calls and for the last-page test in
        // updateLoadMoreState.
        this.pageSize = pageSize;
        loadData(pageIndex, pageSize, firstPageObserver);
    }

    /**
     * 加载第一页，并隐藏加载状态，用于加载第一页后需要设置setRefreshing
     */
    public void loadFirstPageRefresh() {
        if (activity == null) {
            pfl.showLoading();
        }
        pageIndex = 0;
        // Uses the refresh observer, so success also stops the swipe spinner and sets pageIndex to
        // 1.
        loadData(pageIndex, pageSize, refreshObserver);
    }

    /**
     * 显示刷新状态并加载第一页
     */
    public void startRefresh() {
        // pageIndex is not reset here; handleRefreshData sets it to 1 when the response arrives.
        refreshLayout.setRefreshing(true);

        loadData(0, pageSize, refreshObserver);
    }

    /**
     * 重新刷新
     */
    public void reloadRefreshing() {
        if (activity == null) {
            pfl.showLoading();
        }

        pageIndex = 0;
        loadData(pageIndex, pageSize, refreshObserver);
    }

    /**
     * 是否启用加载更多
     *
     * @return
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * 是否启用刷新
     *
     * @return
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * 默认线性布局，如需改变布局重写此方法
     *
     * @return
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    protected void initRootView() {
        rootView = createRootView();

        // The cast requires createRootView to return a SwipeRefreshLayout; any other root view
        // throws ClassCastException.
        refreshLayout = ((SwipeRefreshLayout) rootView);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(context ,R.color.color_f7525a));

        // Binding fills rv and pfl from rootView through BaseRxListManager_ViewBinding, which is
        // why initRecyclerView has to run after this.
        ButterKnife.bind(this, rootView);
    }

    /**
     * 初始化recyclerview
     */
    protected void initRecyclerView() {
        rv.setLayoutManager(createLayoutManager());

        adapter = createAdapter();
        rv.setAdapter(adapter);
    }

    /**
     * 绑定监听器
     */
    protected void bindListeners() {
        // Both hooks are read only once here, so their values at construction time decide whether
        // refresh and load-more are on.
        refreshLayout.setEnabled(isRefreshEnabled());
        refreshLayout.setOnRefreshListener(this);

        adapter.setEnableLoadMore(isLoadMoreEnabled());
        if (isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(this, rv);
        }

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    /**
     * 下拉刷新加载
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh always asks for page 0, whatever pageIndex is.
        loadData(0, pageSize, refreshObserver);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Requests the page after the last one loaded: page 1 after the first page, page 2 after
        // one load-more.
        loadData(pageIndex, pageSize, loadMoreObserver);
    }

    protected void initObservers() {

        initFirstPageObserver();
        initRefreshObserver();
        initLoadMoreObserver();
    }

    protected void initFirstPageObserver() {
        firstPageObserver = new CallbackObserver<List<T>>() {
            @Override
            public void onSuccess(List<T> data) {

                handleFirstPage(data);
                hideActivityLoading();
            }

            @Override
            public void onFailure(int errorCode, String errMsg, String reason) {
                // The parent's failure handling runs before the page-specific handling.
                super.onFailure(errorCode, errMsg, reason);

                handleFirstPageError(errorCode, errMsg, reason);
                hideActivityLoading();
            }
        };
    }


    protected void initRefreshObserver() {
        refreshObserver = new CallbackObserver<List<T>>() {
            @Override
            public void onSuccess(List<T> data) {
                handleRefreshData(data);
                hideActivityLoading();
            }

            @Override
            public void onFailure(int errorCode, String errMsg, String reason) {
                super.onFailure(errorCode, errMsg, reason);

                handleRefreshError(errorCode, errMsg, reason);
                hideActivityLoading();
            }
        };
    }

    /**
     * Called on both success and failure paths, so an activity loading indicator is hidden after
     * either outcome.
     */
    private void hideActivityLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }


    protected void initLoadMoreObserver() {
        loadMoreObserver = new CallbackObserver<List<T>>() {
            @Override
            public void onSuccess(List<T> data) {

                handleLoadMoreData(data);
                hideActivityLoading();
            }

            @Override
            public void onFailure(int errorCode, String errMsg, String reason) {
                super.onFailure(errorCode, errMsg, reason);

                handleLoadMoreError(errorCode, errMsg, reason);
                hideActivityLoading();
            }
        };
    }


    protected void handleFirstPage(List<T> data) {
        // Incremented before the empty check, so even an empty first page leaves pageIndex at 1.
        pageIndex++;
        if (data == null || data.isEmpty()) {
            // With allowEmptyData the list stays visible and the adapter gets the null or empty
            // list; otherwise the empty state replaces it.
            if (allowEmptyData) {
                pfl.showContent();
                adapter.setNewData(data);
            } else {
                showEmptyView();
            }
        } else {
            pfl.showContent();
            adapter.setNewData(data);
        }

        updateLoadMoreState(data);
    }

    protected void handleFirstPageError(int code, String msg, String reason) {
        showError(code, msg, reason);
    }

    protected void handleRefreshData(List<T> data) {
        // A refresh always reloads page 0, so the next load-more must ask for page 1 whatever
        // pageIndex was before.
        pageIndex = 1;
        refreshLayout.setRefreshing(false);

        if (data == null || data.isEmpty()) {
            if (allowEmptyData) {
                pfl.showContent();
                adapter.setNewData(data);
            } else {
                showEmptyView();
            }
        } else {
            pfl.showContent();
            adapter.setNewData(data);
        }

        updateLoadMoreState(data);
    }

    protected void handleRefreshError(int code, String msg, String reason) {
        // On failure the current list stays as it was; only the spinner stops.
        refreshLayout.setRefreshing(false);
    }

    protected void handleLoadMoreData(List<T> data) {
        // pageIndex advances even for a null response, which updateLoadMoreState then treats as
        // the last page.
        pageIndex++;
        if (data != null) {
            adapter.addData(data);
        }

        updateLoadMoreState(data);
    }

    /**
     * 根据返回数量判断是否还有更多数据
     *
     * @param data 当前请求数据列表
     */
    private void updateLoadMoreState(List<T> data) {
        // With pageSize 20, a response of 20 items keeps load-more open and one of 7 closes it, so
        // a full final page costs one more request that comes back short.
        boolean lastPage = data == null || data.size() < pageSize;
        if (lastPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    protected void handleLoadMoreError(int code, String msg, String reason) {
        // pageIndex is not advanced on failure, so the next load-more requests the same page
        // again.
        adapter.loadMoreFail();
    }

    /**
     * 设置空数据
     */
    public void showEmptyView() {
        pfl.showEmpty();
    }

    /**
     * 设置错误信息，并重新设置点击事件
     */
    public void showError(int errorCode, String errMsg, String reason) {
        // Only the reason text is given to the error view, and its retry action restarts from page
        // 0 through loadFirstPage.
        pfl.showError(reason, "", new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                loadFirstPage();
            }
        });
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        // The refresh listener and enabled state from bindListeners were set on the earlier
        // layout, not on one passed here.
        this.refreshLayout = refreshLayout;
    }
}
