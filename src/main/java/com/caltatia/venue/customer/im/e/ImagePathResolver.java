package com.caltatia.venue.customer.im.e;

import java.io.File;

/**
 * 聊天图片按文件名保存在FileUtil的im目录中。
 */
public final class ImagePathResolver {

    private ImagePathResolver() {
    }

    /**
     * The full path of an image file name; null when the folder is unavailable.
     */
    public static String getImagePath(String fileName) {
        File dir = FileUtil.getCacheDir();
        return dir == null ? null : new File(dir, fileName).getAbsolutePath();
    }
}
