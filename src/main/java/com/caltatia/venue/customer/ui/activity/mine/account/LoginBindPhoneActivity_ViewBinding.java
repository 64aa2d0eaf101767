/*
 * Connects LoginBindPhoneActivity's annotated fields to their layout views by id, and routes
 * clicks on the clear icon, the get-code text and the ensure button to onViewClicked through
 * debouncing listeners. unbind undoes both, and it may run only once.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.util.DragImageView;

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
    private LoginBindPhoneActivity target;

    private View ivClearView;
    private View tvGetCodeView;
    private View btEnsureView;

    @UiThread
    public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
        // Binding from the activity alone searches its window's decor view, so every id must be
        // present in the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another type, and the
        // quoted description names the field in the error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        // The clickable views are kept so unbind can detach their listeners; the debouncing
        // wrapper filters rapid repeated clicks before calling onViewClicked.
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        LoginBindPhoneActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields, then removes the click listeners that call back into
        // the activity.
        target.etPhone = null;
        target.ivClear = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.bt_sure = null;
        target.drag_view = null;

        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        btEnsureView.setOnClickListener(null);
        btEnsureView = null;
    }
}
