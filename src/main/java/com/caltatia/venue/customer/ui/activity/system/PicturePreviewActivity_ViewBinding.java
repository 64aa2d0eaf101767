/*
 * Binds PicturePreviewActivity's viewPager and tvNumber fields to the views with ids viewPager and
 * tv_number, and nulls both on unbind. Without an explicit root it searches the activity window's
 * decor view.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.FixedViewPager;

public final class PicturePreviewActivity_ViewBinding implements Unbinder {
    private PicturePreviewActivity target;

    @UiThread
    public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing or the view has another type: viewPager must be a
        // FixedViewPager and tvNumber a TextView.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", FixedViewPager.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        PicturePreviewActivity target = this.target;
        // target is cleared before the fields, so unbind works once and a repeated call throws
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvNumber = null;
    }
}
