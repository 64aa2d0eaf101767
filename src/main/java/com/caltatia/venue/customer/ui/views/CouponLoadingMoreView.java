/*
 * Supplies the loading-more footer layout for coupon lists to the adapter library's LoadMoreView,
 * naming the views it shows while loading and after a failed load.
 */
package com.caltatia.venue.customer.ui.views;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.caltatia.venue.customer.R;

public class CouponLoadingMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_coupon_load_more_loading_view;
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
        // Returning 0 means no end-of-list view id is given to the library for this footer.
        return 0;
    }
}
