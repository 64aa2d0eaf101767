/*
 * Lays out picked image paths as tiles and appends one add tile while fewer than maxCount images
 * are present. Both the row count and the view type come from comparing the data count with
 * maxCount, so maxCount must be set before the list is shown. With the default of 0, any non-empty
 * list shows no add tile.
 */
package com.caltatia.venue.customer.ui.adapter.post;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 * 图片选择器适配器
 */

public final class PhotoPickerAdapter extends HeaderFooterAdapter<String> {

    private static final int TYPE_ADD = 2;

    private int maxCount;

    public PhotoPickerAdapter(@NonNull Context context) {
        super(context);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return TYPE_ADD;
        }
        // Image rows come first, and the add tile is the single slot after them. With maxCount 9
        // and three images, positions 0 to 2 are images and position 3 is the add tile.
        if (getDataCount() >= maxCount || position < getDataCount()) {
            return super.getItemViewType(position);
        }
        return TYPE_ADD;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == TYPE_ADD) {
            return R.layout.item_move_selected_picture_add;
        } else {
            return R.layout.item_move_selected_picture;
        }
    }

    @Override
    public boolean isEmpty() {
        return getDataCount() == 0;
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            // An empty list still shows one add tile so the user can start picking.
            return 1;
        }
        if (getDataCount() < maxCount) {
            // While there is room, one extra slot holds the add tile; once maxCount is reached the
            // tile disappears.
            return getDataCount() + 1;
        } else {
            return getDataCount();
        }
    }

    @Override
    protected void onBindItem(HeaderFooterAdapter.ItemViewHolder holder, int viewType, int position, int dataPosition) {
        if (viewType != TYPE_ADD) {
            ImageView imageView = (ImageView) holder.findView(viewType, R.id.iv_image);
            // There is no header offset here, so the adapter position indexes the data directly.
            Glide.with(context)
                    .load(getItem(position))
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_default_placeholder_small)
                    .error(R.mipmap.ic_default_placeholder_small)
                    .crossFade()
                    .into(imageView);
        }
    }
}
