/*
 * Connects EventApplyActivity's annotated view fields and its pay-button handler to the inflated
 * layout, and releases them again. The constructor finds each required view by id under a source
 * view and assigns it to the activity. unbind reverses this and can succeed only once per binding.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class EventApplyActivity_ViewBinding implements Unbinder {
    private EventApplyActivity target;

    private View viewBtnPay;

    @UiThread
    public EventApplyActivity_ViewBinding(EventApplyActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventApplyActivity_ViewBinding(final EventApplyActivity target, View source) {
        this.target = target;

        View view;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_name_event, "field 'tvEventName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSession = Utils.findRequiredViewAsType(source, R.id.tv_session, "field 'tvSession'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'tvVenue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'clickPay'");
        viewBtnPay = view;
        // Taps go through a debouncing listener to clickPay, so rapid repeated taps are collapsed
        // instead of each submitting the join.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventApplyActivity target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvEventName = null;
        target.tvTime = null;
        target.tvSession = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvSex = null;
        target.tvVenue = null;

        // Removing the listener drops the reference that the button's anonymous listener holds to
        // the activity.
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
    }
}
