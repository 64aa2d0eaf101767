/*
 * This is the contract ImageLoader2 forwards to; ImageLoader2.init calls init before the engine
 * receives any display, reload or clear call.
 */
package com.alnovex.app.library.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;

public interface ImageLoaderEngine {
    void init( @NonNull ImageLoaderConfig config);
    void displayImage( @NonNull DisplayOptions options);
    void reloadImage(@NonNull DisplayOptions options);
    void clearMemory(Context context);
}
