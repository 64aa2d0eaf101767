/*
 * Gives the close icon of a DonateStepDialog's layout a debounced click listener that calls
 * onCloseClick. unbind detaches that listener and drops both references.
 */
package com.caltatia.venue.customer.ui.dialog.sport;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class DonateStepDialog_ViewBinding implements Unbinder {
    private DonateStepDialog target;

    private View closeView;

    @UiThread
    public DonateStepDialog_ViewBinding(final DonateStepDialog target, View source) {
        this.target = target;

        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        DonateStepDialog target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listener is cleared first because it refers to the dialog; only then is the view
        // reference dropped.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
