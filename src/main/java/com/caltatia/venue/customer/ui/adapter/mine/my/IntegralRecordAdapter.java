/*
 * Base list adapter for points records: convert casts each item to String and hands it to
 * bindRecord, which binds nothing here, so rows show only their layout's own content unless a
 * subclass overrides it.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 积分记录适配器
 */
public class IntegralRecordAdapter extends BaseQuickAdapter {

    public IntegralRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (String) item);
    }

    protected void bindRecord(BaseViewHolder holder, String item) {
    }
}
