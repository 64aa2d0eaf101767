/*
 * Binds PointRecordActivity's viewList field to the SwipeRefreshLayout with id view_list,
 * searching the window's decor view when no source view is given, and clears the field in unbind.
 */
package com.caltatia.venue.customer.ui.activity.points;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class PointRecordActivity_ViewBinding implements Unbinder {
    private PointRecordActivity target;

    @UiThread
    public PointRecordActivity_ViewBinding(PointRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointRecordActivity_ViewBinding(PointRecordActivity target, View source) {
        this.target = target;

        // Throws through Utils if the layout lacks view_list or that view is not a
        // SwipeRefreshLayout.
        target.viewList = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'viewList'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PointRecordActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewList = null;
    }
}
