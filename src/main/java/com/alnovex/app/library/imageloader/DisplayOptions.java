/*
 * Describes one image display request: the target view, a URL or drawable resource id,
 * placeholders, size, GIF and cross-fade flags, memory and disk cache choices, an optional Glide
 * target, and optional rounded or circle transformations. A caller fills a Builder, picking the
 * constructor for a URL or for a resource id, and build copies every builder field into a new
 * DisplayOptions, which has only getters. GlideImageLoader reads these getters to configure the
 * Glide request and choose where to load it.
 */
package com.alnovex.app.library.imageloader;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * 显示请求配置实体类
 */
public final class DisplayOptions {
    private String url;
    private View view;
    /**
     * The initial value here does not matter, because the constructor always copies the builder's
     * value, where -1 means unset.
     */
    private int placeholder;
    private Size size;
    private int errorPlaceholder;

    private boolean gif = false;
    /**
     * Every initialiser in this class is overwritten by the constructor, so the effective defaults
     * are the Builder's, where crossFade starts false.
     */
    private boolean crossFade = true;
    private boolean skipMemoryCache = false;
    private boolean direct;//直接加载
    /**
     * When set, and the options are neither direct nor GIF, the loader loads into this target
     * instead of the view.
     */
    private com.bumptech.glide.request.target.BaseTarget listener;

    /**
     * DEFAULT hands the choice to the loader's global no-disk-cache setting.
     */
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;//硬盘缓存类型
    private RoundedCornersTransformation transformation;//圆角变形
    private CircleTransformation circleTransformation;//圆形变形

    public RoundedCornersTransformation getTransformation() {
        return transformation;
    }

    public CircleTransformation getCircleTransformation() {
        return circleTransformation;
    }

    public com.bumptech.glide.request.target.BaseTarget getListener() {
        return listener;
    }

    /**
     * Null for options built from a URL. GlideImageLoader uses it only when the URL is empty or
     * null.
     */
    public Integer getResId() {
        return resId;
    }

    public boolean isDirect() {
        return direct;
    }

    public View getView() {
        return view;
    }

    /**
     * Set only by the Builder constructor that takes a resource id.
     */
    private Integer resId;

    public String getUrl() {
        return url;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public Size getSize() {
        return size;
    }

    public int getErrorPlaceholder() {
        return errorPlaceholder;
    }

    public boolean isGif() {
        return gif;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    /**
     * Each value except DEFAULT maps onto the Glide strategy of the same name. DEFAULT leaves the
     * decision to the global config.
     */
    public enum DiskCacheStrategy {
        All,//all
        NONE,//none
        SOURCE,//source
        RESULT,//result
        DEFAULT //default
    }

    public DisplayOptions(Builder builder) {
        gif = builder.gif;
        errorPlaceholder = builder.errorPlaceholder;
        placeholder = builder.placeholder;
        size = builder.size;
        crossFade = builder.crossFade;
        skipMemoryCache = builder.skipMemoryCache;
        diskCacheStrategy = builder.diskCacheStrategy;
        url = builder.url;
        resId = builder.resId;
        view = builder.view;
        direct = builder.direct;
        listener = builder.listener;
        transformation = builder.transformation;
        circleTransformation = builder.circleTransformation;
    }

    /**
     * 尺寸实体类
     */
    public static final class Size {
        /**
         * Each value is either a dimension resource id or a raw pixel count. GlideImageLoader
         * resolves them and treats 0 or below as original size.
         */
        private int width = 0;
        private int height = 0;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }


    }

    public static final class Builder {
        private String url;
        private View view;
        /**
         * The value -1 is a sentinel. GlideImageLoader then falls back to the global placeholder,
         * but only when that placeholder is above 0.
         */
        private int placeholder = -1; //占位图
        private int errorPlaceholder = -1;//错误占位图

        private boolean gif = false;
        private boolean crossFade = false;
        private boolean skipMemoryCache = false;
        private boolean direct = false;

        private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;
        private Size size;
        private Integer resId;
        private com.bumptech.glide.request.target.BaseTarget listener;
        private RoundedCornersTransformation transformation;//圆角变形
        private CircleTransformation circleTransformation;//圆形变形


        /**
         * Each constructor sets exactly one of resId or url; the other stays null.
         */
        public Builder(@NonNull View view, @NonNull Integer resId) {
            this.resId = resId;
            this.view = view;
        }

        public Builder(@NonNull View view, @NonNull String url) {
            this.url = url;
            this.view = view;
        }

        public Builder setTransformation(RoundedCornersTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        /**
         * Can be combined with setTransformation. When both are set, the loader applies the circle
         * crop first and the rounded corners second.
         */
        public Builder setCircleTransformation(CircleTransformation circleTransformation) {
            this.circleTransformation = circleTransformation;
            return this;
        }

        public Builder setPlaceholder(@DrawableRes int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /***
         * 渐入加载图
         *
         * @param crossFade true 渐入
         */
        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        /**
         * With direct loading, the request goes straight into the view, so the GIF target handling
         * and the listener are both skipped.
         */
        public Builder setDirect(boolean direct) {
            this.direct = direct;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        /**
         * Each call replaces the previous Size.
         */
        public Builder setSize(int width, int height) {
            size = new Size(width, height);
            return this;
        }

        /***
         * 当前状态是否是GIF
         *
         * @param gif true 当前是gif
         */
        public Builder setGif(boolean gif) {
            // When true, the loader builds a drawable request, converts it with asGif and later
            // casts it to GifRequestBuilder.
            this.gif = gif;
            return this;
        }

        public Builder setErrorPlaceholder(@DrawableRes int errorPlaceholder) {
            this.errorPlaceholder = errorPlaceholder;
            return this;
        }

        public Builder setListener(com.bumptech.glide.request.target.BaseTarget listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        /**
         * Takes a snapshot of the builder; setter calls made after build do not change options
         * that were already built.
         */
        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }
}
