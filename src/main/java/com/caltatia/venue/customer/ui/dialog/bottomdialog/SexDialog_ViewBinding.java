/*
 * Binds SexDialog's views: tv_man and tv_woman are stored in the dialog's tvMan and tvWoman
 * fields, and all three rows, including tv_cancel, send clicks to onViewClicked through debouncing
 * listeners. unbind clears both fields and all three listeners, and throws if it is called again.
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

public class SexDialog_ViewBinding implements Unbinder {
    private SexDialog target;

    /**
     * These are separate from the dialog's own fields so that unbind can remove listeners even
     * from tv_cancel, which has no field in SexDialog.
     */
    private View manView;
    private View womanView;
    private View cancelView;

    @UiThread
    public SexDialog_ViewBinding(SexDialog target) {
        // Looks up views from the window's decor view, which requires the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SexDialog_ViewBinding(final SexDialog target, View source) {
        this.target = target;

        View view;
        // One lookup both fills tvMan and attaches the click handler; the description string
        // appears in the error if tv_man is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
        // castView throws if tv_man is not a TextView, so that mismatch shows up when binding
        // happens.
        target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
        manView = view;
        // Debouncing stops a quick double tap from reporting the same choice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'onViewClicked'");
        target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
        womanView = view;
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
        // The local copy lets this.target be nulled at once, marking the binding cleared, while
        // the dialog's fields can still be reset below.
        SexDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the dialog's references to the views, so tvMan and tvWoman are null
        // after unbind.
        target.tvMan = null;
        target.tvWoman = null;

        // Every view that got a listener in the constructor is detached here, including
        // cancelView.
        manView.setOnClickListener(null);
        manView = null;
        womanView.setOnClickListener(null);
        womanView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
