/*
 * Butter Knife binding for SearchFragment: the constructor finds the pager and tab layout by id in
 * the inflated view and assigns them to the fragment's fields, and unbind sets those fields back
 * to null. findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.caltatia.venue.customer.ui.fragment.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment searchFragment, View view) {
        this.target = searchFragment;
        searchFragment.vp = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'vp'", ViewPager.class);
        searchFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment searchFragment = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (searchFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            searchFragment.vp = null;
            searchFragment.tabLayout = null;
        }
    }
}
