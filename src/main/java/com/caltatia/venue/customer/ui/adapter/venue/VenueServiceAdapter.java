/*
 * Binds venue service entries into item_venue_service rows of a header/footer list. Each row gets
 * a fixed label chosen by the bean's type code and shows the bean's facility name.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 * 场馆详情服务列表
 */

public class  VenueServiceAdapter extends HeaderFooterAdapter<VenueDetailResponse.VenueServiceBean>{


    public VenueServiceAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_venue_service;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        VenueDetailResponse.VenueServiceBean bean = getItem(position);
        String type = bean.getType();

        // The string constant is the receiver of equals, so a null type matches no branch instead
        // of throwing. A type other than 0, 1 or 2 sets no title here.
        if("1".equals(type)){//器械
            holder.setText(viewType,R.id.tv_title,"器材租借：");
        }else if("2".equals(type)){//洗澡
            holder.setText(viewType,R.id.tv_title,"洗浴设施：");
        }else if("0".equals(type)){//其他
            holder.setText(viewType,R.id.tv_title,"更多服务：");
        }
        holder.setText(viewType,R.id.tv_name,bean.getFacilityName());
    }
}
