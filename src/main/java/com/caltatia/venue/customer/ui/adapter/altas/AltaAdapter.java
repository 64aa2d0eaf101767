/*
 * Binds each album item to a card showing its cover image, its image count formatted into a string
 * resource, its name and its creation date. The HeaderFooterAdapter base holds the item list and
 * view holders; this class only names the layout and fills the views for each position.
 */
package com.caltatia.venue.customer.ui.adapter.altas;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.altas.AltaResp;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AltaAdapter extends HeaderFooterAdapter<AltaResp> {
    /**
     * createTime is passed to new Date, so it is taken as milliseconds since the epoch and shown
     * as year-month-day only, in the device's default time zone; the one formatter is reused for
     * every bind.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public AltaAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_alta;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        AltaResp altaResp = getItem(position);
        ImageView posterImg = (ImageView) holder.findView(viewType, R.id.iv_poster);
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(posterImg, altaResp.coverImg));
        holder.setText(R.id.tv_count, String.format(context.getString(R.string.text_alta_count_2), altaResp.imageCount));
        holder.setText(R.id.tv_title, altaResp.name);
        holder.setText(R.id.tv_date, dateFormat.format(new Date(altaResp.createTime)));
    }
}
