/*
 * Empties the app's internal and external cache directories recursively while keeping the
 * directories themselves.
 */
package com.alnovex.app.library.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /**
     * 清除内部和外部缓存目录中的文件
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable, which
        // deleteChildren skips.
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        if (dir == null)
            return;
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File file : files) {
            // Contents go first, because a directory can only be deleted once it is empty; failed
            // deletes are ignored.
            if (file.isDirectory())
                deleteChildren(file);
            file.delete();
        }
    }
}
