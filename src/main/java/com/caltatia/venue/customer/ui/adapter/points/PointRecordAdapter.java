/*
 * Binds point-record rows from MotilityListResponse: the name, a signed amount colored by type,
 * and the creation time as yyyy-MM-dd HH:mm:ss.
 */
package com.caltatia.venue.customer.ui.adapter.points;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.My.MotilityListResponse;
import com.alnovex.app.library.util.DateUtil;

public class PointRecordAdapter extends BaseQuickAdapter<MotilityListResponse, BaseViewHolder> {
    public PointRecordAdapter() {
        super(R.layout.item_point_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MotilityListResponse item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseViewHolder helper, MotilityListResponse item) {
        helper.setText(R.id.tv_som_name, item.getName());
        // Type 0 is a gain, shown as "+ " plus the amount (acc 20 gives "+ 20") in color_ff4313.
        // Any other type is shown as "-20" in color_999999.
        helper.setText(R.id.tv_som_data, (item.getType() == 0 ? "+ " : "-") + item.getAcc());
        helper.setTextColor(R.id.tv_som_data, item.getType() == 0 ? mContext.getResources().getColor(R.color.color_ff4313) : mContext.getResources().getColor(R.color.color_999999));
        helper.setText(R.id.tv_som_date, DateUtil.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    }

}
