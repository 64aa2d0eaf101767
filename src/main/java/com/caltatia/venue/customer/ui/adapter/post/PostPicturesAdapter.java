/*
 * Loads post image URLs into image views through ImageLoader2, sizing each view by how many images
 * the list holds and by the display style passed to the constructor. Style 0 with one image uses a
 * fixed square. Style 1 uses the external width for a single image and a fixed height for two
 * images. Every other combination loads into the view with its layout size unchanged.
 */
package com.caltatia.venue.customer.ui.adapter.post;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.tencent.liteav.util.DensityUtil;
import com.alnovex.app.library.imageloader.ImageLoader2;

public final class PostPicturesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Only 0 and 1 select sizing branches in bindImage, and any other value skips all sizing.
     */
    int displayStyle;
    /**
     * Width in pixels for a single style-1 image. It stays 0 when the two-argument constructor is
     * used.
     */
    int imageWidth;

    public PostPicturesAdapter(int layoutResId, int displayStyle) {
        super(layoutResId);
        this.displayStyle = displayStyle;
    }

    public PostPicturesAdapter(int layoutResId, int displayStyle, int imageWidth) {
        super(layoutResId);
        this.displayStyle = displayStyle;
        this.imageWidth = imageWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder helper, String url) {
        // This is the size of the whole data list, not anything about this position, so every row
        // in a list takes the same branch.
        int imageCount = mData.size();
        if (imageCount == 1 && displayStyle == 0) {  // 只有一张图片
            ImageView imageView = helper.getView(R.id.iv_image);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Both sides are set to 227dp converted to pixels, which makes a square.
            layoutParams.width = DensityUtil.dip2px(mContext, 227);
            layoutParams.height = DensityUtil.dip2px(mContext, 227);

            ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, url));
        } else if (imageCount == 1 && displayStyle == 1) { // 只有一张图片，宽度由外部指定
            ImageView imageView = helper.getView(R.id.iv_image);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = imageWidth;
            // The width is used as given, in pixels, and the height is 348dp converted.
            layoutParams.height = DensityUtil.dip2px(mContext, 348);

            ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, url));
        } else if (imageCount == 2 && displayStyle == 1) { // 有两张图片
            ImageView imageView = helper.getView(R.id.iv_image);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Only the height changes, to 167dp converted, and the width stays as the layout
            // defines it.
            layoutParams.height = DensityUtil.dip2px(mContext, 167);

            ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, url));
        } else {
            // This covers three or more images and any style and count pair not matched above,
            // such as two images in style 0; these load without resizing.
            ImageView imageView = helper.getView(R.id.iv_image);
            ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, url));
        }
    }
}
