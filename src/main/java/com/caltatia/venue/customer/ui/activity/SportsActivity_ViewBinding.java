/*
 * Binds a SportsActivity's title and weather text views by id from a source view and clears them
 * on unbind. The one-argument constructor uses the window's decor view as that source, so the
 * layout must already be set. Each binding can be cleared only once.
 */
package com.caltatia.venue.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class SportsActivity_ViewBinding implements Unbinder {
    private SportsActivity target;

    @UiThread
    public SportsActivity_ViewBinding(SportsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SportsActivity_ViewBinding(SportsActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportsActivity target = this.target;
        // This instance's target is nulled before the fields are cleared, so a second unbind finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_weather = null;
    }
}
