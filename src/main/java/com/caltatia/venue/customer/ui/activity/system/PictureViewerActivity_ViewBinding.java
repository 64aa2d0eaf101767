/*
 * Binds PictureViewerActivity's ivImage field to the ImageView with id iv_image and nulls it on
 * unbind; the one-argument constructor uses the activity window's decor view as the search root.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class PictureViewerActivity_ViewBinding implements Unbinder {
    private PictureViewerActivity target;

    @UiThread
    public PictureViewerActivity_ViewBinding(PictureViewerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureViewerActivity_ViewBinding(PictureViewerActivity target, View source) {
        this.target = target;

        // Binding fails at once if iv_image is missing or is not an ImageView.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        PictureViewerActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
    }
}
