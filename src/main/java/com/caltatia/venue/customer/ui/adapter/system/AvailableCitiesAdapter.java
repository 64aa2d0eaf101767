/*
 * Binds GetCitysResponse items into rows of one layout chosen by the caller, writing each city's
 * name into tv_city_name.
 */
package com.caltatia.venue.customer.ui.adapter.system;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;

/**
 * desc: 可用城市 Adapter
 */

public class AvailableCitiesAdapter extends BaseQuickAdapter {

    public AvailableCitiesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GetCitysResponse city = (GetCitysResponse) item;
        bindCity(helper, city);
    }

    protected void bindCity(BaseViewHolder helper, GetCitysResponse city) {
        // A null item leaves the recycled row untouched, so the row keeps whatever name it showed
        // before.
        if (city != null) {
            helper.setText(R.id.tv_city_name, city.name);
        }
    }
}
