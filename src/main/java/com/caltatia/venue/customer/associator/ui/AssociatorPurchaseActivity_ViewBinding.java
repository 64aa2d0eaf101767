/*
 * Binds AssociatorPurchaseActivity's fields to views found by id under a root view. It attaches
 * debounced click listeners that call onViewClicked for the add button and onNeedKnow for the know
 * text. Every lookup is required, so the layout must contain each id bound here or construction
 * throws. unbind clears target and each field and detaches both listeners; it may run only once.
 */
package com.caltatia.venue.customer.associator.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class AssociatorPurchaseActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; checked there to refuse a second call.
     */
    private AssociatorPurchaseActivity target;

    /**
     * Views holding click listeners, remembered so unbind can detach them.
     */
    private View view2131296365;
    private View view2131298108;

    @UiThread
    public AssociatorPurchaseActivity_ViewBinding(AssociatorPurchaseActivity target) {
        // Delegates with the window decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssociatorPurchaseActivity_ViewBinding(final AssociatorPurchaseActivity target, View source) {
        this.target = target;

        View view;
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
        target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
        target.tvDefaultPrice = Utils.findRequiredViewAsType(source, R.id.tv_default_price, "field 'tvDefaultPrice'", TextView.class);
        target.tvDefaultPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_price_title, "field 'tvDefaultPriceTitle'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        // btn_add is both a field and a click target. It is looked up once with findRequiredView
        // and then cast, and the same view is stored for unbind.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
        view2131296365 = view;
        // Forwards to onViewClicked, which starts submitOrder. Debouncing keeps a quick double tap
        // from reaching it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // viewDividerVenue is typed as a plain View, so no type check is needed.
        target.viewDividerVenue = Utils.findRequiredView(source, R.id.view_divider_venue, "field 'viewDividerVenue'");
        target.llAvailable = Utils.findRequiredViewAsType(source, R.id.ll_available, "field 'llAvailable'", LinearLayout.class);
        target.tvAvailableVenue = Utils.findRequiredViewAsType(source, R.id.tv_available_venues, "field 'tvAvailableVenue'", TextView.class);
        target.cbShowSelect = Utils.findRequiredViewAsType(source, R.id.cb_show_select, "field 'cbShowSelect'", CheckBox.class);
        // tv_know has only a handler, so nothing is assigned to a field for it.
        view = Utils.findRequiredView(source, R.id.tv_know, "method 'onNeedKnow'");
        view2131298108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNeedKnow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssociatorPurchaseActivity target = this.target;
        // Guards against calling unbind a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Fields are set to null so the activity no longer points at its views.
        target.tvCardName = null;
        target.tvVenueName = null;
        target.tvCardType = null;
        target.tvExpiryDate = null;
        target.tvDefaultPrice = null;
        target.tvDefaultPriceTitle = null;
        target.tvAllPrice = null;
        target.btnAdd = null;
        target.tvPhone = null;
        target.viewDividerVenue = null;
        target.llAvailable = null;
        target.tvAvailableVenue = null;
        target.cbShowSelect = null;

        // Listeners are detached so the views stop referencing target.
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131298108.setOnClickListener(null);
        view2131298108 = null;
    }
}
