/*
 * Binds the three views of VoucherAvailableActivity and its "not use" click by looking them up in
 * a root view, and releases them in unbind. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.caltatia.venue.customer.voucher.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;

public class VoucherAvailableActivity_ViewBinding implements Unbinder {
    private VoucherAvailableActivity target;

    private View notUseView;

    @UiThread
    public VoucherAvailableActivity_ViewBinding(VoucherAvailableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherAvailableActivity_ViewBinding(final VoucherAvailableActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        // The quoted text names the field in that error.
        target.rcvUse = Utils.findRequiredViewAsType(source, R.id.rcv_use, "field 'rcvUse'", RecyclerView.class);
        target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressLinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        notUseView = Utils.findRequiredView(source, R.id.tv_not_use, "method 'onNotUseClicked'");
        // The debouncing listener ignores a click that arrives right after an earlier one, so a
        // double tap calls onNotUseClicked once.
        notUseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNotUseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherAvailableActivity target = this.target;
        // unbind may run only once; a second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvUse = null;
        target.pfl = null;
        target.swipeRefreshLayout = null;

        // Detaching the listener keeps the view from calling back into the released activity.
        notUseView.setOnClickListener(null);
        notUseView = null;
    }
}
