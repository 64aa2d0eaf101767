/*
 * Binds LoginWithCodeActivity's views into its fields and routes the get-code and confirm clicks
 * to its onViewClicked; unbind undoes all of it. Only the two clickable views are kept, so their
 * listeners can be removed later.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.util.DragImageView;

public class LoginWithCodeActivity_ViewBinding implements Unbinder {
    private LoginWithCodeActivity target;

    private View tvGetCodeView;
    private View btEnsureView;

    @UiThread
    public LoginWithCodeActivity_ViewBinding(LoginWithCodeActivity target) {
        // With no root given, lookups search the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginWithCodeActivity_ViewBinding(final LoginWithCodeActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws when the id is absent or the view has another class,
        // so a layout missing one of these ids fails here rather than leaving a null field.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bt_ensure view goes into the field named bt_sure; both clicks share one handler,
        // which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.bt_ensure, "field 'bt_sure' and method 'onViewClicked'");
        target.bt_sure = Utils.castView(view, R.id.bt_ensure, "field 'bt_sure'", Button.class);
        btEnsureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.drag_view = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'drag_view'", DragImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginWithCodeActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.bt_sure = null;
        target.drag_view = null;

        // Removing the listeners drops their hold on target.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        btEnsureView.setOnClickListener(null);
        btEnsureView = null;
    }
}
