/*
 * Binds a vertical, single-column list of venues from getVenueResults into the item_recycler_view
 * layout, using item_venue_list for each row. Tapping a venue opens VenueHomeActivity with its id
 * under venueId. It mirrors the grid provider, except for its linear layout manager, its row
 * layout and the third adapter argument, and it changes no margin or padding.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.adapter.venue.RecommendVenuesAdapter;

import java.util.List;

/**
 * @Description: 场馆列表
 */
public class VenueListItemProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        return 105;
    }

    @Override
    public int layout() {
        return R.layout.item_recycler_view;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindVenueList(helper, (MultiTypeResponse) data, position);
    }

    public void bindVenueList(BaseViewHolder helper, MultiTypeResponse data, int position) {
        List<FilterResponse> venues = data.getVenueResults();
        RecyclerView rv = helper.getView(R.id.recyclerView);
        //set layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);
        RecommendVenuesAdapter adapter = new RecommendVenuesAdapter(R.layout.item_venue_list, venues, 1);
        rv.setAdapter(adapter);
        // venues is the same list the adapter received, so position1 indexes it directly; the cast
        // requires the host to be a BaseActivity.
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            ((BaseActivity) mContext).startActivity(VenueHomeActivity.class, "venueId",
                    venues.get(position1).getId());
        });
    }
}
