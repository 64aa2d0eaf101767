/*
 * Callbacks for start, failure, and a success delivering a List of files.
 */
package com.caltatia.venue.customer.util.image;

import java.io.File;
import java.util.List;

/**
 * 多图片压缩
 */

public interface MultiCompressListener {

    void onStart();

    void onError(Throwable e);

    void onSuccess(List<File> fileList);
}
