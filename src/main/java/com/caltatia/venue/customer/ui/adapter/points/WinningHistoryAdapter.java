/*
 * Binds prize history rows: a description, the creation time, and a state label whose text, color
 * and background come from the item's butType. The state label is also declared as a child click
 * view, so taps on it can be handled per row.
 */
package com.caltatia.venue.customer.ui.adapter.points;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.points.WinningHistoryResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.ResourceUtils;

public final class WinningHistoryAdapter extends HeaderFooterAdapter<WinningHistoryResponse> {

    public WinningHistoryAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_winning_histroy;
    }

    /**
     * Lists tv_state as the only child view id offered for click handling.
     */
    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.tv_state};
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        WinningHistoryResponse item = getItem(position);

        // The time uses the full yyyy-MM-dd HH:mm:ss pattern.
        holder.setText(R.id.tv_description, item.getDescription())
                .setText(R.id.tv_time, DateUtil.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        int butType = item.getButType();
        //(1:실효, 2:수령, 3:수령세부)
        TextView tv_state = (TextView) holder.findView(viewType, R.id.tv_state);
        // Types 1 and 3 clear the background and show plain colored text, and type 2 uses an image
        // background with white text. Any other value leaves the label's text, color and
        // background as the previous bind left them.
        if (butType == 1) {
            tv_state.setTextColor(ResourceUtils.getColor(context, R.color.color_74767b));
            tv_state.setBackground(null);
            tv_state.setText("已失效");
        } else if (butType == 2) {
            tv_state.setTextColor(ResourceUtils.getColor(context, R.color.color_white));
            tv_state.setBackgroundResource(R.mipmap.ic_lj);
            tv_state.setText("领奖");
        } else if (butType == 3) {
            tv_state.setTextColor(ResourceUtils.getColor(context, R.color.color_e96a38));
            tv_state.setBackground(null);
            tv_state.setText("领取详情");
        }
    }
}
