/*
 * Finds the grid and the progress layout of BankListActivity by id and assigns them, then clears
 * both fields on unbind. The one-argument constructor searches the activity's decor view, the
 * other any given root. Both lookups are required, so a missing id or a view of another type fails
 * at construction naming the field, and a second unbind throws.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

public class BankListActivity_ViewBinding implements Unbinder {
    private BankListActivity target;

    @UiThread
    public BankListActivity_ViewBinding(BankListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankListActivity_ViewBinding(BankListActivity target, View source) {
        this.target = target;

        target.rcvBankList = Utils.findRequiredViewAsType(source, R.id.rcv_bank_list, "field 'rcvBankList'", RecyclerViewCompat.class);
        target.pfl = Utils.findRequiredViewAsType(source, R.id.pfl, "field 'pfl'", ProgressFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankListActivity target = this.target;
        // Target is nulled on the first unbind, so repeating the call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBankList = null;
        target.pfl = null;
    }
}
