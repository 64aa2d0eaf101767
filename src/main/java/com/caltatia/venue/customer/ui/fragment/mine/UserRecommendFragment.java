/*
 * Supplies the base user fragment with recommendation type 2 and an ActiveUserAdapter, while the
 * shared base class handles loading and display.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import com.caltatia.venue.customer.bean.response.mine.My.UserRecommendResp;
import com.caltatia.venue.customer.ui.adapter.mine.my.ActiveUserAdapter;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 * @Description: 用户推介列表
 */
public class UserRecommendFragment extends BaseUserFragment {
    @Override
    protected int getRecommendType() {
        // Passed unchanged to the base fragment; UserListFragment returns 1.
        return 2;
    }

    @Override
    protected HeaderFooterAdapter<UserRecommendResp> createRecommendAdapter() {
        return new ActiveUserAdapter(getContext());
    }
}
