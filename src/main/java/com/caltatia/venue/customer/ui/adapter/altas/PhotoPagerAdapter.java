/*
 * Pages through full-size album images, inflating one zoomable PhotoView per page and loading its
 * imageUrl with the same placeholder for the loading and error states. The pager creates and
 * removes pages through instantiateItem and destroyItem, with the inflated view itself serving as
 * the page key. The tap listeners are read when a page is created, so they have to be set before
 * pages are built to reach every page.
 */
package com.caltatia.venue.customer.ui.adapter.altas;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.altas.AltaImgResp;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    private Context context;
    // 数据
    private List<AltaImgResp> images;
    // 点击事件的回调
    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;

    public PhotoPagerAdapter(Context context, List<AltaImgResp> imagePaths) {
        this.context = context;
        this.images = imagePaths;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so a page matches its key only by
        // identity.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_preview, container, false);
        // The view is inflated without attaching and then added by hand, because instantiateItem
        // is expected to add the page to the container itself.
        container.addView(view);

        PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);

        DisplayOptions options = new DisplayOptions.Builder(photoView, images.get(position).imageUrl)
                .setPlaceholder(R.mipmap.ic_photo_view_placeholder)
                .setErrorPlaceholder(R.mipmap.ic_photo_view_placeholder)
                .build();

        ImageLoader2.getInstance().displayImage(options);

        // 回调
        photoView.setOnPhotoTapListener(photoTapListener);
        photoView.setOnOutsidePhotoTapListener(outsidePhotoTapListener);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added, so removing it undoes exactly that
        // add.
        container.removeView((View) object);
    }

    /**
     * A listener set here reaches only pages created afterwards; pages already built keep the
     * listener they were given.
     */
    public void setPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        this.outsidePhotoTapListener = listener;
    }

}
