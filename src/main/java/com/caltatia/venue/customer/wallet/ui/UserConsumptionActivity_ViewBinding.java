/*
 * A Butter Knife binder that assigns the activity's three bound view fields from its layout and
 * clears them again. The constructor looks up each id under the source view, which is the window's
 * decor view by default, and casts it to the field's type. unbind nulls its own target first, so a
 * second call throws IllegalStateException.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class UserConsumptionActivity_ViewBinding implements Unbinder {
    private UserConsumptionActivity target;

    @UiThread
    public UserConsumptionActivity_ViewBinding(UserConsumptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserConsumptionActivity_ViewBinding(UserConsumptionActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or has
        // the wrong type.
        target.rcvDetail = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'rcvDetail'", RecyclerViewCompat.class);
        target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserConsumptionActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvDetail = null;
        target.pfl = null;
        target.swipeRefreshLayout = null;
    }
}
