/*
 * Connects a ConfirmDonateStepDialog to its inflated layout. The constructor finds the progress
 * bar and the two labels by id and stores them in the dialog's fields. It also attaches debounced
 * click listeners to the cancel and confirm views, which call onCancelClick and onSureClick.
 * unbind reverses all of this and can run only once.
 */
package com.caltatia.venue.customer.ui.dialog.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.widget.CircularProgressBar2;

public final class ConfirmDonateStepDialog_ViewBinding implements Unbinder {
    private ConfirmDonateStepDialog target;

    private View cancelView;

    private View v;

    @UiThread
    public ConfirmDonateStepDialog_ViewBinding(final ConfirmDonateStepDialog target, View source) {
        this.target = target;

        // A missing id or a view of another class stops binding here; the quoted text names the
        // field in that error.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircularProgressBar2.class);
        target.tvStepTotal = Utils.findRequiredViewAsType(source, R.id.tv_step_total, "field 'tvStepTotal'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvProjectName'", TextView.class);
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClick();
            }
        });
        v = Utils.findRequiredView(source, R.id.tv_sure, "method 'onSureClick'");
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSureClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmDonateStepDialog target = this.target;
        // A second unbind finds target already null and throws, so each binding is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvStepTotal = null;
        target.tvProjectName = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the anonymous classes that point back at the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        v.setOnClickListener(null);
        v = null;
    }
}
