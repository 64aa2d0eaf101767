/*
 * Connects the activity's three view fields to the views with matching ids, and later clears them.
 * The one-argument constructor searches the window's decor view. unbind nulls the fields and
 * refuses to run a second time.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class TicketTrainOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private TicketTrainOrderActivity target;

    @UiThread
    public TicketTrainOrderActivity_ViewBinding(TicketTrainOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketTrainOrderActivity_ViewBinding(TicketTrainOrderActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and names the field
        // in the error.
        target.rlvHead = Utils.findRequiredViewAsType(source, R.id.rlv_head, "field 'rlvHead'", RecyclerViewCompat.class);
        target.rlvOrder = Utils.findRequiredViewAsType(source, R.id.rlv_order, "field 'rlvOrder'", RecyclerViewCompat.class);
        target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketTrainOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvHead = null;
        target.rlvOrder = null;
        target.pfl = null;
    }
}
