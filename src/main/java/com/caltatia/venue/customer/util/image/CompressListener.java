/*
 * Callback interface taking a start notice, result file, or Throwable.
 */
package com.caltatia.venue.customer.util.image;

import java.io.File;

/**
 * 压缩监听
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
