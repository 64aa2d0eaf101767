/*
 * Binds the single name text view of the header row holder by id from the inflated row, and clears
 * it on unbind.
 */
package com.caltatia.venue.customer.ui.adapter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class ActivityJoinInfoAdapter$NameViewHolder_ViewBinding implements Unbinder {
    private ActivityJoinInfoAdapter.NameViewHolder target;

    @UiThread
    public ActivityJoinInfoAdapter$NameViewHolder_ViewBinding(ActivityJoinInfoAdapter.NameViewHolder target, View source) {
        this.target = target;

        // Fails with an error naming tvName if the layout has no view with this id, or if that
        // view is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityJoinInfoAdapter.NameViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
    }
}
