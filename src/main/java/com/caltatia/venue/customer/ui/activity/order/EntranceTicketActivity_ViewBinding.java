/*
 * Connects an EntranceTicketActivity to its layout through Butter Knife. The constructor finds
 * each required view by id and casts it into the matching activity field. It sends clicks on the
 * venue name, the status button and the cancel button to onViewClicked. Those three views are also
 * held here so unbind can remove their listeners. unbind clears the activity's sixteen view fields
 * and the listeners; a second call throws.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.TimerTextView;

public class EntranceTicketActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind uses null to detect a repeated call.
     */
    private com.caltatia.venue.customer.ui.activity.order.EntranceTicketActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View venueNameView;
    private View orderstatusView;
    private View cancelorderView;

    @UiThread
    public EntranceTicketActivity_ViewBinding(com.caltatia.venue.customer.ui.activity.order.EntranceTicketActivity target) {
        // Searches from the decor view, so ids are resolved against the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntranceTicketActivity_ViewBinding(final com.caltatia.venue.customer.ui.activity.order.EntranceTicketActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, fails here while binding, with the quoted
        // field name in the message.
        target.ivOrderHint = Utils.findRequiredViewAsType(source, R.id.iv_order_hint, "field 'ivOrderHint'", ImageView.class);
        target.tvOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_order_hint, "field 'tvOrderHint'", TextView.class);
        target.linOrderRefundhint = Utils.findRequiredViewAsType(source, R.id.lin_order_refundhint, "field 'linOrderRefundhint'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_orderdetails_venue_name, "field 'tvOrderdetailsVenueName' and method 'onViewClicked'");
        target.tvOrderdetailsVenueName = Utils.castView(view, R.id.tv_orderdetails_venue_name, "field 'tvOrderdetailsVenueName'", TextView.class);
        venueNameView = view;
        // The debouncing listener ignores a rapid repeat click, then forwards the view to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderTicketname = Utils.findRequiredViewAsType(source, R.id.tv_order_ticketname, "field 'tvOrderTicketname'", TextView.class);
        target.tvOrderTicketprice = Utils.findRequiredViewAsType(source, R.id.tv_order_ticketprice, "field 'tvOrderTicketprice'", TextView.class);
        target.tvOrderTicketnum = Utils.findRequiredViewAsType(source, R.id.tv_order_ticketnum, "field 'tvOrderTicketnum'", TextView.class);
        target.tvOrderMean = Utils.findRequiredViewAsType(source, R.id.tv_order_mean, "field 'tvOrderMean'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.tvOrderCountdown = Utils.findRequiredViewAsType(source, R.id.tv_order_countdown, "field 'tvOrderCountdown'", TimerTextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_orderstatus, "field 'tvOrderstatus' and method 'onViewClicked'");
        target.tvOrderstatus = Utils.castView(view1, R.id.tv_orderstatus, "field 'tvOrderstatus'", TextView.class);
        orderstatusView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // updateOrderStatusView toggles this button's visibility later. Binding it only supplies
        // the reference and the click route.
        View view2 = Utils.findRequiredView(source, R.id.tv_cancelorder, "field 'tvCancelorder' and method 'onViewClicked'");
        target.tvCancelorder = Utils.castView(view2, R.id.tv_cancelorder, "field 'tvCancelorder'", TextView.class);
        cancelorderView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.caltatia.venue.customer.ui.activity.order.EntranceTicketActivity target = this.target;
        // A second unbind call ends here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOrderHint = null;
        target.tvOrderHint = null;
        target.linOrderRefundhint = null;
        target.tvOrderdetailsVenueName = null;
        target.tvOrderno = null;
        target.tvOrderDate = null;
        target.tvOrderName = null;
        target.tvOrderTicketname = null;
        target.tvOrderTicketprice = null;
        target.tvOrderTicketnum = null;
        target.tvOrderMean = null;
        target.tvOrderMoney = null;
        target.tvOrderCountdown = null;
        target.tvOrderstatus = null;
        target.tvCancelorder = null;
        target.linBottom = null;

        // Listeners are cleared through the views stored here, because the matching activity
        // fields were nulled above.
        venueNameView.setOnClickListener(null);
        venueNameView = null;
        orderstatusView.setOnClickListener(null);
        orderstatusView = null;
        cancelorderView.setOnClickListener(null);
        cancelorderView = null;
    }
}
