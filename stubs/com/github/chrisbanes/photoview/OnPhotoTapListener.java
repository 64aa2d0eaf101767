// Stand-in for PhotoView's OnPhotoTapListener (library not served).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * @param x where the photo was tapped, as a fraction (0 to 1) of the photo's shown width
     * @param y the same for the height
     */
    void onPhotoTap(ImageView view, float x, float y);
}
