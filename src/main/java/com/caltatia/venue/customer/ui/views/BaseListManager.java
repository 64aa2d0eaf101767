/*
 * Drives a paged list inside a view that the subclass builds, with a first load, pull-to-refresh
 * and load-more. The constructor wires the views, adapter and listeners, and `init` then creates
 * three `ApiCallback`s and requests page 0. Each request goes through the subclass's
 * `requestPage`, and the callback passed to it decides what happens next. The first load and a
 * refresh replace `mItems`, while load-more appends to it. All of them share `mPageIndex`,
 * `mItems` and the adapter.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.HostLifecycle;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.ToastUtils2;
import retrofit2.Call;

import java.util.List;

/**
 * T is the item type shown in the list, and K is the response payload that `parseItems` turns into
 * those items.
 */
@Deprecated
public abstract class BaseListManager<T, K> implements SwipeRefreshLayout.OnRefreshListener, HeaderFooterAdapter
        .OnItemLongClickListener, RecyclerViewCompat.OnItemClickListener, RecyclerViewCompat.OnLoadMoreListener {

    /**
     * `rv` and `pfl` are assigned by `ButterKnife.bind` in the constructor from the wrapper view,
     * so they are null before that call.
     */
    @BindView(R.id.rv)
    protected RecyclerViewCompat rv;
    @BindView(R.id.progressframelayout)
    protected ProgressFrameLayout pfl;

    /**
     * These three callbacks stay null until `bindRequests` runs. The one passed to `requestPage`
     * chooses which success path handles the response.
     */
    protected ApiCallback<K> mInitRequest;
    protected ApiCallback<K> mRefreshRequest;
    protected ApiCallback<K> mLoadMoreRequest;

    /**
     * Besides the request size, this is the threshold for "no more data": a page shorter than this
     * ends load-more.
     */
    protected int mPageSize = 10;
    /**
     * Zero-based number of the last page requested. `onLoadMore` raises it and a failed load-more
     * lowers it again.
     */
    protected int mPageIndex = 0;
    /**
     * The same list object the adapter was given and `getItems` returns. Load-more appends to it
     * in place.
     */
    protected List<T> mItems;
    protected Context context;
    protected HeaderFooterAdapter<T> mWrappedAdapter;
    private ListWrapperView mListWrapper;

    /**
     * The order matters: the wrapper view must exist before binding, binding must fill `rv` before
     * it gets a layout manager, and the adapter must exist before its listeners are set.
     */
    public BaseListManager(Context context) {
        this.context = context;
        mListWrapper = createWrapperView();
        ButterKnife.bind(this, mListWrapper);
        mListWrapper.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.color_f7525a));
        rv.setLayoutManager(createLayoutManager());
        onInitViews();
        mWrappedAdapter = createAdapter();
        rv.setAdapter(mWrappedAdapter);
        // These overridable checks run inside this constructor, before any subclass field
        // initializers, so overrides should not depend on subclass fields.
        if (isRefreshEnabled()) {
            mListWrapper.setOnRefreshListener(this);
        }
        if (isLoadMoreEnabled()) {
            rv.setOnLoadMoreListener(this);
        }
        rv.setOnItemClickListener(this);
        mWrappedAdapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {
                BaseListManager.this.onChildClick(viewType, position, childView, childViewId);
            }
        });
        mWrappedAdapter.setOnItemLongClickListener(this);
    }

    protected void onInitViews() {

    }

    //子类可以重写这两个方法来修改refresh和loadmore的开关
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    //子类可以重写这两个方法来修改refresh和loadmore的开关
    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Implementations issue the request for the given zero-based page and deliver the result to
     * `rc`.
     */
    protected abstract void requestPage(int pageIndex, int pageSize, final ApiCallback<K> rc);

    /**
     * May return null. Every success path treats null like an empty page and ends load-more.
     */
    protected abstract List<T> parseItems(K result);

    @Override
    public void onRefresh() {
        // A refresh always asks for page 0 and leaves `mPageIndex` untouched until it succeeds.
        requestPage(0, mPageSize, mRefreshRequest);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the callback can read the page in flight. `onFailure`
        // steps it back, so the next scroll retries the same page.
        mPageIndex++;
        requestPage(mPageIndex, mPageSize, mLoadMoreRequest);
    }

    @Override
    public void onItemClick(ViewGroup parent, View childView, int position, long id) {

    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    protected abstract ListWrapperView createWrapperView();

    protected abstract HeaderFooterAdapter<T> createAdapter();

    protected void onChildClick(int viewType, int position, View childView, int childViewId) {

    }

    @Override
    public boolean onItemLongClick(int position, int which, int depth, View childView) {
        return false;
    }

    protected void onNoMoreData() {

    }

    /**
     * `bindRequests` must come first: `loadFirstPage` passes `mInitRequest`, which is null until
     * then.
     */
    public BaseListManager<T, K> init(HostLifecycle manager) {
        bindRequests(manager);
        loadFirstPage();
        return this;
    }

    public void loadFirstPage() {
        // Shows the loading state and resets paging. The retry button in `showError` re-enters
        // here.
        pfl.showLoading();
        mPageIndex = 0;
        requestPage(mPageIndex, mPageSize, mInitRequest);
    }

    public void refreshData() {
        // Turns the indicator on itself. The refresh callback's `onFinish` turns it off again.
        mListWrapper.setRefreshing(true);
        requestPage(0, mPageSize, mRefreshRequest);
    }

    protected void onDataEmpty() {

    }

    protected void onDataLoaded() {

    }

    public void bindRequests(HostLifecycle manager) {
        bindInitRequest(manager);
        bindRefreshRequest(manager);
        bindLoadMoreRequest(manager);
    }

    protected void bindLoadMoreRequest(HostLifecycle manager) {
        mLoadMoreRequest = new ApiCallback<K>(manager) {
            @Override
            protected void onSuccess(Call<RespInfo<K>> call, K result) {
                List<T> items = parseItems(result);
                // With `mPageSize` 10, a page of 7 items or a null result ends load-more, while a
                // page of 10 keeps it open.
                boolean loadMoreEnd = items == null || items.size() < mPageSize;
                CommonUtils.finishLoadMore(rv, loadMoreEnd);
                if (loadMoreEnd) {
                    onNoMoreData();
                }
                // Captured before `addAll` so the insert notification starts where the old list
                // ended.
                int oldSize = mItems.size();
                int newItemCount = items != null ? items.size() : 0;
                if (items != null) {
                    mItems.addAll(items);
                }
                mWrappedAdapter.setData(mItems);
                // With 20 items already shown and 10 new, this reports positions 20 to 29 as
                // inserted instead of rebinding the whole list.
                mWrappedAdapter.notifyItemRangeInserted(oldSize, newItemCount);
            }

            @Override
            protected void onFailure(Call<RespInfo<K>> call, int action, String errorCode, String description) {
                // Undoes the increment made in `onLoadMore`.
                mPageIndex--;
                CommonUtils.finishLoadMore(rv, false);
                ToastUtils2.show(context.getApplicationContext(), description);
            }
        };
    }

    protected void bindRefreshRequest(HostLifecycle manager) {
        mRefreshRequest = new ApiCallback<K>(manager) {
            @Override
            protected void onSuccess(Call<RespInfo<K>> call, K result) {
                List<T> items = parseItems(result);
                // A refresh also re-arms or ends load-more, based on the size of the fresh first
                // page.
                CommonUtils.finishLoadMore(rv, items == null || items.size() < mPageSize);
                // The old list is replaced, not merged. A failed refresh keeps the previous items
                // on screen, and the page index with them.
                mPageIndex = 0;
                mItems = items;
                if (mItems != null && !mItems.isEmpty()) {
                    pfl.showContent();
                    mWrappedAdapter.setData(mItems);
                    mWrappedAdapter.notifyDataSetChanged();
                } else {
                    pfl.showEmpty();
                    onDataEmpty();
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<K>> call, int action, String errorCode, String description) {
                ToastUtils2.show(context.getApplicationContext(), description);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Runs after `super.onFinish`, so the refresh indicator is cleared whatever the
                // outcome.
                mListWrapper.setRefreshing(false);
            }
        };
    }

    protected void bindInitRequest(HostLifecycle manager) {
        mInitRequest = new ApiCallback<K>(manager) {
            @Override
            protected void onSuccess(Call<RespInfo<K>> call, K result) {
                List<T> items = parseItems(result);
                // Same end-of-data rule as load-more: fewer than `mPageSize` items, or null,
                // closes paging.
                CommonUtils.finishLoadMore(rv, items == null || items.size() < mPageSize);
                mItems = items;
                if (mItems == null || mItems.isEmpty()) {
                    pfl.showEmpty();
                    onDataEmpty();
                } else {
                    // Called before the content state is shown and the adapter is filled.
                    // `onDataEmpty` instead runs after the empty state.
                    onDataLoaded();
                    pfl.showContent();
                    mWrappedAdapter.setData(mItems);
                    mWrappedAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<K>> call, int action, String errorCode, String description) {
                showError(errorCode, description);
            }
        };
    }

    protected void showError(String errorCode, String description) {
        // Only the description is shown. The retry listener reloads from page 0 through
        // `loadFirstPage`.
        pfl.showError(description, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
            }
        });
    }

    public HeaderFooterAdapter<T> getWrapperAdapter2() {
        return mWrappedAdapter;
    }

    public List<T> getItems() {
        return mItems;
    }

    public ProgressFrameLayout getProgressFrameLayout() {
        return pfl;
    }

    public ListWrapperView getWrapperView() {
        return mListWrapper;
    }
}
