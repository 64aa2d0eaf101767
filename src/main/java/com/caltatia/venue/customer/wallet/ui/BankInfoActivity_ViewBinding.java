/*
 * Finds each view field of BankInfoActivity by id and assigns it, then clears those fields on
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any given root. Every lookup is required, so a layout lacking one of the ids, or
 * holding a view of another type there, fails at construction with a message naming the field.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class BankInfoActivity_ViewBinding implements Unbinder {
    private BankInfoActivity target;

    @UiThread
    public BankInfoActivity_ViewBinding(BankInfoActivity target) {
        // Uses the window's decor view so views anywhere in the activity's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankInfoActivity_ViewBinding(BankInfoActivity target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        target.tvBankUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvBankUserName'", TextView.class);
        target.tvBankCity = Utils.findRequiredViewAsType(source, R.id.tv_bank_city, "field 'tvBankCity'", TextView.class);
        target.tvBranchBankName = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank_name, "field 'tvBranchBankName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankInfoActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding may be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the object no longer refers to the activity once unbinding
        // starts.
        this.target = null;

        target.ivIcon = null;
        target.tvBankName = null;
        target.tvBankCard = null;
        target.tvBankUserName = null;
        target.tvBankCity = null;
        target.tvBranchBankName = null;
    }
}
