/*
 * Connects ExchangeDetailActivity's annotated fields to views in its layout, routes their clicks
 * to its handlers, and undoes all of it in unbind. The one-argument constructor binds against the
 * window's decor view. The two-argument one looks up each id, fails through Utils if a required
 * view is missing or of the wrong type, and keeps the three clickable views so unbind can detach
 * their listeners. tv_exchange goes to the no-argument onViewClicked, while tv_look_coupon and
 * tv_copy go to onViewClicked(View), which switches on the id.
 */
package com.caltatia.venue.customer.ui.activity.points;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    private ExchangeDetailActivity target;

    /**
     * Kept only so unbind can remove click listeners; tv_copy has no field on the activity, so
     * this is its only reference.
     */
    private View copyView;
    private View exchangeView;
    private View lookCouponView;

    @UiThread
    public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeDetailActivity_ViewBinding(final ExchangeDetailActivity target, View source) {
        this.target = target;

        View view;
        target.flWebContent = Utils.findRequiredViewAsType(source, R.id.fl_web_content, "field 'flWebContent'", FrameLayout.class);
        target.llUseIntegral = Utils.findRequiredViewAsType(source, R.id.ll_use_integral, "field 'llUseIntegral'", LinearLayout.class);
        target.llCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_look_coupon, "field 'tvLookCoupon' and method 'onViewClicked'");
        target.tvLookCoupon = Utils.castView(view, R.id.tv_look_coupon, "field 'tvLookCoupon'", TextView.class);
        lookCouponView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap yields a single
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        exchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Routed to the no-argument overload, which opens the confirm dialog.
                target.onViewClicked();
            }
        });
        target.tvExchangeCode = Utils.findRequiredViewAsType(source, R.id.tv_exchange_code, "field 'tvExchangeCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExchangeDetailActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flWebContent = null;
        target.llUseIntegral = null;
        target.llCopy = null;
        target.tvLookCoupon = null;
        target.tvIntegralCount = null;
        target.tvExchange = null;
        target.tvExchangeCode = null;

        // Listeners are removed so these views no longer hold references back to the activity.
        lookCouponView.setOnClickListener(null);
        lookCouponView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
