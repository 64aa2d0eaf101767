/*
 * Binds each image of an album to a list cell, loading the image's thumbnail, not the full-size
 * picture, into the cell's ImageView. The HeaderFooterAdapter base holds the list and view
 * holders; this class only gives the layout and the binding for each position.
 */
package com.caltatia.venue.customer.ui.adapter.altas;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.altas.AltaImgResp;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class AltaImgAdapter extends HeaderFooterAdapter<AltaImgResp> {
    public AltaImgAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_alta_pic;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        ImageView img = (ImageView) holder.findView(viewType, R.id.iv_pic);
        AltaImgResp imgResp = getItem(position);
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(img, imgResp.thumImg));
    }
}
