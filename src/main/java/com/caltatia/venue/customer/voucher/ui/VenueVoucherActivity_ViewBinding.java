/*
 * Looks up the three views of VenueVoucherActivity by id, stores them in its fields, and clears
 * them again on unbind. Each lookup is a required find, so a layout missing rcv_coupon, pfl or
 * swipeRefreshLayout fails at construction with the field name in the message.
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

/**
 * A class that provides unbinding of {@link VenueVoucherActivity}
 */
public class VenueVoucherActivity_ViewBinding implements Unbinder {
    private VenueVoucherActivity target;

    @UiThread
    public VenueVoucherActivity_ViewBinding(VenueVoucherActivity target) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VenueVoucherActivity_ViewBinding(VenueVoucherActivity target, View source) {
        this.target = target;

        target.rcvCoupon = Utils.findRequiredViewAsType(source, R.id.rcv_coupon, "field 'rcvCoupon'", RecyclerViewCompat.class);
        target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VenueVoucherActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCoupon = null;
        target.pfl = null;
        target.srl = null;
    }
}
