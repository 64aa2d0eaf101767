/*
 * Binds a two-column, vertically staggered grid of venues from getVenueResults inside the
 * item_recycler_view layout. Tapping a venue starts VenueHomeActivity with that venue's id under
 * venueId. Each bind sets the bottom margin and padding, and creates a new layout manager and
 * adapter.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.adapter.venue.RecommendVenuesAdapter;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.List;

/**
 * @Description: 场馆网格列表
 */
public class VenueGridItemProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        return 104;
    }

    @Override
    public int layout() {
        return R.layout.item_recycler_view;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindVenueGrid(helper, (MultiTypeResponse) data, position);
    }

    public void bindVenueGrid(BaseViewHolder helper, MultiTypeResponse data, int position) {
        List<FilterResponse> venues = data.getVenueResults();
        RecyclerView rv = helper.getView(R.id.recyclerView);
        ((ViewGroup.MarginLayoutParams) rv.getLayoutParams()).bottomMargin = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_5);
        //set layout manager
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(mStaggeredGridLayoutManager);
        // Left padding is dp_15 and right padding dp_5, with none at top or bottom.
        rv.setPadding(
                ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15),
                0,
                ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_5),
                0
        );
        RecommendVenuesAdapter adapter = new RecommendVenuesAdapter(R.layout.item_venue_grid, venues, 2);
        rv.setAdapter(adapter);
        // The click indexes venues, the same list given to the adapter, so position1 points at the
        // tapped venue. Starting the activity needs mContext to be a BaseActivity.
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            ((BaseActivity) mContext).startActivity(VenueHomeActivity.class, "venueId",
                    venues.get(position1).getId());
        });
    }
}
