/*
 * Connects BallLiveDetailsActivity to its layout. The constructor looks up each view by id under a
 * source view, casts it to the field's type and stores it in the activity's field. It also wires
 * rl_location to onViewClickedA and tv_orderstatus to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this by nulling every field and detaching both
 * listeners, and it can succeed only once per binding. The views must already be inflated when the
 * constructor runs, since every lookup is required.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Holds the activity until unbind, plus the two clickable views so their listeners can be removed
 * later.
 */
public class BallLiveDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already cleared.
     */
    private BallLiveDetailsActivity target;

    /**
     * Kept only so unbind can detach this view's listener after the activity's own field has been
     * nulled.
     */
    private View rlLocationView;
    private View tvOrderstatusView;

    /**
     * Searches from the window's decor view, so any view in the activity's content is found.
     * setContentView must therefore have run before this constructor.
     */
    @UiThread
    public BallLiveDetailsActivity_ViewBinding(BallLiveDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent or the view has another type, and the quoted
     * field description appears in that error. A layout change that drops one of these ids
     * therefore fails here rather than later through a null field.
     */
    @UiThread
    public BallLiveDetailsActivity_ViewBinding(final BallLiveDetailsActivity target, View source) {
        this.target = target;

        // Reused for the two views that carry a click handler: each is found once, cast to its
        // field type, remembered for unbind and given a listener.
        View view;
        target.tvOrderdetailsLiveName = Utils.findRequiredViewAsType(source, R.id.tv_orderdetails_live_name, "field 'tvOrderdetailsLiveName'", TextView.class);
        target.tvLiveVenuename = Utils.findRequiredViewAsType(source, R.id.tv_live_venuename, "field 'tvLiveVenuename'", TextView.class);
        target.tvLiveAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_live_address1, "field 'tvLiveAddress1'", TextView.class);
        target.tvLiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_live_address, "field 'tvLiveAddress'", TextView.class);
        target.ivLocation1 = Utils.findRequiredViewAsType(source, R.id.iv_location1, "field 'ivLocation1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClickedA'");
        target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
        rlLocationView = view;
        // DebouncingOnClickListener filters out clicks that follow the first one too closely, so a
        // quick double tap opens the map list once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedA();
            }
        });
        target.tvLiveRegistrationtime = Utils.findRequiredViewAsType(source, R.id.tv_live_registrationtime, "field 'tvLiveRegistrationtime'", TextView.class);
        target.llRegistration = Utils.findRequiredViewAsType(source, R.id.ll_registration, "field 'llRegistration'", LinearLayout.class);
        target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.linLiveOrder = Utils.findRequiredViewAsType(source, R.id.lin_live_order, "field 'linLiveOrder'", LinearLayout.class);
        target.tvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'tvLiveDate'", TextView.class);
        target.tvLivePrice = Utils.findRequiredViewAsType(source, R.id.tv_live_price, "field 'tvLivePrice'", TextView.class);
        target.linLiveIn = Utils.findRequiredViewAsType(source, R.id.lin_live_in, "field 'linLiveIn'", LinearLayout.class);
        target.linLiveReward = Utils.findRequiredViewAsType(source, R.id.lin_live_reward, "field 'linLiveReward'", LinearLayout.class);
        target.tvLiveRefundprice = Utils.findRequiredViewAsType(source, R.id.tv_live_refundprice, "field 'tvLiveRefundprice'", TextView.class);
        target.tvLiveRefunddate = Utils.findRequiredViewAsType(source, R.id.tv_live_refunddate, "field 'tvLiveRefunddate'", TextView.class);
        target.tvLiveRefundto = Utils.findRequiredViewAsType(source, R.id.tv_live_refundto, "field 'tvLiveRefundto'", TextView.class);
        target.rlLiveRefundto = Utils.findRequiredViewAsType(source, R.id.rl_live_refundto, "field 'rlLiveRefundto'", RelativeLayout.class);
        // The field name differs from the id; the binding goes by the id tv_order_hint.
        target.tvLiveRedundhint = Utils.findRequiredViewAsType(source, R.id.tv_order_hint, "field 'tvLiveRedundhint'", TextView.class);
        target.linLiveRedundhint = Utils.findRequiredViewAsType(source, R.id.lin_order_refundhint, "field 'linLiveRedundhint'", LinearLayout.class);
        target.linLineRefund = Utils.findRequiredViewAsType(source, R.id.lin_line_refund, "field 'linLineRefund'", LinearLayout.class);
        target.svLaunchauction = Utils.findRequiredViewAsType(source, R.id.sv_launchauction, "field 'svLaunchauction'", ScrollView.class);
        // Cast to TimerTextView, so the view at this id must be that class or a subclass.
        target.tvOrderCountdown = Utils.findRequiredViewAsType(source, R.id.tv_order_countdown, "field 'tvOrderCountdown'", TimerTextView.class);
        target.tvOrderFaceprice1 = Utils.findRequiredViewAsType(source, R.id.tv_order_faceprice1, "field 'tvOrderFaceprice1'", TextView.class);
        target.tvOrderFaceprice = Utils.findRequiredViewAsType(source, R.id.tv_order_faceprice, "field 'tvOrderFaceprice'", TextView.class);
        target.linBottom1 = Utils.findRequiredViewAsType(source, R.id.lin_bottom1, "field 'linBottom1'", LinearLayout.class);
        // tv_orderstatus is both a text field and the bottom button. Its clicks go to
        // onViewClicked, which reads the button codes stored by the last bind.
        view = Utils.findRequiredView(source, R.id.tv_orderstatus, "field 'tvOrderstatus' and method 'onViewClicked'");
        target.tvOrderstatus = Utils.castView(view, R.id.tv_orderstatus, "field 'tvOrderstatus'", TextView.class);
        tvOrderstatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.tvLiveQuota = Utils.findRequiredViewAsType(source, R.id.tv_live_quota, "field 'tvLiveQuota'", TextView.class);
        target.tvLiveSignup = Utils.findRequiredViewAsType(source, R.id.tv_live_signup, "field 'tvLiveSignup'", TextView.class);
        target.linLiveIn1 = Utils.findRequiredViewAsType(source, R.id.lin_live_in1, "field 'linLiveIn1'", LinearLayout.class);
        target.ivOrderHint = Utils.findRequiredViewAsType(source, R.id.iv_order_hint, "field 'ivOrderHint'", ImageView.class);
        target.rlLiveSingUp = Utils.findRequiredViewAsType(source, R.id.rl_live_signup, "field 'rlLiveSingUp'", RelativeLayout.class);
        target.rlLiveQuota = Utils.findRequiredViewAsType(source, R.id.rl_live_quota, "field 'rlLiveQuota'", RelativeLayout.class);
        target.rlLiveprice1 = Utils.findRequiredViewAsType(source, R.id.rl_live_price1, "field 'rlLiveprice1'", RelativeLayout.class);
        target.tvLivePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_live_price1, "field 'tvLivePrice1'", TextView.class);
        target.rlLiveRefundtime = Utils.findRequiredViewAsType(source, R.id.rl_live_refundtime, "field 'rlLiveRefundtime'", RelativeLayout.class);
    }

    /**
     * Throws IllegalStateException on a second call, because the first call nulled target. The
     * target is cleared before the fields, so the binding counts as cleared from that point on.
     * Every view field is then nulled, so the activity no longer references its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        BallLiveDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderdetailsLiveName = null;
        target.tvLiveVenuename = null;
        target.tvLiveAddress1 = null;
        target.tvLiveAddress = null;
        target.ivLocation1 = null;
        target.rlLocation = null;
        target.tvLiveRegistrationtime = null;
        target.llRegistration = null;
        target.tvOrderno = null;
        target.tvOrderDate = null;
        target.linLiveOrder = null;
        target.tvLiveDate = null;
        target.tvLivePrice = null;
        target.linLiveIn = null;
        target.linLiveReward = null;
        target.tvLiveRefundprice = null;
        target.tvLiveRefunddate = null;
        target.tvLiveRefundto = null;
        target.rlLiveRefundto = null;
        target.tvLiveRedundhint = null;
        target.linLiveRedundhint = null;
        target.linLineRefund = null;
        target.svLaunchauction = null;
        target.tvOrderCountdown = null;
        target.tvOrderFaceprice1 = null;
        target.tvOrderFaceprice = null;
        target.linBottom1 = null;
        target.tvOrderstatus = null;
        target.linBottom = null;
        target.tvLiveQuota = null;
        target.tvLiveSignup = null;
        target.linLiveIn1 = null;
        target.ivOrderHint = null;
        target.rlLiveSingUp = null;
        target.rlLiveQuota = null;
        target.rlLiveprice1 = null;
        target.tvLivePrice1 = null;
        target.rlLiveRefundtime = null;

        // The listeners are removed through the stored views, because the matching target fields
        // were just set to null.
        rlLocationView.setOnClickListener(null);
        rlLocationView = null;
        tvOrderstatusView.setOnClickListener(null);
        tvOrderstatusView = null;
    }
}
