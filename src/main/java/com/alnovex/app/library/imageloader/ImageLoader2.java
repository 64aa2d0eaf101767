/*
 * Static front end that forwards display, reload and memory-clearing calls to one shared
 * ImageLoaderEngine. init creates the engine, using GlideImageLoader when the config names none,
 * and passes the config to it. Calls made before init are ignored silently, because the engine is
 * still null. The engine lives in a static field, so a later init replaces it for every caller.
 */
package com.alnovex.app.library.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * 图片加载器,传入ImageView即可
 * 外部调用显示方法前，必须先调用init方法初始化,使用建造者模式实现.自定义图片加载框架的方法为：加载器实现ImageLoaderEngine接口，然后在
 * init方法中调用setLoader设置进来即可.
 *
 */
public final class ImageLoader2 {
    /**
     * Shared by the singleton and the static methods; it stays null until init runs.
     */
    private static ImageLoaderEngine loader;

    private ImageLoader2() {

    }

    public static ImageLoader2 getInstance() {
        return SingletonHolder.instance;
    }

    public static DisplayOptions buildOptions(@NonNull View view, @NonNull String url) {
        // Returns URL options with cross-fade on and every other setting at the Builder defaults.
        return new DisplayOptions.Builder(view, url).setCrossFade(true).build();
    }

    /***
     * 显示图片
     *
     * @param options 显示的配置
     */
    public void displayImage(@NonNull DisplayOptions options) {
        if (loader != null)
            loader.displayImage(options);
    }

    /***
     * 重新加载
     *
     * @param options 显示配置
     */
    public void reloadImage(@NonNull DisplayOptions options) {
        if (loader != null)
            loader.reloadImage(options);
    }


    /***
     * 当内存不足时，清楚某些依赖内存的缓存
     *
     * @param context 上下文对象
     */
    public void clearMemory(Context context) {
        if (loader != null)
            loader.clearMemory(context);
    }

    /***
     * 初始化图片加载器,将设置加载器
     *
     * @param config 初始化参数
     */
    public static void init(@NonNull ImageLoaderConfig config) {
        if (config == null)
            throw new NullPointerException("The config can not be null.");

        if (config.loader == null) {//默认使用glide
            loader = new GlideImageLoader();
            loader.init(config);
        } else {//可自定义继承ImageLoaderEngine
            loader = config.loader;
            loader.init(config);
        }
    }

    /**
     * The instance is created on the first getInstance call, and class initialisation makes that
     * creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final ImageLoader2 instance = new ImageLoader2();
    }
}
