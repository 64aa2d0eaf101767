/*
 * Binds TitleTwoButtonDialog's view fields to views in the given layout by id and sends clicks on
 * the left and right buttons to its onLeftClick and onRightClick. unbind reverses this: it nulls
 * the dialog's fields and removes both click listeners, and it can run only once.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class TitleTwoButtonDialog_ViewBinding implements Unbinder {
    private TitleTwoButtonDialog target;
    /**
     * The button views are kept so that unbind can clear their click listeners after the target's
     * fields are nulled.
     */
    private View viewLeft;
    private View viewRight;

    @UiThread
    public TitleTwoButtonDialog_ViewBinding(final TitleTwoButtonDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout, with a message naming the
        // field and method that needed it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onLeftClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewLeft = view;
        // DebouncingOnClickListener guards against rapid repeated clicks, so a double tap does not
        // run onLeftClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleTwoButtonDialog target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvLeft = null;
        target.tvRight = null;

        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
