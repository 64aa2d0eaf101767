/*
 * Connects PicSaveDialog's btn_save and btn_cancel to its onViewClicked method, found in the
 * dialog's window and wrapped in debouncing click listeners. unbind removes both listeners and may
 * run only once per binding.
 */
package com.caltatia.venue.customer.ui.dialog.bottomdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class PicSaveDialog_ViewBinding implements Unbinder {
    private PicSaveDialog target;

    /**
     * Held only so that unbind can detach the listeners from these exact views.
     */
    private View saveView;
    private View cancelView;

    @UiThread
    public PicSaveDialog_ViewBinding(PicSaveDialog target) {
        // Needs the window's decor view, so setContentView must already have run or the
        // required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicSaveDialog_ViewBinding(final PicSaveDialog target, View source) {
        this.target = target;

        View view;
        // A missing btn_save or btn_cancel makes findRequiredView throw IllegalStateException,
        // naming onViewClicked in the message.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        saveView = view;
        // Debouncing keeps a rapid double tap on save from calling onSave twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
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
        // A null target means unbind already ran, and calling it again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
