/*
 * Fills MyVoucherActivity's tabLayout, viewPager and viewIndicator fields from the view tree by
 * id, and nulls them on unbind. Each lookup is required, so a missing id fails with the named
 * field in the error. tabLayout and viewPager are also cast to their declared types.
 */
package com.caltatia.venue.customer.voucher.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class MyVoucherActivity_ViewBinding implements Unbinder {
    private MyVoucherActivity target;

    @UiThread
    public MyVoucherActivity_ViewBinding(MyVoucherActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVoucherActivity_ViewBinding(MyVoucherActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.viewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVoucherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the exception above.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.viewIndicator = null;
    }
}
