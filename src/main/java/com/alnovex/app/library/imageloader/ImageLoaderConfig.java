/*
 * Mutable settings object, filled through chained setters and passed to ImageLoader2.init, which
 * hands it to the chosen engine's init. The fields are package-private, so ImageLoader2 and
 * GlideImageLoader read them directly.
 */
package com.alnovex.app.library.imageloader;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

/**
 * 图片加载配置
 */
public final class ImageLoaderConfig {
    String baseUrl;//基链接地址
    boolean skipMemoryCache;//跳过内存缓存
    boolean noDiskCache;//无磁盘缓存

    /**
     * Defaults to 0. GlideImageLoader applies a global placeholder only when the value is above 0,
     * and the error placeholder follows the same rule.
     */
    int placeholder;//占位图
    int errorPlaceholder;//错误占位图
    Context context;
    /**
     * A null loader makes ImageLoader2.init create a GlideImageLoader.
     */
    ImageLoaderEngine loader;

    public ImageLoaderConfig(Context context) {
        this.context = context;
    }

    /**
     * Copies the loader, the base URL and both cache switches. The placeholder, error placeholder
     * and context keep their defaults of 0, 0 and null.
     */
    public ImageLoaderConfig(@NonNull ImageLoaderConfig config) {
        if (config == null)
            throw new NullPointerException("The config can not be null.");
        loader = config.loader;
        baseUrl = config.baseUrl;
        skipMemoryCache = config.skipMemoryCache;
        noDiskCache = config.noDiskCache;
    }

    /**
     * 设置自定义加载器
     */
    public ImageLoaderConfig setLoader(@NonNull ImageLoaderEngine loader) {
        this.loader = loader;
        return this;
    }

    /***
     * 设置基础URL地址
     */
    public ImageLoaderConfig setBaseUrl(@NonNull String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * 跳过内存缓存
     */
    public ImageLoaderConfig setSkipMemoryCache(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
        return this;
    }

    /**
     * no disk cache
     *
     * @param noDiskCache true 无缓存
     */
    public ImageLoaderConfig setNoDiskCache(boolean noDiskCache) {
        this.noDiskCache = noDiskCache;
        return this;
    }

    public ImageLoaderConfig setPlaceholder(@DrawableRes int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageLoaderConfig setErrorPlaceholder(@DrawableRes int errorPlaceholder) {
        this.errorPlaceholder = errorPlaceholder;
        return this;
    }
}
