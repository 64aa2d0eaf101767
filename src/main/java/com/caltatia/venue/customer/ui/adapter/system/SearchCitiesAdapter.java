/*
 * Shows city search results by name, each row with a divider line except the last.
 */
package com.caltatia.venue.customer.ui.adapter.system;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;

public class SearchCitiesAdapter extends BaseQuickAdapter {

    public SearchCitiesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GetCitysResponse city = (GetCitysResponse) item;
        bindCity(helper, city);
    }

    protected void bindCity(BaseViewHolder helper, GetCitysResponse city) {
        // The line is visible for every adapter position below getItemCount minus one, so the
        // final row drops it; for example, with 3 items only positions 0 and 1 show it.
        helper.setText(R.id.tv_name, city.name)
                .setGone(R.id.line, helper.getAdapterPosition() < getItemCount() - 1);
    }
}
