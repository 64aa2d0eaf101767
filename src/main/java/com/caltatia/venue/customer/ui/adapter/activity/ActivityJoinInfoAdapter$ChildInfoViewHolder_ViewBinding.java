/*
 * Binds the four views of a sign-up detail row holder by id from the inflated row, and clears them
 * again on unbind. The constructor writes each found view into the holder's package-visible
 * fields. unbind drops the holder reference first and then nulls every field, so a second unbind
 * call fails.
 */
package com.caltatia.venue.customer.ui.adapter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class ActivityJoinInfoAdapter$ChildInfoViewHolder_ViewBinding implements Unbinder {
    private ActivityJoinInfoAdapter.ChildInfoViewHolder target;

    @UiThread
    public ActivityJoinInfoAdapter$ChildInfoViewHolder_ViewBinding(ActivityJoinInfoAdapter.ChildInfoViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the row layout lacks that id
        // or holds a view of a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityJoinInfoAdapter.ChildInfoViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvValue = null;
        target.line = null;
        target.ivLocation = null;
    }
}
