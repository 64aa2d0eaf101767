/*
 * Keeps the latest successful response bodies in memory, keyed by the full request URL including
 * its query string.
 */
package com.caltatia.venue.customer.util;

import android.util.LruCache;

import com.alnovex.app.library.bean.RespInfo;

import retrofit2.Response;

/**
 * 接口响应缓存，以请求地址为键保存最近一次业务成功的响应
 */
public final class ResponseCacheUtil {
    private static final int MAX_ENTRIES = 50;

    /**
     * With the default entry size of one, the cache holds 50 responses and evicts the least
     * recently used one when full.
     */
    private static final LruCache<String, RespInfo<?>> CACHE = new LruCache<>(MAX_ENTRIES);

    private ResponseCacheUtil() {
    }

    /**
     * 在响应到达时调用(网络线程)，只缓存HTTP成功且status为1的响应
     */
    public static <T> void handleResponse(Response<RespInfo<T>> response) {
        if (response != null && response.isSuccessful() && response.body() != null
                && response.body().status == 1) {
            cacheResponse(response);
        }
    }

    /**
     * 保存响应体，同一地址的旧响应被覆盖
     */
    public static <K> void cacheResponse(Response<RespInfo<K>> response) {
        // Unlike handleResponse, this checks no status, so a direct call caches any non-null body.
        if (response == null || response.body() == null) {
            return;
        }
        String url = response.raw().request().url().toString();
        CACHE.put(url, response.body());
    }
}
