/*
 * Lists MotilityListResponse records, each shown with its name, a signed amount and its creation
 * time.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.My.MotilityListResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的活力
 */
public class MotilityAdapter extends HeaderFooterAdapter<MotilityListResponse> {

    /**
     * One formatter is shared by all rows. It reads createTime as epoch milliseconds and prints
     * date and 24-hour time in the default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

    public MotilityAdapter(@NonNull Context context, @NonNull List<MotilityListResponse> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_strengthofmovement;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int realPosition) {
        holder.setText(R.id.tv_som_name, getItem(position).getName());
        // Type 0 prefixes "+ " with a space and any other type "-" without one, so acc 20 shows as
        // "+ 20" or "-20".
        String operate = getItem(position).getType() == 0? "+ " : "-";
        holder.setText(R.id.tv_som_data, operate + getItem(position).getAcc());
        holder.setText(R.id.tv_som_date, dateFormat.format(new Date(getItem(position).getCreateTime())));
    }
}
