/*
 * Shows chosen photo URLs with Glide, loading a half-size thumbnail first. When built with more
 * than one column, each image is resized to a square cell computed from the screen width, fixed
 * margins and spacing. With the one-argument constructor, columnCount stays 0 and the layout's own
 * image size is kept.
 */
package com.caltatia.venue.customer.ui.adapter.post;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ResourceUtils;

/**
 * 已选照片适配器
 */

public final class SelectedPhotosAdapter extends BaseQuickAdapter {

    private int columnCount;

    /**
     * Holds the last computed cell size across binds; both stay 0 until the window manager has
     * been available at least once.
     */
    private int itemWidth, itemHeight;

    public SelectedPhotosAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectedPhotosAdapter(int layoutResId, int columnCount) {
        super(layoutResId);
        this.columnCount = columnCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPhoto(helper, (String) item);
    }

    protected void bindPhoto(BaseViewHolder holder, String url) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        if (columnCount > 1) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(dm);
                int leftMargin = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15);
                int verticalSpacing = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_10);
                int rightMargin = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15);
                int screenWidth = dm.widthPixels;
                // On a 1080px screen where 15dp is 45px and 10dp is 30px, contentWidth is 1080 -
                // 45 - 90 - 45 = 900, so three columns give 300px cells.
                int contentWidth = screenWidth - leftMargin - verticalSpacing * 3 - rightMargin;
                itemWidth = contentWidth / columnCount;
                // Height is set equal to width, so every cell is square.
                itemHeight = contentWidth / columnCount;
            }
            // Applied even when the screen could not be measured, using whatever size was computed
            // on an earlier bind.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            imageView.setLayoutParams(params);
            Glide.with(mContext)
                    .load(url)
                    .thumbnail(0.5f)
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load(url)
                    .thumbnail(0.5f)
                    .into(imageView);
        }
    }
}
