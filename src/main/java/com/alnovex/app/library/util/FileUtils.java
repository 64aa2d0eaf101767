/*
 * Deletes a single regular file given its path.
 */
package com.alnovex.app.library.util;

import java.io.File;

/**
 * 文件工具类
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 删除文件,路径为空或文件不存在时返回false
     */
    public static boolean deleteFile(String path) {
        if (StringUtils2.isEmpty(path))
            return false;
        File file = new File(path);
        // isFile is false for directories and missing paths, so both return false without
        // attempting a delete.
        return file.isFile() && file.delete();
    }
}
