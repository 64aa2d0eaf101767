// Stand-in for the banner library's ImageLoader (library not served).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads one banner image into the view that {@link #createImageView} made for its page.
 * Subclasses override one of the displayImage methods; paths that are Strings reach the String
 * form.
 */
public abstract class ImageLoader {

    public void displayImage(Context context, Object path, View imageView) {
        if (path instanceof String) {
            displayImage(context, (String) path, imageView);
        }
    }

    public void displayImage(Context context, String path, View imageView) {
    }

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
