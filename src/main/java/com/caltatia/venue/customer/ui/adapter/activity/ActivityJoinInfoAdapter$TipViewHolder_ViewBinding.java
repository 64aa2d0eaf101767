/*
 * Binds the tip text view of the last row holder by id and clears it on unbind; any repeat unbind
 * throws.
 */
package com.caltatia.venue.customer.ui.adapter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class ActivityJoinInfoAdapter$TipViewHolder_ViewBinding implements Unbinder {
    private ActivityJoinInfoAdapter.TipViewHolder target;

    @UiThread
    public ActivityJoinInfoAdapter$TipViewHolder_ViewBinding(ActivityJoinInfoAdapter.TipViewHolder target, View source) {
        this.target = target;

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityJoinInfoAdapter.TipViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are nulled, so the holder's views are released
        // even if a caller keeps this binder.
        this.target = null;

        target.tvTip = null;
    }
}
