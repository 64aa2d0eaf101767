/*
 * Shows consumption-history rows with a time, a description and a signed money line. onBindItem
 * looks up the item, writes the formatted createTime and the description, and then chooses the
 * income or expense format string by status.
 */
package com.caltatia.venue.customer.wallet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.wallet.response.UserConsumptionResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.DateUtil;

import java.util.List;

public class UserConsumptionAdapter extends HeaderFooterAdapter<UserConsumptionResponse> {

    public UserConsumptionAdapter(@NonNull Context context, @NonNull List<UserConsumptionResponse> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_user_consumption;
    }



    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        UserConsumptionResponse response = getItem(position);
        if(response != null){
            holder.setText(R.id.tv_create_time,DateUtil.formatDate(response.createTime));
            holder.setText(R.id.tv_description,response.description);
            // Status 0 uses the income format and status 1 the expense format, each filled with
            // String.valueOf(money). Any other status leaves tv_money as it was, so a reused
            // holder keeps its previous amount text.
            if(response.status == 0){//收入
                holder.setText(R.id.tv_money,context.getResources().getString(R.string.label_income,String.valueOf(response.money)));
            }else if(response.status == 1){
                holder.setText(R.id.tv_money,context.getResources().getString(R.string.label_expend,String.valueOf(response.money)));
            }
        }
    }
}
