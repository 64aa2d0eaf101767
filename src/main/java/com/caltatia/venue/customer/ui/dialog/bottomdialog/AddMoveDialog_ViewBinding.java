/*
 * Connects AddMoveDialog's three rows to its onViewClicked method. The rows are found in the
 * dialog's window, and each click is passed on through a debouncing listener. unbind undoes this
 * once and throws on any later call.
 */
package com.caltatia.venue.customer.ui.dialog.bottomdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class AddMoveDialog_ViewBinding implements Unbinder {
    private AddMoveDialog target;

    /**
     * These references are kept only so that unbind can remove the listeners it set on each view.
     */
    private View picView;
    private View soundView;
    private View cancelView;

    @UiThread
    public AddMoveDialog_ViewBinding(AddMoveDialog target) {
        // Searches from the window's decor view, so the dialog's content view must already be set
        // or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMoveDialog_ViewBinding(final AddMoveDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is missing from the layout; the
        // description string names the method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_pic, "method 'onViewClicked'");
        picView = view;
        // The debouncing wrapper drops a repeat click that arrives before the earlier one has
        // finished being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sound, "method 'onViewClicked'");
        soundView = view;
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
        // target doubles as the already-unbound flag: a second unbind throws instead of clearing
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        picView.setOnClickListener(null);
        picView = null;
        soundView.setOnClickListener(null);
        soundView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
