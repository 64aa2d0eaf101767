/*
 * Binds the title text and the line text view of a group title row holder by id, and clears both
 * on unbind. The holder keeps these references only between construction and unbind.
 */
package com.caltatia.venue.customer.ui.adapter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class ActivityJoinInfoAdapter$GroupTitleViewHolder_ViewBinding implements Unbinder {
    private ActivityJoinInfoAdapter.GroupTitleViewHolder target;

    @UiThread
    public ActivityJoinInfoAdapter$GroupTitleViewHolder_ViewBinding(ActivityJoinInfoAdapter.GroupTitleViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityJoinInfoAdapter.GroupTitleViewHolder target = this.target;
        // A second unbind finds the target already null and throws rather than clearing the fields
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tv_line = null;
    }
}
