/*
 * Binds the grid and the claim button of RegisterSuccessActivity by id and routes button clicks to
 * onFetchClick through a debouncing listener. unbind reverses this and throws if it is called a
 * second time.
 */
package com.caltatia.venue.customer.ui.activity.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class RegisterSuccessActivity_ViewBinding implements Unbinder {
    private RegisterSuccessActivity target;
    private View btnGetView;

    @UiThread public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onFetchClick'");
        target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
        // Keeps the button so unbind can still detach its listener after the target's fields are
        // nulled.
        btnGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFetchClick();
            }
        });
    }

    @Override public void unbind() {
        RegisterSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call hits the exception above instead
        // of clearing twice.
        this.target = null;

        target.recyclerView = null;
        target.btnGet = null;

        btnGetView.setOnClickListener(null);
        btnGetView = null;
    }
}
