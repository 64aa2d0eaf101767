/*
 * Binds the activity's recycler view and sticky header container by id, looking them up in the
 * window's decor view unless another root view is given. Each view is required to exist and match
 * its type. Unbinding clears both fields and the target reference, and a second unbind throws an
 * IllegalStateException.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.itemdecoration.stickyitemdecoration.StickyHeadContainer;

/**
 * Title: CityChooseActivity_ViewBinding
 * <p>
 * Description: 城市选择
 * </p>
 */
public final class CityChooseActivity_ViewBinding implements Unbinder {
    private CityChooseActivity target;

    @UiThread
    public CityChooseActivity_ViewBinding(CityChooseActivity target) {
        // The window decor view is the search root, so both ids must be present in the activity's
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityChooseActivity_ViewBinding(CityChooseActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils
                .findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                        RecyclerView.class);
        target.container = Utils
                .findRequiredViewAsType(source, R.id.shc, "field 'container'",
                        StickyHeadContainer.class);
    }

    @Override
    public void unbind() {
        CityChooseActivity target = this.target;
        // target becomes null after the first unbind, which is how a repeated call is detected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.recyclerView = null;
        target.container = null;
    }
}
