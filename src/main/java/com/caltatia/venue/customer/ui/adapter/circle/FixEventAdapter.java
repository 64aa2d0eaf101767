/*
 * Binds fixed events to rows that alternate between two background images and show the name,
 * sport, venue and schedule. The fields are read through getters and the text is set as it
 * arrives, with no formatting or null handling of its own.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.FixEventResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 *  固定活动
 */

public class FixEventAdapter extends HeaderFooterAdapter<FixEventResponse> {
    public FixEventAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_event_fix;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        FixEventResponse item = getItem(position);
        // Backgrounds alternate by item index: even position (0, 2, …) uses bj_bjzz, odd uses bj_bjzz2.
        holder.setBackgroundResource(R.id.rl_rootview,position%2==0? R.mipmap.bj_bjzz:R.mipmap.bj_bjzz2);
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_sport_type,item.getSportsName());
        holder.setText(R.id.tv_venue_name,item.getVenueName());
        // The date and the time values are appended with no separator, so any spacing must already
        // be part of the values themselves.
        holder.setText(R.id.tv_time,item.getActivitiesDate()+item.getActivitiesTiem());
    }
}
