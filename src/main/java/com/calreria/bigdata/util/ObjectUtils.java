/*
 * Caches objects with Java serialization. fileSave writes into the app's files directory.
 * readObject reads either an absolute path or a name resolved against that same directory through
 * App's stored context, so relative reads need App.onCreate to have run. Errors are swallowed, and
 * callers only see null or false.
 */
package com.calreria.bigdata.util;

import android.content.Context;

import com.caltatia.venue.customer.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象的本地缓存：Java 序列化写入应用 files 目录，按文件名读回
 */
public class ObjectUtils {

    /**
     * 读取缓存的对象，文件不存在或读取失败时返回 null
     *
     * @param path 文件名(相对 files 目录)或绝对路径
     */
    public static Object readObject(String path) {
        File file = resolve(path);
        if (file == null || !file.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Any failure, such as a missing class or a stream that is not a serialized object,
            // ends in the catch and yields null.
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * 保存对象到 files 目录下的 fileName，对象须可序列化
     *
     * @return 是否保存成功
     */
    public static boolean fileSave(Context context, Object object, String fileName) {
        ObjectOutputStream out = null;
        try {
            // Overwrites any existing file of that name. A non-Serializable object makes
            // writeObject throw, and the method returns false.
            out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), fileName)));
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    private static File resolve(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // Absolute paths are used as given. A directory path fails the isFile check in readObject.
        if (file.isAbsolute()) {
            return file;
        }
        return new File(App.getAppContext().getFilesDir(), path);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
