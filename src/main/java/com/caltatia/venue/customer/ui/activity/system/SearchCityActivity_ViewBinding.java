/*
 * Binds SearchCityActivity's etSearch and recyclerView fields to the views with ids et_search and
 * recyclerView, and nulls both on unbind. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class SearchCityActivity_ViewBinding implements Unbinder {
    private SearchCityActivity target;

    @UiThread
    public SearchCityActivity_ViewBinding(SearchCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCityActivity_ViewBinding(SearchCityActivity target, View source) {
        this.target = target;

        // Each required lookup fails when its id is missing or the view is not an EditText or
        // RecyclerView respectively.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchCityActivity target = this.target;
        // target is cleared before the fields, so unbind can run only once; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.recyclerView = null;
    }
}
