/*
 * Binds point-mall exchange items: a rounded-corner image, a description and a point cost, with
 * text colors and a sold-out overlay chosen from the remaining stock and the item status.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.My.PointMallResponse;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;

public class MyIntegralAdapter extends BaseQuickAdapter {

    public MyIntegralAdapter() {
        super(R.layout.item_integral_ticket);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindExchange(helper, (PointMallResponse.ExchangeListBean) item);
    }

    /**
     * 绑定兑换券的数据
     */
    protected void bindExchange(BaseViewHolder holder, PointMallResponse.ExchangeListBean item) {
        ImageView iv_ticket = holder.getView(R.id.iv_ticket);
        DisplayOptions displayOptions = new DisplayOptions.Builder(iv_ticket, item.getImgUrl())
                .setTransformation(new RoundedCornersTransformation(mContext, 5))
                .build();
        ImageLoader2.getInstance().displayImage(displayOptions);
        //  画遮盖已兑完的图
        ImageView iv_none = holder.getView(R.id.iv_none);
        // An item counts as available only when its stock is above 0 and its status is not 2. For
        // example, stock 3 with status 1 gets dark text and no overlay, while stock 0, or stock 5
        // with status 2, gets grey text and the overlay. Both branches set every color and the
        // overlay, so recycled rows do not keep old styling.
        if (item.getSurplusQuantity() > 0 && item.getStatus() != 2) { // 0:商品不可兑换；1:商品正在销售；2:商家已下架
            holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_333333));
            holder.setTextColor(R.id.tv_integral, mContext.getResources().getColor(R.color.color_ff4313));
            iv_none.setVisibility(View.INVISIBLE);
        } else {
            holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_999999));
            holder.setTextColor(R.id.tv_integral, mContext.getResources().getColor(R.color.color_999999));
            iv_none.setVisibility(View.VISIBLE);
        }
        // 兑换活动描述
        holder.setText(R.id.tv_money, item.getDescription());
        // 积分数量描述
        holder.setText(R.id.tv_integral, mContext.getString(R.string.text_integral_num, item.getAcc() + ""));
    }
}
