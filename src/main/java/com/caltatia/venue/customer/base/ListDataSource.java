/*
 * Contract a list screen implements to supply its root view, its adapter and a page loader that
 * passes each page of items to the given observer.
 */
package com.caltatia.venue.customer.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.callback.CallbackObserver;

import java.util.List;

/**
 * BaseRxListManager的数据来源：根布局、适配器和分页请求
 */
public interface ListDataSource<T> {

    /**
     * 列表的根布局，必须是SwipeRefreshLayout，且包含R.id.rv和R.id.progressframelayout
     */
    View createRootView();

    BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * 请求一页数据，结果交给observer
     *
     * @param pageIndex 从0开始的页码
     */
    void loadData(int pageIndex, int pageSize, CallbackObserver<List<T>> observer);
}
