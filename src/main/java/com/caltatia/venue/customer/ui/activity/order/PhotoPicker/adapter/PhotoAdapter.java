/*
 * Shows each selected image path as one list row. On every bind, the image loader fills iv_suggest
 * from the path. Taps on the image or on ib_del go to the adapter's child-click listener, which
 * the host sets and which tells the two ids apart.
 */
package com.caltatia.venue.customer.ui.activity.order.PhotoPicker.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnovex.app.library.imageloader.ImageLoader2;

import java.util.List;

/**
 * 已选图片列表：iv_suggest 显示图片（点击查看大图），ib_del 删除
 */
public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String path) {
        ImageView ivPhoto = helper.getView(R.id.iv_suggest);
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(ivPhoto, path));
        // Both ids are registered again on every bind because rows are recycled. The host's
        // child-click listener then receives the tapped view's id and the row position.
        helper.addOnClickListener(R.id.iv_suggest, R.id.ib_del);
    }
}
