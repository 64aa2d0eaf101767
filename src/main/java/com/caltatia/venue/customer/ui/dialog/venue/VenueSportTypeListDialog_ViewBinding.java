/*
 * Connects the sport type dialog's progress layout and recycler view fields to views in the
 * inflated layout, and clears them again on unbind.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public final class VenueSportTypeListDialog_ViewBinding implements Unbinder {
    private VenueSportTypeListDialog target;

    @UiThread
    public VenueSportTypeListDialog_ViewBinding(VenueSportTypeListDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type. The quoted text
        // names the field in that error message.
        target.progressFrameLayout = Utils.findRequiredViewAsType(source, R.id.progressFrameLayout, "field 'progressFrameLayout'", ProgressFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VenueSportTypeListDialog target = this.target;
        // A second unbind call throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressFrameLayout = null;
        target.recyclerView = null;
    }
}
