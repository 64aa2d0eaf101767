/*
 * Connects AssociatorCardRechargeActivity's annotated fields and click handlers to the views of
 * its layout. The constructor looks each view up by id and fails if one cannot be found. It wires
 * the add button to onViewClicked and the know text to onNeedNnow through debouncing listeners.
 * unbind reverses all of this and may be called only once.
 */
package com.caltatia.venue.customer.associator.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class AssociatorCardRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value tells a later unbind that the bindings are already gone.
     */
    private AssociatorCardRechargeActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View view2131296365;
    private View view2131298108;

    @UiThread
    public AssociatorCardRechargeActivity_ViewBinding(AssociatorCardRechargeActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssociatorCardRechargeActivity_ViewBinding(final AssociatorCardRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type, so
        // the layout must contain every id bound here.
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
        target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
        target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.edtRechargePrice = Utils.findRequiredViewAsType(source, R.id.edt_recharge_price, "field 'edtRechargePrice'", EditText.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
        view2131296365 = view;
        // The debouncing listener ignores a further click that arrives before the first one is
        // handled, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // tv_know has a click handler but no field, so only the view is stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_know, "method 'onNeedNnow'");
        view2131298108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNeedNnow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssociatorCardRechargeActivity target = this.target;
        // A second unbind throws instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvCardName = null;
        target.tvVenueName = null;
        target.tvExpiryDate = null;
        target.tvBalance = null;
        target.edtRechargePrice = null;
        target.tvAllPrice = null;
        target.btnAdd = null;

        // Listeners are removed so that the views no longer hold references back to target.
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131298108.setOnClickListener(null);
        view2131298108 = null;
    }
}
