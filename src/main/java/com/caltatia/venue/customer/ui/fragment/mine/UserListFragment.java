/*
 * Supplies the base user fragment with recommendation type 1 and a HotUserAdapter, while the
 * shared base class does the loading and display.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import com.caltatia.venue.customer.bean.response.mine.My.UserRecommendResp;
import com.caltatia.venue.customer.ui.adapter.mine.my.HotUserAdapter;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 * @Description: 用户推介列表
 */
public class UserListFragment extends BaseUserFragment {

    @Override
    protected int getRecommendType() {
        // Passed unchanged to the base fragment; UserRecommendFragment returns 2.
        return 1;
    }

    @Override
    protected HeaderFooterAdapter<UserRecommendResp> createRecommendAdapter() {
        return new HotUserAdapter(getContext());
    }

}
