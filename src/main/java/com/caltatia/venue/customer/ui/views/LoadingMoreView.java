/*
 * Supplies the general loading-more footer layout to the adapter library's LoadMoreView, naming
 * its loading, failed-load and no-more-data views so the library can switch between them.
 */
package com.caltatia.venue.customer.ui.views;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.caltatia.venue.customer.R;

public class LoadingMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more_loading_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_new_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_end_fail_more;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_end_no_more;
    }
}
