/*
 * Lists plain city-name strings in a layout chosen by the caller and marks with an icon the one
 * equal to selectedCity.
 */
package com.caltatia.venue.customer.ui.adapter.system;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;

public final class RecentlyChooseCitiesAdapter extends BaseQuickAdapter {

    private String selectedCity;

    public RecentlyChooseCitiesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String city = (String) item;
        bindCity(helper, city);
    }

    protected void bindCity(BaseViewHolder helper, String city) {
        helper.setText(R.id.tv_city_name, city);
        // setSelectedCity must run before rows bind, since equals is called on selectedCity. The
        // icon shows only on an exact match and is otherwise set GONE.
        helper.setGone(R.id.iv_icon, selectedCity.equals(city));
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }
}
