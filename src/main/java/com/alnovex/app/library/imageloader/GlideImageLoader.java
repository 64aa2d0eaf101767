/*
 * Glide-backed ImageLoaderEngine that turns DisplayOptions into a Glide request and loads it into
 * an ImageView. init stores global defaults from ImageLoaderConfig: base URL, memory and disk
 * cache switches, and placeholders. createRequest picks the source through buildRequest,
 * applyOptions layers the per-request options over those defaults, and loadInto chooses the
 * target. A per-request value overrides a global one only when it is set: placeholders use -1 for
 * unset, the disk strategy uses DEFAULT, and memory skipping overrides only when true. A view that
 * is not an ImageView gets no request, so nothing loads.
 */
package com.alnovex.app.library.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GifRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

/**
 * glide图片加载框架封装,所有的请求都是通过此类处理
 */
public final class GlideImageLoader implements ImageLoaderEngine {
    /**
     * Prefixed to relative URLs in buildRequest. It stays null until init receives a config.
     */
    private String baseUrl;
    private boolean skipMemoryCache;
    private boolean noDiskCache;

    private int placeholder;
    private int errorPlaceholder;

    @Override
    public void displayImage(DisplayOptions options) {
        // A null request means the view is not an ImageView, so nothing is loaded.
        GenericRequestBuilder request = createRequest(options);
        if (request != null)
            loadInto(request, options);
    }

    @Override
    public void reloadImage(DisplayOptions options) {
        GenericRequestBuilder request = createRequest(options);
        if (request != null) {
            // This matches displayImage except that animations are turned off before loading.
            request.dontAnimate();
            loadInto(request, options);
        }
    }

    @Override
    public void clearMemory(Context context) {
        // When called off the main thread, this method does nothing.
        if (Looper.myLooper() == Looper.getMainLooper())
            Glide.get(context).clearMemory();
    }

    @Override
    public void init(@NonNull ImageLoaderConfig config) {
        // A null config leaves every global at its default: a null base URL, both caches enabled
        // and no placeholders.
        if (config != null) {
            this.baseUrl = config.baseUrl;
            this.skipMemoryCache = config.skipMemoryCache;
            this.noDiskCache = config.noDiskCache;

            this.placeholder = config.placeholder;
            this.errorPlaceholder = config.errorPlaceholder;
        }
    }

    /***
     * 构建基本请求
     */
    public DrawableTypeRequest buildRequest(RequestManager requestManager, DisplayOptions options) {
        String url = options.getUrl();
        if (!TextUtils.isEmpty(url)) {//url不为空
            if (!StringUtils2.isEmpty(baseUrl)) {//如果基础地址不为空
                if (url.startsWith("http://") || url.startsWith("https://"))
                    return requestManager.load(url);
                else
                    return requestManager.load(baseUrl + url);

            } else {
                return requestManager.load(url);
            }
        } else {
            // An empty or null URL falls back to the drawable resource id given to the Builder.
            return requestManager.load(options.getResId());
        }
    }

