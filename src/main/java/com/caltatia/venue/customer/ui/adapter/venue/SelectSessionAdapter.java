/*
 * Lists the sessions open for selection, one row per seat session, each showing a shortened place
 * and its time range.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.CH_seatInfo;

/**
 * 选择场次
 */
public class SelectSessionAdapter extends BaseQuickAdapter<CH_seatInfo, BaseViewHolder> {

    public SelectSessionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CH_seatInfo item) {
        bindSession(helper, item);
    }

    protected void bindSession(BaseViewHolder helper, CH_seatInfo item) {
       String place= item.getPlace();
        // Places over four characters are cut to four plus "...", so "Court Seven" shows
        // "Cour..."; the times are joined as start-end.
        helper.setText(R.id.tv_select_session_place,place.length()>4?place.substring(0,4)+"...":place);
        helper.setText(R.id.tv_select_session_datese,item.getStartTime()+"-"+item.getEndTime());
    }
}
