/*
 * Links the activity's view fields to their layout views by id, and clears them again when
 * unbinding. Each constructor fills all five fields at once, and unbind sets the same five back to
 * null.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.widgets.HeaderBarSearch;

public class StoresSearchActivity_ViewBinding implements Unbinder {
    private StoresSearchActivity target;

    @UiThread
    public StoresSearchActivity_ViewBinding(StoresSearchActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoresSearchActivity_ViewBinding(StoresSearchActivity target, View source) {
        this.target = target;

        // A required lookup fails straight away if the id is missing or the view has another type,
        // so a mismatched layout is caught during binding.
        target.header_bar_search = Utils.findRequiredViewAsType(source, R.id.header_bar_search, "field 'header_bar_search'", HeaderBarSearch.class);
        target.stores_history_ll = Utils.findRequiredViewAsType(source, R.id.stores_history_ll, "field 'stores_history_ll'", LinearLayout.class);
        target.stores_search_rv_history = Utils.findRequiredViewAsType(source, R.id.stores_search_rv_history, "field 'stores_search_rv_history'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoresSearchActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binding cannot be reused.
        this.target = null;

        target.header_bar_search = null;
        target.stores_history_ll = null;
        target.stores_search_rv_history = null;
        target.fl = null;
        target.iv_del = null;
    }
}