    public RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }

    public GenericRequestBuilder createRequest(DisplayOptions options) {
        View view = options.getView();
        RequestManager requestManager = getRequestManager(view.getContext());
        GenericRequestBuilder request = null;
        // Non-ImageView targets leave the request null, and callers then skip loading.
        if (view instanceof ImageView) {
            //当前图片加载的状态，是否是gif
            request = buildRequest(requestManager, options).asBitmap();

            // For GIF options, a fresh drawable request replaces the bitmap request so that
            // applyOptions can convert it with asGif. Otherwise, the asBitmap request is the one
            // configured.
            request = applyOptions(options.isGif() ? buildRequest(requestManager, options) : request, options);
        }
        return request;
    }

    private GenericRequestBuilder applyOptions(GenericRequestBuilder dr, DisplayOptions options) {
        GenericRequestBuilder request = dr;
        View view = options.getView();
        // Cross-fade and GIF handling apply only when the request is a DrawableTypeRequest.
        if (dr instanceof DrawableTypeRequest) {
            DrawableTypeRequest drawableRequest = (DrawableTypeRequest) dr;
            if (options.isCrossFade()) {
                drawableRequest.crossFade();//渐入效果
            }
            if (options.isGif()) {
                // From here on, request refers to the GIF builder, so every later setting applies
                // to it rather than to drawableRequest.
                request = drawableRequest.asGif();
            }
        }
        // A per-request true always wins. A false defers to the global skipMemoryCache, so a
        // single request cannot turn the memory cache back on once the global setting skips it.
        if (options.isSkipMemoryCache()) {
            request.skipMemoryCache(options.isSkipMemoryCache());
        } else {
            //忽略外部输入的,调用全局的忽略默认缓存设置
            request.skipMemoryCache(skipMemoryCache);
        }


        if (options.getSize() != null) {
            // Both dimensions go through toPixelSize, so each can be a dimension resource id or a
            // plain pixel count.
            final int width = toPixelSize(options.getSize().getWidth(), view);
            final int height = toPixelSize(options.getSize().getHeight(), view);
            Logger.d("load params " + options.getSize().getWidth() + "" +
                    "  : " + options.getSize().getHeight());
            //这个尺寸设置到多大,就load到多大
            request.override(width, height);
        }

        // When the request's value is -1, a global placeholder applies only if it is above 0, so a
        // config that never set one (value 0) adds none. Error placeholders follow the same rule.
        if (options.getPlaceholder() != -1) {
            request.placeholder(options.getPlaceholder());
        } else if (placeholder > 0) { //采用全局设置的
            request.placeholder(placeholder);
        }

        if (options.getErrorPlaceholder() != -1) {
            request.error(options.getErrorPlaceholder());
        } else if (errorPlaceholder > 0) {
            request.error(errorPlaceholder);//采用全局设置的
        }

        // Both transformations go into one call with the circle first, so the rounded corners are
        // drawn over the circular result.
        if (options.getCircleTransformation() != null && options.getTransformation() != null) {
            request.transform(options.getCircleTransformation(), options.getTransformation());
        } else if (options.getCircleTransformation() != null) {
            request.transform(options.getCircleTransformation());
        } else if (options.getTransformation() != null) {
            request.transform(options.getTransformation());
        }

        // An explicit strategy maps directly onto Glide's. DEFAULT applies NONE only when the
        // global noDiskCache is set; otherwise Glide's own default stays in place.
        if (options.getDiskCacheStrategy() != DisplayOptions.DiskCacheStrategy.DEFAULT) {
            switch (options.getDiskCacheStrategy()) {
                case NONE:
                    request.diskCacheStrategy(DiskCacheStrategy.NONE);
                    break;
                case All:
                    request.diskCacheStrategy(DiskCacheStrategy.ALL);
                    break;
                case SOURCE:
                    request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                    break;
                case RESULT:
                    request.diskCacheStrategy(DiskCacheStrategy.RESULT);
                    break;
            }
        } else {
            if (noDiskCache) {
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
            }
        }
        return request;
    }

    private void loadInto(GenericRequestBuilder dr, DisplayOptions options) {
        // The cast holds because createRequest returns a request only for ImageView targets.
        final ImageView imageView = (ImageView) options.getView();
        if (options.isDirect()) {//直接加载
            dr.into(imageView);
        } else {
            if (options.isGif()) {
                ((GifRequestBuilder) dr).dontAnimate().into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource,
                                  GlideAnimation<? super GifDrawable> animation) {
                        imageView.setImageDrawable(resource);
                        resource.start();
                    }
                });
            } else {
                if (options.getListener() != null) {
                    dr.into(options.getListener());//如果单独设置监听器，将会使用单独设置的监听器
                } else {
                    dr.into(imageView);
                }
            }
        }
    }

    /**
     * Returns the size in pixels of the dimension resource {@code option},
     * {@code option} itself when no such resource exists,
     * or {@link Integer#MIN_VALUE} (original size) when {@code option} is not greater than {@code 0}.
     *
     * @param option   dimension resource id or size
     * @param imgView  view whose resources are used
     */
    private int toPixelSize(int option, @NonNull View imgView) {
        int pixel;
        if (option <= 0) {
            pixel = Integer.MIN_VALUE;
        } else {
            try {
                // A value such as 200 that is not a dimension resource id throws
                // NotFoundException, is logged, and is then used as 200 pixels.
                pixel = imgView.getContext().getResources().getDimensionPixelOffset(option);
            } catch (Resources.NotFoundException e) {
                pixel = option;
                Logger.e(e.getMessage());
            }
        }
        return pixel;
    }
}
