/*
 * Connects a ConfirmOrderActivity to its layout through Butter Knife. The constructor finds each
 * required view by id, casts it and stores it in the activity's fields. It also sends clicks from
 * four views to the activity's single onViewClicked handler. Views that carry a click listener are
 * kept in this object's own fields so unbind can detach them. unbind runs once after construction;
 * it clears the activity's view fields and the listeners so the activity stops holding the view
 * tree.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.TimerTextView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind. unbind treats a null target as an earlier
     * unbind and throws.
     */
    private com.caltatia.venue.customer.ui.activity.order.ConfirmOrderActivity target;

    /**
     * These views are held only so unbind can remove their click listeners; the activity reaches
     * them through its own fields, where it has one.
     */
    private View rlvOrderUseView;
    private View tvOrderstatusView;
    private View tvNoticeView;
    private View ivRefereeView;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(com.caltatia.venue.customer.ui.activity.order.ConfirmOrderActivity target) {
        // Searches from the window's decor view, so every id below must exist somewhere in the
        // activity's window content. A missing id fails while binding, not on first use.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final com.caltatia.venue.customer.ui.activity.order.ConfirmOrderActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once, with the quoted field name in its message, if the id
        // is missing or the view is not of the requested class. The layout and these fields must
        // therefore stay in step.
        target.tvOrderdetailsVenueName = Utils.findRequiredViewAsType(source, R.id.tv_orderdetails_venue_name, "field 'tvOrderdetailsVenueName'", TextView.class);
        target.tvOrderBookdate = Utils.findRequiredViewAsType(source, R.id.tv_order_bookdate, "field 'tvOrderBookdate'", TextView.class);
        target.rlvOrderdetails = Utils.findRequiredViewAsType(source, R.id.rlv_orderdetails, "field 'rlvOrderdetails'", RecyclerView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
        target.tvOrderCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon1, "field 'tvOrderCoupon1'", TextView.class);
        target.tvOrderUse = Utils.findRequiredViewAsType(source, R.id.tv_order_use, "field 'tvOrderUse'", TextView.class);
        target.ivOrderUse = Utils.findRequiredViewAsType(source, R.id.iv_order_use, "field 'ivOrderUse'", ImageView.class);
        // The view is looked up once as a plain View and then cast, so the same instance serves as
        // the activity field and as the click source.
        View view = Utils.findRequiredView(source, R.id.rlv_order_use, "field 'rlvOrderUse' and method 'onViewClicked'");
        target.rlvOrderUse = Utils.castView(view, R.id.rlv_order_use, "field 'rlvOrderUse'", RelativeLayout.class);
        rlvOrderUseView = view;
        // Butter Knife's debouncing listener drops a rapid repeat click, then forwards the view to
        // onViewClicked. That handler tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.svLaunchauction = Utils.findRequiredViewAsType(source, R.id.sv_launchauction, "field 'svLaunchauction'", ScrollView.class);
        target.tvOrderCountdown = Utils.findRequiredViewAsType(source, R.id.tv_order_countdown, "field 'tvOrderCountdown'", TimerTextView.class);
        target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
        target.tvOrderFaceprice = Utils.findRequiredViewAsType(source, R.id.tv_order_faceprice, "field 'tvOrderFaceprice'", TextView.class);
        target.linBottom1 = Utils.findRequiredViewAsType(source, R.id.lin_bottom1, "field 'linBottom1'", LinearLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_orderstatus, "field 'tvOrderstatus' and method 'onViewClicked'");
        target.tvOrderstatus = Utils.castView(view1, R.id.tv_orderstatus, "field 'tvOrderstatus'", TextView.class);
        tvOrderstatusView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.linOrderNopay = Utils.findRequiredViewAsType(source, R.id.lin_order_nopay, "field 'linOrderNopay'", LinearLayout.class);
        target.linOrderReferee = Utils.findRequiredViewAsType(source, R.id.lin_order_referee, "field 'linOrderReferee'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
        target.tvNotice = Utils.castView(view2, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        tvNoticeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReferprice = Utils.findRequiredViewAsType(source, R.id.tv_order_refereeprice, "field 'tvReferprice'", TextView.class);
        target.llOffer = Utils.findRequiredViewAsType(source, R.id.ll_offer, "field 'llOffer'", LinearLayout.class);
        // This view is bound for clicks only and has no activity field, so unbind only clears its
        // listener.
        View view3 = Utils.findRequiredView(source, R.id.iv_referee, "method 'onViewClicked'");
        ivRefereeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        com.caltatia.venue.customer.ui.activity.order.ConfirmOrderActivity target = this.target;
        // A second unbind call ends here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderdetailsVenueName = null;
        target.tvOrderBookdate = null;
        target.rlvOrderdetails = null;
        target.tvOrderPhone = null;
        target.tvOrderCoupon1 = null;
        target.tvOrderUse = null;
        target.ivOrderUse = null;
        target.rlvOrderUse = null;
        target.svLaunchauction = null;
        target.tvOrderCountdown = null;
        target.tvOffer = null;
        target.tvOrderFaceprice = null;
        target.linBottom1 = null;
        target.tvOrderstatus = null;
        target.linBottom = null;
        target.linOrderNopay = null;
        target.linOrderReferee = null;
        target.tvNotice = null;
        target.tvReferprice = null;
        target.llOffer = null;

        // Listeners are removed through the views stored in this object, because the activity
        // fields were nulled above. This also covers the referee image, which has no activity
        // field.
        rlvOrderUseView.setOnClickListener(null);
        rlvOrderUseView = null;
        tvOrderstatusView.setOnClickListener(null);
        tvOrderstatusView = null;
        tvNoticeView.setOnClickListener(null);
        tvNoticeView = null;
        ivRefereeView.setOnClickListener(null);
        ivRefereeView = null;
    }
}
