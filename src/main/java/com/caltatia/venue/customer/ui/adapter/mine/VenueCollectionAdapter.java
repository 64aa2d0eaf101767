/*
 * Reuses FilterVenueAdapter's venue-row binding on the item_venue_collection layout and adds
 * child-click hooks for the row and its delete button. convert calls the overridden bind, which
 * runs the parent binding before registering those hooks.
 */
package com.caltatia.venue.customer.ui.adapter.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.ui.adapter.home.FilterVenueAdapter;

public class VenueCollectionAdapter extends FilterVenueAdapter {
    @Override
    protected void convert(BaseViewHolder helper, FilterResponse item) {
        bind(helper, item);
    }
    public VenueCollectionAdapter() {
        super(R.layout.item_venue_collection);
    }

    @Override
    protected void bind(BaseViewHolder helper, FilterResponse item) {
        super.bind(helper, item);

        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.btn_delete);

    }
}
