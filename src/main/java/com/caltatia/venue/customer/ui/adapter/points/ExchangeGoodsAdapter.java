/*
 * Binds rows of exchanged goods from ExchangeGoodsResponse items: a description, a negative points
 * figure, two formatted dates and an image loaded with Glide. The caller sets displayMode before
 * rows bind, and it decides which of the two date lines each row shows.
 */
package com.caltatia.venue.customer.ui.adapter.points;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.points.ExchangeGoodsResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.DateUtil;

public final class ExchangeGoodsAdapter extends HeaderFooterAdapter<ExchangeGoodsResponse> {

    /**
     * Read on every bind. Only the value 1 is special: it shows the validity date and hides the
     * exchange time. The default 2, and any other value, does the reverse. Nothing here refreshes
     * the list, so a change shows only on rows bound after it.
     */
    private int displayMode = 2;

    public ExchangeGoodsAdapter(@NonNull Context context) {
        super(context);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_points_exchange_goods;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        ExchangeGoodsResponse item = getItem(position);
        // Both dates use the yyyy.MM.dd pattern. The count is acc with a minus prefix, so acc 300
        // shows as -300 followed by the unit text.
        holder.setPosition(viewType)
                .setText(R.id.tv_description, item.getDescription())
                .setText(R.id.tv_count, "-" + item.getAcc() + "积分")
                .setText(R.id.tv_end_time, "有效期至：" + DateUtil.format(item.getValidity(), "yyyy.MM.dd"))
                .setText(R.id.tv_time, "兑换时间：" + DateUtil.format(item.getExchangeTime(), "yyyy.MM.dd"))
                .setVisibility(R.id.tv_time, displayMode == 1 ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.tv_end_time, displayMode == 1 ? View.VISIBLE : View.GONE);

        // The same small placeholder covers both loading and a failed or missing image URL, and
        // dontAnimate skips the fade-in.
        Glide.with(context)
                .load(item.getImgUrl())
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_placeholder_small)
                .error(R.mipmap.ic_default_placeholder_small)
                .into(((ImageView) holder.findView(viewType, R.id.iv_image)));
    }
}
