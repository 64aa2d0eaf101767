/*
 * Connects AlertDialogFragment to its inflated layout with ButterKnife. The constructor looks up
 * the four TextViews by id, stores them in the fragment's fields, and routes clicks on the cancel
 * and confirm views to onCancelClick and onSureClick. unbind reverses all of this and may run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class AlertDialogFragment_ViewBinding implements Unbinder {
    private AlertDialogFragment target;

    private View cancelView;
    private View sureView;

    @UiThread
    public AlertDialogFragment_ViewBinding(final AlertDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // The clickable views are kept so unbind can remove their listeners.
        cancelView = view;
        // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onSureClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSureClick();
            }
        });
    }

    @Override
    public void unbind() {
        AlertDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target acts as the bound flag; nulling it first makes any later unbind fail at the check
        // above.
        this.target = null;

        target.tvTitle = null;
        target.tvTip = null;
        target.tvCancel = null;
        target.tvSure = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
