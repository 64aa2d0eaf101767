/*
 * Binds a list of plain strings, one per row of adapter_get_ticket_way, into that row's
 * tv_ticket_way text view.
 */
package com.caltatia.venue.customer.shop.ui.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;

/**
 * description：领取门票方式的adapter
 */

public class GetTicketWayAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindTicketWay(helper,item);
    }

    public GetTicketWayAdapter() {
        super(R.layout.adapter_get_ticket_way);
    }

    /**
     * convert routes every row through here, so a subclass can override this to change row
     * binding.
     */
    protected void bindTicketWay(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_ticket_way,item);
    }
}
