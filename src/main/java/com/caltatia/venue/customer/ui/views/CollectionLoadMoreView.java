/*
 * Supplies the collection list's load-more footer: one layout, plus the IDs of the views inside it
 * that the adapter library's LoadMoreView shows while loading, after a failed load, and when no
 * more data exists.
 */
package com.caltatia.venue.customer.ui.views;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.caltatia.venue.customer.R;

/**
 * <p>description：收藏页加载更多view
 */
public class CollectionLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_collection_load_more_loading_view;
    }
    @Override protected int getLoadingViewId() {
        return R.id.load_new_loading;
    }

    @Override protected int getLoadFailViewId() {
        return R.id.load_end_fail_more;
    }

    @Override protected int getLoadEndViewId() {
        return R.id.load_end_no_more;
    }

}
