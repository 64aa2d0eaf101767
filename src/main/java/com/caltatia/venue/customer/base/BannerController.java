/*
 * Drives an image carousel inside a supplied root view: it finds the carousel, its page indicator
 * and a fallback image, feeds the carousel the image URLs of a list of banner records, and turns
 * taps into deep-link navigation. Page scrolls and selections are forwarded to an optional
 * BannerListener, which receives the colour strings of the current and following banner so a
 * caller can blend a background between them. The listener field is read on every page event, so
 * setListener works whether it is called before or after setBanners.
 */
package com.caltatia.venue.customer.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.shop.bean.resp.BannersResponse;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.caltatia.venue.customer.util.DeepLinkRouter;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.ResourceUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * banner控制
 */
public class BannerController {

    /**
     * Host activity, used for dimension lookups and as the context of the deep-link router.
     */
    private BaseActivity activity;
    private View rootView;
    private BannerListener listener;

    private Banner banner;
    private IndicatorView indicatorView;
    private ImageView imageView;
    
    /**
     * 构造方法
     * 
     * @param activity
     */
    public BannerController(BaseActivity activity, View v) {
        this.activity = activity;
        this.rootView = v;
        // Views are looked up once here, so rootView must already contain the banner,
        // indicatorView and iv_image ids; an absent id leaves that field null.
        findViews();
    }

    private void findViews() {
        banner = (Banner) rootView.findViewById(R.id.banner);
        indicatorView = (IndicatorView) rootView.findViewById(R.id.indicatorView);
        imageView = (ImageView) rootView.findViewById(R.id.iv_image);
    }
    
    public void release() {
        banner.release();
    }

    public void setBanners(List<BannersResponse> data) {

        // A null or empty list is ignored, so whatever the carousel showed before stays in place.
        if (data != null && !data.isEmpty()) {
            showBanners(data);
        }
    }

    private void showBanners(final List<BannersResponse> banners) {
        // With no banners the static fallback image is shown instead of the carousel.
        if (banners == null || banners.isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            return;
        }
        imageView.setVisibility(View.GONE);

        // URLs are collected in list order, so carousel position i maps to banners.get(i) in the
        // click and page callbacks below.
        List<String> imgs = new ArrayList<>();
        for (BannersResponse bannerModel : banners) {
            imgs.add(bannerModel.getImgUrl());
        }

        // Banner
        banner.setImageLoader(new BannerImageLoader());
        // Page spacing is the dp_8 dimension converted to pixels, and three pages are kept
        // offscreen on each side of the current one.
        banner.setPageMargin(ResourceUtils.getDimensionPixelSize(activity, R.dimen.dp_8));
        banner.setOffscreenPageLimit(3);
        banner.setImages(imgs);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {
                // The list captured here is the one passed to this call; a later setBanners call
                // installs a new listener with its own list.
                jumpToLink(banners.get(position));
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    BannersResponse currentData = banners.get(position);
                    BannersResponse nextData;
                    // Wraps from the last banner to the first so the colour blend always has a
                    // target: with three banners, position 2 pairs with index 0.
                    if (position == banners.size() - 1) {
                        nextData = banners.get(0);
                    } else {
                        nextData = banners.get(position + 1);
                    }

                    String currentColor = currentData.getColour();
                    String nextColor = nextData.getColour();
                    // positionOffset runs from 0 towards 1 as the next page slides in, so a
                    // listener can interpolate between the two colours.
                    listener.onBannerScrolled(currentColor, nextColor, positionOffset);
                }

            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    BannersResponse currentData = banners.get(position);
                    listener.onBannerSelected(currentData);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.start();
        // The indicator takes its page count straight from the number of image URLs.
        indicatorView.setupWithViewPager(banner.getViewPager(), imgs.size());
    }

    /**
     * Supplies the carousel's page views: each page is a rounded-corner image view whose picture
     * is fetched through ImageLoader2.
     */
    private class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, String imageUrl, View view) {
            // The cast relies on pages being built by createImageView below, which returns an
            // ImageView.
            ImageView iv = (ImageView) view;
            loadImage(context, imageUrl,iv);

        }
        public void loadImage(Context context, String imageUrl,ImageView iv){
            DisplayOptions options = new DisplayOptions.Builder(iv, imageUrl).build();
            ImageLoader2.getInstance().displayImage(options);
        }

        @Override
        public ImageView createImageView(Context context) {
            RCImageView iv = new RCImageView(context);
            // Corner radius is the dp_4 dimension converted to pixels.
            iv.setRadius(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_4));
            return iv;
        }
    }

    /**
     * banner跳转
     * 
     * @param data
     */
    private void jumpToLink(BannersResponse data) {
        String linkinside = data.getLinkInside();
        String jsonParams = data.getInsideJsonParam();
        String linkoutside = data.getLinkOutside();
        
        // The record's inside-link code, its JSON parameters and its outside URL are handed over
        // together, and DeepLinkRouter decides which one to follow.
        DeepLinkRouter router = new DeepLinkRouter(activity);
        DeepLinkRouter.LinkInfo linkInfo = new DeepLinkRouter.LinkInfo();
        linkInfo.setCode(linkinside).setValue(jsonParams).setUrl(linkoutside);
        router.route(linkInfo);
    }

    /**
     * 监听器
     */
    public interface BannerListener {
        void onBannerSelected(BannersResponse data);

        /**
         * curColor and nextColor are the banner records' colour strings, passed on without
         * parsing.
         */
        void onBannerScrolled(String curColor, String nextColor, float positionoffset);
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }
    
    
}
