/*
 * Binds ImgCommentDialog's views: it finds tv_ope and tv_cancel in the dialog's window, stores
 * tv_ope in the dialog's tvOpe field, and routes clicks on both to onViewClicked through
 * debouncing listeners. unbind reverses all of this exactly once, clearing the field and both
 * listeners.
 */
package com.caltatia.venue.customer.ui.dialog.bottomdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class ImgCommentDialog_ViewBinding implements Unbinder {
    private ImgCommentDialog target;

    private View opeView;
    private View cancelView;

    @UiThread
    public ImgCommentDialog_ViewBinding(ImgCommentDialog target) {
        // Uses the decor view as the search root, so the dialog's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImgCommentDialog_ViewBinding(final ImgCommentDialog target, View source) {
        this.target = target;

        View view;
        // tv_ope is both a bound field and a click source, so one lookup serves both; the combined
        // description appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_ope, "field 'tvOpe' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, so a layout change to another
        // widget type fails here instead of later.
        target.tvOpe = Utils.castView(view, R.id.tv_ope, "field 'tvOpe'", TextView.class);
        opeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared first while tvOpe can still be reset
        // on the dialog; a repeat call sees null and throws.
        ImgCommentDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpe = null;

        opeView.setOnClickListener(null);
        opeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
