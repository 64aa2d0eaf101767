/*
 * Connects MultiLayoutFragment's three view fields to the views with ids srl, progressframelayout
 * and rv inside the given root view, and clears them again on unbind.
 */
package com.caltatia.venue.customer.ui.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.SwipeRefreshLayoutCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class MultiLayoutFragment_ViewBinding implements Unbinder {
    private MultiLayoutFragment target;

    @UiThread
    public MultiLayoutFragment_ViewBinding(MultiLayoutFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain all three views.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayoutCompat.class);
        target.progressFrameLayout = Utils.findRequiredViewAsType(source, R.id.progressframelayout, "field 'progressFrameLayout'", ProgressFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiLayoutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        // Dropping the view references lets the views be collected while the fragment object lives
        // on.
        target.swipeRefreshLayout = null;
        target.progressFrameLayout = null;
        target.recyclerView = null;
    }
}
