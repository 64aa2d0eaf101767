/*
 * Binds the SwipeRefreshLayout with id srl into the activity's sflPlace field, looked up from the
 * window's decor view unless a root is given. unbind nulls that field and throws if the bindings
 * were already cleared.
 */
package com.caltatia.venue.customer.ui.activity.user;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class UserActivitiesActivity_ViewBinding implements Unbinder {
    private UserActivitiesActivity target;

    @UiThread public UserActivitiesActivity_ViewBinding(UserActivitiesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public UserActivitiesActivity_ViewBinding(UserActivitiesActivity target, View source) {
        this.target = target;

        target.sflPlace = Utils.findRequiredViewAsType(source, R.id.srl, "field 'sflPlace'", SwipeRefreshLayout.class);
    }

    @Override public void unbind() {
        UserActivitiesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first turns a repeated unbind into an IllegalStateException.
        this.target = null;

        target.sflPlace = null;
    }
}
