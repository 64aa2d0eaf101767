/*
 * Fills the view fields of CashierActivity from its layout and wires tap handlers that call back
 * into it. The constructor finds each view by resource id under a root view and casts it to the
 * field's widget type. For each clickable view it also keeps the view in a private field and
 * attaches a debouncing listener that calls a method on the activity. Each payment button and its
 * enclosing row share one handler, so tapping either has the same effect. unbind may run once,
 * after construction, to clear the activity's fields and detach every listener.
 */
package com.caltatia.venue.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

/**
 * Implements ButterKnife's Unbinder so the activity can release its view references when it is
 * done with them.
 */
public class CashierActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private CashierActivity target;

    /**
     * The clickable views are held here only so unbind can remove their listeners; the activity's
     * own fields are cleared separately.
     */
    private View viewCbAli;
    private View viewCbWx;
    private View viewCbBalance;
    private View viewBtnPay;
    private View viewCbMember;
    private View viewLlMember;
    private View viewLlAli;
    private View viewLlWx;
    private View viewLlBalance;

    @UiThread
    public CashierActivity_ViewBinding(CashierActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window and the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashierActivity_ViewBinding(final CashierActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup: findRequiredView returns the untyped view so that one
        // instance can be cast into the field and also given a listener.
        View view;
        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // the quoted text names the field in that error.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.ivPayWarm = Utils.findRequiredViewAsType(source, R.id.iv_pay_warm, "field 'ivPayWarm'", ImageView.class);
        target.tvPayOvertime = Utils.findRequiredViewAsType(source, R.id.tv_pay_overtime, "field 'tvPayOvertime'", TextView.class);
        target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
        target.tvMemberPay = Utils.findRequiredViewAsType(source, R.id.tv_member_pay, "field 'tvMemberPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_ali, "field 'cbAli' and method 'onAliCheckChange'");
        target.cbAli = Utils.castView(view, R.id.cb_ali, "field 'cbAli'", ImageButton.class);
        viewCbAli = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap runs onAliCheckChange once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAliCheckChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'onWechatCheckChange'");
        target.cbWx = Utils.castView(view, R.id.cb_wx, "field 'cbWx'", ImageButton.class);
        viewCbWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWechatCheckChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onBalanceCheckChange'");
        target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", ImageButton.class);
        viewCbBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBalanceCheckChange();
            }
        });
        target.tvCountDownDate = Utils.findRequiredViewAsType(source, R.id.tv_count_down_date, "field 'tvCountDownDate'", TextView.class);
        // The pay button is the only view wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_member, "field 'cbMember' and method 'onMemberCheckChange'");
        target.cbMember = Utils.castView(view, R.id.cb_member, "field 'cbMember'", ImageButton.class);
        viewCbMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMemberCheckChange();
            }
        });
        // The member row and the cbMember button both call onMemberCheckChange, and the handler
        // gets no view argument, so it cannot tell which one was tapped.
        view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'onMemberCheckChange'");
        target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
        viewLlMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMemberCheckChange();
            }
        });
        // The error text names llAi, the activity field, rather than the ll_ali id.
        view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAi' and method 'onAliCheckChange'");
        target.llAi = Utils.castView(view, R.id.ll_ali, "field 'llAi'", LinearLayout.class);
        viewLlAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAliCheckChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onWechatCheckChange'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        viewLlWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWechatCheckChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onBalanceCheckChange'");
        target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        viewLlBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBalanceCheckChange();
            }
        });
        // Bound last and given no listener, so no private view field is kept for it.
        target.ivMemberPay = Utils.findRequiredViewAsType(source, R.id.iv_member_pay, "field 'ivMemberPay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashierActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding holds no reference to the activity once unbinding begins.
        this.target = null;

        // After these assignments, any activity code that still reads these fields gets null.
        target.tvOrderNo = null;
        target.tvOrderName = null;
        target.tvOrderPrice = null;
        target.ivPayWarm = null;
        target.tvPayOvertime = null;
        target.tvPayName = null;
        target.tvMemberPay = null;
        target.cbAli = null;
        target.cbWx = null;
        target.cbBalance = null;
        target.tvCountDownDate = null;
        target.btnPay = null;
        target.cbMember = null;
        target.llMember = null;
        target.llAi = null;
        target.llWx = null;
        target.llBalance = null;
        target.ivMemberPay = null;

        // Each anonymous listener captures the final target parameter, so removing the listeners
        // stops the views from keeping the activity reachable; these view fields are non-null only
        // because the constructor set them all.
        viewCbAli.setOnClickListener(null);
        viewCbAli = null;
        viewCbWx.setOnClickListener(null);
        viewCbWx = null;
        viewCbBalance.setOnClickListener(null);
        viewCbBalance = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewCbMember.setOnClickListener(null);
        viewCbMember = null;
        viewLlMember.setOnClickListener(null);
        viewLlMember = null;
        viewLlAli.setOnClickListener(null);
        viewLlAli = null;
        viewLlWx.setOnClickListener(null);
        viewLlWx = null;
        viewLlBalance.setOnClickListener(null);
        viewLlBalance = null;
    }
}
