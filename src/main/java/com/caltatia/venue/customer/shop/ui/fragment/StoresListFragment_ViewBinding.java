/*
 * Binds StoresListFragment's srl field to the SwipeRefreshLayout with id srl, throwing if that
 * view is missing or of another type, and clears the field on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.caltatia.venue.customer.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class StoresListFragment_ViewBinding implements Unbinder {
    private StoresListFragment target;

    @UiThread
    public StoresListFragment_ViewBinding(StoresListFragment target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoresListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
    }
}
