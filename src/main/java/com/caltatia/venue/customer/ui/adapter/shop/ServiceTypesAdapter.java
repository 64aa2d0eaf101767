package com.caltatia.venue.customer.ui.adapter.shop;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.bean.response.ShopCategoryResponse;

import java.util.List;

/**
 * Every item is cast to ShopCategoryResponse.ServiceType, so any other element type throws
 * ClassCastException when its row is bound.
 */
public class ServiceTypesAdapter extends BaseQuickAdapter {

    public ServiceTypesAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindServiceType(helper, (ShopCategoryResponse.ServiceType) item);
    }

    protected void bindServiceType(BaseViewHolder holder, ShopCategoryResponse.ServiceType item) {
    }

}
