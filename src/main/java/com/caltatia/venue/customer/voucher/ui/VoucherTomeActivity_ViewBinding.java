/*
 * Binds the list, progress layout and refresh layout of VoucherTomeActivity by id from a root
 * view, and clears them in unbind; no click handlers are bound. The one-argument form uses the
 * window's decor view as root, so the layout must be set first.
 */
package com.caltatia.venue.customer.voucher.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class VoucherTomeActivity_ViewBinding implements Unbinder {
    private VoucherTomeActivity target;

    @UiThread
    public VoucherTomeActivity_ViewBinding(VoucherTomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherTomeActivity_ViewBinding(VoucherTomeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.rcvTome = Utils.findRequiredViewAsType(source, R.id.rcv_tome, "field 'rcvTome'", RecyclerViewCompat.class);
        target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherTomeActivity target = this.target;
        // unbind runs once; a second call throws. The target reference is dropped before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvTome = null;
        target.pfl = null;
        target.swipeRefreshLayout = null;
    }
}
