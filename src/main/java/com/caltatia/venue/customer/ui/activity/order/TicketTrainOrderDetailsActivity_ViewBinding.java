/*
 * Connects the order-details activity's view fields to the views in its layout and wires the
 * manager logo and name to its onViewClicked handler. The one-argument constructor searches the
 * window's decor view, so it has to run after the activity's content view is set; the two-argument
 * one accepts any root view. Each required lookup throws when a view id is missing or the view has
 * the wrong type. unbind undoes the binding once: it nulls every field, detaches the two click
 * listeners and throws if called again.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;

public class TicketTrainOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private TicketTrainOrderDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listeners set on these two views.
     */
    private View ivManagerView;
    private View tvManagerView;

    @UiThread
    public TicketTrainOrderDetailsActivity_ViewBinding(TicketTrainOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketTrainOrderDetailsActivity_ViewBinding(final TicketTrainOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_manager, "field 'ivManager' and method 'onViewClicked'");
        target.ivManager = Utils.castView(view, R.id.iv_manager, "field 'ivManager'", ImageView.class);
        ivManagerView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps before forwarding the click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
        target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
        tvManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are only assigned to fields; none of them gets a listener.
        target.tvOrderstatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'tvOrderstatus'", TextView.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", RCImageView.class);
        target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
        target.tvOrdercontent = Utils.findRequiredViewAsType(source, R.id.tv_ordercontent, "field 'tvOrdercontent'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvCouponmoney = Utils.findRequiredViewAsType(source, R.id.tv_couponmoney, "field 'tvCouponmoney'", TextView.class);
        target.tvLivemoney = Utils.findRequiredViewAsType(source, R.id.tv_livemoney, "field 'tvLivemoney'", TextView.class);
        target.tvRealpaymoney = Utils.findRequiredViewAsType(source, R.id.tv_realpaymoney, "field 'tvRealpaymoney'", TextView.class);
        target.tvOrdernumbers = Utils.findRequiredViewAsType(source, R.id.tv_ordernumbers, "field 'tvOrdernumbers'", TextView.class);
        target.tvCreatetimes = Utils.findRequiredViewAsType(source, R.id.tv_createtimes, "field 'tvCreatetimes'", TextView.class);
        target.tvPaytimes = Utils.findRequiredViewAsType(source, R.id.tv_paytimes, "field 'tvPaytimes'", TextView.class);
        target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
        target.tvClientnames = Utils.findRequiredViewAsType(source, R.id.tv_clientnames, "field 'tvClientnames'", TextView.class);
        target.tvClientphones = Utils.findRequiredViewAsType(source, R.id.tv_clientphones, "field 'tvClientphones'", TextView.class);
        target.tvIdentitynumbers = Utils.findRequiredViewAsType(source, R.id.tv_identitynumbers, "field 'tvIdentitynumbers'", TextView.class);
        target.tvIdentitynumber = Utils.findRequiredViewAsType(source, R.id.tv_identitynumber, "field 'tvIdentitynumber'", TextView.class);
        target.tvUseway = Utils.findRequiredViewAsType(source, R.id.tv_useway, "field 'tvUseway'", TextView.class);
        target.tvAddresss = Utils.findRequiredViewAsType(source, R.id.tv_addresss, "field 'tvAddresss'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketTrainOrderDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivManager = null;
        target.tvManager = null;
        target.tvOrderstatus = null;
        target.ivProduct = null;
        target.tvProduct = null;
        target.tvOrdercontent = null;
        target.tvMoney = null;
        target.tvQuantity = null;
        target.tvCouponmoney = null;
        target.tvLivemoney = null;
        target.tvRealpaymoney = null;
        target.tvOrdernumbers = null;
        target.tvCreatetimes = null;
        target.tvPaytimes = null;
        target.tvPaytime = null;
        target.tvClientnames = null;
        target.tvClientphones = null;
        target.tvIdentitynumbers = null;
        target.tvIdentitynumber = null;
        target.tvUseway = null;
        target.tvAddresss = null;
        target.tvAddress = null;

        // The listeners capture the activity, so they are removed through the views held here,
        // which no longer keep it reachable once these references are dropped.
        ivManagerView.setOnClickListener(null);
        ivManagerView = null;
        tvManagerView.setOnClickListener(null);
        tvManagerView = null;
    }
}
