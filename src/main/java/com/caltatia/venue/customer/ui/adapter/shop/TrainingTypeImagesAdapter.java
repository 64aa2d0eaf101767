package com.caltatia.venue.customer.ui.adapter.shop;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.bean.response.ShopCategoryResponse;

import java.util.List;

/**
 * Every item is cast to ShopCategoryResponse.TrainingType, so any other element type throws
 * ClassCastException when its row is bound.
 */
public class TrainingTypeImagesAdapter extends BaseQuickAdapter {

    public TrainingTypeImagesAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTrainingType(helper, (ShopCategoryResponse.TrainingType) item);
    }

    protected void bindTrainingType(BaseViewHolder holder, ShopCategoryResponse.TrainingType item) {
    }

}
