package com.caltatia.venue.customer.im.e;

import com.caltatia.venue.customer.App;

import java.io.File;

/**
 * 聊天文件（录音、图片）存放在应用缓存目录下的im目录。
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * The im folder in the app's cache, created when missing; null when it cannot be created.
     */
    public static File getCacheDir() {
        File dir = new File(App.getAppContext().getCacheDir(), "im");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * A new file path with the given extension, named by the current time; null without a folder.
     */
    public static String createFilePath(String extension) {
        File dir = getCacheDir();
        if (dir == null) {
            return null;
        }
        return new File(dir, System.currentTimeMillis() + "." + extension).getAbsolutePath();
    }
}
