// Stand-in for PhotoView's OnOutsidePhotoTapListener (library not served).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    /**
     * The view was tapped where it shows no photo (the bars around a fitted image).
     */
    void onOutsidePhotoTap(ImageView imageView);
}
